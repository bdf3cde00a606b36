package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import binding.ViewFinder;

public class WebViewActivity$ViewHolder_ViewBinding<T extends WebViewActivity.ViewHolder> implements
        Unbinder {
    protected T target;

    public WebViewActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webview = ViewFinder.findViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressBar = ViewFinder.findViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlMainWebview = ViewFinder.findViewAsType(source, R.id.rl_main_webview, "field 'rlMainWebview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.webview = null;
        target.progressBar = null;
        target.rlMainWebview = null;

        this.target = null;
    }
}
