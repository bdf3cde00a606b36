/*
 * Copies four views of an inflated layout into a RequestFragment.ViewHolder's fields, and later
 * clears them. The constructor looks each one up by id and fails if a view is missing or of the
 * wrong type. unbind nulls the same fields and drops the target, so a second unbind call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class RequestFragment$ViewHolder_ViewBinding<T extends RequestFragment.ViewHolder>
    implements Unbinder {
  protected T target;

  public RequestFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.requestSwipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check makes a repeated call fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRequests = null;
    target.llEmptyView = null;
    target.tvEmptyView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
