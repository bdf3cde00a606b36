/*
 * Wires the views of the work-on-holiday apply screen's view holder to its fields and listeners,
 * and removes that wiring again. The constructor looks up each required view by id in the source
 * hierarchy, casts it to the field's type and assigns it. For the next button and the reason field
 * it also installs a listener that forwards to the holder's onClick or onFocusChange. It keeps
 * references to those two views so unbind can detach exactly the listeners it attached. unbind may
 * run only once per instance: a second call finds target null and throws IllegalStateException.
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

public class ApplyWOH2Activity$ApplyViewHolder_ViewBinding<T extends ApplyWOH2Activity.ApplyViewHolder> implements Unbinder {

    protected T target;
    private View viewEdtLeaveReason;
    private View viewFabNext;

    public ApplyWOH2Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
        viewFabNext = view;
        // Clicks go through a debouncing listener, so a second tap that arrives before the main
        // thread's next pass is ignored and does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClick(view2);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtLeaveReason, "field 'edtLeaveReason' and method 'onFocusChange'");
        target.edtLeaveReason = Utils.castView(view, R.id.edtLeaveReason, "field 'edtLeaveReason'", EditText.class);
        viewEdtLeaveReason = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view2, boolean hasFocus) {
                target.onFocusChange(view2, hasFocus);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mFloatingActionButton = null;
        target.edtLeaveReason = null;

        viewFabNext.setOnClickListener(null);
        viewFabNext = null;
        viewEdtLeaveReason.setOnFocusChangeListener(null);
        viewEdtLeaveReason = null;

        this.target = null;
    }
}
