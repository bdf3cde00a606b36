/*
 * Binds the single required date text view of an AttendanceAdapter.EmptyViewHolder, throwing if
 * the layout lacks it, while unbind clears it and throws IllegalStateException if called a second
 * time.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class AttendanceAdapter$EmptyViewHolder_ViewBinding<T extends AttendanceAdapter.EmptyViewHolder> implements Unbinder {
    protected T target;

    public AttendanceAdapter$EmptyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
    }
}
