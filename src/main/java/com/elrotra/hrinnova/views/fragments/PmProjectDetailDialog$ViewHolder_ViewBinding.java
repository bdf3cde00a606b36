/*
 * Connects the detail dialog's ViewHolder to its inflated layout. The constructor looks up each
 * labelled text row and the close button by resource id, stores them in the holder's
 * package-private fields, and sends close-button clicks to the holder's onClick. unbind reverses
 * this by clearing every field and the click listener, and it can succeed only once per instance.
 * ButterKnife.bind in the ViewHolder constructor reaches this class through the holder's binary
 * class name plus the _ViewBinding suffix.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T is bounded by the holder type so the binding can assign the holder's fields directly.
 */
public class PmProjectDetailDialog$ViewHolder_ViewBinding<T extends PmProjectDetailDialog.ViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the listener the constructor set on the close button.
   */
  private View clickView;

  public PmProjectDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing from the inflated view or
    // the view has the wrong type. The layout must therefore contain every one of these ids as a
    // CustomTextView.
    target.tvSalesPerson = Utils.findRequiredViewAsType(source, R.id.tvSalesPerson, "field 'tvSalesPerson'", CustomTextView.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", CustomTextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", CustomTextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
    target.tvSalesIncharge = Utils.findRequiredViewAsType(source, R.id.tvSalesIncharge, "field 'tvSalesIncharge'", CustomTextView.class);
    target.tvMilestoneName = Utils.findRequiredViewAsType(source, R.id.tvMilestoneName, "field 'tvMilestoneName'", CustomTextView.class);
    target.tvMilestoneCompletionDate = Utils.findRequiredViewAsType(source, R.id.tvMilestoneCompletionDate, "field 'tvMilestoneCompletionDate'", CustomTextView.class);
    target.tvInvoiceRaisedUSD = Utils.findRequiredViewAsType(source, R.id.tvInvoiceRaisedUSD, "field 'tvInvoiceRaisedUSD'", CustomTextView.class);
    target.tvTimeLoggedBy = Utils.findRequiredViewAsType(source, R.id.tvTimeLoggedBy, "field 'tvTimeLoggedBy'", CustomTextView.class);
    target.tvTotalHrs = Utils.findRequiredViewAsType(source, R.id.tvTotalHrs, "field 'tvTotalHrs'", CustomTextView.class);
    target.tvYesterdayHrs = Utils.findRequiredViewAsType(source, R.id.tvYesterdayHrs, "field 'tvYesterdayHrs'", CustomTextView.class);
    target.tvQuarterReview = Utils.findRequiredViewAsType(source, R.id.tvQuarterReview, "field 'tvQuarterReview'", CustomTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    target.tvTotalTimesheetHrs = Utils.findRequiredViewAsType(source, R.id.tvTotalTimesheetHrs, "field 'tvTotalTimesheetHrs'", CustomTextView.class);
    target.tvLastActivity = Utils.findRequiredViewAsType(source, R.id.tvLastActivity, "field 'tvLastActivity'", CustomTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", CustomTextView.class);
    target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tvAccountStatus, "field 'tvAccountStatus'", CustomTextView.class);
    target.tvWeeklyStatus = Utils.findRequiredViewAsType(source, R.id.tvWeeklyStatus, "field 'tvWeeklyStatus'", CustomTextView.class);
    target.tvRequestedDate = Utils.findRequiredViewAsType(source, R.id.tvRequestedDate, "field 'tvRequestedDate'", CustomTextView.class);
    target.tvEmpIdDetails = Utils.findRequiredViewAsType(source, R.id.tvEmpIdDetails, "field 'tvEmpIdDetails'", CustomTextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tvEmployee, "field 'tvEmployee'", CustomTextView.class);
    target.tvStartDateByEmployee = Utils.findRequiredViewAsType(source, R.id.tvStartDateByEmployee, "field 'tvStartDateByEmployee'", CustomTextView.class);
    target.tvEndDateByEmployee = Utils.findRequiredViewAsType(source, R.id.tvEndDateByEmployee, "field 'tvEndDateByEmployee'", CustomTextView.class);
    target.tvUtilizationByEmployee = Utils.findRequiredViewAsType(source, R.id.tvUtilizationByEmployee, "field 'tvUtilizationByEmployee'", CustomTextView.class);
    View view;
    // The button is found as a plain View first because the same reference serves both the typed
    // field and the click wiring. Its description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
    target.fabCloseDetail = Utils.castView(view, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
    clickView = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous click. A quick double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and checked first, so a second call throws instead of working
    // on a released holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields stops the holder from keeping references to views of a layout it no
    // longer uses.
    target.tvSalesPerson = null;
    target.tvClient = null;
    target.tvPin = null;
    target.tvProjectType = null;
    target.tvProjectName = null;
    target.tvSalesIncharge = null;
    target.tvMilestoneName = null;
    target.tvMilestoneCompletionDate = null;
    target.tvInvoiceRaisedUSD = null;
    target.tvTimeLoggedBy = null;
    target.tvTotalHrs = null;

    target.tvYesterdayHrs = null;
    target.tvQuarterReview = null;
    target.tvStatus = null;
    target.tvTotalTimesheetHrs = null;
    target.tvLastActivity = null;
    target.tvReason = null;
    target.tvAccountStatus = null;
    target.tvWeeklyStatus = null;
    target.tvRequestedDate = null;
    target.tvEmpIdDetails = null;
    target.tvEmployee = null;
    target.tvStartDateByEmployee = null;
    target.tvEndDateByEmployee = null;
    target.tvUtilizationByEmployee = null;

    target.fabCloseDetail = null;

    // The listener is removed before clickView is dropped, because clearing the reference first
    // would leave no way to reach the button.
    clickView.setOnClickListener(null);
    clickView = null;

    // Clearing target last marks this binding as used up for the check at the top of this method.
    this.target = null;
  }
}
