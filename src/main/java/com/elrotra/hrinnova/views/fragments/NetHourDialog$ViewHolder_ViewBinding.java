/*
 * Connects the two views of a NetHourDialog view holder to its fields by resource id, then clears
 * them again on unbind.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class NetHourDialog$ViewHolder_ViewBinding<T extends NetHourDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing from source or the view has the wrong type.
   */
  public NetHourDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdtTVAvTiHrsLbl = Utils.findRequiredViewAsType(source, R.id.adtTVAvTiHrsLbl, "field 'mAdtTVAvTiHrsLbl'", CustomTextView.class);
    target.mAdtTVAvTiHrs = Utils.findRequiredViewAsType(source, R.id.adtTVAvTiHrs, "field 'mAdtTVAvTiHrs'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdtTVAvTiHrsLbl = null;
    target.mAdtTVAvTiHrs = null;

    this.target = null;
  }
}
