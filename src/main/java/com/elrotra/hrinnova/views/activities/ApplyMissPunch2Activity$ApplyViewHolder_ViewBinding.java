/*
 * Binds the view holder's fields to views found by id in a source view, and sends clicks on the
 * done button to the holder's onClick through a debouncing listener. unbind nulls those fields,
 * removes that listener and drops the target, so a second unbind throws.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyMissPunch2Activity$ApplyViewHolder_ViewBinding<T extends ApplyMissPunch2Activity.ApplyViewHolder> implements Unbinder {
    protected T target;

    private View fabDoneView;

    public ApplyMissPunch2Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.infoPunch = Utils.findRequiredViewAsType(source, R.id.infoPunch, "field 'infoPunch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fabDone, "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.fabDone, "field 'mFloatingActionButton'", FloatingActionButton.class);
        // Kept so that unbind can detach the click listener after the target's own field has been
        // cleared.
        fabDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvLeaveCost = Utils.findRequiredViewAsType(source, R.id.rvLeaveCost, "field 'rvLeaveCost'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the fields and listener have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.infoPunch = null;
        target.mFloatingActionButton = null;
        target.rvLeaveCost = null;

        fabDoneView.setOnClickListener(null);
        fabDoneView = null;

        this.target = null;
    }
}
