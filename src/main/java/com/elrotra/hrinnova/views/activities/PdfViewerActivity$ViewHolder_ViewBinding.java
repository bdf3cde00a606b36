package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.wang.avi.AVLoadingIndicatorView;

import d1.b_2;

import me.grantland.widget.AutofitTextView;

/**
 * Assigns each PdfViewerActivity.ViewHolder field from source using its view id and declared
 * class. unbind clears them again.
 */
public class PdfViewerActivity$ViewHolder_ViewBinding<T extends PdfViewerActivity.ViewHolder> implements Unbinder {
    protected T target;

    public PdfViewerActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ncToolbar = b_2.d(source, R.id.ncToolbar, "field 'ncToolbar'", Toolbar.class);
        target.tvEmptyView = b_2.d(source, R.id.tvEmptyView, "field 'tvEmptyView'", AutofitTextView.class);
        target.llEmptyView = b_2.d(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ncMainContent = b_2.d(source, R.id.ncMainContent, "field 'ncMainContent'", LinearLayout.class);
        target.ncLoader = b_2.d(source, R.id.ncLoader, "field 'ncLoader'", AVLoadingIndicatorView.class);
        target.pdfView = b_2.d(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once. target is cleared at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ncToolbar = null;
        target.tvEmptyView = null;
        target.llEmptyView = null;
        target.ncMainContent = null;
        target.ncLoader = null;
        target.pdfView = null;

        this.target = null;
    }
}
