/*
 * Connects the activity's request-form holder to its layout. The constructor looks up each
 * required view under the given root and assigns it to the matching holder field. It also routes
 * clicks on the next button and the document label to the holder's onClick. unbind reverses this:
 * it nulls the fields and detaches both listeners, and it may run only once, since a second call
 * finds no target and throws.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyWOH1Activity$ApplyViewHolder_ViewBinding<T extends ApplyWOH1Activity.ApplyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the holder's own field because unbind nulls the holder fields before it
   * removes the click listeners.
   */
  private View fabNextView;

  private View selectDocView;

  /**
   * target is the holder whose fields get filled, and source is the root view searched by ID. Each
   * description string names the field and method that a failed lookup reports.
   */
  public ApplyWOH1Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    fabNextView = view;
    // Both clickable views share the holder's onClick, which tells them apart by view ID. The
    // debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", AppCompatAutoCompleteTextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDoc, "field 'tvSelectDoc' and method 'onClick'");
    target.tvSelectDoc = Utils.castView(view, R.id.tvSelectDoc, "field 'tvSelectDoc'", TextView.class);
    selectDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.spnDocType = Utils.findRequiredViewAsType(source, R.id.spnDocType, "field 'spnDocType'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.tvManagerName = null;
    target.mTextView = null;
    target.tvSelectDoc = null;
    target.spnDocType = null;

    fabNextView.setOnClickListener(null);
    fabNextView = null;
    selectDocView.setOnClickListener(null);
    selectDocView = null;

    this.target = null;
  }
}
