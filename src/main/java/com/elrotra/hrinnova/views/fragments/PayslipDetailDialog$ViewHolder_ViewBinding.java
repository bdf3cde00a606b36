/*
 * Connects every view field of a PayslipDetailDialog view holder to the matching view in source by
 * resource id, and wires the close button so a click calls the holder's onClick. Unbinding nulls
 * those fields, detaches the click listener and clears the target, so it can run only once.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayslipDetailDialog$ViewHolder_ViewBinding<T extends PayslipDetailDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View fabCloseView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public PayslipDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.empName = Utils.findRequiredViewAsType(source, R.id.empName, "field 'empName'", CustomTextView.class);
    target.PFNumberLabel = Utils.findRequiredViewAsType(source, R.id.PFNumberLabel, "field 'PFNumberLabel'", CustomTextView.class);
    target.PFNumber = Utils.findRequiredViewAsType(source, R.id.PFNumber, "field 'PFNumber'", CustomTextView.class);
    target.PANNumber = Utils.findRequiredViewAsType(source, R.id.PANNumber, "field 'PANNumber'", CustomTextView.class);
    target.Designation = Utils.findRequiredViewAsType(source, R.id.Designation, "field 'Designation'", CustomTextView.class);
    target.AadharNumber = Utils.findRequiredViewAsType(source, R.id.AadharNumber, "field 'AadharNumber'", CustomTextView.class);
    target.Department = Utils.findRequiredViewAsType(source, R.id.Department, "field 'Department'", CustomTextView.class);
    target.UANNumber = Utils.findRequiredViewAsType(source, R.id.UANNumber, "field 'UANNumber'", CustomTextView.class);
    target.Branch = Utils.findRequiredViewAsType(source, R.id.Branch, "field 'Branch'", CustomTextView.class);
    target.JoiningDate = Utils.findRequiredViewAsType(source, R.id.JoiningDate, "field 'JoiningDate'", CustomTextView.class);
    target.BankName = Utils.findRequiredViewAsType(source, R.id.BankName, "field 'BankName'", CustomTextView.class);
    target.AccNumber = Utils.findRequiredViewAsType(source, R.id.AccNumber, "field 'AccNumber'", CustomTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Each required lookup throws if its id is absent from the inflated layout or the view has
    // another type.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", CustomTextView.class);
    View view;
    // The close button is looked up as a plain View first, since it is needed both as the typed
    // field and as the listener's owner.
    view = Utils.findRequiredView(source, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
    target.fabCloseDetail = Utils.castView(view, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
    fabCloseView = view;
    // ButterKnife's debouncing listener ignores a rapid repeated click and otherwise forwards each
    // click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.empCode = Utils.findRequiredViewAsType(source, R.id.empCode, "field 'empCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.empName = null;
    target.PFNumberLabel = null;
    target.PFNumber = null;
    target.PANNumber = null;
    target.Designation = null;
    target.AadharNumber = null;
    target.Department = null;
    target.UANNumber = null;
    target.Branch = null;
    target.JoiningDate = null;
    target.BankName = null;
    target.AccNumber = null;
    target.llContent = null;
    target.loader = null;
    target.tvEmptyView = null;
    target.fabCloseDetail = null;
    target.empCode = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the holder reachable.
    fabCloseView.setOnClickListener(null);
    fabCloseView = null;

    this.target = null;
  }
}
