/*
 * Shows one educational leave request and, when the screen is opened for approval, lets the
 * approver grant or reject it. onCreate reads the intent extras, builds the view holder, registers
 * the detail presenter's bus and asks it to load the request; showRequestDetail then fills the
 * date and a highlighted sentence. Grant and reject each create an ApprovalListPresenter bound to
 * this screen, and its reply arrives in showActionResult or showMessage. The inner ViewHolder
 * reads forApproval, approvalLevel and requestType directly from the activity.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;

import app.download.RequestDetailView;
import app.download.RequestListView;

import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class DetailEducationLeaveActivity extends BaseScreen implements RequestDetailView, RequestListView {
    private ViewHolder viewHolder;
    private RequestDetailPresenter presenter;
    /**
     * Level passed to every ApprovalListPresenter this screen creates for grant or reject.
     */
    private int approvalLevel;
    private int requestType;
    private boolean forApproval;

    /**
     * Every action result closes the screen with RESULT_OK unless its text contains " not ". A failure
     * reply must carry that word to keep the screen open. Progress is hidden first because this is
     * also where a grant call ends.
     */
    @Override
    public void showActionResult(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Example: "Request not approved" keeps the screen open, while "Request approved" finishes
        // it. The check is case-sensitive and needs a space on each side, so "Not approved" also
        // finishes the screen.
        if (!message.contains(" not ")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Unlike showActionResult, a message never closes the screen; it only shows a snackbar and
     * hides any open progress dialog.
     */
    @Override
    public void showMessage(String msg) {
        // 0 is Snackbar.LENGTH_LONG
        AppUtils.showSnackbarWithAction(new View(this), msg, Snackbar.LENGTH_LONG);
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
    public void showError(int requestCode, int responseCode, String message, String resultData) {
    }

    @Override
    public void showAppliedRequests(List<AppliedRequest> leaveBalances) {

    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        hideProgress();
        // The apply date goes through AppUtils.formatLongDate before setAppliedDate adds the "On "
        // prefix.
        viewHolder.setAppliedDate(AppUtils.formatLongDate(requestDetail.getApplyDate()));
        viewHolder.setDetailText(requestDetail);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_leave);
        requestType = getIntent().getIntExtra("requestType", 0);
        forApproval = getIntent().getBooleanExtra("ForApproval", false);
        // ApprovalHr selects level 2 over level 1. Without ForApproval, approvalLevel keeps its
        // default of 0.
        if (forApproval)
        approvalLevel = getIntent().getBooleanExtra("ApprovalHr", false)?2:1;
        // Must follow the forApproval read above, because the ViewHolder constructor uses that
        // flag to decide whether to show the action bar.
        viewHolder = new ViewHolder(this);
        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("Leave Detail");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // The bus is registered before the load is requested, and the loaded detail comes back
        // through showRequestDetail.
        presenter.registerBus();
        presenter.loadRequestDetail(requestType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class ViewHolder{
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

        ViewHolder(Activity activity){
            ButterKnife.bind(this, activity);
            // The bottom bar with Grant and Reject is made visible only for approval; otherwise
            // its layout visibility is left unchanged.
            if (forApproval){
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void setAppliedDate(String firstText){
			mAppliedDate.setText("On " + firstText);
        }

        public void setDetailText(RequestDetail requestDetail){
            SpannableString spannableString ;
            String applyTo = requestDetail.getApplyToName();
            String leaveDate = AppUtils.formatLongDate(requestDetail.getFromDate());
            String leaveReason = requestDetail.getReason() + ".";

            // The colored ranges are computed from fixed prefix lengths, so any change to the
            // literal text must update the offsets below to match.
            int fromIndex, toIndex = 0;
            if (!forApproval){
                spannableString = new SpannableString("I have requested " + applyTo
                        + " for Educational Leave On " + leaveDate + " for "
                        + leaveReason);
                fromIndex = 17;
                toIndex = applyTo.length() + 17;
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                fromIndex = toIndex + 26;
                toIndex = fromIndex + leaveDate.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // In the approver view the employee name starts at 0. " has applied for
                // Educational Leave on " is 38 characters, so the date starts 38 past the end of
                // the name.
                spannableString = new SpannableString(requestDetail.getEmp() + " has applied for Educational Leave on " + leaveDate
                        + " for " + leaveReason);
                fromIndex = 0;
                toIndex = requestDetail.getEmp().length();
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                fromIndex = toIndex + 38;
                toIndex = fromIndex + leaveDate.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Both branches put " for " (5 characters) before the reason, so the reason span,
            // which includes the added period, starts 5 past the end of the date.
            fromIndex = toIndex + 5;
            toIndex = fromIndex + leaveReason.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
            mAppliedText.setSelected(true);
        }

        /**
         * Both buttons share this handler. Grant shows progress before calling, and showActionResult or
         * showMessage hides it. Reject first waits for a reason from the sheet.
         */
        @OnClick({R.id.tvReject, R.id.tvGrant})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvReject:
                    // Reject sends nothing until the sheet's listener receives a reason; only then
                    // is a presenter built and rejectRequest called.
                    final BSDFRejectRequest dialogFragment = new BSDFRejectRequest();
                    dialogFragment.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            //call to reject request service
                            ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailEducationLeaveActivity.this);
                            // Each action builds a fresh presenter, and the level is set on it
                            // before the reject or approve call.
                            approvalListPresenter.setApprovalLevel(approvalLevel);
                            approvalListPresenter.rejectRequest(requestType, reason);
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
                    break;
                case R.id.tvGrant:
                    ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailEducationLeaveActivity.this);
                    approvalListPresenter.setApprovalLevel(approvalLevel);
                    showProgress();
                    approvalListPresenter.approveRequest(requestType);
                    break;
            }
        }
    }
}
