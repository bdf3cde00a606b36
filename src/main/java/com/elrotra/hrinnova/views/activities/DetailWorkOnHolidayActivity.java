/*
 * Shows one work-on-holiday or comp-off request and, when opened for approval, lets the approver
 * grant or reject it or open an attached document. onCreate reads the intent extras into fields
 * that the inner ViewHolder also reads, builds the holder, and asks RequestDetailPresenter to load
 * the request. The detail comes back through showRequestDetail, which fills in the date and a
 * sentence with highlighted parts. Grant and reject go through ApprovalListPresenter, whose
 * outcome arrives in showActionResult or showMessage. The activity ends with RESULT_OK unless the
 * result message reports a failure.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.RequestDetail;

import app.download.RequestDetailView;
import app.download.RequestListView;
import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

public class DetailWorkOnHolidayActivity extends BaseScreen implements RequestDetailView, RequestListView {

    private RequestDetailPresenter presenter;
    private ViewHolder viewHolder;
    /**
     * Read from the intent with a default of 0 and passed unchanged to the detail load and to the
     * approve and reject calls.
     */
    private int requestType;
    /**
     * Only the values 11 and 3 change the wording; 3 is also the only value that can show the
     * document button. Any other value leaves the claim wording empty.
     */
    private int leaveRequestType;
    private boolean forApproval;
    /**
     * Set to 1 or 2 only when opened for approval; otherwise it keeps the field default 0.
     */
    private int approvalLevel;

    /**
     * No-op: this screen shows a single request, not a list.
     */
    @Override
    public void showAppliedRequests(List<AppliedRequest> requests) {

    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        // Dismisses any progress dialog before the views are filled.
        hideProgress();
        // The header date comes from the apply date, while the sentence built in bindDetail uses
        // the from date.
        viewHolder.setAppliedDate(AppUtils.formatLongDate(requestDetail.getApplyDate()));
        viewHolder.bindDetail(requestDetail);
    }

    @Override
    public void showActionResult(String msg) {
        hideProgress();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

        // A message that contains " not " with a space on each side counts as a failure. The
        // activity then stays open so the user can try again; any other message closes it with
        // RESULT_OK. For example, "Request not approved" keeps the screen open, while "Request
        // approved" closes it. The match is case-sensitive, so "Not approved" at the start of a
        // message does not count.
        if(!msg.contains(" not ")){
            setResult(RESULT_OK );
            finish();
        }
    }

    /**
     * No-op: errors reported through this callback are not shown to the user.
     */
    @Override
    public void showError(int requestType, int responseCode, String action, String reason) {

    }

    @Override
    public void showMessage(String errorMsg) {
        AppUtils.showSnackbarWithAction(new View(this), errorMsg, Snackbar.LENGTH_LONG);
        hideProgress();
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_request_general);

        // Both extras default to 0 when absent.
        requestType = getIntent().getIntExtra("requestType", 0);
        leaveRequestType = getIntent().getIntExtra("leaveRequestType", 0);

        forApproval = getIntent().getBooleanExtra("ForApproval", false);
        // When ForApproval is false, this branch is skipped and approvalLevel stays 0.
        if (forApproval) {
            // HR approvals use level 2, all others level 1
            boolean hrApproval = getIntent().getBooleanExtra("ApprovalHr", false);
            approvalLevel = hrApproval ? 2 : 1;
        }

        // The holder must be built after setContentView, because it binds views from the content
        // view. It must also come after forApproval is read, because its constructor decides
        // whether to show the action bar.
        viewHolder = new ViewHolder(this);
        presenter = new RequestDetailPresenter(this);

        // setSupportActionBar must run before getSupportActionBar, or the latter returns no action
        // bar to enable the up arrow on.
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));

        presenter.registerBus();
        presenter.loadRequestDetail(requestType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like back; super is still called and its result returned
        // for every item.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A non-static inner class, so it reads the activity's forApproval, leaveRequestType,
     * requestType and approvalLevel, and uses its resources and fragment manager. Its view fields
     * are filled by the generated ViewBinding class.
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
        @BindView(R.id.tvDocument)
        TextView tvDocument;

        /**
         * Stays empty until bindDetail shows the document button, and keeps its old value when a
         * later bind hides the button.
         */
        private String documentUrl = "";

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            // Only approval mode makes the grant and reject bar visible; otherwise it keeps
            // whatever visibility the layout gives it.
            if (forApproval) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void setAppliedDate(String date) {
            mAppliedDate.setText("On " + date);
        }

        /**
         * Builds one sentence in one of two forms. The applicant sees a first-person form that
         * names the manager applied to, and the approver sees a third-person form that starts with
         * the employee's name. In both forms the name, project, place, date and reason are colored
         * with colorSemiAlpha. The span offsets are computed by adding up the lengths of the
         * literal pieces, so any change to the text pieces must keep the offset arithmetic in
         * step.
         */
        public void bindDetail(RequestDetail detail) {
            SpannableString spannableString;

            if (!forApproval) {
                String managerName = detail.getApplyToName();
                String date = AppUtils.formatLongDate(detail.getFromDate());
                // A null project becomes "", so the sentence shows nothing for it and its span has
                // zero length.
                String projectName = detail.getProjectName() == null ? "" : detail.getProjectName();
                // A period is added only if the reason lacks one; for example, "Urgent release"
                // becomes "Urgent release.".
                String reason = detail.getReason() + (detail.getReason().endsWith(".") ? "" : ".");
                String workOnDayClaimType = "";

                if (leaveRequestType == 11) {
                    workOnDayClaimType = " for Claim Comp-off, on ";
                } else if (leaveRequestType == 3) {
                    workOnDayClaimType = " for Work On Holiday, on ";
                }

                String lName = "Office";
                if (detail.isWFH()) {
                    lName = "Home";
                }

                String msg1 = "I have requested ";
                String msg3 = " and worked from ";
                String msg5 = ", dated ";
                // With no reason the sentence ends at ".", and with a reason it continues ", due
                // to " followed by the reason.
                String msg7 = TextUtils.isEmpty(detail.getReason()) ? "." : ", due to ";

                spannableString = new SpannableString(msg1 + managerName + workOnDayClaimType + projectName +
                        msg3 + lName + msg5 + date + msg7 + (!TextUtils.isEmpty(detail.getReason()) ? reason : ""));

                // Each span starts at the previous end plus the length of the fixed text between
                // them. For example, msg1 is 17 chars, so a 5-char name spans 17..22. The project
                // then starts at 22 + 24 (" for Claim Comp-off, on ") = 46.
                int start1 = msg1.length();
                int end1 = start1 + managerName.length();

                int start2 = end1 + workOnDayClaimType.length();
                int end2 = start2 + projectName.length();

                // Continuing the example: a 10-char project ends at 56, " and worked from " is 17
                // chars, so "Office" spans 73..79. The date then starts at 79 + 8 (", dated ") =
                // 87.
                int start3 = end2 + msg3.length();
                int end3 = start3 + lName.length();

                int start4 = end3 + msg5.length();
                int end4 = start4 + date.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start1, end1, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start2, end2, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start3, end3, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start4, end4, 0);

                // The reason span starts after ", due to ", which is 9 chars, and covers the
                // reason including any added period.
                if (!TextUtils.isEmpty(detail.getReason())) {
                    int start5 = end4 + msg7.length();
                    int end5 = start5 + reason.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start5, end5, 0);
                }
            } else {
                String managerName = detail.getEmp();
                String date = AppUtils.formatLongDate(detail.getFromDate());
                String projectName = detail.getProjectName() == null ? "" : detail.getProjectName();
                String reason = detail.getReason() + (detail.getReason().endsWith(".") ? "" : ".");
                String workOnDayClaimType = "";

                if (leaveRequestType == 11) {
                    workOnDayClaimType = " has applied Claim Comp-off, on ";
                } else if (leaveRequestType == 3) {
                    workOnDayClaimType = " has applied Work On Holiday, on ";
                }

                String lName = "Office";
                if (detail.isWFH()) {
                    lName = "Home";
                }

                String msg3 = " and worked from ";
                String msg5 = ", dated ";
                String msg7 = TextUtils.isEmpty(detail.getReason()) ? "." : ", due to ";

                spannableString = new SpannableString(managerName + workOnDayClaimType + projectName +
                        msg3 + lName + msg5 + date + msg7 + (!TextUtils.isEmpty(detail.getReason()) ? reason : ""));

                // The name sits at offset 0 here; the rest of the chain matches the first branch
                // but uses the longer " has applied ..., on " pieces.
                int start1 = 0;
                int end1 = start1 + managerName.length();

                int start2 = end1 + workOnDayClaimType.length();
                int end2 = start2 + projectName.length();

                int start3 = end2 + msg3.length();
                int end3 = start3 + lName.length();

                int start4 = end3 + msg5.length();
                int end4 = start4 + date.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start1, end1, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start2, end2, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start3, end3, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start4, end4, 0);

                if (!TextUtils.isEmpty(detail.getReason())) {
                    int start5 = end4 + msg7.length();
                    int end5 = start5 + reason.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start5, end5, 0);
                }
            }

            // LinkMovementMethod lets the TextView handle clickable spans; the spans set above
            // only change color.
            mAppliedText.setMovementMethod(LinkMovementMethod.getInstance());
            // BufferType.SPANNABLE keeps the color spans on the text set into the view.
            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);

            // The document button appears only for leaveRequestType 3 with a non-null, non-empty
            // document. Its URL is ModelApp.getImageUrl() with the document path appended.
            if (leaveRequestType == 3 && detail.getDocument() != null && !Objects.equals(detail.getDocument(), "")) {
                tvDocument.setVisibility(View.VISIBLE);
                documentUrl = ModelApp.getImageUrl()+ detail.getDocument();

            } else {
                tvDocument.setVisibility(View.GONE);
            }
        }

        /**
         * Each action creates a new ApprovalListPresenter bound to this activity at the current
         * approvalLevel, so its result arrives through showActionResult or showMessage. A reject is
         * sent only after a reason is entered in the bottom sheet.
         */
        @OnClick({R.id.tvReject, R.id.tvGrant, R.id.tvDocument})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvReject:
                    // The ApprovalListPresenter is created inside the listener, so it uses the
                    // approvalLevel that is current when the reason arrives.
                    BSDFRejectRequest rejectRequest = new BSDFRejectRequest();
                    rejectRequest.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            ApprovalListPresenter presenter = new ApprovalListPresenter(DetailWorkOnHolidayActivity.this);
                            presenter.setApprovalLevel(approvalLevel);
                            presenter.rejectRequest(requestType, reason);
                        }
                    });
                    rejectRequest.show(getSupportFragmentManager(), rejectRequest.getTag());
                    break;
                case R.id.tvGrant:
                    // The progress dialog is shown before the approve call; showActionResult or
                    // showMessage hides it when the result arrives.
                    ApprovalListPresenter approvePresenter = new ApprovalListPresenter(DetailWorkOnHolidayActivity.this);
                    approvePresenter.setApprovalLevel(approvalLevel);

                    showProgress();
                    approvePresenter.approveRequest(requestType);
                    break;
                case R.id.tvDocument:
                    // The view intent is wrapped in a chooser titled "Open File". If no app can
                    // handle it, the exception is only printed and the user sees nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(documentUrl));
                    Intent chooser = Intent.createChooser(intent, "Open File");

                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {

                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
