// Stand-in for com.github.barteksc:android-pdf-viewer, which no registry here serves.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
