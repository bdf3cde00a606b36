/*
 * Wires the RecyclerView with id rlTimeSheets from an inflated layout into the month fragment's
 * view holder. On unbind it clears that field and its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class TimeSheetMonthFragment$ViewHolder_ViewBinding<T extends TimeSheetMonthFragment.ViewHolder>
        implements Unbinder {
    protected T target;

    public TimeSheetMonthFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws an exception naming rlTimeSheets if the layout lacks that id.
        target.rlTimeSheets = Utils.findRequiredViewAsType(source, R.id.rlTimeSheets, "field 'rlTimeSheets'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlTimeSheets = null;

        this.target = null;
    }
}
