/*
 * Connects a DetailTourActivity.ViewHolder to its layout. The holder's six view fields are filled
 * from the given root, and clicks on reject and grant are forwarded to its onClick. unbind undoes
 * this once. The reject and grant views are held here only so their listeners can be removed
 * later.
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

public class DetailTourActivity$ViewHolder_ViewBinding<T extends DetailTourActivity.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the reject view's click listener.
     */
    private View rejectView;

    /**
     * Held so unbind can remove the grant view's click listener.
     */
    private View grantView;

    public DetailTourActivity$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws at this point, with the quoted field named in
        // the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
        target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
        target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
        rejectView = view;
        // Debouncing drops a click that follows another too closely, so onClick does not run twice
        // for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
        target.tvGrant = Utils.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
        grantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a repeat call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.mAppliedDate = null;
        target.mAppliedText = null;
        target.llBottom = null;
        target.tvReject = null;
        target.tvGrant = null;

        // Detaching the listeners releases the holder, which the anonymous listeners captured.
        rejectView.setOnClickListener(null);
        rejectView = null;
        grantView.setOnClickListener(null);
        grantView = null;

        this.target = null;
    }
}
