/*
 * Fills the balance, display-id and frame views of a DynamicPolicyAdapter holder from its cell
 * view, then nulls them on unbind. Each Butter Knife lookup fails with the field's name when the
 * id is missing or its type differs.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class DynamicPolicyAdapter$ViewHolder_ViewBinding<T extends DynamicPolicyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DynamicPolicyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dpClosingBalance = Utils.findRequiredViewAsType(source, R.id.dpClosingBalance, "field 'dpClosingBalance'", TextView.class);
    target.dpDisplayID = Utils.findRequiredViewAsType(source, R.id.dpDisplayID, "field 'dpDisplayID'", TextView.class);
    target.llLeave = Utils.findRequiredViewAsType(source, R.id.llLeave, "field 'llLeave'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind is single-use. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dpClosingBalance = null;
    target.dpDisplayID = null;
    target.llLeave = null;

    this.target = null;
  }
}
