/*
 * Looks up the selBill and selNBill views by id, gives each one a debouncing click listener, and
 * keeps both views in fields. No target fields are set. Utils.findRequiredView makes the
 * constructor fail if either id is missing from the source view.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class BSDFTwoStringSelection$ViewHolder_ViewBinding<T extends BSDFTwoStringSelection$ViewHolder> implements Unbinder {
  private View selBillView;

  private View selNBillView;

  public BSDFTwoStringSelection$ViewHolder_ViewBinding(final T target, View source) {
    View view;
    // The description names only a method because this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.selBill, "method 'onClick'");
    selBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.selNBill, "method 'onClick'");
    selNBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
