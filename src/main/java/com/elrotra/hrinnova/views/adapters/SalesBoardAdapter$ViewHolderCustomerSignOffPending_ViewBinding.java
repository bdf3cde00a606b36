/*
 * Connects a ViewHolderCustomerSignOffPending to its row. The constructor finds six
 * CustomTextViews and the cvParent CardView by id and writes them into the holder's fields. unbind
 * nulls the same fields and releases the holder, and it cannot run again after that.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class SalesBoardAdapter$ViewHolderCustomerSignOffPending_ViewBinding<T extends SalesBoardAdapter.ViewHolderCustomerSignOffPending>
  implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that null is what the guard
   * in unbind checks.
   */
  protected T target;
  
  public SalesBoardAdapter$ViewHolderCustomerSignOffPending_ViewBinding(T target, View view) {
    this.target = target;
    // Each lookup throws, naming the quoted field, if the row has no view with that id or the view
    // is not of the given class. The layout must therefore contain all seven ids.
    target.tvClient = Utils.findRequiredViewAsType(view, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
    target.tvProjectIncharge = Utils.findRequiredViewAsType(view, R.id.tvProjectIncharge, "field 'tvProjectIncharge'", CustomTextView.class);
    target.tvPIN = Utils.findRequiredViewAsType(view, R.id.tvPIN, "field 'tvPIN'", CustomTextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(view, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
    target.tvMileStoneName = Utils.findRequiredViewAsType(view, R.id.tvMileStoneName, "field 'tvMileStoneName'", CustomTextView.class);
    target.tvMileStoneCompletionDate = Utils.findRequiredViewAsType(view, R.id.tvMileStoneCompletionDate, "field 'tvMileStoneCompletionDate'", CustomTextView.class);
    target.cvParent = Utils.findRequiredViewAsType(view, R.id.cvParent, "field 'cvParent'", CardView.class);
  }
  
  @Override
  public void unbind() {
    T t = target;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    t.tvClient = null;
    t.tvProjectIncharge = null;
    t.tvPIN = null;
    t.tvProjectName = null;
    t.tvMileStoneName = null;
    t.tvMileStoneCompletionDate = null;
    t.cvParent = null;
    target = null;
  }
}
