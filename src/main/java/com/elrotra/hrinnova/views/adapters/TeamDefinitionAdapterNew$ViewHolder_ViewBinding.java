/*
 * Fills the view fields of a TeamDefinitionAdapterNew.ViewHolder from an inflated row, and clears
 * them again. The constructor looks up each of the four fields by resource id with
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has the wrong type.
 * unbind nulls the same fields and then the held target. A second unbind therefore finds no target
 * and throws, so each binding may be unbound only once.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class TeamDefinitionAdapterNew$ViewHolder_ViewBinding<T extends TeamDefinitionAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  public TeamDefinitionAdapterNew$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description strings only label the field in the failure message. The resource id and the
    // class decide which view is found and how it is cast.
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", CustomTextView.class);
    target.llEmployeeUtilization = Utils.findRequiredViewAsType(source, R.id.llEmployeeUtilization, "field 'llEmployeeUtilization'", LinearLayout.class);
    target.rlEmployeeUtilization = Utils.findRequiredViewAsType(source, R.id.rlEmployeeUtilization, "field 'rlEmployeeUtilization'", RecyclerView.class);
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmployeeName = null;
    target.llEmployeeUtilization = null;
    target.rlEmployeeUtilization = null;
    target.cvParent = null;

    this.target = null;
  }
}
