/*
 * Looks up the text view and the parent RelativeLayout of a filter drop-down row by id when
 * constructed and stores both in the holder's fields. Unbind nulls both fields and then the
 * target.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ExpenseDropDownFilterAdapter$ViewHolder_ViewBinding<T extends ExpenseDropDownFilterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ExpenseDropDownFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup fails with a message naming the field if the layout lacks the id or the view is
    // not of the given class.
    target.tvProjectName = Utils.findRequiredViewAsType(source,
        R.id.tvProjectName,
        "field 'tvProjectName'",
        TextView.class );
    target.rlParent = Utils.findRequiredViewAsType(source,
        R.id.rlParent,
        "field 'rlParent'",
        RelativeLayout.class );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectName = null;
    target.rlParent = null;

    this.target = null;
  }
}
