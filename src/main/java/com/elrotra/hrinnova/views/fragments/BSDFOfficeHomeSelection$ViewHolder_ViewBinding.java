/*
 * Sends clicks on the office and home views to the option sheet holder's single onClick, without
 * binding any fields, and removes both listeners on unbind. ButterKnife.bind finds this class
 * through the holder's binary name plus _ViewBinding.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class BSDFOfficeHomeSelection$ViewHolder_ViewBinding<T extends BSDFOfficeHomeSelection.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listener, since the holder keeps no view references of
     * its own.
     */
    private View viewSelOffice;

    private View viewSelHome;

    public BSDFOfficeHomeSelection$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.selOffice, "method 'onClick'");
        viewSelOffice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both ids share one onClick, which tells them apart by the clicked view's text.
        view = Utils.findRequiredView(source, R.id.selHome, "method 'onClick'");
        viewSelHome = view;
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
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewSelOffice.setOnClickListener(null);
        viewSelOffice = null;
        viewSelHome.setOnClickListener(null);
        viewSelHome = null;

        this.target = null;
    }
}
