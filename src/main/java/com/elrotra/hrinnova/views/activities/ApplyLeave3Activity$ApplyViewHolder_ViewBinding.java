/*
 * Binds the leave-apply view holder's toolbar, done button and leave-cost list to views found
 * under a source view, and sends debounced clicks on the done button to the holder's onClick. The
 * constructor must run before the holder's fields are used; unbind clears those fields and
 * detaches the click listener, and calling unbind a second time throws.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyLeave3Activity$ApplyViewHolder_ViewBinding<T extends ApplyLeave3Activity.ApplyViewHolder> implements Unbinder {
  protected T target;

  private View viewFabDone;

  public ApplyLeave3Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabDone, "field 'mFloatingActionButton'", FloatingActionButton.class);
    // The button is kept here so unbind can still remove its listener after the holder's field has
    // been set to null.
    viewFabDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvLeaveCost = Utils.findRequiredViewAsType(source, R.id.rvLeaveCost, "field 'rvLeaveCost'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guards against clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.rvLeaveCost = null;

    viewFabDone.setOnClickListener(null);
    viewFabDone = null;

    this.target = null;
  }
}
