/*
 * Binds the expense drop-down ViewHolder's fields to views in an inflated layout and releases them
 * again, as a ButterKnife Unbinder. The constructor finds each view by id under source, stores it
 * in the holder and gives the close icon a debounced click listener that forwards to the holder's
 * onClick. unbind nulls those fields, detaches the listener and clears target, so it works once
 * and a second call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BSDFAddExpenseFilterDropDown$ViewHolder_ViewBinding<T extends BSDFAddExpenseFilterDropDown.ViewHolder>
    implements Unbinder {

  /**
   * Kept only so unbind can remove the click listener from the close icon.
   */
  private View view2;

  protected T target;

  @UiThread
  public BSDFAddExpenseFilterDropDown$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under source, so a
    // layout without ivSearchClose fails here.
    view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    view2 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap clears the search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    target.rvProjectsEmpty = Utils.findRequiredViewAsType(source, R.id.rvProjectsEmpty, "field 'rvProjectsEmpty'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchClose = null;
    target.edtSearch = null;
    target.rlSearchView = null;
    target.searchView = null;
    target.rvProjects = null;
    target.rvProjectsEmpty = null;

    // Detaching the listener drops the anonymous class that holds target, so the view no longer
    // keeps the holder reachable.
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
