/*
 * Binds the seven CustomTextViews and cvParent of a view type 2 row into a
 * ViewHolderWaitingForApproval, looking each one up by id. unbind nulls them and the target, so
 * the binding no longer holds the views.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class SalesBoardAdapter$ViewHolderWaitingForApproval_ViewBinding<T extends SalesBoardAdapter.ViewHolderWaitingForApproval>
  implements Unbinder {
  /**
   * Holder being filled. It is null once unbound.
   */
  protected T target;
  
  public SalesBoardAdapter$ViewHolderWaitingForApproval_ViewBinding(T target, View view) {
    this.target = target;
    // The lookup order matters only in which missing id is reported, since each lookup throws on
    // its own and the first failure stops the constructor.
    target.tvDateCreated = Utils.findRequiredViewAsType(view, R.id.tvDateCreated, "field 'tvDateCreated'", CustomTextView.class);
    target.tvClient = Utils.findRequiredViewAsType(view, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
    target.tvPIN = Utils.findRequiredViewAsType(view, R.id.tvPIN, "field 'tvPIN'", CustomTextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(view, R.id.tvProjectType, "field 'tvProjectType'", CustomTextView.class);
    target.tvPMOApprovalStatus = Utils.findRequiredViewAsType(view, R.id.tvPMOApprovalStatus, "field 'tvPMOApprovalStatus'", CustomTextView.class);
    target.tvLegalApprovalStatus = Utils.findRequiredViewAsType(view, R.id.tvLegalApprovalStatus, "field 'tvLegalApprovalStatus'", CustomTextView.class);
    target.tvFinanceApprovalStatus = Utils.findRequiredViewAsType(view, R.id.tvFinanceApprovalStatus, "field 'tvFinanceApprovalStatus'", CustomTextView.class);
    target.cvParent = Utils.findRequiredViewAsType(view, R.id.cvParent, "field 'cvParent'", CardView.class);
  }
  
  @Override
  public void unbind() {
    T t = target;
    // Guard against a double unbind. The fields below are reachable only while target is set.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    t.tvDateCreated = null;
    t.tvClient = null;
    t.tvPIN = null;
    t.tvProjectType = null;
    t.tvPMOApprovalStatus = null;
    t.tvLegalApprovalStatus = null;
    t.tvFinanceApprovalStatus = null;
    t.cvParent = null;
    // Cleared last, so a later call trips the guard.
    target = null;
  }
}
