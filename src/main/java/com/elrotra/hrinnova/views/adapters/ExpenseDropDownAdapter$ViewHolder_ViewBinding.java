/*
 * Binds the title text view of an expense drop-down row holder by id when constructed, and unbind
 * clears that field and the target, so the holder no longer refers to the row's view.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ExpenseDropDownAdapter$ViewHolder_ViewBinding<T extends ExpenseDropDownAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ExpenseDropDownAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvProjectName = Utils.findRequiredViewAsType(source,
        R.id.tvProjectName,
        "field 'tvProjectName'",
        TextView.class );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectName = null;

    this.target = null;
  }
}
