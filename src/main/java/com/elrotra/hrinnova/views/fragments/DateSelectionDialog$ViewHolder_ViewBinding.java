/*
 * Wires the date dialog's view holder to its layout. The constructor looks up each widget by id
 * and stores it in the holder's fields. It gives the four tappable views (the day, month and year
 * rows and the done button) a debouncing click listener that forwards to the holder's single
 * onClick. unbind() reverses this by clearing the holder's fields and detaching those listeners,
 * and it may run only once per instance.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The holder gets an instance through ButterKnife.bind, and the dialog keeps the returned Unbinder
 * to call when its view is destroyed.
 */
public class DateSelectionDialog$ViewHolder_ViewBinding<T extends DateSelectionDialog.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener; the holder's own field for the same view
   * is nulled separately.
   */
  private View llDateProgressView;

  private View llMonthProgressView;

  private View llYearProgressView;

  private View fabDoneView;

  public DateSelectionDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or
    // holds a different widget type, so the layout and the holder must stay in step.
    target.mSeekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'mSeekArc'", SeekArc.class);
    target.mDateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'mDateLabel'", CustomTextView.class);
    target.mDateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'mDateValue'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llDateProgress, "field 'mLlDateProgress' and method 'onClick'");
    target.mLlDateProgress = Utils.castView(view, R.id.llDateProgress, "field 'mLlDateProgress'", LinearLayout.class);
    llDateProgressView = view;
    // All four click listeners call the same onClick, which tells the taps apart by view id. The
    // debouncing wrapper drops taps that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMonthLabel = Utils.findRequiredViewAsType(source, R.id.MonthLabel, "field 'mMonthLabel'", CustomTextView.class);
    target.mMonthValue = Utils.findRequiredViewAsType(source, R.id.MonthValue, "field 'mMonthValue'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llMonthProgress, "field 'mLlMonthProgress' and method 'onClick'");
    target.mLlMonthProgress = Utils.castView(view, R.id.llMonthProgress, "field 'mLlMonthProgress'", LinearLayout.class);
    llMonthProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mYearLabel = Utils.findRequiredViewAsType(source, R.id.yearLabel, "field 'mYearLabel'", CustomTextView.class);
    target.mYearValue = Utils.findRequiredViewAsType(source, R.id.yearValue, "field 'mYearValue'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llYearProgress, "field 'mLlYearProgress' and method 'onClick'");
    target.mLlYearProgress = Utils.castView(view, R.id.llYearProgress, "field 'mLlYearProgress'", LinearLayout.class);
    llYearProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSeekArcContainer = Utils.findRequiredViewAsType(source, R.id.seekArcContainer, "field 'mSeekArcContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'mFabDone' and method 'onClick'");
    target.mFabDone = Utils.castView(view, R.id.fabDone, "field 'mFabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeekArc = null;
    target.mDateLabel = null;
    target.mDateValue = null;
    target.mLlDateProgress = null;
    target.mMonthLabel = null;
    target.mMonthValue = null;
    target.mLlMonthProgress = null;
    target.mYearLabel = null;
    target.mYearValue = null;
    target.mLlYearProgress = null;
    target.mSeekArcContainer = null;
    target.mFabDone = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the holder after teardown.
    llDateProgressView.setOnClickListener(null);
    llDateProgressView = null;
    llMonthProgressView.setOnClickListener(null);
    llMonthProgressView = null;
    llYearProgressView.setOnClickListener(null);
    llYearProgressView = null;
    fabDoneView.setOnClickListener(null);
    fabDoneView = null;

    this.target = null;
  }
}
