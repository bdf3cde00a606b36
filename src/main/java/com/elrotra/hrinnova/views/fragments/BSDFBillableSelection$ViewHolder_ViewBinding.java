/*
 * Connects the billable-selection ViewHolder's click handler to its two option views, as a
 * ButterKnife Unbinder. The constructor finds selBill and selNBill and gives each a debounced
 * listener that calls the holder's onClick. view2 and view3 keep those views so unbind can detach
 * both listeners. The holder has no bound fields, so unbind only clears listeners and target, and
 * a second call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BSDFBillableSelection$ViewHolder_ViewBinding<T extends BSDFBillableSelection.ViewHolder>
    implements Unbinder {

  private View view2;

  protected T target;

  private View view3;

  @UiThread
  public BSDFBillableSelection$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selBill, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both options share one handler, which tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.selNBill, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    this.target = null;
  }
}
