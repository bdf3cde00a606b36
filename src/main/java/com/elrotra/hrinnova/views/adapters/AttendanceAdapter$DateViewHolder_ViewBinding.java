/*
 * Connects the views of an inflated attendance date cell to the fields of an
 * AttendanceAdapter.DateViewHolder, and later clears them. The constructor looks up each view
 * under the given root and stores it on the holder. unbind nulls the same fields and drops the
 * holder reference, so only the first call succeeds; a second one throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class AttendanceAdapter$DateViewHolder_ViewBinding<T extends AttendanceAdapter.DateViewHolder> implements Unbinder {
    protected T target;

    public AttendanceAdapter$DateViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // date, day and llTag are required, and a missing id throws. dayFull, cvDayItem and
        // monthSeparation come back null when the layout lacks them.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", ViewGroup.class);
        target.dayFull = Utils.findOptionalViewAsType(source, R.id.dayFull, "field 'dayFull'", TextView.class);
        target.cvDayItem = Utils.findOptionalViewAsType(source, R.id.cvDayItem, "field 'cvDayItem'", FrameLayout.class);

        target.monthSeparation = Utils.findOptionalViewAsType(source, R.id.monthSeparation, "field 'monthSeparation'", TextView.class);

        // alphaView is looked up directly and stays null when absent, which the adapter checks
        // before using it.
        target.alphaView = source.findViewById(R.id.alphaView);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.day = null;
        target.llTag = null;
        target.dayFull = null;
        target.cvDayItem = null;

        target.monthSeparation = null;

        target.alphaView = null;
    }
}
