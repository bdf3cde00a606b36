/*
 * Attaches the four view fields of an ApplyFPC1Activity.ApplyViewHolder to views found under a
 * source view, and routes the next button's clicks and the reason field's focus changes to the
 * holder's onClick and onFocusChange. The constructor does all the binding at once, and unbind
 * later clears the fields and detaches both listeners. Calling unbind a second time throws.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyFPC1Activity$ApplyViewHolder_ViewBinding<T extends ApplyFPC1Activity.ApplyViewHolder> implements Unbinder {
  /**
   * Stays set from construction until unbind; null marks bindings that are already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener without looking the view up again.
   */
  private View viewFabNext;

  private View viewEdtMissPunch;

  public ApplyFPC1Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    viewFabNext = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives in the same frame, so
    // one quick double tap starts the next step only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.edtMissPunch, "field 'edtMissPunch' and method 'onFocusChange'");
    target.edtMissPunch = Utils.castView(view, R.id.edtMissPunch, "field 'edtMissPunch'", EditText.class);
    viewEdtMissPunch = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here, before it touches the nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.tvManagerName = null;
    target.edtMissPunch = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // target.
    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
    viewEdtMissPunch.setOnFocusChangeListener(null);
    viewEdtMissPunch = null;

    this.target = null;
  }
}
