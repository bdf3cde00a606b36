/*
 * Fills the punch row holder's separator, label and in/out date and time views from the inflated
 * row, and on unbind nulls every one of them and the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class PunchDetailsAdapter$ViewHolder_ViewBinding<T extends PunchDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PunchDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The separator is looked up without a type check because the holder only needs a plain
        // View for its background colour.
        target.frontSep = Utils.findRequiredView(source, R.id.frontSep, "field 'frontSep'");
        target.inLabel = Utils.findRequiredViewAsType(source, R.id.inLabel, "field 'inLabel'", TextView.class);
        target.outLabel = Utils.findRequiredViewAsType(source, R.id.outLabel, "field 'outLabel'", TextView.class);
        target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tvInDate, "field 'tvInDate'", TextView.class);
        target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tvInTime, "field 'tvInTime'", TextView.class);
        target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.tvOutDate, "field 'tvOutDate'", TextView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tvOutTime, "field 'tvOutTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.frontSep = null;
        target.inLabel = null;
        target.outLabel = null;
        target.tvInDate = null;
        target.tvInTime = null;
        target.tvOutDate = null;
        target.tvOutTime = null;
        // Clearing the target last lets the null check above detect a repeated unbind.
        this.target = null;
    }
}
