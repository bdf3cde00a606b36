/*
 * Wires a PdfViewerActivity.ViewHolder to its layout. The constructor looks up six views by id in
 * the source view and stores each one in the matching holder field. unbind sets those fields and
 * the kept target back to null, so a binding can be cleared exactly once.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.wang.avi.AVLoadingIndicatorView;

import me.grantland.widget.AutofitTextView;

public class PdfViewerActivity$ViewHolder_ViewBinding<T extends PdfViewerActivity.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * has another type, so the layout must contain all six views.
     */
    public PdfViewerActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ncToolbar = Utils.findRequiredViewAsType(source, R.id.ncToolbar, "field 'ncToolbar'", Toolbar.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", AutofitTextView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ncMainContent = Utils.findRequiredViewAsType(source, R.id.ncMainContent, "field 'ncMainContent'", LinearLayout.class);
        target.ncLoader = Utils.findRequiredViewAsType(source, R.id.ncLoader, "field 'ncLoader'", AVLoadingIndicatorView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call lands here.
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
