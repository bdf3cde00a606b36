/*
 * Fills a DetailHolder's icon, label, value and action views from one inflated row view and clears
 * them again in unbind(). All four lookups are required: a missing id or a view of another type
 * makes the holder's construction fail. A second unbind() throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class SubordinateDetailsActivity$PersonalDetailAdapter$DetailHolder_ViewBinding<T extends SubordinateDetailsActivity.PersonalDetailAdapter.DetailHolder> implements Unbinder {
    protected T target;

    /**
     * Runs inside ButterKnife.bind(this, view) in DetailHolder's constructor, before the typeface
     * calls there that read detailLabel and detailValue.
     */
    public SubordinateDetailsActivity$PersonalDetailAdapter$DetailHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detailIcon, "field 'detailIcon'", ImageView.class);
        target.detailLabel = Utils.findRequiredViewAsType(source, R.id.detailLabel, "field 'detailLabel'", TextView.class);
        target.detailValue = Utils.findRequiredViewAsType(source, R.id.detailValue, "field 'detailValue'", TextView.class);
        target.detailAction = Utils.findRequiredViewAsType(source, R.id.detailAction, "field 'detailAction'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.detailIcon = null;
        target.detailLabel = null;
        target.detailValue = null;
        target.detailAction = null;

        this.target = null;
    }
}
