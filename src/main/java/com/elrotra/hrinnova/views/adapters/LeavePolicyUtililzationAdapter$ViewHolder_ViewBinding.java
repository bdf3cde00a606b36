/*
 * Looks up the three text views of a leave utilization row by id when constructed and stores them
 * in the holder: the closing balance and the from and to dates. Unbind sets the three fields and
 * the target to null, and a second unbind call throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class LeavePolicyUtililzationAdapter$ViewHolder_ViewBinding<T extends LeavePolicyUtililzationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LeavePolicyUtililzationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup fails with an error naming the field if the layout lacks that id or the view
    // found is not a TextView.
    target.lupClosingBalance = Utils.findRequiredViewAsType(source,
        R.id.lupClosingBalance,
        "field 'lupClosingBalance'",
        TextView.class );
    target.lupFromDate = Utils.findRequiredViewAsType(source,
        R.id.lupFromDate,
        "field 'lupFromDate'",
        TextView.class );
    target.lupToDate = Utils.findRequiredViewAsType(source,
        R.id.lupToDate,
        "field 'lupToDate'",
        TextView.class );
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lupClosingBalance = null;
    target.lupFromDate = null;
    target.lupToDate = null;

    this.target = null;
  }
}
