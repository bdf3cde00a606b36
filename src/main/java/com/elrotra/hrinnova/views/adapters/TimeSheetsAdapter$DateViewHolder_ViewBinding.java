/*
 * Binds the date, day, tag-container and overlay views of a TimeSheetsAdapter.DateViewHolder, and
 * clears them in unbind, which throws if it is called twice.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class TimeSheetsAdapter$DateViewHolder_ViewBinding<T extends TimeSheetsAdapter.DateViewHolder> implements Unbinder {
  protected T target;

  public TimeSheetsAdapter$DateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", ViewGroup.class);
    // Unlike the other three fields, alphaView is looked up with plain findViewById. It is null
    // when the layout has no such view, which is why TimeSheetsAdapter checks it before use.
    target.alphaView = source.findViewById(R.id.alphaView);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.day = null;
    target.llTag = null;
    target.alphaView = null;

    this.target = null;
  }
}
