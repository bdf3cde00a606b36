/*
 * Binds the views of DetailEducationLeaveActivity.ViewHolder. The constructor looks up each
 * required view in source by id, stores it on the target holder, and wires the reject and grant
 * buttons to the holder's shared onClick. unbind reverses all of this and may run only once, after
 * the constructor.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

public class DetailEducationLeaveActivity$ViewHolder_ViewBinding<T extends DetailEducationLeaveActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the reject button; grantView serves the
   * grant button the same way.
   */
  private View rejectView;

  private View grantView;

  public DetailEducationLeaveActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent from the
    // layout, rather than leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
    target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    rejectView = view;
    // The debouncing wrapper drops rapid repeat taps. Both buttons forward to the same
    // target.onClick, which picks the action by view id.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the fields below were already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAppliedDate = null;
    target.mAppliedText = null;
    target.llBottom = null;
    target.tvReject = null;
    target.tvGrant = null;

    rejectView.setOnClickListener(null);
    rejectView = null;
    grantView.setOnClickListener(null);
    grantView = null;

    this.target = null;
  }
}
