/*
 * Binds the hours and project TextViews and the divider of a
 * TimesheetEntryAdapter.TimesheetEntryHolder, and clears all three in unbind. unbind throws if it
 * is called a second time.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class TimesheetEntryAdapter$TimesheetEntryHolder_ViewBinding<T extends TimesheetEntryAdapter.TimesheetEntryHolder> implements Unbinder {
  protected T target;

  public TimesheetEntryAdapter$TimesheetEntryHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimesheetHours = Utils.findRequiredViewAsType(source, R.id.timesheetHours, "field 'mTimesheetHours'", TextView.class);
    target.mTimesheetProject = Utils.findRequiredViewAsType(source, R.id.timesheetProject, "field 'mTimesheetProject'", TextView.class);
    // findRequiredView only checks that the divider exists and keeps it as a plain View. The other
    // two lookups also check that the view is a TextView.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimesheetHours = null;
    target.mTimesheetProject = null;
    target.divider = null;

    this.target = null;
  }
}
