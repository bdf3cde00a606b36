/*
 * Binds a milestone row's tvProjectName TextView into the ViewHolder field when constructed, using
 * findRequiredViewAsType so a layout without that id fails at bind time, and clears the field
 * again in unbind.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class TimesheetMilestoneAdapter$ViewHolder_ViewBinding<T extends TimesheetMilestoneAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TimesheetMilestoneAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call finds it null and throws; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectName = null;

    this.target = null;
  }
}
