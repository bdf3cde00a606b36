/*
 * Binds the single flContainer field of a PmMyProjectActivity.ViewHolder to the FrameLayout with
 * that id in the source view, throwing if it is absent. unbind clears the field and the target, so
 * a repeated unbind throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PmMyProjectActivity$ViewHolder_ViewBinding<T extends PmMyProjectActivity.ViewHolder> implements Unbinder {
    protected T target;

    public PmMyProjectActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flContainer = null;

        this.target = null;
    }
}
