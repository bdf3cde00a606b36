/*
 * Shows a payslip as a PDF for a month and year taken from the launching intent. onCreate reads
 * the extras, creates a PayslipPresenter, asks it to generate the payslip and then titles the
 * toolbar; without extras the screen closes. The presenter reports back through
 * showGeneratedPayslip, which keeps the download URL and starts a PdfDownloader with this
 * activity. showPayslipFile renders a file in the PDFView and asks the presenter to remove the
 * payslip at that URL. The presenter's event bus is registered only between onResume and onPause.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.GenerateEmployeePayslipResponse;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import me.grantland.widget.AutofitTextView;

import app.presenter.PayslipPresenter;

import app.download.PayslipFileView;

import app.util.PdfDownloader;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class PdfViewerActivity extends BaseActivity implements PayslipFileView, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private ViewHolder viewHolder;
    /**
     * month must parse as an integer, and displayYear is cut at fixed positions for the title.
     * downloadUrl stays null until showGeneratedPayslip runs.
     */
    private String month, year, displayYear, downloadUrl;
    private PayslipPresenter payslipDownloader;

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showPayslipFile(File file) {
        // Opens at the first page with annotations drawn and a spacing of 10 between pages. The
        // page-change, load and page-error callbacks point at this activity, whose handlers do
        // nothing.
        viewHolder.pdfView.fromUri(Uri.fromFile(file))
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(10)
                .onPageError(this)
                .load();
        AppUtils.showSnackbar(viewHolder.ncMainContent, "downloaded at " + file.getAbsolutePath(), Snackbar.LENGTH_LONG);
        // Uses the URL saved by showGeneratedPayslip, so that call has to come first for the
        // matching payslip to be removed.
        payslipDownloader.removePayslip(downloadUrl);
    }

    @Override
    public void showGeneratedPayslip(GenerateEmployeePayslipResponse response) {
        downloadUrl = response.getDownloadUrl();
        // The source URL is the notification image base, a slash and the returned path. The name
        // is the month name, an underscore and displayYear. Integer.parseInt throws
        // NumberFormatException if month is not numeric.
        new PdfDownloader(this, ModelApp.getNotificationImageUrl() + "/" + response.getDownloadUrl(), this, payslipDownloader.getMonthName(Integer.parseInt(month)) + "_" + displayYear);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int progress) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);
        ButterKnife.bind(this);
        viewHolder = new ViewHolder(this);
        viewHolder.ncToolbar.setTitle("");
        setSupportActionBar(viewHolder.ncToolbar);
        viewHolder.ncToolbar.setTitleTextColor(Color.WHITE);
        payslipDownloader = new PayslipPresenter(this);
        if (getIntent().getExtras() != null) {
            month = getIntent().getExtras().getString("payslip_month");
            year = getIntent().getExtras().getString("payslip_year");
            displayYear = getIntent().getExtras().getString("payslip_display_Year");
            // Generation is requested before the title is set, with the arguments in the order
            // displayYear, month, year.
            payslipDownloader.generatePayslip(displayYear, month, year);

            // Months up to 3 take the part of displayYear from index 5 on; other months take its
            // first four characters. For 'AAAA-BBBB', month 2 gives 'BBBB' and month 7 gives
            // 'AAAA'.
            if (Integer.parseInt(month) <= 3)
                viewHolder.ncToolbar.setTitle("Payslip-" + payslipDownloader.getMonthName(Integer.parseInt(month)) + " " + displayYear.substring(5, displayYear.length()));
            else
                viewHolder.ncToolbar.setTitle("Payslip-" + payslipDownloader.getMonthName(Integer.parseInt(month)) + " " + displayYear.substring(0, 4));
        } else {
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        payslipDownloader.unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        payslipDownloader.registerEventBus();
    }

    @Override
    public void showMessage(String message) {
        // Only messages containing the case-sensitive text 'Remove' reach the user; all others are
        // dropped.
        if (message.contains("Remove")) {
            AppUtils.showSnackbar(viewHolder.ncMainContent, message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void showError(int bytesRead, int contentLength, String filePath, String totalSize) {

    }

    @Override
    public void onPageError(int messageResourceId, Throwable e) {

    }

    static class ViewHolder {


        @BindView(R.id.ncToolbar)
        Toolbar ncToolbar;

        @BindView(R.id.tvEmptyView)
        AutofitTextView tvEmptyView;

        @BindView(R.id.llEmptyView)
        LinearLayout llEmptyView;

        @BindView(R.id.ncMainContent)
        LinearLayout ncMainContent;

        @BindView(R.id.ncLoader)
        AVLoadingIndicatorView ncLoader;

        @BindView(R.id.pdfView)
        PDFView pdfView;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
