package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import d1.b_2;

/**
 * Fills each bound view field of the holder from the source view by its id; unbind() clears them
 * again.
 */
public class NotificationAdapter$BirthdayViewHolder_ViewBinding<T extends NotificationAdapter.BirthdayViewHolder> implements Unbinder {
    public NotificationAdapter$BirthdayViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mSenderImage = b_2.d(source, R.id.senderImage, "field 'mSenderImage'", ImageView.class);
        target.mNotificationImage = b_2.d(source, R.id.notificationImage, "field 'mNotificationImage'", ImageView.class);
        target.mNotificationTime = b_2.d(source, R.id.notificationTime, "field 'mNotificationTime'", TextView.class);
        target.mSenderName = b_2.d(source, R.id.senderName, "field 'mSenderName'", TextView.class);
        target.mNotificationMessage = b_2.d(source, R.id.notificationMessage, "field 'mNotificationMessage'", TextView.class);
        target.mTvReplied = b_2.d(source, R.id.tvReplied, "field 'mTvReplied'", TextView.class);
        target.mTvSayThanks = b_2.d(source, R.id.tvSayThanks, "field 'mTvSayThanks'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind(), so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSenderImage = null;
        target.mNotificationImage = null;
        target.mNotificationTime = null;
        target.mSenderName = null;
        target.mNotificationMessage = null;
        target.mTvReplied = null;
        target.mTvSayThanks = null;
        this.target = null;
    }

    protected T target;
}
