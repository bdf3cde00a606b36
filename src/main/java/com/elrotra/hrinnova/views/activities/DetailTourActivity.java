/*
 * Shows one tour request and, when opened for approval, offers grant and reject. onCreate reads
 * the extras, builds the ViewHolder, registers the detail presenter and requests the detail.
 * showRequestDetail then writes a sentence whose name, dates and reason are colored. Approval
 * actions use a new ApprovalListPresenter each time, and their outcome arrives in showActionResult
 * or showMessage. onDestroy undoes the registration.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFRejectRequest;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.RequestDetail;

import java.util.List;

import app.download.RequestDetailView;
import app.download.RequestListView;
import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class DetailTourActivity extends BaseScreen implements RequestDetailView, RequestListView {

    private ViewHolder viewHolder;
    private RequestDetailPresenter presenter;
    /**
     * This id is sent to both presenters and defaults to 0 without the extra.
     */
    private int requestType;
    private boolean forApproval;
    /**
     * The level is 1, or 2 with the ApprovalHr extra. It stays 0 outside approval.
     */
    private int approvalLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_request_general);
        requestType = getIntent().getIntExtra("requestType", 0);
        forApproval = getIntent().getBooleanExtra("ForApproval", false);
        if (forApproval) {
            boolean approvalHr = getIntent().getBooleanExtra("ApprovalHr", false);
            approvalLevel = approvalHr ? 2 : 1;
        }
        // The holder must be built after forApproval is read, because its constructor uses that
        // flag.
        viewHolder = new ViewHolder(this);
        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // Registration comes before the load request, and unregisterBus in onDestroy pairs with
        // it.
        presenter.registerBus();
        presenter.loadRequestDetail(requestType);
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterBus();
        super.onDestroy();
    }

    @Override
    public void showError(int status, int requestType, String subRequestStatus, String message) {

    }

    @Override
    public void showActionResult(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        if (!message.contains(" not ")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showAppliedRequests(List<AppliedRequest> requests) {

    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showRequestDetail(RequestDetail detail) {
        hideProgress();

        viewHolder.setAppliedDate(AppUtils.formatLongDate(detail.getApplyDate()));
        viewHolder.bindDetail(detail);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back, and super still handles the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithAction(new View(this), message, Snackbar.LENGTH_LONG);
        hideProgress();
    }

    /**
     * Inner class that reads the activity's approval fields. The views are filled by
     * ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar mToolbar;

        @BindView(R.id.appliedDate)
        CustomTextView mAppliedDate;
        @BindView(R.id.appliedText)
        CustomTextView mAppliedText;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;
        @BindView(R.id.tvReject)
        TextView tvReject;
        @BindView(R.id.tvGrant)
        TextView tvGrant;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The reject/grant bar is shown only in approval mode.
            if (forApproval) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void setAppliedDate(String formatted) {
            mAppliedDate.setText("On " + formatted);
        }


        public void bindDetail(RequestDetail detail) {
            SpannableString spannableString = null;
            if (!forApproval) {
                String empName = detail.getApplyToName();
                String fromDate = AppUtils.formatLongDate(detail.getFromDate());
                String toDate = AppUtils.formatLongDate(detail.getToDate());
                String reason = detail.getReason();
                String mark = ".";
                // A full stop is added only when the reason lacks one, so the sentence ends with
                // exactly that stop.
                if (!detail.getReason().endsWith(".")) {
                    reason += mark;
                }
                String input = "I have requested " + empName + " for Tour, from " + fromDate + " to " + toDate + ", due to " + reason;
                spannableString = new SpannableString(input);
                // Offsets step over the fixed text pieces between the highlighted values
                int mainPosition = 17;
                int empPosition = mainPosition + empName.length();
                // 9 + 7 = 16 characters of " for Tour, from ", so datePosition is where fromDate
                // starts. With an empName of "Lead" that is 37.
                int datePosition = empPosition + 9;
                datePosition = datePosition + 7;
                int dateFromPosition = datePosition + fromDate.length();
                int dateToPosition = dateFromPosition + 4;
                dateToPosition = dateToPosition + toDate.length();
                // 9 is the length of ", due to ". reasonPosition ends up at the end of the
                // sentence.
                int reasonPosition = dateToPosition + 9;
                reasonPosition = reasonPosition + reason.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), mainPosition, empPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), datePosition, dateFromPosition, 0);
                // dateFromPosition + 4 steps over " to " to the start of toDate. dateToPosition +
                // 9 on the next line steps over ", due to " to the reason.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), dateFromPosition + 4, dateToPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), dateToPosition + 9, reasonPosition, 0);
            } else {
                String empName = detail.getEmp();
                String fromDate = AppUtils.formatLongDate(detail.getFromDate());
                String toDate = AppUtils.formatLongDate(detail.getToDate());
                String reason = detail.getReason();
                String mark = ".";
                if (!detail.getReason().endsWith(".")) {
                    reason += mark;
                }
                String input = empName + " has applied for Tour, from " + fromDate + " to " + toDate + ", due to " + reason;
                spannableString = new SpannableString(input);
                // The approver's sentence starts with the employee name, so its span begins at 0.
                int mainPosition = 0;
                int empPosition = mainPosition + empName.length();
                // 24 + 4 = 28 characters of " has applied for Tour, from ", which brings the
                // offset to the start of fromDate.
                int datePosition = empPosition + 24;
                datePosition = datePosition + 4;
                int dateFromPosition = datePosition + fromDate.length();
                int dateToPosition = dateFromPosition + 4;
                dateToPosition = dateToPosition + toDate.length();
                int reasonPosition = dateToPosition + 9;
                reasonPosition = reasonPosition + reason.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), mainPosition, empPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), datePosition, dateFromPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), dateFromPosition + 4, dateToPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), dateToPosition + 9, reasonPosition, 0);
            }

            mAppliedText.setMovementMethod(LinkMovementMethod.getInstance());
            // SPANNABLE keeps the spans attached in the view.
            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        @OnClick({R.id.tvReject, R.id.tvGrant})
        public void onClick(View view) {
            switch (view.getId()) {
                // Reject only opens the dialog. The request is sent once a reason is entered.
                case R.id.tvReject:
                    BSDFRejectRequest dialog = new BSDFRejectRequest();
                    dialog.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            // A new presenter is made per action, and its level is set before the
                            // call.
                            ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailTourActivity.this);
                            approvalListPresenter.setApprovalLevel(approvalLevel);
                            approvalListPresenter.rejectRequest(requestType, reason);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                    break;
                case R.id.tvGrant:
                    ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailTourActivity.this);
                    approvalListPresenter.setApprovalLevel(approvalLevel);
                    // The loader is shown before the approve call, and showActionResult or
                    // showMessage hides it.
                    showProgress();
                    approvalListPresenter.approveRequest(requestType);
                    break;
            }
        }
    }
}
