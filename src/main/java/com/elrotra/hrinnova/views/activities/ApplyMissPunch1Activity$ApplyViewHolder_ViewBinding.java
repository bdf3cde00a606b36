/*
 * Connects the missed-punch form's views to an ApplyViewHolder. The constructor finds each
 * required view in the source view, casts it and stores it in the holder's fields. It forwards
 * taps on the next button to the holder's onClick and focus changes of the message field to its
 * onFocusChange. It keeps those two views so that unbind can detach their listeners later. unbind
 * clears all holder fields and works once.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomSpinner;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyMissPunch1Activity$ApplyViewHolder_ViewBinding<T extends ApplyMissPunch1Activity.ApplyViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the focus listener from this view.
   */
  private View edtMissPunchView;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View fabNextView;

  public ApplyMissPunch1Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    fabNextView = view;
    // A debouncing listener drops rapid repeat taps, so the next screen is not launched twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.edtMissPunch, "field 'edtMissPunch' and method 'onFocusChange'");
    target.edtMissPunch = Utils.castView(view, R.id.edtMissPunch, "field 'edtMissPunch'", EditText.class);
    edtMissPunchView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.spnSuggestedDates = Utils.findRequiredViewAsType(source, R.id.spnSuggestedDates, "field 'spnSuggestedDates'", CustomSpinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing on the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.tvManagerName = null;
    target.edtMissPunch = null;
    target.spnSuggestedDates = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a holder whose fields are gone.
    fabNextView.setOnClickListener(null);
    fabNextView = null;
    edtMissPunchView.setOnFocusChangeListener(null);
    edtMissPunchView = null;

    this.target = null;
  }
}
