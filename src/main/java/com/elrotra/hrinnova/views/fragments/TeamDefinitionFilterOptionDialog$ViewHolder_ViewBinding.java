/*
 * Wires the filter dialog's ViewHolder to its layout. The constructor looks up the employee-wise
 * text view, the project-wise text view and the close button, stores each on the target, and hooks
 * a click listener that forwards to the matching target method. Each looked-up view is also kept
 * in a private field so that unbind can detach its listener later. unbind is meant to follow the
 * constructor exactly once.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamDefinitionFilterOptionDialog$ViewHolder_ViewBinding<T extends TeamDefinitionFilterOptionDialog.ViewHolder> implements Unbinder {
  /**
   * Holds the bound ViewHolder until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  private View viewEmployeeWise;

  private View viewProjectWise;

  private View viewCloseDetail;

  public TeamDefinitionFilterOptionDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id, so a layout mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tvEmployeeWise, "field 'tvEmployeeWise' and method 'onEmployeeWiseSelected'");
    target.tvEmployeeWise = Utils.castView(view, R.id.tvEmployeeWise, "field 'tvEmployeeWise'", CustomTextView.class);
    viewEmployeeWise = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread's next frame,
    // so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmployeeWiseSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProjectWise, "field 'tvProjectWise' and method 'onProjectWiseSelected'");
    target.tvProjectWise = Utils.castView(view, R.id.tvProjectWise, "field 'tvProjectWise'", CustomTextView.class);
    viewProjectWise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProjectWiseSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
    target.fabCloseDetail = Utils.castView(view, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
    viewCloseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmployeeWise = null;
    target.tvProjectWise = null;
    target.fabCloseDetail = null;

    // Listeners are cleared before the view references are dropped, so the views stop holding
    // callbacks into the ViewHolder.
    viewEmployeeWise.setOnClickListener(null);
    viewEmployeeWise = null;
    viewProjectWise.setOnClickListener(null);
    viewProjectWise = null;
    viewCloseDetail.setOnClickListener(null);
    viewCloseDetail = null;
  }
}
