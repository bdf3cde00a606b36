/*
 * Binds the detail screen's ViewHolder fields to views found by id under the source view, and
 * sends clicks on the reject, grant and document views to the holder's single onClick. The
 * constructor fails with an exception if any required view is missing. It keeps its own references
 * to the three clickable views so that unbind can remove their listeners. unbind must be called at
 * most once: it clears every field and the target, and a second call throws.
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

public class DetailWorkOnHolidayActivity$ViewHolder_ViewBinding<T extends DetailWorkOnHolidayActivity.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * This and the next two fields hold the clickable views only so unbind can detach their
     * listeners after the target's fields are nulled.
     */
    private View viewTvReject;

    private View viewTvGrant;

    private View viewTvDocument;

    public DetailWorkOnHolidayActivity$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppliedDate = Utils.findRequiredViewAsType(source, R.id.appliedDate, "field 'mAppliedDate'", CustomTextView.class);
        target.mAppliedText = Utils.findRequiredViewAsType(source, R.id.appliedText, "field 'mAppliedText'", CustomTextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // Each clickable view is looked up once and then stored twice, as the typed field on the
        // holder and as the untyped reference used by unbind.
        view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
        target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
        viewTvReject = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before they reach doClick,
        // so a double tap on reject or grant doesn't fire onClick twice in the same burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGrant, "field 'tvGrant' and method 'onClick'");
        target.tvGrant = Utils.castView(view, R.id.tvGrant, "field 'tvGrant'", TextView.class);
        viewTvGrant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDocument, "field 'tvDocument' and method 'onClick'");
        target.tvDocument = Utils.castView(view, R.id.tvDocument, "field 'tvDocument'", TextView.class);
        viewTvDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so this check turns a second unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.mAppliedDate = null;
        target.mAppliedText = null;
        target.llBottom = null;
        target.tvReject = null;
        target.tvGrant = null;
        target.tvDocument = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // anonymous listeners, which capture the target.
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
        viewTvGrant.setOnClickListener(null);
        viewTvGrant = null;
        viewTvDocument.setOnClickListener(null);
        viewTvDocument = null;

        // Clearing the target last is what marks the bindings as released for the check at the
        // top.
        this.target = null;
    }
}
