/*
 * Wires a ViewExpenseAdapter.ViewHolder's view fields to the children of its row layout, and
 * clears them again later. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor. It looks up each id under the given root and casts the view to the field's type.
 * unbind nulls the same fields and then its own reference, so it may be called only once per
 * binding.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class ViewExpenseAdapter$ViewHolder_ViewBinding<T extends ViewExpenseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Any id that is absent from source, or whose view has the wrong class, makes the ButterKnife
   * lookup throw, so the row layout must contain every id used below.
   */
  public ViewExpenseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRequestStatus = Utils.findRequiredViewAsType(source, R.id.tvRequestStatus, "field 'tvRequestStatus'", CustomTextView.class);
    target.tvRequestID = Utils.findRequiredViewAsType(source, R.id.tvRequestID, "field 'tvRequestID'", CustomTextView.class);
    target.tvRequestType = Utils.findRequiredViewAsType(source, R.id.tvRequestType, "field 'tvRequestType'", CustomTextView.class);
    target.tvRequestDateTime = Utils.findRequiredViewAsType(source, R.id.tvRequestDateTime, "field 'tvRequestDateTime'", CustomTextView.class);
    target.tvRequestForName = Utils.findRequiredViewAsType(source, R.id.tvRequestForName, "field 'tvRequestForName'", CustomTextView.class);
    target.tvApprovedBy = Utils.findRequiredViewAsType(source, R.id.tvApprovedBy, "field 'tvApprovedBy'", CustomTextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
    target.cardViewExpense = Utils.findRequiredViewAsType(source, R.id.cardViewExpense, "field 'cardViewExpense'", CardView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRequestStatus = null;
    target.tvRequestID = null;
    target.tvRequestType = null;
    target.tvRequestDateTime = null;
    target.tvRequestForName = null;
    target.tvApprovedBy = null;
    target.tvProjectName = null;
    target.cardViewExpense = null;
    target.view = null;

    this.target = null;
  }
}
