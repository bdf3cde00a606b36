package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import d1.a_2;
import d1.b_2;

public class PayslipDetailDialog$ViewHolder_ViewBinding<T extends PayslipDetailDialog.ViewHolder> implements Unbinder {
  protected T target;

  private View fabCloseView;

  public PayslipDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.empName = b_2.d(source, R.id.empName, "field 'empName'", CustomTextView.class);
    target.PFNumberLabel = b_2.d(source, R.id.PFNumberLabel, "field 'PFNumberLabel'", CustomTextView.class);
    target.PFNumber = b_2.d(source, R.id.PFNumber, "field 'PFNumber'", CustomTextView.class);
    target.PANNumber = b_2.d(source, R.id.PANNumber, "field 'PANNumber'", CustomTextView.class);
    target.Designation = b_2.d(source, R.id.Designation, "field 'Designation'", CustomTextView.class);
    target.AadharNumber = b_2.d(source, R.id.AadharNumber, "field 'AadharNumber'", CustomTextView.class);
    target.Department = b_2.d(source, R.id.Department, "field 'Department'", CustomTextView.class);
    target.UANNumber = b_2.d(source, R.id.UANNumber, "field 'UANNumber'", CustomTextView.class);
    target.Branch = b_2.d(source, R.id.Branch, "field 'Branch'", CustomTextView.class);
    target.JoiningDate = b_2.d(source, R.id.JoiningDate, "field 'JoiningDate'", CustomTextView.class);
    target.BankName = b_2.d(source, R.id.BankName, "field 'BankName'", CustomTextView.class);
    target.AccNumber = b_2.d(source, R.id.AccNumber, "field 'AccNumber'", CustomTextView.class);
    target.llContent = b_2.d(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.loader = b_2.d(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.tvEmptyView = b_2.d(source, R.id.tvEmptyView, "field 'tvEmptyView'", CustomTextView.class);
    View view;
    view = b_2.c(source, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
    target.fabCloseDetail = b_2.a(view, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
    fabCloseView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick();
      }
    });
    target.empCode = b_2.d(source, R.id.empCode, "field 'empCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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

    fabCloseView.setOnClickListener(null);
    fabCloseView = null;

    this.target = null;
  }
}
