/*
 * Shows one outdoor duty request and, when opened for approval, lets the approver grant or reject
 * it. onCreate reads the intent extras, builds the ViewHolder, registers the detail presenter and
 * asks it to load the request. The loaded detail arrives in showRequestDetail, which builds one
 * sentence with its variable parts colored. Grant and reject go through a new
 * ApprovalListPresenter, whose reply comes back in showActionResult or showMessage. The
 * registration made in onCreate is undone in onDestroy.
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

public class DetailOutdoorDutyActivity extends BaseScreen implements RequestDetailView, RequestListView {

    private ViewHolder viewHolder;
    private RequestDetailPresenter presenter;
    /**
     * This is the id passed to both presenters. It is 0 when the intent has no "requestType"
     * extra.
     */
    private int requestType;
    private boolean forApproval;
    /**
     * The level is 2 when the ApprovalHr extra is true and 1 otherwise. It stays 0 when the screen
     * is not opened for approval.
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
        // The holder reads forApproval in its constructor to decide whether to show the bottom
        // bar, so it must be built after the extras are read.
        viewHolder = new ViewHolder(this);
        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        // getSupportActionBar returns the toolbar installed by the line above, which is why the
        // order matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // Registration comes before the load call, and onDestroy calls unregisterBus to match it.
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
        // The toolbar's up arrow acts as back. super is still called and its result is returned.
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
     * This is an inner class, so it reads the activity's forApproval, approvalLevel and
     * requestType directly. ButterKnife.bind fills its view fields.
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
            // The bar with reject and grant is made visible only for approval. Otherwise it keeps
            // whatever visibility the layout gives it.
            if (forApproval) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void setAppliedDate(String formatted) {
            // A formatted date X is shown as "On X".
            mAppliedDate.setText("On " + formatted);
        }

        /**
         * Builds the applicant's first-person sentence or the approver's sentence that starts with
         * the employee name. Each offset is the previous one plus either a value's length or the
         * length of the fixed text that follows it. empName and reason must be non-null, because
         * length() and endsWith are called on them.
         */
        public void bindDetail(RequestDetail detail) {
            SpannableString spannableString = null;
            if (!forApproval) {
                String empName = detail.getApplyToName();
                String appliedDate = AppUtils.formatLongDate(detail.getFromDate());
                String fromTime = AppUtils.formatTime(detail.getFromDate());
                String toTime = AppUtils.formatTime(detail.getToDate());
                String project = detail.getProjectName();
                // A null project becomes "", so its colored span is empty and the later offsets
                // still line up.
                project = project == null ? "" : project;
                String reason = detail.getReason();
                String mark = ".";
                // A full stop is added only when one is missing, so the sentence always ends in
                // "." and the last span includes it.
                if (!detail.getReason().endsWith(".")) {
                    reason += mark;
                }
                String input = "I have requested " + empName + " for Outdoor Duty, on " + project + " from " + fromTime + " to " + toTime + ", dated " + appliedDate + ", due to " + reason;
                spannableString = new SpannableString(input);
                // Offsets step over the fixed text pieces between the highlighted values
                int mainPosition = 17;
                // With an empName of "Lead" (4 chars), the name span runs from 17 to 21.
                int empPosition = mainPosition + empName.length();
                int datePosition = empPosition + 5;
                // 5 + 17 = 22 characters of " for Outdoor Duty, on ", so datePosition is where the
                // project starts. In the example above that is 43.
                datePosition = datePosition + 17;
                int projPosition = datePosition + project.length();
                // The gaps 6, 4, 8 and 9 are the lengths of " from ", " to ", ", dated " and ",
                // due to ". Six spans cover the name, project, from time, to time, applied date
                // and reason, and each end offset is exclusive.
                int fromTimePosition = projPosition + 6;
                int toTimePosition = fromTimePosition + fromTime.length();
                int dateFromPosition = toTimePosition + 4;
                int dateToPosition = dateFromPosition + toTime.length();
                int reasonFromPosition = dateToPosition + 8;
                int reasonToPosition = reasonFromPosition + appliedDate.length();
                int reasonToLastPosition = reasonToPosition + 9;
                int reasonReasonPosition = reasonToLastPosition + reason.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), mainPosition, empPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), datePosition, projPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromTimePosition, toTimePosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), dateFromPosition, dateToPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonFromPosition, reasonToPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonToLastPosition, reasonReasonPosition, 0);
            } else {
                // The approver's sentence opens with the employee name, so the first span starts
                // at 0.
                String empName = detail.getEmp();
                String appliedDate = AppUtils.formatLongDate(detail.getFromDate());
                String fromTime = AppUtils.formatTime(detail.getFromDate());
                String toTime = AppUtils.formatTime(detail.getToDate());
                String project = detail.getProjectName();
                project = project == null ? "" : project;
                String reason = detail.getReason();
                String mark = ".";
                if (!detail.getReason().endsWith(".")) {
                    reason += mark;
                }
                String input = empName + " has applied Outdoor duty, on " + project + " from " + fromTime + " to " + toTime + " dated " + appliedDate + ", due to " + reason;
                spannableString = new SpannableString(input);
                int mainPosition = 0;
                int empPosition = mainPosition + empName.length();
                // 25 + 5 = 30 characters of " has applied Outdoor duty, on ". The gap before the
                // applied date is 7, not 8, because " dated " has no comma here.
                int datePosition = empPosition + 25;
                datePosition = datePosition + 5;
                int projPosition = datePosition + project.length();
                int fromTimePosition = projPosition + 6;
                int toTimePosition = fromTimePosition + fromTime.length();
                int dateFromPosition = toTimePosition + 4;
                int dateToPosition = dateFromPosition + toTime.length();
                int reasonFromPosition = dateToPosition + 7;
                int reasonToPosition = reasonFromPosition + appliedDate.length();
                int reasonToLastPosition = reasonToPosition + 9;
                int reasonReasonPosition = reasonToLastPosition + reason.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), mainPosition, empPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), datePosition, projPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromTimePosition, toTimePosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), dateFromPosition, dateToPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonFromPosition, reasonToPosition, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonToLastPosition, reasonReasonPosition, 0);
            }

            mAppliedText.setMovementMethod(LinkMovementMethod.getInstance());
            // SPANNABLE keeps the colored spans in the text view's buffer.
            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        @OnClick({R.id.tvReject, R.id.tvGrant})
        public void onClick(View view) {
            // Reject sends nothing until a reason is entered in the dialog. Grant shows the loader
            // and sends at once; showActionResult and showMessage both hide the loader again.
            switch (view.getId()) {
                case R.id.tvReject:
                    BSDFRejectRequest dialog = new BSDFRejectRequest();
                    dialog.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            // A fresh presenter is made for each action, and the level is set
                            // before the call. rejectRequest therefore acts at level 1 or 2 taken
                            // from the intent.
                            ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailOutdoorDutyActivity.this);
                            approvalListPresenter.setApprovalLevel(approvalLevel);
                            approvalListPresenter.rejectRequest(requestType, reason);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                    break;
                case R.id.tvGrant:
                    // The level is set before showProgress and approveRequest, matching the reject
                    // path.
                    ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailOutdoorDutyActivity.this);
                    approvalListPresenter.setApprovalLevel(approvalLevel);
                    showProgress();
                    approvalListPresenter.approveRequest(requestType);
                    break;
            }
        }
    }
}
