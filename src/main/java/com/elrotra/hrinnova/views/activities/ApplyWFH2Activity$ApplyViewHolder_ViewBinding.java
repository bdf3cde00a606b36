/*
 * Binds the views of an ApplyWFH2Activity.ApplyViewHolder through ButterKnife and forwards their
 * events to it. The constructor looks up the toolbar, the next button and the reason field in the
 * source view, stores them in the target's fields and attaches click and focus listeners that call
 * the target. unbind() must run after construction, and only once.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyWFH2Activity$ApplyViewHolder_ViewBinding<T extends ApplyWFH2Activity.ApplyViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a second unbind() finds it null and throws.
   */
  protected T target;

  private View viewFabNext;

  private View viewEdtLeaveReason;

  public ApplyWFH2Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    // Kept so unbind() can detach this view's listener after the target's field is cleared.
    viewFabNext = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtLeaveReason, "field 'edtLeaveReason' and method 'onFocusChange'");
    target.edtLeaveReason = Utils.castView(view, R.id.edtLeaveReason, "field 'edtLeaveReason'", EditText.class);
    viewEdtLeaveReason = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.edtLeaveReason = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which hold the
    // target.
    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
    viewEdtLeaveReason.setOnFocusChangeListener(null);
    viewEdtLeaveReason = null;

    this.target = null;
  }
}
