/*
 * Connects Timesheet2Activity.ViewHolder to the toolbar, billable sentence, work details field and
 * submit button. Each is a required lookup by id in the source layout. The submit button also gets
 * a debouncing listener that calls onClickSubmit, and is kept in a field for unbind. unbind may
 * only run once; it clears the holder fields, the listener and then the target.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Timesheet2Activity$ViewHolder_ViewBinding<T extends Timesheet2Activity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the submit button's listener.
   */
  private View fabSubmitView;

  public Timesheet2Activity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.billableText = Utils.findRequiredViewAsType(source, R.id.billableText, "field 'billableText'", CustomTextView.class);
    View view = Utils.findRequiredView(source, R.id.fabSubmit, "field 'fabSubmit' and method 'onClickSubmit'");
    target.fabSubmit = Utils.castView(view, R.id.fabSubmit, "field 'fabSubmit'", FloatingActionButton.class);
    fabSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A debounced tap calls the holder's submit handler with no arguments.
        target.onClickSubmit();
      }
    });
    target.edtWorkDetails = Utils.findRequiredViewAsType(source, R.id.edtWorkDetails, "field 'edtWorkDetails'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.billableText = null;
    target.fabSubmit = null;
    target.edtWorkDetails = null;

    fabSubmitView.setOnClickListener(null);
    fabSubmitView = null;

    this.target = null;
  }
}
