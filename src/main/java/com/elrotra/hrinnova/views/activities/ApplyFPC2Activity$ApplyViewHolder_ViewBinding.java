/*
 * Binds an ApplyViewHolder to a root view and later releases that binding. The constructor finds
 * the toolbar, the fabDone button and the rvLeaveCost list and stores them in the holder's fields.
 * It also routes clicks on the button to the holder's onClick. unbind clears those fields and the
 * listener.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyFPC2Activity$ApplyViewHolder_ViewBinding<T extends ApplyFPC2Activity.ApplyViewHolder>
        implements Unbinder {
    /**
     * The target.
     */
    protected T target;
    private View fabView;
    public ApplyFPC2Activity$ApplyViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // The button is looked up once and then cast, so the field and the click listener share
        // one view.
        View view2 = Utils.findRequiredView(view, R.id.fabDone,
                "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = Utils.castView(view2, R.id.fabDone,
                "field 'mFloatingActionButton'", FloatingActionButton.class);
        this.fabView = view2;
        // The listener captures the constructor's target, so clicks reach the holder until unbind
        // removes the listener.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rvLeaveCost = Utils.findRequiredViewAsType(view, R.id.rvLeaveCost,
                "field 'rvLeaveCost'", RecyclerView.class);
    }
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.mFloatingActionButton = null;
        target.rvLeaveCost = null;
        // The listener is removed before fabView is dropped, so the button stops calling into the
        // released holder.
        this.fabView.setOnClickListener(null);
        this.fabView = null;
        this.target = null;
    }
}
