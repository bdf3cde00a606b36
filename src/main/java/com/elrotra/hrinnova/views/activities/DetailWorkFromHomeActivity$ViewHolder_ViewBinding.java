/*
 * Binds the ViewHolder's annotated fields to views found under a source view and sends clicks on
 * the reject and grant buttons to the holder's onClick. unbind later nulls those fields and
 * removes the listeners, so the holder stops holding the layout's views.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

/**
 * The type parameter lets the same binding code accept the holder or any subclass of it.
 */
public class DetailWorkFromHomeActivity$ViewHolder_ViewBinding<T extends DetailWorkFromHomeActivity.ViewHolder> implements Unbinder {
    protected T target;
    /**
     * The two clickable views are kept here as well, so unbind can still remove their listeners
     * after it has nulled the target's fields.
     */
    private View viewTvReject;
    private View viewTvGrant;

    public DetailWorkFromHomeActivity$ViewHolder_ViewBinding(final T target, View source) {

        this.target = target;

        // Each required lookup throws with the quoted field name when the id is missing, so a
        // layout without any of these ids fails at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
        target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
        target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
        viewTvReject = view;
        // Debouncing drops a repeat click that arrives before the previous one has been handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
        target.tvGrant = Utils.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
        viewTvGrant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Nulling target at the end makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mToolbar = null;
        target.mAppliedDate = null;
        target.mAppliedText = null;
        target.llBottom = null;
        target.tvReject = null;
        target.tvGrant = null;

        // The anonymous listeners capture the holder, so removing them drops the views' last links
        // to it.
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
        viewTvGrant.setOnClickListener(null);
        viewTvGrant = null;

        this.target = null;
    }

}
