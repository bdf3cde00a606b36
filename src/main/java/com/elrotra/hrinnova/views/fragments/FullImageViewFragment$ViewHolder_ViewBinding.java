/*
 * Binds and clears the single image field of FullImageViewFragment.ViewHolder. The constructor
 * keeps the target and resolves ivFullViewImage by id, and ButterKnife throws
 * IllegalStateException when that view is absent or not an ImageView.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class FullImageViewFragment$ViewHolder_ViewBinding<T extends FullImageViewFragment.ViewHolder> implements Unbinder {
    protected T target;

    public FullImageViewFragment$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.ivFullViewImage = Utils.findRequiredViewAsType(view, R.id.ivFullViewImage, "field 'ivFullViewImage'", ImageView.class);
    }

    /**
     * Nulls the image field and then the target, so a second call finds no target and throws.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivFullViewImage = null;
            this.target = null;
        }
    }
}
