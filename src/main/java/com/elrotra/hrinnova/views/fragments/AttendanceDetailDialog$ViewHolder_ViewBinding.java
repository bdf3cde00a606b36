package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import d1.a_2;
import d1.b_2;

/**
 * Binds ViewHolder fields to the ids date, time, fabCloseDetail, rvDailyPunches, loader and
 * tvEmptyView in the passed view.
 */
public class AttendanceDetailDialog$ViewHolder_ViewBinding<T extends AttendanceDetailDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View fabCloseDetailView;

  public AttendanceDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDate = b_2.d(source, R.id.date, "field 'mDate'", CustomTextView.class);
    target.mTime = b_2.d(source, R.id.time, "field 'mTime'", CustomTextView.class);
    view = b_2.c(source, R.id.fabCloseDetail, "field 'mFabCloseDetail' and method 'onClick'");
    target.mFabCloseDetail = b_2.a(view, R.id.fabCloseDetail, "field 'mFabCloseDetail'", FloatingActionButton.class);
    fabCloseDetailView = view;
    // Forwards the close button's click to ViewHolder.onClick.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onClick();
      }
    });
    target.mRvPunches = b_2.d(source, R.id.rvDailyPunches, "field 'mRvPunches'", RecyclerView.class);
    target.loader = b_2.d(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.tvEmptyView = b_2.d(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  /**
   * Valid only once; a second call throws because target is already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the holder keeps no view references after unbind.
    target.mDate = null;
    target.mTime = null;
    target.mFabCloseDetail = null;
    target.mRvPunches = null;
    target.loader = null;
    target.tvEmptyView = null;

    fabCloseDetailView.setOnClickListener(null);
    fabCloseDetailView = null;

    this.target = null;
  }
}
