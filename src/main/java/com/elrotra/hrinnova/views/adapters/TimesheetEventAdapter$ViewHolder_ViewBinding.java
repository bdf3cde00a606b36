/*
 * Binds the project-name TextView of a TimesheetEventAdapter.ViewHolder, fails if it is missing,
 * and clears it in unbind, which throws if it is called twice.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class TimesheetEventAdapter$ViewHolder_ViewBinding<T extends TimesheetEventAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TimesheetEventAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectName = null;

    this.target = null;
  }
}
