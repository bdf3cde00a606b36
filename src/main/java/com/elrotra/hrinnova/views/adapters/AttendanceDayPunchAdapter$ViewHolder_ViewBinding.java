/*
 * Fills the four text fields of an AttendanceDayPunchAdapter view holder from its row view, then
 * sets them back to null on unbind. Each lookup goes through Butter Knife's required-view call. If
 * an id is missing or the view is not a CustomTextView, that call throws and names the field in
 * its message.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class AttendanceDayPunchAdapter$ViewHolder_ViewBinding<T extends AttendanceDayPunchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AttendanceDayPunchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mInLabel = Utils.findRequiredViewAsType(source, R.id.inLabel, "field 'mInLabel'", CustomTextView.class);
    target.mInDateTime = Utils.findRequiredViewAsType(source, R.id.inDateTime, "field 'mInDateTime'", CustomTextView.class);
    target.mOutLabel = Utils.findRequiredViewAsType(source, R.id.outLabel, "field 'mOutLabel'", CustomTextView.class);
    target.mOutDateTime = Utils.findRequiredViewAsType(source, R.id.outDateTime, "field 'mOutDateTime'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once. A second call finds the target already cleared and throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInLabel = null;
    target.mInDateTime = null;
    target.mOutLabel = null;
    target.mOutDateTime = null;

    this.target = null;
  }
}
