/*
 * Shows one work-from-home request, either as the applicant's own request or as a request awaiting
 * the user's approval. onCreate reads the intent flags, builds the ViewHolder and asks
 * RequestDetailPresenter for the detail. The presenter calls back into the view methods here.
 * showRequestDetail fills the header date and a sentence whose variable parts are recoloured. In
 * approval mode the grant button sends an approval right away, and the reject button first asks
 * for a reason in a bottom sheet. showActionResult closes the screen with RESULT_OK when the
 * action succeeded.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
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
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.RequestDetail;

import java.util.List;

import app.download.RequestDetailView;
import app.download.RequestListView;
import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class DetailWorkFromHomeActivity extends BaseScreen implements RequestDetailView, RequestListView {

    /**
     * Created in onCreate. It must be registered on its bus before loading and unregistered in
     * onDestroy.
     */
    private RequestDetailPresenter presenter;
    private ViewHolder viewHolder;
    /**
     * Read from the "requestType" extra (default 0). It is passed as the request identifier both
     * when loading and when approving or rejecting.
     */
    private int requestType;
    /**
     * Only set when forApproval is true: 2 when the "ApprovalHr" extra is true, 1 otherwise. It
     * stays 0 in the applicant's own view.
     */
    private int approvalType;
    private boolean forApproval;

    @Override
    public void showActionResult(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Success is inferred from the text: any message containing " not " keeps the screen open,
        // and every other message sets RESULT_OK and finishes.
        if (!message.contains(" not ")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithAction(new View(this), message, Snackbar.LENGTH_LONG);
        hideProgress();
    }

    /**
     * This screen shows a single request, so a list result is ignored.
     */
    @Override
    public void showAppliedRequests(List<AppliedRequest> list) {

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * The progress dialog is hidden first. The date header and the sentence are then built from
     * the same detail object.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_request_general);
        // These extras must be read before the ViewHolder is created, because its constructor and
        // bindDetail both branch on forApproval.
        requestType = getIntent().getIntExtra("requestType", 0);
        forApproval = getIntent().getBooleanExtra("ForApproval", false);
        if (forApproval) {
            approvalType = getIntent().getBooleanExtra("ApprovalHr", false) ? 2 : 1;
        }
        viewHolder = new ViewHolder(this);
        // The presenter is created after the holder because its callbacks, such as
        // showRequestDetail, write through viewHolder.
        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // Registration comes before loadRequestDetail so the result event cannot arrive while no
        // subscriber is listening.
        presenter.registerBus();
        presenter.loadRequestDetail(requestType);
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After handling the home arrow, the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(int requestType, int requestedID, String approvalType, String message) {

    }

    /**
     * Inner class, so it can read the outer forApproval, requestType and approvalType and use the
     * activity's resources and fragment manager.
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

        ViewHolder(Activity view) {
            ButterKnife.bind(this, view);
            // The grant/reject bar is only made visible for approvers. Otherwise it keeps whatever
            // visibility the layout gives it.
            if (forApproval) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void setAppliedDate(String date) {
            mAppliedDate.setText("On " + date);
        }

        /**
         * Builds one sentence by joining fixed phrases with the detail's values. It then recolours
         * each variable part with colorSemiAlpha, using offsets worked out from the lengths of the
         * fixed phrases. Changing any literal here means updating the matching offset numbers.
         */
        public void bindDetail(RequestDetail detail) {
            SpannableString spannableString;
            if (!forApproval) {
                String to = detail.getApplyToName();
                String from = AppUtils.formatLongDate(detail.getFromDate());
                String to1 = AppUtils.formatLongDate(detail.getToDate());
                // The time is split as minutes into whole hours and the remainder. For example,
                // 135 gives "2" hours and "15" minutes.
                String hrs = String.valueOf((int) (detail.getTime() / 60));
                String min = String.valueOf((int) (detail.getTime() % 60));
                // A full stop is added only when the reason lacks one, so "sick" becomes "sick."
                // and "sick." stays as it is.
                String finalReason = detail.getReason() + (detail.getReason().endsWith(".") ? "" : ".");
                String strAppliedText = "I have requested " + to + " for work from home, during " + from + " to " + to1 + " for " + hrs + " hours " + min + " minutes" + (TextUtils.isEmpty(detail.getReason()) ? "." : ", due to " + finalReason);
                spannableString = new SpannableString(strAppliedText);
                int slb1 = to.length() + 17;
                int slb2 = slb1 + 28;
                int slb3 = slb2 + from.length();
                int slb4 = slb3 + 4;
                int slb5 = slb4 + to1.length();
                int slb6 = slb5 + 5;
                int slb7 = slb6 + hrs.length();
                int slb8 = slb7 + 7;
                int slb9 = slb8 + min.length();

                // Each span starts where its variable text begins and ends at that text's length
                // past the start. For example, slb1 + 28 equals slb2 and ends at slb3.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), 17, slb1, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb1 + 28, slb2 + from.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb3 + 4, slb4 + to1.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb5 + 5, slb5 + 5 + hrs.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb7 + 7, slb7 + 7 + min.length(), 0);
                // The reason is only coloured when it was actually appended. It starts 9
                // characters after the end of " minutes".
                if (!TextUtils.isEmpty(detail.getReason())) {
                    int slb10 = slb9 + 8;
                    int slb11 = slb10 + 9;
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb10 + 9, slb11 + finalReason.length(), 0);
                }
            } else {
                // The approver's wording starts with the employee name. The name is coloured from
                // 0, and " has applied Work from Home, during " takes 36 characters.
                String user = detail.getEmp();
                String from = AppUtils.formatLongDate(detail.getFromDate());
                String to = AppUtils.formatLongDate(detail.getToDate());
                String hrs = String.valueOf((int) (detail.getTime() / 60));
                String min = String.valueOf((int) (detail.getTime() % 60));
                String finalReason = detail.getReason() + (detail.getReason().endsWith(".") ? "" : ".");
                String strAppliedText = user + " has applied Work from Home, during " + from + " to " + to + " for " + hrs + " hours " + min + " minutes" + (TextUtils.isEmpty(detail.getReason()) ? "." : ", due to " + finalReason);
                spannableString = new SpannableString(strAppliedText);
                // With a 5-character name, the name spans 0 to 5, the from-date starts at 41, and
                // the rest of the offsets follow as in the first branch.
                int slb1 = user.length();
                int slb2 = slb1 + 36;
                int slb3 = slb2 + from.length();
                int slb4 = slb3 + 4;
                int slb5 = slb4 + to.length();
                int slb6 = slb5 + 5;
                int slb7 = slb6 + hrs.length();
                int slb8 = slb7 + 7;
                int slb9 = slb8 + min.length();

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), 0, slb1, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb1 + 36, slb2 + from.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb3 + 4, slb4 + to.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb5 + 5, slb5 + 5 + hrs.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb7 + 7, slb7 + 7 + min.length(), 0);
                if (!TextUtils.isEmpty(detail.getReason())) {
                    int slb10 = slb9 + 8;
                    int slb11 = slb10 + 9;
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), slb10 + 9, slb11 + finalReason.length(), 0);
                }

            }
            // A link movement method is set although only colour spans are added. Setting the text
            // as SPANNABLE keeps the spans after they are stored.
            mAppliedText.setMovementMethod(LinkMovementMethod.getInstance());
            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        /**
         * Only reachable when the bottom bar is visible, which happens in approval mode.
         */
        @OnClick({R.id.tvReject, R.id.tvGrant})
        public void onClick(View view) {
            switch (view.getId()) {
                // A fresh list presenter at the stored approval level approves immediately. The
                // result comes back through showActionResult, which hides the progress shown here.
                case R.id.tvGrant:
                    ApprovalListPresenter listPresenter = new ApprovalListPresenter(DetailWorkFromHomeActivity.this);
                    listPresenter.setApprovalLevel(approvalType);
                    showProgress();
                    listPresenter.approveRequest(requestType);
                    break;
                // Rejecting needs a reason first. The presenter call waits for the bottom sheet's
                // callback, so closing the sheet without entering a reason sends nothing.
                case R.id.tvReject:
                    BSDFRejectRequest fragment = new BSDFRejectRequest();
                    fragment.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailWorkFromHomeActivity.this);
                            approvalListPresenter.setApprovalLevel(approvalType);
                            approvalListPresenter.rejectRequest(requestType, reason);
                        }
                    });
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                    break;
            }
        }
    }
}
