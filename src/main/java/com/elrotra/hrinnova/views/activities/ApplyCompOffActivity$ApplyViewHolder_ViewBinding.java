/*
 * Generated view binding that wires the five widgets of ApplyCompOffActivity.ApplyViewHolder to
 * their layout views and routes the fab click and reason focus changes back to the holder. The
 * constructor must run against an inflated layout, and unbind undoes every assignment and listener
 * it made.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyCompOffActivity$ApplyViewHolder_ViewBinding<T extends ApplyCompOffActivity.ApplyViewHolder> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener without looking the view up again.
   */
  private View viewFabNext;

  /**
   * Kept so unbind can detach the focus listener.
   */
  private View viewEdtReason;

  public ApplyCompOffActivity$ApplyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    viewFabNext = view;
    // ButterKnife's debouncing listener drops a second click arriving in the same frame, so a
    // double tap on the fab submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtReason, "field 'edtLeaveReason' and method 'onFocusChange'");
    target.edtLeaveReason = Utils.castView(view, R.id.edtReason, "field 'edtLeaveReason'", EditText.class);
    viewEdtReason = view;
    ((View)view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing null views to the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.tvManagerName = null;
    target.mTextView = null;
    target.edtLeaveReason = null;

    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
    ((View)viewEdtReason).setOnFocusChangeListener(null);
    viewEdtReason = null;
  }
}
