/*
 * Connects the timesheet entry screen's layout views to a TimeSheetEntryActivity.ViewHolder. The
 * constructor finds each required view by id, casts it to its field's type and stores it on the
 * holder. For the eight tappable views it also installs a debouncing click listener that forwards
 * to the holder's onClick, and keeps those views in its own fields so unbind can detach the
 * listeners later. unbind reverses the constructor and may run only once; afterwards the holder
 * must not be used for views.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import me.grantland.widget.AutofitTextView;

public class TimeSheetEntryActivity$ViewHolder_ViewBinding<T extends TimeSheetEntryActivity.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind clears it so that a second unbind call can be
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the date field; each of the other *View
   * fields serves the same purpose for its own view.
   */
  private View etDateView;

  private View etProjectView;

  private View etTaskView;

  private View etHoursView;

  private View etMinutesView;

  private View etWorkFromView;

  private View fabCancelView;

  private View fabSaveView;

  public TimeSheetEntryActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field from the description text if the
    // id is missing from the layout or has another view type. A layout change therefore fails at
    // screen start rather than showing up later as a null.
    target.expToolbar = Utils.findRequiredViewAsType(source, R.id.expToolbar, "field 'expToolbar'", Toolbar.class);
    target.tvOfficeHrs = Utils.findRequiredViewAsType(source, R.id.tvOfficeHrs, "field 'tvOfficeHrs'", AutofitTextView.class);
    target.tvRemainingHrs = Utils.findRequiredViewAsType(source, R.id.tvRemainingHrs, "field 'tvRemainingHrs'", AutofitTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // For each click-bound view, the view is looked up once, cast into the holder's field,
    // remembered for unbind and then given a listener; the same sequence repeats for every
    // tappable view below.
    View view;
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onClick'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", TextInputEditText.class);
    etDateView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap is delivered
    // once. Every listener here funnels into the single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etProject, "field 'etProject' and method 'onClick'");
    target.etProject = Utils.castView(view, R.id.etProject, "field 'etProject'", TextInputEditText.class);
    etProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etTask, "field 'etTask' and method 'onClick'");
    target.etTask = Utils.castView(view, R.id.etTask, "field 'etTask'", TextInputEditText.class);
    etTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etHours, "field 'etHours' and method 'onClick'");
    target.etHours = Utils.castView(view, R.id.etHours, "field 'etHours'", TextInputEditText.class);
    etHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etMinutes, "field 'etMinutes' and method 'onClick'");
    target.etMinutes = Utils.castView(view, R.id.etMinutes, "field 'etMinutes'", TextInputEditText.class);
    etMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description box has no click binding, so it gets no stored view and no listener.
    target.etWorkDescription = Utils.findRequiredViewAsType(source, R.id.etWorkDescription, "field 'etWorkDescription'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.etWorkFrom, "field 'etWorkFrom' and method 'onClick'");
    target.etWorkFrom = Utils.castView(view, R.id.etWorkFrom, "field 'etWorkFrom'", TextInputEditText.class);
    etWorkFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCancel, "field 'fabCancel' and method 'onClick'");
    target.fabCancel = Utils.castView(view, R.id.fabCancel, "field 'fabCancel'", FloatingActionButton.class);
    fabCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabSave, "field 'fabSave' and method 'onClick'");
    target.fabSave = Utils.castView(view, R.id.fabSave, "field 'fabSave'", FloatingActionButton.class);
    fabSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the holder's view fields and detaches each click listener so the views and the holder
   * can be released. After it returns, neither this binding nor the holder's views may be used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws, instead of failing
    // on the already cleared view fields.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.expToolbar = null;
    target.tvOfficeHrs = null;
    target.tvRemainingHrs = null;
    target.llHeader = null;
    target.etDate = null;
    target.etProject = null;
    target.etTask = null;
    target.etHours = null;
    target.etMinutes = null;
    target.etWorkDescription = null;
    target.etWorkFrom = null;
    target.fabCancel = null;
    target.fabSave = null;
    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the holder and would otherwise keep it reachable from the views.
    etDateView.setOnClickListener(null);
    etDateView = null;
    etProjectView.setOnClickListener(null);
    etProjectView = null;
    etTaskView.setOnClickListener(null);
    etTaskView = null;
    etHoursView.setOnClickListener(null);
    etHoursView = null;
    etMinutesView.setOnClickListener(null);
    etMinutesView = null;
    etWorkFromView.setOnClickListener(null);
    etWorkFromView = null;
    fabCancelView.setOnClickListener(null);
    fabCancelView = null;
    fabSaveView.setOnClickListener(null);
    fabSaveView = null;
    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
