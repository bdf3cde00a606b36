/*
 * Binds the footer holder's addNew text view from the inflated row and clears it again on unbind;
 * unbind also drops the target, so a second call throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class PunchDetailsAdapter$FooterViewHolder_ViewBinding<T extends PunchDetailsAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    public PunchDetailsAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // A missing view, or a view of another type, fails here at binding time.
        target.addNew = Utils.findRequiredViewAsType(source, R.id.addNew, "field 'addNew'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.addNew = null;
        this.target = null;
    }
}
