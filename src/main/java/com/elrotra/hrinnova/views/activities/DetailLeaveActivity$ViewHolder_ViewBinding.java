/*
 * Connects the ViewHolder's fields to views found under a source view, and sends taps on the
 * reject and grant views to its single onClick, which tells them apart by view id. The constructor
 * does every lookup at once, and unbind undoes them. After unbind the instance cannot be used
 * again.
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

public class DetailLeaveActivity$ViewHolder_ViewBinding<T extends DetailLeaveActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept, together with grantView, only so that unbind can remove the click listeners set here
   * after the target's fields have been nulled.
   */
  private View rejectView;

  private View grantView;

  public DetailLeaveActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
    target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
    target.costText = Utils.findRequiredViewAsType(source, R.id.costText, "field 'costText'", TextView.class);
    target.mRvLeaveCost = Utils.findRequiredViewAsType(source, R.id.rvLeaveCost, "field 'mRvLeaveCost'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // One lookup feeds both the field and the click listener. Butterknife's findRequiredView
    // throws if the layout lacks the id, so a missing view fails while the binding is being built,
    // not on a later tap.
    View view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    rejectView = view;
    // Butterknife's debouncing listener ignores taps that arrive right after one it has just
    // handled. A quick double tap therefore does not start two approvals or open two reject
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
    target.tvGrant = Utils.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
    grantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAppliedDate = null;
    target.mAppliedText = null;
    target.costText = null;
    target.mRvLeaveCost = null;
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
