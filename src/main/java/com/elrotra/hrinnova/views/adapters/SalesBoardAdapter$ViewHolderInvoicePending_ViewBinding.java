/*
 * Binds a ViewHolderInvoicePending to its row by finding seven CustomTextViews and cvParent by id,
 * and unbind nulls them and the target. The adapter creates this holder for both view types 4 and
 * 5 from one layout, so both types rely on the same set of ids.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class SalesBoardAdapter$ViewHolderInvoicePending_ViewBinding<T extends SalesBoardAdapter.ViewHolderInvoicePending>
  implements Unbinder {
  protected T target;
  
  public SalesBoardAdapter$ViewHolderInvoicePending_ViewBinding(T target, View view) {
    // Stored first so that unbind can reach the same holder.
    this.target = target;
    target.tvClient = Utils.findRequiredViewAsType(view, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
    target.tvPIN = Utils.findRequiredViewAsType(view, R.id.tvPIN, "field 'tvPIN'", CustomTextView.class);
    target.tvPMAssigned = Utils.findRequiredViewAsType(view, R.id.tvPMAssigned, "field 'tvPMAssigned'", CustomTextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(view, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
    target.tvHoursLogged = Utils.findRequiredViewAsType(view, R.id.tvHoursLogged, "field 'tvHoursLogged'", CustomTextView.class);
    target.tvInvoiceRaisedUSD = Utils.findRequiredViewAsType(view, R.id.tvInvoiceRaisedUSD, "field 'tvInvoiceRaisedUSD'", CustomTextView.class);
    // Like every lookup here, this throws with the quoted field name when tvLastInvoiceDate is
    // missing or is not a CustomTextView.
    target.tvLastInvoiceDate = Utils.findRequiredViewAsType(view, R.id.tvLastInvoiceDate, "field 'tvLastInvoiceDate'", CustomTextView.class);
    target.cvParent = Utils.findRequiredViewAsType(view, R.id.cvParent, "field 'cvParent'", CardView.class);
  }
  
  @Override
  public void unbind() {
    T t = target;
    // Guard against a second unbind, because target is null only after a previous call.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    t.tvClient = null;
    t.tvPIN = null;
    t.tvPMAssigned = null;
    t.tvProjectName = null;
    t.tvHoursLogged = null;
    t.tvInvoiceRaisedUSD = null;
    t.tvLastInvoiceDate = null;
    t.cvParent = null;
    target = null;
  }
}
