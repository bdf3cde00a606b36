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

import d1.a_2;
import d1.b_2;

/**
 * Binds the ViewHolder's list, empty text, search field and bar, and routes close-icon clicks to
 * onClick. unbind() reverses this.
 */
public class BSDFEvents$ViewHolder_ViewBinding<T extends BSDFEvents.ViewHolder> implements Unbinder {
  private View view2;

  protected T target;

  @UiThread
  public BSDFEvents$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvEvents = b_2.d(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.rvEventsEmpty = b_2.d(source, R.id.rvEventsEmpty, "field 'rvEventsEmpty'", TextView.class);
    target.edtSearch = b_2.d(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rlSearchView = b_2.d(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    view = b_2.c(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = b_2.a(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    // Kept so unbind() can remove the close icon's click listener.
    view2 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvEvents = null;
    target.rvEventsEmpty = null;
    target.edtSearch = null;
    target.rlSearchView = null;
    target.ivSearchClose = null;

    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
