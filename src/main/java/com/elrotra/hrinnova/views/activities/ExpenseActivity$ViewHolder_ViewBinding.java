/*
 * Binds the holder's frame field to the required view with id frame, failing if it is missing, and
 * unbind clears the field and the target so that a second unbind throws.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class ExpenseActivity$ViewHolder_ViewBinding<T extends ExpenseActivity.ViewHolder>
        implements Unbinder {
    protected T target;

    public ExpenseActivity$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.frame = null;

        this.target = null;
    }
}
