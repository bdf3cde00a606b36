/*
 * Binds the leave-form view holder to its layout: the constructor looks up the toolbar, the next
 * button and three text fields in the source view and stores them in the holder's fields. It also
 * attaches listeners that forward clicks and focus changes to the holder's handlers. The root
 * views are kept in private fields so that unbind can detach those listeners later. unbind must
 * follow the constructor exactly once, because it clears the holder's fields, removes every
 * listener and then drops the target.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyLeave2Activity$ApplyViewHolder_ViewBinding<T extends ApplyLeave2Activity.ApplyViewHolder> implements Unbinder {
  protected T target;

  private View viewFabNext;

  private View viewLeaveReason;

  private View viewContactNumber;

  private View viewAddress;

  /**
   * Each required lookup fails with an exception naming the field if the id is missing or the view
   * has another type, so a layout mismatch surfaces here rather than later.
   */
  public ApplyLeave2Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
    viewFabNext = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which limits
    // double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtLeaveReason, "field 'edtLeaveReason' and method 'onFocusChange'");
    target.edtLeaveReason = Utils.castView(view, R.id.edtLeaveReason, "field 'edtLeaveReason'", EditText.class);
    viewLeaveReason = view;
    // The three text fields share one focus handler, which tells them apart by view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtContactNumber, "field 'edtContactNumber' and method 'onFocusChange'");
    target.edtContactNumber = Utils.castView(view, R.id.edtContactNumber, "field 'edtContactNumber'", EditText.class);
    viewContactNumber = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtAddress, "field 'edtAddress' and method 'onFocusChange'");
    target.edtAddress = Utils.castView(view, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    viewAddress = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mFloatingActionButton = null;
    target.edtLeaveReason = null;
    target.edtContactNumber = null;
    target.edtAddress = null;

    // Listeners are removed from the stored views because the holder's fields were already nulled
    // above.
    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
    viewLeaveReason.setOnFocusChangeListener(null);
    viewLeaveReason = null;
    viewContactNumber.setOnFocusChangeListener(null);
    viewContactNumber = null;
    viewAddress.setOnFocusChangeListener(null);
    viewAddress = null;

    this.target = null;
  }
}
