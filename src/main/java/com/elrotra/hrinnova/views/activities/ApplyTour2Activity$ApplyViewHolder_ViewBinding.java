/*
 * Looks up the toolbar, next button and reason field in a source view, stores them in the matching
 * fields of an ApplyTour2Activity.ApplyViewHolder, and forwards the button's clicks and the
 * field's focus changes to the holder's onClick and onFocusChange. The constructor does all of the
 * binding. A single unbind reverses it by clearing the holder's fields and detaching both
 * listeners.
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

public class ApplyTour2Activity$ApplyViewHolder_ViewBinding
        <T extends ApplyTour2Activity.ApplyViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Kept, like fabNextView, only so unbind can detach the listener set on this view.
     */
    private View edtLeaveReasonView;

    private View fabNextView;

    public ApplyTour2Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // If the id is absent from the source view, the exception that is thrown names the field
        // using this description string.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
        fabNextView = view;
        // The debouncing listener ignores repeat clicks that arrive before its posted re-enable
        // runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtLeaveReason, "field 'edtLeaveReason' and method 'onFocusChange'");
        target.edtLeaveReason = Utils.castView(view, R.id.edtLeaveReason, "field 'edtLeaveReason'", EditText.class);
        edtLeaveReasonView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onFocusChange(focusedView, hasFocus);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once target has been cleared, a second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mFloatingActionButton = null;
        target.edtLeaveReason = null;

        // The listeners are removed while the view references are still held, because nulling them
        // first would leave the listeners attached.
        fabNextView.setOnClickListener(null);
        fabNextView = null;
        edtLeaveReasonView.setOnFocusChangeListener(null);
        edtLeaveReasonView = null;

        this.target = null;
    }
}
