/*
 * Connects the detail dialog's view holder to its inflated layout. Ten text views and one floating
 * action button are looked up by id and stored in the holder, and the button's clicks are
 * forwarded to the holder's onClick. unbind nulls each of those references, detaches the click
 * listener and drops the target, so an instance can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimesheetDetailDialog$ViewHolder_ViewBinding<T extends TimesheetDetailDialog.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View clickView;

    public TimesheetDetailDialog$ViewHolder_ViewBinding(final T target,
                                                        View source) {
        this.target = target;

        // Each lookup throws if the id is missing; the quoted field name appears in that error.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", CustomTextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CustomTextView.class);
        target.mTdProject = Utils.findRequiredViewAsType(source, R.id.tdProject, "field 'mTdProject'", CustomTextView.class);
        target.tdProjectMilestone = Utils.findRequiredViewAsType(source, R.id.tdProjectMilestone, "field 'tdProjectMilestone'", CustomTextView.class);
        target.mTdTask = Utils.findRequiredViewAsType(source, R.id.tdTask, "field 'mTdTask'", CustomTextView.class);
        target.mTdEvent = Utils.findRequiredViewAsType(source, R.id.tdEvent, "field 'mTdEvent'", CustomTextView.class);
        target.mTdDesc = Utils.findRequiredViewAsType(source, R.id.tdDesc, "field 'mTdDesc'", CustomTextView.class);
        target.mTdStatus = Utils.findRequiredViewAsType(source, R.id.tdStatus, "field 'mTdStatus'", CustomTextView.class);
        target.mTdReason = Utils.findRequiredViewAsType(source, R.id.tdReason, "field 'mTdReason'", CustomTextView.class);
        target.mTdActionBy = Utils.findRequiredViewAsType(source, R.id.tdActionBy, "field 'mTdActionBy'", CustomTextView.class);

        // The view is looked up once and then cast to FloatingActionButton, so one lookup serves
        // both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.fabCloseDetail, "field 'mFabCloseDetail' and method 'onClick'");
        target.mFabCloseDetail = Utils.castView(view, R.id.fabCloseDetail, "field 'mFabCloseDetail'", FloatingActionButton.class);
        clickView = view;

        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
        // fast double tap normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {

        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDate = null;
        target.mTime = null;
        target.mTdProject = null;
        target.tdProjectMilestone = null;
        target.mTdTask = null;
        target.mTdEvent = null;
        target.mTdDesc = null;
        target.mTdStatus = null;
        target.mTdReason = null;
        target.mTdActionBy = null;
        target.mFabCloseDetail = null;

        // The listener is cleared before the reference is dropped, so the button no longer holds a
        // path to the target.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;

    }
}
