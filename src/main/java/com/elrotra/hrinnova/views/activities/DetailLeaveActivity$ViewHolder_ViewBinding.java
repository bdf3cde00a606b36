package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * Fills the ViewHolder's fields from views under source. Both buttons are wired to the same
 * target.onClick, which dispatches on the view id.
 */
public class DetailLeaveActivity$ViewHolder_ViewBinding<T extends DetailLeaveActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View rejectView;

  private View grantView;

  public DetailLeaveActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppliedDate = ViewFinder.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
    target.mAppliedText = ViewFinder.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
    target.costText = ViewFinder.findRequiredViewAsType(source, R.id.costText, "field 'costText'", TextView.class);
    target.mRvLeaveCost = ViewFinder.findRequiredViewAsType(source, R.id.rvLeaveCost, "field 'mRvLeaveCost'", RecyclerView.class);
    target.llBottom = ViewFinder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    View view = ViewFinder.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = ViewFinder.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    rejectView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
    target.tvGrant = ViewFinder.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
    grantView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAppliedDate = null;
    target.mAppliedText = null;
    target.costText = null;
    target.mRvLeaveCost = null;
    target.llBottom = null;
    target.tvReject = null;
    target.tvGrant = null;

    // Clearing the listeners means the button views no longer hold a path back to the target.
    rejectView.setOnClickListener(null);
    rejectView = null;
    grantView.setOnClickListener(null);
    grantView = null;

    this.target = null;
  }
}
