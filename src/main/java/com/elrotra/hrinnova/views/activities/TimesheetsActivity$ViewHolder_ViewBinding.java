/*
 * Binds the views of TimesheetsActivity.ViewHolder for ButterKnife. The constructor looks up each
 * view by id in the given root and stores it in a holder field, and it routes clicks on the add
 * button to the holder's onClick. unbind undoes the bindings. The constructor must run before any
 * holder field is read, and unbind may be called only once.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TimesheetsActivity$ViewHolder_ViewBinding<T extends TimesheetsActivity.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; set to null by unbind so that a second unbind can be detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the add button after the holder field
     * has been cleared.
     */
    private View fabView;

    public TimesheetsActivity$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.timesheetToolbar = Utils.findRequiredViewAsType(source, R.id.timesheetToolbar, "field 'timesheetToolbar'", Toolbar.class);
        target.mLlWeek1 = Utils.findRequiredViewAsType(source, R.id.llWeek1, "field 'mLlWeek1'", LinearLayout.class);
        target.mTaskforWeek1 = Utils.findRequiredViewAsType(source, R.id.taskforWeek1, "field 'mTaskforWeek1'", RecyclerView.class);
        target.cvTaskForWeek1 = Utils.findRequiredViewAsType(source, R.id.cvTaskForWeek1, "field 'cvTaskForWeek1'", CardView.class);
        target.pltaskforWeek1 = Utils.findRequiredViewAsType(source, R.id.pltaskforWeek1, "field 'pltaskforWeek1'", RecyclerView.class);
        target.plCvTaskForWeek1 = Utils.findRequiredViewAsType(source, R.id.plCvTaskForWeek1, "field 'plCvTaskForWeek1'", FrameLayout.class);
        target.plCvTaskForWeekWrapper = Utils.findRequiredView(source, R.id.plCvTaskForWeekWrapper, "field 'plCvTaskForWeekWrapper'");
        target.mLlWeek2 = Utils.findRequiredViewAsType(source, R.id.llWeek2, "field 'mLlWeek2'", LinearLayout.class);
        target.mLlWeek3 = Utils.findRequiredViewAsType(source, R.id.llWeek3, "field 'mLlWeek3'", LinearLayout.class);
        target.mLlWeek4 = Utils.findRequiredViewAsType(source, R.id.llWeek4, "field 'mLlWeek4'", LinearLayout.class);
        target.mLlWeek5 = Utils.findRequiredViewAsType(source, R.id.llWeek5, "field 'mLlWeek5'", LinearLayout.class);
        target.mLlWeek6 = Utils.findRequiredViewAsType(source, R.id.llWeek6, "field 'mLlWeek6'", LinearLayout.class);
        // The button is looked up once as a plain View so the same reference serves both for the
        // typed cast and for the click listener.
        view = Utils.findRequiredView(source, R.id.fabAddTimesheet, "field 'fabAddTimesheet' and method 'onClick'");
        target.fabAddTimesheet = Utils.castView(view, R.id.fabAddTimesheet, "field 'fabAddTimesheet'", FloatingActionButton.class);
        fabView = view;
        // A debouncing listener collapses rapid repeated taps into one, so a double tap does not
        // start two timesheet screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.rgMonthSelection = Utils.findRequiredViewAsType(source, R.id.rgMonthSelection, "field 'rgMonthSelection'", RadioGroup.class);
        target.rbPastMonth = Utils.findRequiredViewAsType(source, R.id.rbPastMonth, "field 'rbPastMonth'", RadioButton.class);
        target.rbCurrentMonth = Utils.findRequiredViewAsType(source, R.id.rbCurrentMonth, "field 'rbCurrentMonth'", RadioButton.class);
        target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rlCalendar, "field 'rlCalendar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of hitting a null target further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.timesheetToolbar = null;
        target.mLlWeek1 = null;
        target.mTaskforWeek1 = null;
        target.cvTaskForWeek1 = null;
        target.pltaskforWeek1 = null;
        target.plCvTaskForWeek1 = null;
        target.plCvTaskForWeekWrapper = null;
        target.mLlWeek2 = null;
        target.mLlWeek3 = null;
        target.mLlWeek4 = null;
        target.mLlWeek5 = null;
        target.mLlWeek6 = null;
        target.fabAddTimesheet = null;
        target.rgMonthSelection = null;
        target.rbPastMonth = null;
        target.rbCurrentMonth = null;
        target.rlCalendar = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the holder after unbinding.
        fabView.setOnClickListener(null);
        fabView = null;
        this.target = null;
    }
}
