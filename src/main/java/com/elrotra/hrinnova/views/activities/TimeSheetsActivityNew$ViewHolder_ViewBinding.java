/*
 * Connects the timesheet list screen's toolbar, tabs, pager, add button and root layout to
 * TimeSheetsActivityNew.ViewHolder. Each view is a required lookup by id in the source layout. The
 * add button also gets a debouncing listener that calls the holder's no-argument onClick. That
 * button is kept in a field so unbind can detach the listener. unbind may run once; it clears the
 * holder fields, then the listener, then the target.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class TimeSheetsActivityNew$ViewHolder_ViewBinding<T extends TimeSheetsActivityNew.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View addTimesheetView;

  public TimeSheetsActivityNew$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.fabAddTimesheet, "field 'mFabAddTimesheet' and method 'onClick'");
    target.mFabAddTimesheet = Utils.castView(view, R.id.fabAddTimesheet, "field 'mFabAddTimesheet'", FloatingActionButton.class);
    addTimesheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the holder's onClick takes no arguments.
        target.onClick();
      }
    });
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.mFabAddTimesheet = null;
    target.mMainContent = null;

    addTimesheetView.setOnClickListener(null);
    addTimesheetView = null;

    this.target = null;
  }
}
