/*
 * Connects a BSDFRejectRequest.ViewHolder to its layout. The constructor assigns the reason input
 * layout, the reason field and the two action labels. Cancel and OK each get a debouncing click
 * listener, and both forward to the holder's single onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners, and it throws if run a second time.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.textfield.TextInputLayout;

public class BSDFRejectRequest$ViewHolder_ViewBinding<T extends BSDFRejectRequest.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both action views are kept here so that unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View tvCancelView;

  private View tvOkView;

  public BSDFRejectRequest$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tilReason = Utils.findRequiredViewAsType(source, R.id.tilReason, "field 'tilReason'", TextInputLayout.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Uses the same pattern as Cancel; because both listeners call one method, that method has to
    // switch on the view id.
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it touches the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tilReason = null;
    target.edtReason = null;
    target.tvCancel = null;
    target.tvOk = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
