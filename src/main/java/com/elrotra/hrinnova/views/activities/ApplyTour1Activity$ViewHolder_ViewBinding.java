/*
 * Attaches the four view fields of an ApplyTour1Activity ViewHolder to views found under a source
 * view, and routes clicks on the next button to onClickNext. The constructor does all the lookups
 * at once, and unbind reverses them by clearing the listener and every field. Calling unbind a
 * second time throws, because the first call nulls the target.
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

public class ApplyTour1Activity$ViewHolder_ViewBinding<T extends ApplyTour1Activity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the next button.
   */
  private View fabNextView;

  public ApplyTour1Activity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'mTvManagerName'", AppCompatAutoCompleteTextView.class);
    target.mMainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mMainText'", CustomTextView.class);
    // The lookup fails if fabNext is missing, because the view is both a field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFabNext' and method 'onClickNext'");
    target.mFabNext = Utils.castView(view, R.id.fabNext, "field 'mFabNext'", FloatingActionButton.class);
    fabNextView = view;
    // Each click goes through ButterKnife's debouncing listener before it reaches onClickNext on
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fabNextView.setOnClickListener(null);
    fabNextView = null;

    target.mToolbar = null;
    target.mTvManagerName = null;
    target.mMainText = null;
    target.mFabNext = null;
  }
}
