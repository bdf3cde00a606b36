/*
 * Binds the attendance detail dialog's view holder to its layout. The constructor looks up each
 * view by id in the source view and stores it in the holder's fields. It also wires the close
 * button so that a click calls the holder's onClick. unbind reverses all of this and can run once
 * per binding.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the close button view until unbind, so that unbind can clear the fields and
 * detach the listener.
 */
public class AttendanceDetailDialog$ViewHolder_ViewBinding<T extends AttendanceDetailDialog.ViewHolder> implements Unbinder {
  protected T target;

  private View fabCloseDetailView;

  public AttendanceDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", CustomTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fabCloseDetail, "field 'mFabCloseDetail' and method 'onClick'");
    target.mFabCloseDetail = Utils.castView(view, R.id.fabCloseDetail, "field 'mFabCloseDetail'", FloatingActionButton.class);
    fabCloseDetailView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled, so a double tap only dismisses the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.mRvPunches = Utils.findRequiredViewAsType(source, R.id.rvDailyPunches, "field 'mRvPunches'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDate = null;
    target.mTime = null;
    target.mFabCloseDetail = null;
    target.mRvPunches = null;
    target.loader = null;
    target.tvEmptyView = null;

    // Removing the listener stops the view from keeping a reference to the holder through the
    // anonymous listener.
    fabCloseDetailView.setOnClickListener(null);
    fabCloseDetailView = null;

    this.target = null;
  }
}
