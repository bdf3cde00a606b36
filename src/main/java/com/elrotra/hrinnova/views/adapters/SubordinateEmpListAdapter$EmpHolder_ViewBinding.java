/*
 * Binds SubordinateEmpListAdapter.EmpHolder's profile image, name and attendance icon to views
 * found by id in a row. The name view has to be a CustomTextView and the other two ImageViews.
 * unbind nulls all three fields and then the target, and a second call throws
 * IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class SubordinateEmpListAdapter$EmpHolder_ViewBinding<T extends SubordinateEmpListAdapter.EmpHolder> implements Unbinder {
  protected T target;

  public SubordinateEmpListAdapter$EmpHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.empName = Utils.findRequiredViewAsType(source, R.id.empName, "field 'empName'", CustomTextView.class);
    target.ivAttendence = Utils.findRequiredViewAsType(source, R.id.ivAttendence, "field 'ivAttendence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgProfile = null;
    target.empName = null;
    target.ivAttendence = null;

    this.target = null;
  }
}
