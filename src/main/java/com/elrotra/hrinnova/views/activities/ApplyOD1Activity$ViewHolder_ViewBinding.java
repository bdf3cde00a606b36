/*
 * Connects a ViewHolder's four view fields to views looked up by id inside a source view, and
 * sends clicks on the floating button to the holder's onNextClick. The constructor does all the
 * binding. unbind reverses it once: it clears the fields and detaches the listener, and a second
 * call throws.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyOD1Activity$ViewHolder_ViewBinding<T extends ApplyOD1Activity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still reach the button and detach its listener after the target's
   * fields have been nulled.
   */
  private View viewFabNext;

  public ApplyOD1Activity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'mTvManagerName'", AppCompatAutoCompleteTextView.class);
    target.mMainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mMainText'", CustomTextView.class);
    // The raw view is fetched and then cast in two steps because the uncast view is also needed
    // for the click listener and is stored in viewFabNext.
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFabNext' and method 'onNextClick'");
    target.mFabNext = Utils.castView(view, R.id.fabNext, "field 'mFabNext'", FloatingActionButton.class);
    viewFabNext = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts the next
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.mToolbar = null;
    target.mTvManagerName = null;
    target.mMainText = null;
    target.mFabNext = null;

    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
  }
}
