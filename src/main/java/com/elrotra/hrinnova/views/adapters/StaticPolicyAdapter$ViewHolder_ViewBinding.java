/*
 * Binds StaticPolicyAdapter.ViewHolder's two TextViews to their row views by id. unbind nulls both
 * fields and then the target, and a second call throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class StaticPolicyAdapter$ViewHolder_ViewBinding<T extends StaticPolicyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StaticPolicyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field names and the view ids differ, so each lookup uses the sp-prefixed id.
    target.closingBalance = Utils.findRequiredViewAsType(source, R.id.spClosingBalance, "field 'closingBalance'", TextView.class);
    target.displayID = Utils.findRequiredViewAsType(source, R.id.spDisplayID, "field 'displayID'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closingBalance = null;
    target.displayID = null;

    this.target = null;
  }
}
