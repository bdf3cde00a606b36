/*
 * Lets the user choose one birthday card photo or a leading text-only option. Position 0 is always
 * the text item, and positions 1 to n show photos 0 to n-1. selectedPosition stores the chosen
 * adapter position, with -1 meaning the text item. Click handlers paint the tapped card and call
 * setSelectedPosition, which rebinds the row that was selected before. getSelectedPhoto maps the
 * selection back to a photo name.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BirthdayCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> photos = new ArrayList<>();
    private final Context context;
    /**
     * A value of -1 selects the text item at position 0. Any other value is a photo card's adapter
     * position, which is always one more than its photo index.
     */
    private int selectedPosition = -1;
    private int textViewType = 0;
    private int cardViewType = 1;


    public BirthdayCardAdapter(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the photo card. Every other type, here only position 0, inflates
        // the text-only card.
        if (viewType == cardViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_birthday_card, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_birthday_card_text, parent, false);
            return new NoViewHolder(v);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgBirthdayCard)
        ImageView imgBirthdayCard;
        @BindView(R.id.cardBirthday)
        CardView cardBirthday;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public class NoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardBirthday)
        CardView cardBirthday;

        public NoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The first item is the text-only entry without a card
        if (position == 0)
            return textViewType;
        return cardViewType;
    }

    @Override
    public int getItemCount() {
        // The extra row is the leading text item, so an empty photo list still shows one row.
        return photos.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Binding paints the selected card with the accent colour and every other card white.
            if (selectedPosition == position)
                viewHolder.cardBirthday.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            else
                viewHolder.cardBirthday.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            // The photo index is the adapter position minus one, so position 3 loads
            // photos.get(2). The image is resized to a profile_image_big square and
            // center-cropped.
            Picasso.get().load(ModelApp.getNotificationImageUrl() + photos.get(viewHolder.getAdapterPosition() - 1))
                    .placeholder(R.drawable.user).error(R.drawable.user)
                    .resize((int) context.getResources().getDimension(R.dimen.profile_image_big), (int) context.getResources().getDimension(R.dimen.profile_image_big))
                    .centerCrop()
                    .into(viewHolder.imgBirthdayCard);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped card is painted at once. The previously selected row is repainted
                    // through the notify in setSelectedPosition.
                    viewHolder.cardBirthday.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    setSelectedPosition(viewHolder.getAdapterPosition());
                }
            });

        } else {
            // The text item is accent-coloured only while the selection is -1. Otherwise it is
            // white.
            final NoViewHolder noViewHolder = (NoViewHolder) holder;
            if (selectedPosition == -1)
                noViewHolder.cardBirthday.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            else
                noViewHolder.cardBirthday.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            noViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noViewHolder.cardBirthday.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    setSelectedPosition(-1);

                }
            });
        }

    }

    /**
     * Saves the new selection and rebinds only the old row, mapping a previous -1 to row 0. For
     * example, moving from card 2 to card 4 rebinds row 2 as white, while row 4 was already
     * painted by its own click.
     */
    private void setSelectedPosition(int selectedPosition) {
        int pos = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(pos < 0 ? 0 : pos);
    }

    /**
     * Turns the stored position back into a photo name, so selectedPosition 3 returns
     * photos.get(2). With the text item selected, it returns an empty string.
     */
    public String getSelectedPhoto() {
        if (selectedPosition != -1)
            return photos.get(selectedPosition - 1);
        return "";
    }
}
