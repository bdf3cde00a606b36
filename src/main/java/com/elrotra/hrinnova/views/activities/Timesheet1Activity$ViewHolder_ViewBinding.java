/*
 * Connects a Timesheet1Activity.ViewHolder to its layout. The constructor looks up six required
 * views under the source view and stores them in the holder's fields. It also wires the next
 * button and the access-request button to the holder's onClickNext and onClickAccessRequest.
 * unbind reverses this: it nulls the fields, removes both listeners and may succeed only once per
 * binding. The two clickable views are also kept in this object's own fields, so unbind can still
 * detach their listeners after the holder's fields are cleared.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Timesheet1Activity$ViewHolder_ViewBinding<T extends Timesheet1Activity.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind; the check at the top of unbind relies on this to refuse a second
     * call.
     */
    protected T target;

    private View viewFabNext;

    private View viewAccessRequest;

    public Timesheet1Activity$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvOfficecHrs = Utils.findRequiredViewAsType(source, R.id.tvOfficecHrs, "field 'mTvOfficecHrs'", TextView.class);
        target.mTvRemainingHrs = Utils.findRequiredViewAsType(source, R.id.tvRemainingHrs, "field 'mTvRemainingHrs'", TextView.class);
        target.mTimesheetText = Utils.findRequiredViewAsType(source, R.id.timesheetText, "field 'mTimesheetText'", CustomTextView.class);
        // One lookup serves both the field and the click handler, so if the view is missing the
        // error text names both uses.
        view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFabNext' and method 'onClickNext'");
        target.mFabNext = Utils.castView(view, R.id.fabNext, "field 'mFabNext'", FloatingActionButton.class);
        viewFabNext = view;
        // Taps go through ButterKnife's debouncing listener, which ignores further taps until the
        // current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnProjectAccessRequest, "field 'mBtnProjectAccessRequest' and method 'onClickAccessRequest'");
        target.mBtnProjectAccessRequest = Utils.castView(view, R.id.btnProjectAccessRequest, "field 'mBtnProjectAccessRequest'", AppCompatButton.class);
        viewAccessRequest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAccessRequest();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mTvOfficecHrs = null;
        target.mTvRemainingHrs = null;
        target.mTimesheetText = null;
        target.mFabNext = null;
        target.mBtnProjectAccessRequest = null;

        // Removing the listeners ends the anonymous listeners' hold on target through these views.
        viewFabNext.setOnClickListener(null);
        viewFabNext = null;
        viewAccessRequest.setOnClickListener(null);
        viewAccessRequest = null;

        this.target = null;
    }
}
