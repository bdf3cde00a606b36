/*
 * Binds and releases the four view fields of ApproveRequestFragment.ViewHolder. The constructor
 * looks each view up by resource id in the source view and stores it on the target, and unbind
 * clears them again.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ApproveRequestFragment$ViewHolder_ViewBinding<T extends ApproveRequestFragment.ViewHolder> implements Unbinder {
  protected T target;

  public ApproveRequestFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail when the id is missing or the view has
    // another type, and the quoted text names the field in that error.
    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.requestSwipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRequests = null;
    target.llEmptyView = null;
    target.tvEmptyView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
