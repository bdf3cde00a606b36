/*
 * Shows one leave request in detail, either as the requester's own view or, when opened for
 * approval, to an approver who can grant or reject it. onCreate reads the intent extras, binds the
 * inner ViewHolder, registers the presenter and asks it to load the request. The RequestDetailView
 * callback showRequestDetail then fills in the applied date, a highlighted summary sentence and
 * the leave utilization list. The forApproval flag decides the sentence wording, the list heading
 * and whether the action bar is shown. Grant and reject each go through a new
 * ApprovalListPresenter, and showActionResult reports the outcome and may close the screen.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.LeavePolicyUtililzationAdapter;
import com.elrotra.hrinnova.views.fragments.BSDFRejectRequest;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.LeaveUtilization;
import com.elrotra.model.entities.RequestDetail;

import java.util.List;

import app.download.RequestDetailView;
import app.download.RequestListView;
import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class DetailLeaveActivity extends BaseScreen implements RequestDetailView, RequestListView {
    /**
     * Holds the int extra "requestType", or 0 if the intent lacks it. The same value is the
     * argument for loading the detail and for both approve and reject.
     */
    private int requestType;
    /**
     * Set to 2 when the ApprovalHr extra is true and to 1 for any other approval screen. It stays
     * at its default 0 when the screen is not for approval. It is handed to every
     * ApprovalListPresenter before a grant or reject.
     */
    private int approvalLevel;
    /**
     * Must be set before the ViewHolder is built, because its constructor reads this flag to
     * decide whether the grant/reject bar is shown.
     */
    private boolean forApproval;
    private RequestDetailPresenter presenter;
    /**
     * Holds the bound views. It is created in onCreate after setContentView so that binding can
     * find them.
     */
    private ViewHolder viewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_leave);

        requestType = getIntent().getIntExtra("requestType", 0);
        forApproval = getIntent().getBooleanExtra("ForApproval",false);
        // ApprovalHr is read only on approval screens, so a plain requester screen never changes
        // approvalLevel.
        if(forApproval)
        {
            boolean isHr= getIntent().getBooleanExtra("ApprovalHr",false);
            if(isHr)
                approvalLevel=2;
            else
                approvalLevel=1;

        }

        // Order matters here. The layout must already be set so that binding finds every required
        // view, and forApproval must already be read because the ViewHolder constructor uses it.
        viewHolder = new ViewHolder(this);

        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        // Turns on the up arrow. onOptionsItemSelected handles it as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // Registration happens before the load is requested and is undone in onDestroy, so these
        // two calls must stay paired across the activity's life.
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
        // The up arrow acts like the back button, and the item is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void showMessage(String message) {
        // After showing the message, this also closes any progress dialog that showProgress
        // opened.
        AppUtils.showSnackbarWithAction(new View(this), message, Snackbar.LENGTH_LONG);
        hideProgress();

    }

    /**
     * Reports the result of a grant or reject started from onClick, after closing the progress
     * dialog.
     */
    @Override
    public void showActionResult(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Success is judged only from the message text. "Request not approved" contains " not ",
        // so the screen stays open. "Cannot approve" has no space before "not", so like any other
        // message it sets RESULT_OK and finishes the activity for the caller.
        if (!message.contains(" not ")) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void showProgress() {
        // Passes an empty message, so the dialog shows no text. hideProgress closes it.
        AppUtils.showProgressDialog(this, "");

    }

    /**
     * Required by RequestListView. This screen shows a single request, so any list passed here is
     * ignored.
     */
    @Override
    public void showAppliedRequests(List<AppliedRequest> items) {

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();

    }

    /**
     * Fills the three parts of the screen from one RequestDetail, closing the progress dialog
     * first.
     */
    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        hideProgress();
        viewHolder.showAppliedDate(AppUtils.formatLongDate(requestDetail.getApplyDate()));
        viewHolder.showAppliedText(requestDetail);
        // When the utilization list is null, the heading and the RecyclerView are left as the
        // layout defines them, and no adapter is set.
        if (requestDetail.getLeaveUtilizations() != null)
            viewHolder.showLeaveUtilization(requestDetail.getLeaveUtilizations());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showError(int resultState, int requestCode, String message, String headerMessage) {

    }

    /**
     * An inner, non-static class, so it can read forApproval and call getResources and getActivity
     * on the enclosing activity. DetailLeaveActivity$ViewHolder_ViewBinding fills its fields when
     * ButterKnife.bind runs.
     */
    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar mToolbar;

        @BindView(R.id.appliedDate)
        CustomTextView mAppliedDate;

        @BindView(R.id.appliedText)
        CustomTextView mAppliedText;

        @BindView(R.id.costText)
        TextView costText;

        @BindView(R.id.rvLeaveCost)
        RecyclerView mRvLeaveCost;

        @BindView(R.id.tvReject)
        TextView tvReject;

        @BindView(R.id.tvGrant)
        TextView tvGrant;

        @BindView(R.id.llBottom)
        LinearLayout llBottom;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // Only approval screens make the bottom bar visible. Otherwise it keeps the visibility
            // that the layout gives it.
            if (forApproval) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void showAppliedDate(String date) {
            // Produces "On " followed by the already formatted date that showRequestDetail passes
            // in.
            mAppliedDate.setText("On " + date);
        }

        // The offsets below are the start and end of each value inside the sentence,
        // derived from the lengths of the fixed text around it; those ranges get highlighted.
        public void showAppliedText(RequestDetail requestDetail) {
            // Builds one of four sentence layouts. forApproval picks the requester or approver
            // wording, and an empty or non-empty dayType picks a date range or a single day. Each
            // layout also leaves out the location clause when getAddress() is null.
            if (!forApproval) {
                String applyToName = requestDetail.getApplyToName();
                String leaveType = requestDetail.getLeaveType();
                String dayType = requestDetail.getDayType();
                String date = AppUtils.formatLongDate(requestDetail.getFromDate());
                String toDate = AppUtils.formatLongDate(requestDetail.getToDate());
                // The full stop is appended to reason itself, so the highlighted reason range
                // covers the period as well.
                String reason = requestDetail.getReason() + ".";
                String contact = requestDetail.getContact();
                // This value is used for offsets and for the empty check. Each sentence branch
                // tests getAddress() again to decide whether to add the location clause.
                String location = requestDetail.getAddress() != null ? requestDetail.getAddress() : "";


                // An empty dayType means the text runs "from <date> to <toDate>". A non-empty one
                // means a single day, worded "in <dayType> on <date>" with no toDate.
                if (dayType.isEmpty()) {
                    SpannableString spannableString;
                    if (requestDetail.getAddress() != null) {
                        spannableString = new SpannableString("I have requested " + applyToName +
                                " for " + leaveType + " Leave" + ", from " + date + " to "
                                + toDate + ", due to " + reason + "\nYou can buzz me on " + contact +
                                " And I will be at " + location + ".");
                    } else {
                        spannableString = new SpannableString("I have requested " + applyToName +
                                " for " + leaveType + " Leave" + ", from " + date + " to "
                                + toDate + ", due to " + reason + "\nYou can buzz me on " + contact);
                    }


                    int nameStart = 17;
                    int nameEnd = nameStart + applyToName.length();
                    int leaveTypeStart = nameEnd + 5;
                    int leaveTypeEnd = leaveTypeStart + leaveType.length();
                    // 13 is " Leave" (6) plus ", from " (7). Each constant must change together
                    // with the literal text above, or every later span shifts.
                    int dateStart = leaveTypeEnd + 8 + 5;
                    int dateEnd = dateStart + date.length();
                    int toDateStart = dateEnd + 4;
                    int toDateEnd = toDateStart + toDate.length();
                    // 9 is the length of ", due to ".
                    int reasonStart = toDateEnd + 9;
                    int reasonEnd = reasonStart + reason.length();
                    // The 1 is the newline, and 19 is the length of "You can buzz me on ".
                    int contactStart = reasonEnd + 1 + 19;
                    int contactEnd = contactStart + contact.length();
                    int locationStart = contactEnd + 18;
                    int locationEnd = locationStart + location.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), leaveTypeStart, leaveTypeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), toDateStart, toDateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), reasonStart, reasonEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), contactStart, contactEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The guard also covers an address that is present but empty: the clause text
                    // is still added, but no span is set.
                    if(!location.isEmpty()) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources()
                                .getColor(R.color.colorSemiAlpha)), locationStart, locationEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);


                } else {

                    SpannableString spannableString;
                    if (requestDetail.getAddress() != null) {
                        spannableString = new SpannableString("I have requested " + applyToName +
                                " for " + leaveType + " Leave" + ", in " + dayType
                                + " on " + date + " for " + reason + "\nYou can buzz me on " + contact +
                                " And I will be at " + location + ".");
                    } else {
                        spannableString = new SpannableString("I have requested " + applyToName +
                                " for " + leaveType + " Leave" + ", in " + dayType
                                + " on " + date + " for " + reason + "\nYou can buzz me on " + contact);
                    }

                    int nameStart = 17;
                    int nameEnd = nameStart + applyToName.length();
                    int leaveTypeStart = nameEnd + 5;
                    int leaveTypeEnd = leaveTypeStart + leaveType.length();
                    // 11 is " Leave" (6) plus ", in " (5). The 4 before the date is " on ", and
                    // the 5 before the reason is " for ".
                    int dayTypeStart = leaveTypeEnd + 8 + 3;
                    int dayTypeEnd = dayTypeStart + dayType.length();
                    int dateStart = dayTypeEnd + 4;
                    int dateEnd = dateStart + date.length();
                    int reasonStart = dateEnd + 5;
                    int reasonEnd = reasonStart + reason.length();
                    int contactStart = reasonEnd + 1 + 19;
                    int contactEnd = contactStart + contact.length();
                    int locationStart = contactEnd + 18;
                    int locationEnd = locationStart + location.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), leaveTypeStart, leaveTypeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), dayTypeStart, dayTypeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), reasonStart, reasonEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), contactStart, contactEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(!location.isEmpty())
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), locationStart, locationEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            } else {
                // In the approver wording the employee's name opens the sentence, so its span
                // starts at 0, and "him/her" and "he/she" make the fixed text longer than in the
                // requester wording.
                String empName = requestDetail.getEmp();
                String leaveType = requestDetail.getLeaveType();
                String dayType = requestDetail.getDayType();
                String date = AppUtils.formatLongDate(requestDetail.getFromDate());
                String toDate = AppUtils.formatLongDate(requestDetail.getToDate());
                String reason = requestDetail.getReason() + ".";
                String contact = requestDetail.getContact();
                String location = requestDetail.getAddress() != null ? requestDetail.getAddress() : "";


                if (dayType.isEmpty()) {
                    SpannableString spannableString;
                    if (requestDetail.getAddress() != null) {
                        spannableString = new SpannableString(empName +
                                " has applied for " + leaveType + " leave" + ", from " + date + " to "
                                + toDate + ", due to " + reason + "\nYou can buzz him/her on " + contact +
                                " And he/she will be at " + location + ".");
                    } else {
                        spannableString = new SpannableString(empName +
                                " has applied for " + leaveType + " leave" + ", from " + date + " to "
                                + toDate + ", due to " + reason + "\nYou can buzz him/her on " + contact);
                    }


                    int nameStart = 0;
                    int nameEnd = nameStart + empName.length();
                    // 17 is the length of " has applied for ". For example, a 6-character name
                    // puts the leave type at 23. The 8+5 that follows is " leave, from ", just as
                    // in the requester sentence.
                    int leaveTypeStart = nameEnd + 17;
                    int leaveTypeEnd = leaveTypeStart + leaveType.length();
                    int dateStart = leaveTypeEnd + 8 + 5;
                    int dateEnd = dateStart + date.length();
                    int toDateStart = dateEnd + 4;
                    int toDateEnd = toDateStart + toDate.length();
                    int reasonStart = toDateEnd + 9;
                    int reasonEnd = reasonStart + reason.length();
                    // After the newline, 24 is the length of "You can buzz him/her on ". Below it,
                    // 23 is " And he/she will be at ".
                    int contactStart = reasonEnd + 1 + 24;
                    int contactEnd = contactStart + contact.length();
                    int locationStart = contactEnd + 23;
                    int locationEnd = locationStart + location.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), leaveTypeStart, leaveTypeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), toDateStart, toDateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), reasonStart, reasonEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), contactStart, contactEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(!location.isEmpty())
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), locationStart, locationEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);


                } else {

                    SpannableString spannableString;
                    if (requestDetail.getAddress() != null) {
                        spannableString = new SpannableString( empName + " has applied for "
                                + leaveType + " leave" + ", in " + dayType
                                + " on " + date + " for " + reason
                                + "\nYou can buzz him/her on " + contact + " And he/she will be at " + location + ".");
                    } else {
                        spannableString = new SpannableString( empName + " has applied for "
                                + leaveType + " leave" + ", in " + dayType
                                + " on " + date + " for " + reason + "\nYou can buzz him/her on " + contact);
                    }

                    int nameStart = 0;
                    int nameEnd = nameStart + empName.length();
                    // Uses the same name and contact offsets as the approver range case, and the
                    // same day-type, date and reason offsets as the requester single-day case.
                    int leaveTypeStart = nameEnd + 17;
                    int leaveTypeEnd = leaveTypeStart + leaveType.length();
                    int dayTypeStart = leaveTypeEnd + 8 + 3;
                    int dayTypeEnd = dayTypeStart + dayType.length();
                    int dateStart = dayTypeEnd + 4;
                    int dateEnd = dateStart + date.length();
                    int reasonStart = dateEnd + 5;
                    int reasonEnd = reasonStart + reason.length();
                    int contactStart = reasonEnd + 1 + 24;
                    int contactEnd = contactStart + contact.length();
                    int locationStart = contactEnd + 23;
                    int locationEnd = locationStart + location.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), leaveTypeStart, leaveTypeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), dayTypeStart, dayTypeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), reasonStart, reasonEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), contactStart, contactEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(!location.isEmpty())
                    spannableString.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.colorSemiAlpha)), locationStart, locationEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            }
            mAppliedText.setSelected(true);
        }

        /**
         * The heading depends on who is viewing. Each call installs a new LinearLayoutManager and
         * a new adapter, replacing any that were set before.
         */
        void showLeaveUtilization(List<LeaveUtilization> items) {
            if (forApproval)
                costText.setText("Leave utilization details:");
            else
                costText.setText("My leave utilization details:");
            mRvLeaveCost.setLayoutManager(new LinearLayoutManager(getActivity()));
            LeavePolicyUtililzationAdapter adapter =
                    new LeavePolicyUtililzationAdapter(getActivity(), items, 2);
            mRvLeaveCost.setAdapter(adapter);
        }

        /**
         * Declared without ids. The binding class attaches this method to both tvReject and
         * tvGrant, and the switch tells them apart by view id.
         */
        @OnClick
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvGrant: {
                    // A new presenter is made for each tap and given approvalLevel before the
                    // request goes out. The progress dialog shown below is hidden again by
                    // showActionResult or showMessage.
                    ApprovalListPresenter approvalPresenter = new ApprovalListPresenter(DetailLeaveActivity.this);
                    approvalPresenter.setApprovalLevel(approvalLevel);
                    showProgress();
                    approvalPresenter.approveRequest(requestType);
                    break;
                }
                case R.id.tvReject: {
                    // Reject first asks for a reason in this fragment. Nothing is sent unless its
                    // listener receives onReasonEntered.
                    final BSDFRejectRequest bsdfRejectRequest = new BSDFRejectRequest();
                    bsdfRejectRequest.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reasonText) {
                            // As with grant, a new presenter gets approvalLevel before the call,
                            // but no progress dialog is opened on this path.
                            ApprovalListPresenter approvalPresenter = new ApprovalListPresenter(DetailLeaveActivity.this);
                            approvalPresenter.setApprovalLevel(approvalLevel);
                            approvalPresenter.rejectRequest(requestType, reasonText);
                        }
                    });
                    // A fragment's getTag() is null until it has been added, so this call shows it
                    // without a tag.
                    bsdfRejectRequest.show(getSupportFragmentManager(), bsdfRejectRequest.getTag());
                    break;
                }
            }
        }


    }
}
