/*
 * Binds a HomeActivity.ViewHolder to its layout. The constructor looks up each view by resource id
 * under the given source view, casts it to the field's type, stores it on the target, and attaches
 * click listeners that forward to target.onClick. Five clickable views are also held here so that
 * unbind can detach their listeners later. unbind reverses the constructor: it nulls the target's
 * view fields, clears those listeners and drops the target, and it can succeed only once.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.FloatingMenu.view.FABRevealMenu;
import com.elrotra.hrinnova.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeActivity$ViewHolder_ViewBinding<T extends HomeActivity.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it back to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * These five View fields keep the views that got click listeners, so unbind can remove the
   * listeners even though two of them (llEmpInfo and tvCloseMenu) have no field on the target.
   */
  private View imgProfileView;

  private View imgHomeView;

  private View imgLogoutView;

  private View llEmpInfoView;

  private View tvCloseMenuView;

  public HomeActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing under source or the
    // view has the wrong type, and the quoted text names the field in that error; binding
    // therefore fails fast on a layout mismatch.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.appBarRequestFragment = Utils.findRequiredView(source, R.id.appBarRequestFragment, "field 'appBarRequestFragment'");
    target.appBarPayFragment = Utils.findRequiredView(source, R.id.appBarPayslipFragment, "field 'appBarPayFragment'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.homeToolbar, "field 'toolbar'", Toolbar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.hmTxtName = Utils.findRequiredViewAsType(source, R.id.hmName, "field 'hmTxtName'", TextView.class);
    target.hmTxtEmail = Utils.findRequiredViewAsType(source, R.id.hmEmail, "field 'hmTxtEmail'", TextView.class);
    target.hmTxtDesignation = Utils.findRequiredViewAsType(source, R.id.hmDesignation, "field 'hmTxtDesignation'", TextView.class);
    View view;
    // A single lookup feeds both the typed field and the click listener, so the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'img_profile' and method 'onClick'");
    target.img_profile = Utils.castView(view, R.id.img_profile, "field 'img_profile'", ImageView.class);
    imgProfileView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double tap
    // calls target.onClick once; the target is captured in the listener, not read from
    // this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home, "field 'img_home' and method 'onClick'");
    target.img_home = Utils.castView(view, R.id.img_home, "field 'img_home'", ImageView.class);
    imgHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "field 'img_logout' and method 'onClick'");
    target.img_logout = Utils.castView(view, R.id.img_logout, "field 'img_logout'", ImageView.class);
    imgLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", ExpandableListView.class);
    target.fabAddRequest = Utils.findRequiredViewAsType(source, R.id.fabAddRequest, "field 'fabAddRequest'", FloatingActionButton.class);
    target.mFABRevealMenu = Utils.findRequiredViewAsType(source, R.id.fabAddRequestMenu, "field 'mFABRevealMenu'", FABRevealMenu.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.MainContent, "field 'mainContent'", CoordinatorLayout.class);
    target.homeAppBar = Utils.findRequiredViewAsType(source, R.id.homeAppBar, "field 'homeAppBar'", AppBarLayout.class);
    target.fabpayslipPdf = Utils.findRequiredViewAsType(source, R.id.fabpayslipPdf, "field 'fabpayslipPdf'", FloatingActionButton.class);
    target.hsvyears = Utils.findRequiredViewAsType(source, R.id.hsvyears, "field 'hsvyears'", HorizontalScrollView.class);
    target.hsvMonths = Utils.findRequiredViewAsType(source, R.id.hsvMonths, "field 'hsvMonths'", HorizontalScrollView.class);
    target.rgMonthSelection = Utils.findRequiredViewAsType(source, R.id.rgMonthSelection, "field 'rgMonthSelection'", RadioGroup.class);
    // Only a listener is bound for llEmpInfo and tvCloseMenu; the view reference is kept here and
    // nowhere on the target.
    view = Utils.findRequiredView(source, R.id.llEmpInfo, "method 'onClick'");
    llEmpInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseMenu, "method 'onClick'");
    tvCloseMenuView = view;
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
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collapsing_toolbar = null;
    target.appBarRequestFragment = null;
    target.appBarPayFragment = null;
    target.toolbar = null;
    target.frame = null;
    target.progressView = null;
    target.hmTxtName = null;
    target.hmTxtEmail = null;
    target.hmTxtDesignation = null;
    target.img_profile = null;
    target.img_home = null;
    target.img_logout = null;
    target.rvMenu = null;
    target.fabAddRequest = null;
    target.mFABRevealMenu = null;
    target.mainContent = null;
    target.homeAppBar = null;
    target.fabpayslipPdf = null;
    target.hsvyears = null;
    target.hsvMonths = null;
    target.rgMonthSelection = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target through their click handlers.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    imgHomeView.setOnClickListener(null);
    imgHomeView = null;
    imgLogoutView.setOnClickListener(null);
    imgLogoutView = null;
    llEmpInfoView.setOnClickListener(null);
    llEmpInfoView = null;
    tvCloseMenuView.setOnClickListener(null);
    tvCloseMenuView = null;

    // Clearing target last is what makes the null check above reject later calls.
    this.target = null;
  }
}
