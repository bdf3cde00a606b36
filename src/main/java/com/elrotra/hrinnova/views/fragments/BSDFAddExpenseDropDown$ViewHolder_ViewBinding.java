/*
 * Binds the expense drop-down sheet's view holder to its layout. The constructor looks up the
 * search views, the list and the empty message by id and stores them in the holder's fields. It
 * attaches a click listener to the clear-search icon that passes the clicked view to the holder's
 * onClick. unbind clears the fields, detaches the listener and can run once per binding.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the clear-search icon view until unbind, so that unbind can clear them and
 * detach the listener.
 */
public class BSDFAddExpenseDropDown$ViewHolder_ViewBinding<T extends BSDFAddExpenseDropDown.ViewHolder> implements Unbinder {
  protected T target;

  private View ivSearchCloseView;

  public BSDFAddExpenseDropDown$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    // The debounced listener ignores a repeated tap until the first has been handled, then calls
    // onClick with the clicked view.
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
    // Every lookup here is required, so a layout missing any of these ids fails at bind time, not
    // on first use.
    target.rvProjectsEmpty = Utils.findRequiredViewAsType(source, R.id.rvProjectsEmpty, "field 'rvProjectsEmpty'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchClose = null;
    target.edtSearch = null;
    target.rlSearchView = null;
    target.searchView = null;
    target.rvProjects = null;
    target.rvProjectsEmpty = null;

    // Detaching the listener stops the icon from keeping the holder alive through the anonymous
    // listener.
    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;

    this.target = null;
  }
}
