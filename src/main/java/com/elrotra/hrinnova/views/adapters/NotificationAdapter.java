/*
 * Shows notifications in a RecyclerView where each entry's notification type doubles as its view
 * type: types 1 and 3 become message rows and 9999 becomes a date header. The caller's list is
 * held by reference, so removeItem and the caller change the same list. removeItem also drops a
 * header once no rows remain under it. Row binding loads the sender's picture and an optional
 * media image with Picasso. It then shows either a reply time or a say-thanks button, and a tap on
 * that button reports back through SayThanksListener.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.NotificationResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.util.AppUtils;
import app.util.CircleTransform;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Headers and rows share this one list, with a header placed ahead of the rows it groups, so
     * list indexes are adapter positions.
     */
    private final List<NotificationResponse> notifications;
    private final SayThanksListener listener;

    public NotificationAdapter(final Context context, List<NotificationResponse> notifications, SayThanksListener listener)
    {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * Removes the entry at position, then checks whether the entry just above it is a header left
     * empty. Example: [header, row, header, row]; removing position 1 leaves [header, header,
     * row]; position 0 and position 1 are both headers, so position 0 goes too, giving [header,
     * row].
     */
    public void removeItem(int position) {
        notifications.remove(position);
        // Once the list is empty a full refresh is sent instead of a single-item removal notice.
        if (notifications.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(position, 1);
        }

        // Drop the date header (view type 9999) when it no longer has items below it
        int headerTopPos = position - 1;
        // The header is orphaned when the removed row was the last entry (position now equals
        // size) or when the entry that slid into its place is another header.
        if (getItemViewType(headerTopPos) == 9999 &&
                (position == notifications.size() || getItemViewType(position) == 9999)) {
            notifications.remove(headerTopPos);
            if (notifications.size() == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(headerTopPos, 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list falls back to the default view type instead of indexing into the list.
        if (notifications.isEmpty()) {
            return super.getItemViewType(position);
        } else {
            // The notification type is passed through unchanged, so onCreateViewHolder has to
            // handle every type the data can carry.
            return notifications.get(position).getNotificationType();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvh, final int position) {
        if (rvh instanceof BirthdayViewHolder) {
            BirthdayViewHolder holder = (BirthdayViewHolder) rvh;
            // Puts the front layer back at x = 0 so a recycled holder does not keep a horizontal
            // offset from its previous use.
            holder.frontView.setX(0);
            // Reads the item by the holder's current adapter position rather than by the position
            // argument.
            final NotificationResponse notificationResponse = notifications.get(holder.getAdapterPosition());

            holder.mNotificationMessage.setText(notificationResponse.getMessage());
            holder.mSenderName.setText(notificationResponse.getSenderEmpName());
            holder.mNotificationTime.setText(AppUtils.formatTimeWithSeconds(notificationResponse.getCreatedDate()));

            // The URL joins the base image URL to the sender's path. The image is resized to a
            // square from the dimension resource, cropped to a circle, and the same drawable
            // serves as placeholder and error image.
            Picasso.get().load(ModelApp.getImageUrl() + notificationResponse.getSenderImagePath()).
                    placeholder(R.drawable.user_round).
                    error(R.drawable.user_round).
                    resize((int) context.getResources().getDimension(R.dimen.spacing_notification_sender_image_content), (int) context.getResources().getDimension(R.dimen.spacing_notification_sender_image_content)).
                    centerCrop().transform(new CircleTransform()).
                    into(holder.mSenderImage);

            // A null or empty media path hides the image view, and otherwise the view is shown and
            // loaded, so every bind sets the view's visibility explicitly.
            if (TextUtils.isEmpty(notificationResponse.getNotificationMediaPath())) {
                holder.mNotificationImage.setVisibility(View.GONE);
            } else {
                holder.mNotificationImage.setVisibility(View.VISIBLE);
                Picasso.get().load(ModelApp.getNotificationImageUrl() + notificationResponse.getNotificationMediaPath()).
                        placeholder(R.drawable.icon_notification_placeholder).
                        error(R.drawable.icon_notification_placeholder).
                        into(holder.mNotificationImage);
            }

            // A replied notification shows only its reply time. An unreplied one shows the
            // say-thanks button, except type 3, which shows neither.
            if (notificationResponse.isReplied()) {
                holder.mTvReplied.setVisibility(View.VISIBLE);
                holder.mTvSayThanks.setVisibility(View.GONE);
                holder.mTvReplied.setText("Replied at " + AppUtils.formatTimeWithSeconds(notificationResponse.getReplayedDateTime()));
            } else {
                holder.mTvReplied.setVisibility(View.GONE);

                if (notificationResponse.getNotificationType() == 3) {
                    holder.mTvSayThanks.setVisibility(View.GONE);
                } else {
                    holder.mTvSayThanks.setVisibility(View.VISIBLE);
                    holder.mTvSayThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so it reflects any moves since
                            // this row was bound.
                            listener.onSayThanks(notificationResponse.getAppNotificationId(), notificationResponse.getSenderEmpId(), holder.getAdapterPosition());
                        }
                    });
                }
            }
        } else if (rvh instanceof DateViewHolder) {
            DateViewHolder holder = (DateViewHolder) rvh;
            NotificationResponse notificationResponse = notifications.get(holder.getAdapterPosition());

            // A header shows only the date, formatted from its own createdDate.
            holder.tvDate.setText(AppUtils.formatLongDate(notificationResponse.getCreatedDate()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 3 are notification rows, 9999 is a date header
        switch (viewType) {
            case 1:
            case 3:
                return new BirthdayViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_notification_birthday, parent, false));
            case 9999:
                return new DateViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_notification_date, parent, false));
            // Any other type yields no holder.
            default:
                return null;
        }
    }

    public class BirthdayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.senderImage)
        ImageView mSenderImage;

        @BindView(R.id.notificationImage)
        ImageView mNotificationImage;

        @BindView(R.id.notificationTime)
        TextView mNotificationTime;

        @BindView(R.id.senderName)
        TextView mSenderName;

        @BindView(R.id.notificationMessage)
        TextView mNotificationMessage;

        @BindView(R.id.tvReplied)
        TextView mTvReplied;

        @BindView(R.id.tvSayThanks)
        TextView mTvSayThanks;

        public View frontView;
        public View revealRightView;

        /**
         * ButterKnife.bind fills the annotated fields.
         */
        BirthdayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The front and reveal-right layers are found by view tag, not by id, and each is null
            // if the layout has no view with that tag.
            frontView = view.findViewWithTag("front");
            revealRightView = view.findViewWithTag("reveal-right");
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;

        DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface SayThanksListener {
        /**
         * Receives the notification id, the sender's employee id and the row's adapter position
         * when say-thanks is tapped.
         */
        void onSayThanks(int notificationId, int senderEmployeeId, int position);
    }
}
