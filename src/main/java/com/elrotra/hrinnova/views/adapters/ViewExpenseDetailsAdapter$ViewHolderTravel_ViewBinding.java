/*
 * Connects the view fields of ViewExpenseDetailsAdapter.ViewHolderTravel to a travel-detail row,
 * and releases them. It follows the same pattern as the expense binding: lookups by id at
 * construction, nulling of the fields in unbind, and a null target marking a binding that is
 * already cleared.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class ViewExpenseDetailsAdapter$ViewHolderTravel_ViewBinding<T extends ViewExpenseDetailsAdapter.ViewHolderTravel> implements Unbinder {
  protected T target;

  public ViewExpenseDetailsAdapter$ViewHolderTravel_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", CustomTextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", CustomTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", CustomTextView.class);
    // The delete icon is cast to AppCompatImageView here, matching the travel holder's field type,
    // while the expense holder uses ImageView.
    target.ivDeleteExpenseDetails = Utils.findRequiredViewAsType(source, R.id.ivDeleteExpenseDetails, "field 'ivDeleteExpenseDetails'", AppCompatImageView.class);
    target.cardExpenseDetails = Utils.findRequiredViewAsType(source, R.id.cardExpenseDetails, "field 'cardExpenseDetails'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against releasing twice; the first call drops the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSource = null;
    target.tvDestination = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.ivDeleteExpenseDetails = null;
    target.cardExpenseDetails = null;

    this.target = null;
  }
}
