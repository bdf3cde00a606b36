/*
 * Binds SplashActivity's logo ImageView and ErrorView from a source view and sends clicks on the
 * error view to target.onClick() through a debouncing listener. unbind() nulls both fields and
 * removes that listener, and it can run only once.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.ErrorView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind() can still remove the listener after the target's field is set to null.
     */
    private View errorView;

    public SplashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgViewSplashLogo = Utils.findRequiredViewAsType(source, R.id.imgViewSplashLogo, "field 'imgViewSplashLogo'", ImageView.class);
        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.errorViewSplash, "field 'errorViewSplash' and method 'onClick'");
        target.errorViewSplash = Utils.castView(view, R.id.errorViewSplash, "field 'errorViewSplash'", ErrorView.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.imgViewSplashLogo = null;
        target.errorViewSplash = null;

        errorView.setOnClickListener(null);
        errorView = null;

        this.target = null;
    }
}
