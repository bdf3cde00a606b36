/*
 * Looks up the nine CustomTextViews and the cvParent card of a row and stores them in a
 * ViewHolderGeneratedByBilling. unbind reverses this by nulling each field and the target. The
 * adapter creates this holder both for view type 7 and for any view type it does not list, so
 * every such row layout must carry these ids.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class SalesBoardAdapter$ViewHolderGeneratedByBilling_ViewBinding<T extends SalesBoardAdapter.ViewHolderGeneratedByBilling>
  implements Unbinder {
  /**
   * Holder being filled. It becomes null only through unbind.
   */
  protected T target;
  
  public SalesBoardAdapter$ViewHolderGeneratedByBilling_ViewBinding(T target, View view) {
    this.target = target;
    // Any id absent from the inflated row, or bound to a view of another class, makes this throw
    // with the quoted field name. Holder creation then fails rather than leaving a null field.
    target.tvClient = Utils.findRequiredViewAsType(view, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
    target.tvProject = Utils.findRequiredViewAsType(view, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
    target.tvProjectIncharge = Utils.findRequiredViewAsType(view, R.id.tvProjectIncharge, "field 'tvProjectIncharge'", CustomTextView.class);
    target.tvPIN = Utils.findRequiredViewAsType(view, R.id.tvPIN, "field 'tvPIN'", CustomTextView.class);
    target.tvRequestRaisedOn = Utils.findRequiredViewAsType(view, R.id.tvRequestRaisedOn, "field 'tvRequestRaisedOn'", CustomTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    target.tvHoursToBeBilled = Utils.findRequiredViewAsType(view, R.id.tvHoursToBeBilled, "field 'tvHoursToBeBilled'", CustomTextView.class);
    target.tvMilestone = Utils.findRequiredViewAsType(view, R.id.tvMilestone, "field 'tvMilestone'", CustomTextView.class);
    target.tvDownloadInvoice = Utils.findRequiredViewAsType(view, R.id.tvDownloadInvoice, "field 'tvDownloadInvoice'", CustomTextView.class);
    target.cvParent = Utils.findRequiredViewAsType(view, R.id.cvParent, "field 'cvParent'", CardView.class);
  }
  
  @Override
  public void unbind() {
    T t = target;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    t.tvClient = null;
    t.tvProject = null;
    t.tvProjectIncharge = null;
    t.tvPIN = null;
    t.tvRequestRaisedOn = null;
    t.tvEmail = null;
    t.tvHoursToBeBilled = null;
    t.tvMilestone = null;
    t.tvDownloadInvoice = null;
    t.cvParent = null;
    // Cleared last, after the fields, so any repeat call hits the guard at the top.
    target = null;
  }
}
