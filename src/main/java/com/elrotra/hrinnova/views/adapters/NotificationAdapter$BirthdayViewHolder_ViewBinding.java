/*
 * Fills the seven view fields of a NotificationAdapter.BirthdayViewHolder from its row view, and
 * clears them again on unbind. The constructor finds each field by resource id in the source view
 * and casts it to the declared widget type. unbind nulls those fields and the stored target. The
 * calls pair up: unbind may run once after construction, and a second call throws because target
 * is already null by then.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class NotificationAdapter$BirthdayViewHolder_ViewBinding<T extends NotificationAdapter.BirthdayViewHolder> implements Unbinder {
    public NotificationAdapter$BirthdayViewHolder_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later reach the same holder's fields.
        this.target = target;

        // Each lookup is required: a layout lacking one of these ids, or holding a view of another
        // type under it, fails here, and the quoted field name goes into that failure's message.
        target.mSenderImage = Utils.findRequiredViewAsType(source, R.id.senderImage, "field 'mSenderImage'", ImageView.class);
        target.mNotificationImage = Utils.findRequiredViewAsType(source, R.id.notificationImage, "field 'mNotificationImage'", ImageView.class);
        target.mNotificationTime = Utils.findRequiredViewAsType(source, R.id.notificationTime, "field 'mNotificationTime'", TextView.class);
        target.mSenderName = Utils.findRequiredViewAsType(source, R.id.senderName, "field 'mSenderName'", TextView.class);
        target.mNotificationMessage = Utils.findRequiredViewAsType(source, R.id.notificationMessage, "field 'mNotificationMessage'", TextView.class);
        target.mTvReplied = Utils.findRequiredViewAsType(source, R.id.tvReplied, "field 'mTvReplied'", TextView.class);
        target.mTvSayThanks = Utils.findRequiredViewAsType(source, R.id.tvSayThanks, "field 'mTvSayThanks'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call is rejected rather than
        // passing silently.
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
