/*
 * Binds the holder's seven view fields to views found under the source view and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor runs this constructor with the
 * activity's views. unbind may be called once, and after that the target reference is dropped.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.FlowLayout;

public class AttendanceActivity$ViewHolder_ViewBinding<T extends AttendanceActivity.ViewHolder> implements Unbinder {
  protected T target;

  public AttendanceActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so every one of these ids must exist in the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'mNsView'", RecyclerView.class);
    target.legendView = Utils.findRequiredViewAsType(source, R.id.legendView, "field 'legendView'", FlowLayout.class);
    target.llLegendView = Utils.findRequiredViewAsType(source, R.id.llLegendView, "field 'llLegendView'", LinearLayout.class);
    target.flLoader = Utils.findRequiredViewAsType(source, R.id.flLoader, "field 'flLoader'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorViewAttendance, "field 'errorView'", LinearLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mToolbar = null;
    target.mNsView = null;
    target.legendView = null;
    target.llLegendView = null;
    target.flLoader = null;
    target.errorView = null;
    target.tvEmptyView = null;

    // Dropping the target last is what makes a repeated unbind fail above.
    this.target = null;
  }
}
