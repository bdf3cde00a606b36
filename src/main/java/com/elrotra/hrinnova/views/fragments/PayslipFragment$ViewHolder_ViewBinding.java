/*
 * Binds each view field of PayslipFragment.ViewHolder from an inflated layout and clears them
 * again, in the form ButterKnife's Unbinder expects. The constructor looks up every id under
 * source and casts it to the field's type. unbind nulls the same fields and then drops the target,
 * so a second unbind call fails.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

/**
 * T is bounded by PayslipFragment.ViewHolder so the assignments can reach that class's
 * package-private fields; target stays set from construction until unbind clears it.
 */
public class PayslipFragment$ViewHolder_ViewBinding<T extends PayslipFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one: Utils.findRequiredViewAsType fails when the id is missing under
   * source or the view is not of the given class, and the quoted field name is what ButterKnife
   * puts in that error.
   */
  public PayslipFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fpSalaryLabel = Utils.findRequiredViewAsType(source, R.id.fpSalaryLabel, "field 'fpSalaryLabel'", CustomTextView.class);
    target.fpSalary = Utils.findRequiredViewAsType(source, R.id.fpSalary, "field 'fpSalary'", TextView.class);
    target.fpTotalEarninglabel = Utils.findRequiredViewAsType(source, R.id.fpTotalEarninglabel, "field 'fpTotalEarninglabel'", CustomTextView.class);
    target.fpTotalEarning = Utils.findRequiredViewAsType(source, R.id.fpTotalEarning, "field 'fpTotalEarning'", TextView.class);
    target.fpTotalDecuctionlabel = Utils.findRequiredViewAsType(source, R.id.fpTotalDecuctionlabel, "field 'fpTotalDecuctionlabel'", CustomTextView.class);
    target.fpTotalDecuction = Utils.findRequiredViewAsType(source, R.id.fpTotalDecuction, "field 'fpTotalDecuction'", TextView.class);
    target.rvEarning = Utils.findRequiredViewAsType(source, R.id.rvEarning, "field 'rvEarning'", RecyclerView.class);
    target.rvDeduction = Utils.findRequiredViewAsType(source, R.id.rvDeduction, "field 'rvDeduction'", RecyclerView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", CardView.class);
    target.fpMonthdaysLabel = Utils.findRequiredViewAsType(source, R.id.fpMonthdaysLabel, "field 'fpMonthdaysLabel'", CustomTextView.class);
    target.fpMonthdays = Utils.findRequiredViewAsType(source, R.id.fpMonthdays, "field 'fpMonthdays'", TextView.class);
    target.fpDaysPresentLabel = Utils.findRequiredViewAsType(source, R.id.fpDaysPresentLabel, "field 'fpDaysPresentLabel'", CustomTextView.class);
    target.fpDaysPresent = Utils.findRequiredViewAsType(source, R.id.fpDaysPresent, "field 'fpDaysPresent'", TextView.class);
    target.fpdaysPaidLabel = Utils.findRequiredViewAsType(source, R.id.fpdaysPaidLabel, "field 'fpdaysPaidLabel'", CustomTextView.class);
    target.fpdaysPaidL = Utils.findRequiredViewAsType(source, R.id.fpdaysPaidL, "field 'fpdaysPaidL'", TextView.class);
    target.fpLWPLabel = Utils.findRequiredViewAsType(source, R.id.fpLWPLabel, "field 'fpLWPLabel'", CustomTextView.class);
    target.fpLW = Utils.findRequiredViewAsType(source, R.id.fpLW, "field 'fpLW'", TextView.class);
    // llEmptyView uses findRequiredView with no cast because the field is declared as a plain
    // View.
    target.llEmptyView = Utils.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.rlDeduction = Utils.findRequiredViewAsType(source, R.id.rlDeduction, "field 'rlDeduction'", RelativeLayout.class);
    target.rlEarning = Utils.findRequiredViewAsType(source, R.id.rlEarning, "field 'rlEarning'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the null check and the clearing work on one reference; a
    // null target means unbind already ran, hence the IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the holder no longer keeps the view
    // tree reachable; a field added to one list must also be added to the other.
    target.fpSalaryLabel = null;
    target.fpSalary = null;
    target.fpTotalEarninglabel = null;
    target.fpTotalEarning = null;
    target.fpTotalDecuctionlabel = null;
    target.fpTotalDecuction = null;
    target.rvEarning = null;
    target.rvDeduction = null;
    target.cardview1 = null;
    target.fpMonthdaysLabel = null;
    target.fpMonthdays = null;
    target.fpDaysPresentLabel = null;
    target.fpDaysPresent = null;
    target.fpdaysPaidLabel = null;
    target.fpdaysPaidL = null;
    target.fpLWPLabel = null;
    target.fpLW = null;
    target.llEmptyView = null;
    target.tvEmptyView = null;
    target.rootview = null;
    target.rlDeduction = null;
    target.rlEarning = null;

    // Clearing target last is what makes a repeated unbind reach the check above.
    this.target = null;
  }
}
