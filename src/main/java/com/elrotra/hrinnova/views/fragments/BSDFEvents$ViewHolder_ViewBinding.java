/*
 * Binds the event picker ViewHolder's fields to views in an inflated layout and releases them
 * again, as a ButterKnife Unbinder. The constructor finds each required view by id under source,
 * stores it in the holder and gives the close icon a debounced click listener that calls the
 * holder's onClick. unbind nulls the fields, detaches that listener and clears target, so it runs
 * once and a second call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BSDFEvents$ViewHolder_ViewBinding<T extends BSDFEvents.ViewHolder> implements Unbinder {
  /**
   * Holds the close icon so unbind can remove its click listener.
   */
  private View view2;

  protected T target;

  @UiThread
  public BSDFEvents$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.rvEventsEmpty = Utils.findRequiredViewAsType(source, R.id.rvEventsEmpty, "field 'rvEventsEmpty'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvEvents = null;
    target.rvEventsEmpty = null;
    target.edtSearch = null;
    target.rlSearchView = null;
    target.ivSearchClose = null;

    // Without this the listener, which holds target, would keep the holder reachable from the
    // view.
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
