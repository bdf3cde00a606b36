/*
 * Binds the views of an ApplyOD2Activity.ApplyViewHolder and wires their listeners, so that clicks
 * on the next button and focus changes on the reason field reach the holder. The constructor looks
 * up each view by id and assigns it to the holder's fields. It keeps its own references to the
 * views that carry listeners so that unbind can remove them. unbind must be called at most once
 * after construction.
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

public class ApplyOD2Activity$ApplyViewHolder_ViewBinding<T extends ApplyOD2Activity.ApplyViewHolder> implements Unbinder {
  protected T target;

  private View fabNextView;

  private View edtLeaveReasonView;

  /**
   * Each required lookup throws if the id is missing from source, so a layout lacking any of the
   * three views fails here rather than later.
   */
  public ApplyOD2Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    // Kept only so unbind can detach the click listener without going through the target.
    fabNextView = view;
    // Clicks go through ButterKnife's debouncing listener, which passes on only the first of rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtLeaveReason, "field 'edtLeaveReason' and method 'onFocusChange'");
    target.edtLeaveReason = Utils.castView(view, R.id.edtLeaveReason, "field 'edtLeaveReason'", EditText.class);
    edtLeaveReasonView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already nulled and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.edtLeaveReason = null;

    // Detaching listeners before dropping the view references stops the views from calling back
    // into a released holder.
    fabNextView.setOnClickListener(null);
    fabNextView = null;
    edtLeaveReasonView.setOnFocusChangeListener(null);
    edtLeaveReasonView = null;

    this.target = null;
  }
}
