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

import d1.a_2;
import d1.b_2;

/**
 * Binds the ViewHolder fields to views found under source and routes close-icon clicks to onClick.
 * unbind() undoes both.
 */
public class BSDFAddExpenseFilterDropDown$ViewHolder_ViewBinding<T extends BSDFAddExpenseFilterDropDown.ViewHolder>
    implements Unbinder {

  private View view2;

  protected T target;

  @UiThread
  public BSDFAddExpenseFilterDropDown$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = b_2.c(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = b_2.a(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    // Kept so unbind() can detach the click listener from the close icon.
    view2 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    target.edtSearch = b_2.d(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rlSearchView = b_2.d(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.searchView = b_2.d(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    target.rvProjects = b_2.d(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    target.rvProjectsEmpty = b_2.d(source, R.id.rvProjectsEmpty, "field 'rvProjectsEmpty'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once. A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchClose = null;
    target.edtSearch = null;
    target.rlSearchView = null;
    target.searchView = null;
    target.rvProjects = null;
    target.rvProjectsEmpty = null;

    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
