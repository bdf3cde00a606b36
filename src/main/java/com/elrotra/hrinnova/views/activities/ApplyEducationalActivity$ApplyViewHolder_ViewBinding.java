/*
 * Binds the views and listeners of the educational-leave form to an ApplyViewHolder and later
 * unbinds them. The constructor looks up each required view in the source view, stores it on the
 * holder, and sends the button's clicks and the reason field's focus changes to the holder's own
 * methods. unbind clears those fields and listeners and may run only once.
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

/**
 * The private view fields keep the views that got listeners, so unbind can detach them after the
 * holder's own fields are set to null.
 */
public class ApplyEducationalActivity$ApplyViewHolder_ViewBinding<T extends ApplyEducationalActivity.ApplyViewHolder> implements Unbinder {
  protected T target;

  private View viewFabNext;

  private View viewEdtReason;

  /**
   * Each lookup throws if its view id is missing from source, so a layout without any of these ids
   * fails here.
   */
  public ApplyEducationalActivity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same view fills the mFloatingActionButton field and also receives the click listener
    // below.
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    viewFabNext = view;
    // DebouncingOnClickListener drops a second click that lands before the first has been handled,
    // so fast taps do not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtReason, "field 'edtLeaveReason' and method 'onFocusChange'");
    target.edtLeaveReason = Utils.castView(view, R.id.edtReason, "field 'edtLeaveReason'", EditText.class);
    viewEdtReason = view;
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
    // A second unbind call throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.tvManagerName = null;
    target.mTextView = null;
    target.edtLeaveReason = null;

    // Detaching the listeners releases the anonymous classes, which hold the target.
    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
    viewEdtReason.setOnFocusChangeListener(null);
    viewEdtReason = null;

    this.target = null;
  }
}
