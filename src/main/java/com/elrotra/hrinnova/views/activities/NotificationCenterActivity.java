/*
 * Shows the user's notifications in a list grouped under date header rows, with pull-to-refresh,
 * swipe-to-delete for birthday rows and a say-thanks reply. The inner ViewHolder owns the widgets,
 * builds the grouped list and wires the swipe gesture. NotificationPresenter loads, deletes and
 * sends, and answers through the NotificationView callbacks. Two pieces of state link a request to
 * its answer: pendingPosition for a delete, and replyPosition with senderName for a thank-you.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.NotificationAdapter;
import com.elrotra.model.entities.NotificationResponse;
import com.wang.avi.AVLoadingIndicatorView;

import app.download.NotificationView;
import app.presenter.NotificationPresenter;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotificationCenterActivity extends BaseActivity implements NotificationView {
    private ViewHolder viewHolder;
    private NotificationPresenter presenter;
    /**
     * Row of the last swiped item; onNotificationDeleted removes that row once the presenter
     * confirms the delete.
     */
    private int pendingPosition;
    /**
     * -1 means no thank-you is waiting for an answer; onSayThanks sets it and
     * showNotificationMessage resets it.
     */
    private int replyPosition = -1;
    private String senderName = "";

    @Override
    public void showNotifications(List<NotificationResponse> notifications) {
        this.viewHolder.setNotifications(notifications);
        hideProgress();
    }

    @Override
    public void showProgress() {
        this.viewHolder.mNcLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.viewHolder.mNcLoader.setVisibility(View.GONE);
        this.viewHolder.mNcMainContent.setVisibility(View.VISIBLE);
        // Also stops the pull-to-refresh spinner, so the same call ends both the first load and a
        // refresh.
        this.viewHolder.srlNotification.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        // Only the refresh spinner is stopped here; the message text is not displayed.
        this.viewHolder.srlNotification.setRefreshing(false);
    }

    @Override
    public void showNotificationMessage(String msg) {
        // This exact reply, compared ignoring case, means the receiver cannot get the wish; only
        // the sender name's first word is used, so 'First Last' becomes 'First'.
        if (msg.equalsIgnoreCase("Receiver have no smartphone")) {
            AppUtils.showSnackbar(this.viewHolder.mRvNotificationList, "Your wish can not be sent, as " + this.senderName.split(" ")[0] + " is not using HRINNOVA App.", Snackbar.LENGTH_LONG);
        } else if (this.replyPosition != -1) {
            AppUtils.showSnackbar(this.viewHolder.mRvNotificationList, msg, Snackbar.LENGTH_LONG);
            NotificationResponse response = this.viewHolder.notifications.get(this.replyPosition);
            response.setReplied(true);
            response.setReplayedDateTime(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance(Locale.getDefault()).getTime()));
            this.viewHolder.adapter.notifyItemChanged(this.replyPosition);
        }
        // Reset after every answer, the no-smartphone case included, so a later message cannot
        // mark an old row.
        this.replyPosition = -1;
    }

    @Override
    public void showError(int notificationId, int type, String notificationMessage, String senderName) {
        
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onNotificationDeleted() {
        AppUtils.showSnackbar(this.viewHolder.mRvNotificationList, "That notification won't bother you again.", Snackbar.LENGTH_LONG);
        // Uses the row from the last swipe; a second swipe before this answer arrives overwrites
        // it.
        this.viewHolder.adapter.removeItem(this.pendingPosition);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        ButterKnife.bind(this);
        this.viewHolder = new ViewHolder(this);
        // The blank title is set before the toolbar becomes the action bar, so no title text
        // shows.
        this.viewHolder.mNcToolbar.setTitle("");
        setSupportActionBar(this.viewHolder.mNcToolbar);
        this.presenter = new NotificationPresenter(this);
        // The first load passes true and pull-to-refresh passes false; the holder is built first
        // because showNotifications writes into it.
        this.presenter.loadNotifications(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean gotIt = false;
        // 16908332 is the platform's home (up) id, handled as Back.
        if (item.getItemId() == 16908332) {
            gotIt = true;
            onBackPressed();
        }
        return gotIt ? gotIt : super.onOptionsItemSelected(item);
    }

    class ViewHolder implements NotificationAdapter.SayThanksListener {
        @BindView(R.id.rvNotificationList)
        RecyclerView mRvNotificationList;
        @BindView(R.id.ncMainContent)
        LinearLayout mNcMainContent;
        @BindView(R.id.ncLoader)
        AVLoadingIndicatorView mNcLoader;
        @BindView(R.id.ncToolbar)
        Toolbar mNcToolbar;
        @BindView(R.id.srlNotification)
        SwipeRefreshLayout srlNotification;
        @BindView(R.id.llEmptyView)
        LinearLayout llEmptyView;
        NotificationAdapter adapter;
        /**
         * Rows handed to the adapter: the notifications plus inserted header rows, so adapter
         * positions, pendingPosition and replyPosition all index this list.
         */
        List<NotificationResponse> notifications = new ArrayList<>();

        ViewHolder(Activity context) {
            ButterKnife.bind(this, context);
            this.srlNotification.setColorSchemeResources(R.color.colorAccent);
            this.srlNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Fires only on a user pull, by which time onCreate has assigned presenter,
                    // even though this holder is built before it.
                    presenter.registerEventBus();
                    presenter.loadNotifications(false);
                }
            });
        }

        void setNotifications(List<NotificationResponse> notificationResponseList) {
            if (!this.notifications.isEmpty()) {
                this.notifications.clear();
            }
            // Insert a date header row (type 9999) whenever the day changes
            String tempDate = "";
            // Only the part of createdDate before the first space is compared, and only with the
            // last header, so days must arrive grouped: dates D1, D1, D2 give header, item, item,
            // header, item, five rows.
            for (NotificationResponse notification : notificationResponseList) {
                String dateParts = tempDate.split(" ")[0];
                String date = notification.getCreatedDate().split(" ")[0];
                if (!dateParts.equalsIgnoreCase(date)) {
                    tempDate = notification.getCreatedDate();
                    NotificationResponse notificationResponse = new NotificationResponse();
                    notificationResponse.setCreatedDate(tempDate);
                    notificationResponse.setNotificationType(9999);
                    this.notifications.add(notificationResponse);
                }
                this.notifications.add(notification);
            }
            // Empty input leaves the list empty: an existing adapter is told to redraw, now with
            // nothing, and the empty view is shown.
            if (this.notifications.isEmpty()) {
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                this.llEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.llEmptyView.setVisibility(View.GONE);
            // A new adapter and layout manager are set on each non-empty load instead of
            // refreshing the old adapter.
            this.adapter = new NotificationAdapter(NotificationCenterActivity.this.getActivity(), this.notifications, this);
            this.mRvNotificationList.setLayoutManager(new LinearLayoutManager(NotificationCenterActivity.this.getActivity()));
            this.mRvNotificationList.setAdapter(this.adapter);
            setupSwipeActions();
        }

        private void setupSwipeActions() {
            // No drag, swipe right (8) only
            ItemTouchHelper swipeHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, 8) {
                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    // Action state 0 is idle, reached when a swipe ends, so the keyboard is hidden
                    // then.
                    if (actionState == 0) {
                        AppUtils.hideKeyboard(NotificationCenterActivity.this.getActivity());
                    }
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDirection) {
                    Log.d("SWIPE", " direction = " + swipeDirection);
                    if (swipeDirection == 8) {
                        // Only BirthdayViewHolder rows can be swiped (see getMovementFlags), so
                        // this cast holds.
                        NotificationCenterActivity.this.pendingPosition = ((NotificationAdapter.BirthdayViewHolder) viewHolder).getAdapterPosition();
                        ViewHolder.this.mRvNotificationList.smoothScrollToPosition(viewHolder.getAdapterPosition() + 1);
                        // The row stays in the list for now; it is removed only when the presenter
                        // calls onNotificationDeleted.
                        if (!(ViewHolder.this.notifications.isEmpty() || ViewHolder.this.notifications.get(NotificationCenterActivity.this.pendingPosition) == null)) {
                            presenter.deleteNotification(ViewHolder.this.notifications.get(NotificationCenterActivity.this.pendingPosition).getAppNotificationId());
                        }
                    }
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Header rows and other row types return 0 and cannot be swiped at all.
                    return viewHolder instanceof NotificationAdapter.BirthdayViewHolder ? makeMovementFlags(0, 8) : 0;
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // -1 means the row is no longer in the adapter. super.onChildDraw is not
                    // called, so there is no default slide; only the front view moves by dX over
                    // the revealed view behind it, and only while swiping right (action state 1).
                    if (viewHolder.getAdapterPosition() != -1) {
                        if (actionState == 1 && dX > 0.0f && (viewHolder instanceof NotificationAdapter.BirthdayViewHolder)) {
                            NotificationAdapter.BirthdayViewHolder birthdayViewHolder = (NotificationAdapter.BirthdayViewHolder) viewHolder;
                            birthdayViewHolder.revealRightView.setVisibility(View.VISIBLE);
                            birthdayViewHolder.frontView.setX(dX);
                        }
                    }
                }
            });
            swipeHelper.attachToRecyclerView(this.mRvNotificationList);
        }

        @Override
        public void onSayThanks(int notificationId, int senderId, int replayPosition) {
            // senderName and replyPosition are kept for showNotificationMessage, which reads them
            // when the presenter answers.
            NotificationCenterActivity.this.presenter.sendThankYouNotification(notificationId, senderId);
            NotificationCenterActivity.this.senderName = this.notifications.get(replayPosition).getSenderEmpName();
            NotificationCenterActivity.this.replyPosition = replayPosition;
        }
    }
}
