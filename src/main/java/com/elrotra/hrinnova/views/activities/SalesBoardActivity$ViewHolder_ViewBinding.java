/*
 * Looks up the required FrameLayout with id flContainer in a source view and stores it in the
 * holder's field, then clears that field in unbind(); a second unbind() throws
 * IllegalStateException because target is already null.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class SalesBoardActivity$ViewHolder_ViewBinding<T extends SalesBoardActivity.ViewHolder> implements Unbinder {
    protected T target;

    public SalesBoardActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not a FrameLayout.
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
