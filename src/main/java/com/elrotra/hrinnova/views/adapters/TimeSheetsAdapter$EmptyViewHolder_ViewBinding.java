/*
 * Binds the single date TextView of a TimeSheetsAdapter.EmptyViewHolder, fails if that view is
 * missing, and clears it in unbind, which may run once.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class TimeSheetsAdapter$EmptyViewHolder_ViewBinding<T extends TimeSheetsAdapter.EmptyViewHolder> implements Unbinder {
  protected T target;

  public TimeSheetsAdapter$EmptyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;

    this.target = null;
  }
}
