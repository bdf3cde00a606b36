/*
 * Binds the views of DetailForgotPunchCardActivity.ViewHolder. Each required view is looked up in
 * source by id and stored on the holder, and the reject and grant buttons both forward debounced
 * clicks to its onClick; tvPunchText is bound after them. unbind clears every field, detaches both
 * listeners and may run only once.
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

public class DetailForgotPunchCardActivity$ViewHolder_ViewBinding<T extends DetailForgotPunchCardActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the reject button's listener; grantView below serves the grant
   * button the same way.
   */
  private View rejectView;

  private View grantView;

  public DetailForgotPunchCardActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
    target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
    // A missing id for any of these views makes the lookup fail with the quoted description rather
    // than leave the field null.
    target.mRvPunches = Utils.findRequiredViewAsType(source, R.id.rvPunches, "field 'mRvPunches'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    rejectView = view;
    // Both listeners route to the same target.onClick, which switches on the view id. The
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
    target.tvGrant = Utils.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
    grantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvPunchText = Utils.findRequiredViewAsType(source, R.id.tvPunchText, "field 'tvPunchText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAppliedDate = null;
    target.mAppliedText = null;
    target.mRvPunches = null;
    target.llBottom = null;
    target.tvReject = null;
    target.tvGrant = null;
    target.tvPunchText = null;

    rejectView.setOnClickListener(null);
    rejectView = null;
    grantView.setOnClickListener(null);
    grantView = null;

    this.target = null;
  }
}
