/*
 * Binds the views of a DetailMissPunchActivity.ViewHolder and connects its reject and grant
 * buttons to the holder's onClick, then undoes all of it on unbind. The constructor looks up each
 * view by id in the source view and stores it in the holder's fields. unbind nulls those fields,
 * removes both click listeners and clears target, so it works only once per binding.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

public class DetailMissPunchActivity$ViewHolder_ViewBinding<T extends DetailMissPunchActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same reject view it was set on.
   */
  private View viewTvReject;

  /**
   * Same role as viewTvReject, for the grant view.
   */
  private View viewTvGrant;

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails here with an
   * exception that names the field, rather than leaving a field null.
   */
  public DetailMissPunchActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
    target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
    target.mRvPunches = Utils.findRequiredViewAsType(source, R.id.rvPunches, "field 'mRvPunches'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    viewTvReject = view;
    // The debouncing listener ignores further taps that arrive before the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
    target.tvGrant = Utils.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
    viewTvGrant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPunchText = Utils.findRequiredViewAsType(source, R.id.tvPunchText, "field 'tvPunchText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAppliedDate = null;
    target.mAppliedText = null;
    target.mRvPunches = null;
    target.llBottom = null;
    target.tvReject = null;
    target.tvGrant = null;
    target.tvPunchText = null;

    viewTvReject.setOnClickListener(null);
    viewTvReject = null;
    viewTvGrant.setOnClickListener(null);
    viewTvGrant = null;

    this.target = null;
  }
}
