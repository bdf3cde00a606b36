/*
 * Connects an ApplyViewHolder to the views of a given root: the constructor finds each required
 * view by id, casts it, and stores it in the holder's field. For six tappable views it also keeps
 * its own reference and installs a click listener that forwards to the holder's single onClick.
 * unbind reverses all of this, so it must follow the constructor and may run only once per binding
 * instance.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The holder type is generic so the same binding works for any subclass of ApplyViewHolder; every
 * field it writes must be reachable from this package.
 */
public class ApplyLeave1Activity$ApplyViewHolder_ViewBinding<T extends ApplyLeave1Activity.ApplyViewHolder> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    protected T target;
    /**
     * The six view fields exist only so unbind can detach the click listeners installed in the
     * constructor; the holder's own fields are cleared separately.
     */
    private View fabNextView;
    private View leaveHalfView;
    private View leaveTypeView;
    private View fromDateView;
    private View onDateView;
    private View toDateView;

    /**
     * Each lookup throws if its id is missing from source, so the layout must contain every view
     * named here or construction fails partway.
     */
    public ApplyLeave1Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description text appears only in the exception message, naming both the field and
        // the onClick method that depend on this id.
        View fabNext = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = Utils.castView(fabNext, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
        this.fabNextView = fabNext;
        // A debouncing listener drops a second tap that arrives before the first has been handled,
        // so a quick double tap on the button does not run onClick twice.
        fabNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spnLeaveType = Utils.findRequiredViewAsType(source, R.id.spnLeaveType, "field 'spnLeaveType'", Spinner.class);
        View leaveType = Utils.findRequiredView(source, R.id.tvLeaveType, "field 'tvLeaveType' and method 'onClick'");
        target.tvLeaveType = Utils.castView(leaveType, R.id.tvLeaveType, "field 'tvLeaveType'", TextView.class);
        this.leaveTypeView = leaveType;
        leaveType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spnLeaveHalf = Utils.findRequiredViewAsType(source, R.id.spnLeaveHalf, "field 'spnLeaveHalf'", Spinner.class);
        View leaveHalf = Utils.findRequiredView(source, R.id.tvLeaveHalf, "field 'tvLeaveHalf' and method 'onClick'");
        target.tvLeaveHalf = Utils.castView(leaveHalf, R.id.tvLeaveHalf, "field 'tvLeaveHalf'", TextView.class);
        this.leaveHalfView = leaveHalf;
        leaveHalf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", AppCompatAutoCompleteTextView.class);
        // These two containers are bound as plain View because the holder only toggles their
        // visibility.
        target.rlHalfDayLeave = Utils.findRequiredView(source, R.id.rlHalfDayLeave, "field 'rlHalfDayLeave'");
        target.rlFullDayLeave = Utils.findRequiredView(source, R.id.rlFullDayLeave, "field 'rlFullDayLeave'");
        View fromDate = Utils.findRequiredView(source, R.id.tvFLeaveFromDate, "field 'tvFLeaveFromDate' and method 'onClick'");
        target.tvFLeaveFromDate = Utils.castView(fromDate, R.id.tvFLeaveFromDate, "field 'tvFLeaveFromDate'", TextView.class);
        this.fromDateView = fromDate;
        fromDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View toDate = Utils.findRequiredView(source, R.id.tvFLeaveToDate, "field 'tvFLeaveToDate' and method 'onClick'");
        target.tvFLeaveToDate = Utils.castView(toDate, R.id.tvFLeaveToDate, "field 'tvFLeaveToDate'", TextView.class);
        this.toDateView = toDate;
        toDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View onDate = Utils.findRequiredView(source, R.id.tvHLeaveOnDate, "field 'tvHLeaveOnDate' and method 'onClick'");
        target.tvHLeaveOnDate = Utils.castView(onDate, R.id.tvHLeaveOnDate, "field 'tvHLeaveOnDate'", TextView.class);
        this.onDateView = onDate;
        onDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lblRequestType = Utils.findRequiredViewAsType(source, R.id.lblRequestType, "field 'lblRequestType'", TextView.class);
    }

    /**
     * Clears the holder's fields, then detaches and forgets each listener view; calling it again
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.mFloatingActionButton = null;
        target.spnLeaveType = null;
        target.tvLeaveType = null;
        target.spnLeaveHalf = null;
        target.tvLeaveHalf = null;
        target.tvManagerName = null;
        target.rlHalfDayLeave = null;
        target.rlFullDayLeave = null;
        target.tvFLeaveFromDate = null;
        target.tvFLeaveToDate = null;
        target.tvHLeaveOnDate = null;
        target.lblRequestType = null;

        // Removing the listener matters because its anonymous class holds the target; leaving it
        // attached would keep the holder alive through the view.
        this.fabNextView.setOnClickListener(null);
        this.fabNextView = null;
        this.leaveTypeView.setOnClickListener(null);
        this.leaveTypeView = null;
        this.leaveHalfView.setOnClickListener(null);
        this.leaveHalfView = null;
        this.fromDateView.setOnClickListener(null);
        this.fromDateView = null;
        this.toDateView.setOnClickListener(null);
        this.toDateView = null;
        this.onDateView.setOnClickListener(null);
        this.onDateView = null;
        // Clearing target last makes any later unbind fail the null check above.
        this.target = null;
    }
}
