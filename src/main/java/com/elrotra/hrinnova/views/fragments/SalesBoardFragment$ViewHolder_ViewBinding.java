/*
 * Wires three views from a `SalesBoardFragment.ViewHolder` layout into that holder's fields and
 * clears them again. The constructor looks up each view by id in `source` and casts it to the
 * field's type. `unbind` nulls those fields and drops the holder reference, so a second `unbind`
 * call fails.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class SalesBoardFragment$ViewHolder_ViewBinding<T extends SalesBoardFragment.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails here rather than
     * leaving a null field.
     */
    public SalesBoardFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tabSalesTypes = Utils.findRequiredViewAsType(source, R.id.tabSalesTypes, "field 'tabSalesTypes'", TabLayout.class);
        target.rlSalesProjects = Utils.findRequiredViewAsType(source, R.id.rlSalesProjects, "field 'rlSalesProjects'", RecyclerView.class);
        target.tvNoProjectFound = Utils.findRequiredViewAsType(source, R.id.tvNoProjectFound, "field 'tvNoProjectFound'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // `unbind` is allowed only once per binding, because `target` is set to null at the end of
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabSalesTypes = null;
        target.rlSalesProjects = null;
        target.tvNoProjectFound = null;

        this.target = null;
    }
}
