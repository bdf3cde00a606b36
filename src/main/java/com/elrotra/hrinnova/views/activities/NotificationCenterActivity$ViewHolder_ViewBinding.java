/*
 * Binds the notification screen's holder fields (toolbar, list, content area, loader,
 * pull-to-refresh and empty view) to views found under a root view, and clears them again on
 * unbind. No listeners are set, so unbind only resets fields.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NotificationCenterActivity$ViewHolder_ViewBinding<T extends NotificationCenterActivity.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed: an absent id or a view of another class makes the
     * constructor throw before the holder is used.
     */
    public NotificationCenterActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mNcToolbar = Utils.findRequiredViewAsType(source, R.id.ncToolbar, "field 'mNcToolbar'", Toolbar.class);
        target.mRvNotificationList = Utils.findRequiredViewAsType(source, R.id.rvNotificationList, "field 'mRvNotificationList'", RecyclerView.class);
        target.mNcMainContent = Utils.findRequiredViewAsType(source, R.id.ncMainContent, "field 'mNcMainContent'", LinearLayout.class);
        target.mNcLoader = Utils.findRequiredViewAsType(source, R.id.ncLoader, "field 'mNcLoader'", AVLoadingIndicatorView.class);
        target.srlNotification = Utils.findRequiredViewAsType(source, R.id.srlNotification, "field 'srlNotification'", SwipeRefreshLayout.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding is released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mNcToolbar = null;
        target.mRvNotificationList = null;
        target.mNcMainContent = null;
        target.mNcLoader = null;
        target.srlNotification = null;
        target.llEmptyView = null;
        this.target = null;
    }
}
