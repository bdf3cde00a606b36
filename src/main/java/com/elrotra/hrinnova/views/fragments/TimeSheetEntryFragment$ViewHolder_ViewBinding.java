/*
 * Binding class for TimeSheetEntryFragment$ViewHolder. The constructor requires a tvOfficeHrs view
 * of type AutofitTextView in the source layout and fails if it is absent. unbind throws
 * IllegalStateException on every call.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

public class TimeSheetEntryFragment$ViewHolder_ViewBinding<T extends TimeSheetEntryFragment$ViewHolder> implements Unbinder {
  public TimeSheetEntryFragment$ViewHolder_ViewBinding(T target, View source) {
    AutofitTextView officeHoursView = Utils.findRequiredViewAsType(source, R.id.tvOfficeHrs, "field 'tvOfficeHrs'", AutofitTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
