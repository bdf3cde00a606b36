/*
 * Binds the RemainingHoursDialog.ViewHolder fields for the seek arc, the done button and the hour
 * label. Clicks on the done button go to the holder's onClick through ButterKnife's
 * DebouncingOnClickListener. unbind nulls those fields, removes that click listener and drops the
 * target; calling unbind twice throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemainingHoursDialog$ViewHolder_ViewBinding<T extends RemainingHoursDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mFabDone so that unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View fabDoneView;

  public RemainingHoursDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSeekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'mSeekArc'", SeekArc.class);
    View view;
    // The description names both the field and the onClick method, so a missing fabDone view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'mFabDone' and method 'onClick'");
    target.mFabDone = Utils.castView(view, R.id.fabDone, "field 'mFabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.hourValue = Utils.findRequiredViewAsType(source, R.id.hourValue, "field 'hourValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeekArc = null;
    target.mFabDone = null;
    target.hourValue = null;

    fabDoneView.setOnClickListener(null);
    fabDoneView = null;

    this.target = null;
  }
}
