/*
 * Binds the single date TextView of a NotificationAdapter.DateViewHolder by resource id and nulls
 * it on unbind; a second unbind throws because the stored target is cleared after the first.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class NotificationAdapter$DateViewHolder_ViewBinding<T extends NotificationAdapter.DateViewHolder> implements Unbinder {
    public NotificationAdapter$DateViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookup: it fails if the layout has no tvDate view, or if that view is not a
        // TextView.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        this.target = null;
    }

    protected T target;
}
