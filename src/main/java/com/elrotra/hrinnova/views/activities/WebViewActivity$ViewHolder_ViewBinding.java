/*
 * Binds the four view fields of WebViewActivity.ViewHolder from a source view in the constructor
 * and clears them in unbind. Unbind works only once: it drops the stored target, so a second call
 * fails the guard.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class WebViewActivity$ViewHolder_ViewBinding<T extends WebViewActivity.ViewHolder> implements
        Unbinder {
    protected T target;

    public WebViewActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or names a view of another
        // class. The quoted field name goes into the error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlMainWebview = Utils.findRequiredViewAsType(source, R.id.rl_main_webview, "field 'rlMainWebview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.webview = null;
        target.progressBar = null;
        target.rlMainWebview = null;

        this.target = null;
    }
}
