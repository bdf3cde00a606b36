/*
 * Connects a BSDFTimeSheetTask.ViewHolder to its layout. It finds the task list, its empty
 * message, the search field, the search row and the close icon by id and stores them in the
 * holder. Debounced clicks on the icon are routed to the holder's onClick. unbind undoes both
 * steps and refuses a second call.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class BSDFTimeSheetTask$ViewHolder_ViewBinding<T extends BSDFTimeSheetTask.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the icon view so its listener can still be removed in unbind after the target field has
   * been nulled.
   */
  private View ivSearchCloseView;

  public BSDFTimeSheetTask$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rvTasks, "field 'rvTasks'", RecyclerView.class);
    target.rvTasksEmpty = Utils.findRequiredViewAsType(source, R.id.rvTasksEmpty, "field 'rvTasksEmpty'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call; the fragment's onDestroyView is what calls unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTasks = null;
    target.rvTasksEmpty = null;
    target.edtSearch = null;
    target.rlSearchView = null;
    target.ivSearchClose = null;

    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;

    this.target = null;
  }
}
