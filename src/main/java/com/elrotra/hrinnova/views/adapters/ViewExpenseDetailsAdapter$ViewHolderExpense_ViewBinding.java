/*
 * Connects the view fields of ViewExpenseDetailsAdapter.ViewHolderExpense to an expense-detail
 * row, and releases them. The constructor is reached through ButterKnife.bind in the holder's
 * constructor; it finds each id under source and casts the view. unbind nulls those fields and the
 * stored target, so a second call fails with IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class ViewExpenseDetailsAdapter$ViewHolderExpense_ViewBinding<T extends ViewExpenseDetailsAdapter.ViewHolderExpense> implements Unbinder {
  protected T target;

  /**
   * The row layout must contain all six ids with matching view classes; a missing or mismatched
   * one makes the lookup throw.
   */
  public ViewExpenseDetailsAdapter$ViewHolderExpense_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
    target.tvSpecificVender = Utils.findRequiredViewAsType(source, R.id.tvSpecificVender, "field 'tvSpecificVender'", CustomTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
    target.tvEstimatedExpense = Utils.findRequiredViewAsType(source, R.id.tvEstimatedExpense, "field 'tvEstimatedExpense'", CustomTextView.class);
    target.ivDeleteExpenseDetails = Utils.findRequiredViewAsType(source, R.id.ivDeleteExpenseDetails, "field 'ivDeleteExpenseDetails'", ImageView.class);
    target.cardExpenseDetails = Utils.findRequiredViewAsType(source, R.id.cardExpenseDetails, "field 'cardExpenseDetails'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tvSpecificVender = null;
    target.tvQuantity = null;
    target.tvEstimatedExpense = null;
    target.ivDeleteExpenseDetails = null;
    target.cardExpenseDetails = null;

    // Clearing target last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
