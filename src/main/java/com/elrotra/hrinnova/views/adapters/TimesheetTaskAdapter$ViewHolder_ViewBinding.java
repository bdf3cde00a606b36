/*
 * Binds the task row's name TextView, background RelativeLayout and expand-arrow ImageView into
 * the ViewHolder fields, each found by id with findRequiredViewAsType so a missing id fails at
 * bind time. unbind nulls all three fields and then the target.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class TimesheetTaskAdapter$ViewHolder_ViewBinding<T extends TimesheetTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TimesheetTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'mTextView'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rlTask, "field 'mRelativeLayout'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.arrow_expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mRelativeLayout = null;
    target.ivExpand = null;

    this.target = null;
  }
}
