/*
 * Shows one missed-punch request, either as the user's own request or, when the intent asks for
 * approval, as a request with reject and grant buttons. onCreate reads the intent flags, binds the
 * inner ViewHolder, registers the detail presenter on its bus and asks it to load the request. The
 * presenter answers through showRequestDetail, which fills the date, a sentence with highlighted
 * values and the punch list. Each approval tap builds a new ApprovalListPresenter, whose outcome
 * arrives in showActionResult or showMessage. The intent-derived fields are shared with the
 * ViewHolder, so they must be set before the holder is built.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Canvas;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.PunchDetailsAdapter;
import com.elrotra.hrinnova.views.fragments.BSDFRejectRequest;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;

import app.download.RequestDetailView;
import app.download.RequestListView;
import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class DetailMissPunchActivity extends BaseScreen implements RequestDetailView, RequestListView {

    private boolean forApproval;
    private boolean approvalHr;
    /**
     * approvalLevel is 2 for HR approval and 1 for other approval. It stays 0 when the screen is
     * not for approval, and requestType is 0 when the intent lacks it.
     */
    private int requestType, approvalLevel;
    private RequestDetailPresenter presenter;
    private ViewHolder viewHolder;

    @Override
    public void showActionResult(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // A message containing " not " counts as a failure: the toast shows but the screen stays
        // open. Any other message returns RESULT_OK to the starting activity and closes this one.
        if (!message.contains(" not ")) {
            setResult(Activity.RESULT_OK);
            finish();
        }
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
    public void showAppliedRequests(List<AppliedRequest> appliedRequests) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showError(int requestCode, int resultCode, String message, String type) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_miss_punch);
        // These flags must be read before the ViewHolder is created, because its constructor
        // checks forApproval to decide whether the buttons show.
        requestType = getIntent().getIntExtra("requestType", 0);
        forApproval = getIntent().getBooleanExtra("ForApproval", false);
        if (forApproval) {
            approvalHr = getIntent().getBooleanExtra("ApprovalHr", false);
            approvalLevel = approvalHr ? 2 : 1;
        }
        viewHolder = new ViewHolder(this);
        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // Registration here pairs with unregisterBus in onDestroy, so the presenter is registered
        // only while the activity exists.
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
        // There is only one case and no break, so after onBackPressed the return value still comes
        // from the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        hideProgress();
        viewHolder.setAppliedDate(AppUtils.formatLongDate(requestDetail.getApplyDate()));
        viewHolder.setAppliedText(requestDetail);
        viewHolder.setPunchList(requestDetail.getPunchDetails(), requestDetail.getFromDate());
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the bottom bar. Progress is hidden whether or not a request
        // is in flight.
        AppUtils.showSnackbarWithAction(viewHolder.llBottom, message, Snackbar.LENGTH_LONG);
        hideProgress();
    }

    class ViewHolder {

        @BindView(R.id.toolbar)
        Toolbar mToolbar;

        @BindView(R.id.appliedDate)
        CustomTextView mAppliedDate;

        @BindView(R.id.appliedText)
        CustomTextView mAppliedText;

        @BindView(R.id.rvPunches)
        RecyclerView mRvPunches;

        @BindView(R.id.llBottom)
        LinearLayout llBottom;

        @BindView(R.id.tvReject)
        TextView tvReject;

        @BindView(R.id.tvGrant)
        TextView tvGrant;

        @BindView(R.id.tvPunchText)
        TextView tvPunchText;

        private PunchDetailsAdapter adapter;

        public void setAppliedDate(String appliedDate) {
            mAppliedDate.setText("On " + appliedDate);
        }

        /**
         * Builds a sentence in which the name, the date and the optional reason are tinted. Each
         * span start is found by adding the length of the fixed text before it to the end of the
         * previous value.
         */
        public void setAppliedText(RequestDetail detail) {
            String emp, reason, date;
            SpannableString spannableString = null;

            // Span offsets follow the lengths of the fixed text parts around the highlighted values
            if (!forApproval) {
                emp = detail.getApplyToName();
                date = AppUtils.formatLongDate(detail.getFromDate());
                reason = detail.getReason() + ".";
                // When the reason is null or empty, the sentence ends with "." right after the
                // date and no third span is set.
                spannableString = new SpannableString("I have requested " + emp + " for Missed Punch, dated " + date + (!TextUtils.isEmpty(detail.getReason()) ? " due to " + reason : "."));
                int from1 = 17;
                int to1 = from1 + emp.length();
                // 25 is the length of " for Missed Punch, dated ".
                int from2 = to1 + 25;
                int to2 = from2 + date.length();
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), from1, to1, 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), from2, to2, 0);
                if (!TextUtils.isEmpty(detail.getReason())) {
                    // 8 is the length of " due to ". The reason string carries the closing period,
                    // so the period is tinted too.
                    int from3 = to2 + 8;
                    int to3 = from3 + reason.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), from3, to3, 0);
                }
            } else {
                emp = detail.getEmp();
                date = AppUtils.formatLongDate(detail.getFromDate());
                reason = detail.getReason() + ".";
                spannableString = new SpannableString(emp + " has applied for Missed Punch, dated " + date + (!TextUtils.isEmpty(detail.getReason()) ? " due to " + reason : "."));
                int from1 = 0;
                int to1 = from1 + emp.length();
                // 37 is the length of " has applied for Missed Punch, dated ". Because the name
                // starts at 0, a 5-character name puts the date at 42.
                int from2 = to1 + 37;
                int to2 = from2 + date.length();
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), 0, emp.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), from2, to2, 0);
                if (!TextUtils.isEmpty(detail.getReason())) {
                    int from3 = to2 + 8;
                    int to3 = from3 + reason.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), from3, to3, 0);
                }
            }
            mAppliedText.setMovementMethod(LinkMovementMethod.getInstance());
            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        public void setPunchList(List<PunchDetails> punchDetails, String fromDate) {
            // A new adapter is built on every call, replacing whatever list was shown before.
            tvPunchText.setText(forApproval ? "Punch timings are as below:" : "My punch timings:");
            mRvPunches.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new PunchDetailsAdapter(getActivity(), punchDetails, approvalHr, fromDate);
            mRvPunches.setAdapter(adapter);
            // Only an HR approver can swipe punches away.
            if (approvalHr) {
                setupSwipeActions();
            }
        }

        ViewHolder(Activity act) {
            ButterKnife.bind(this, act);
            // The bottom bar with reject and grant is made visible only for approval. Otherwise it
            // keeps its visibility from the layout.
            if (forApproval) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        // Lets flagged punches be swiped to the right to remove them
        private void setupSwipeActions() {
            // The flags mean no drag directions and a right swipe by default. getSwipeDirs then
            // narrows this per row.
            ItemTouchHelper.SimpleCallback swipeHandler = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    if (i == ItemTouchHelper.RIGHT) {
                        if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(0f);
                        }
                        // The row is removed by its current adapter position, not by the position
                        // it had when the swipe began.
                        adapter.removePunch(viewHolder.getAdapterPosition());
                    }
                }

                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Unflagged rows return 0, so they cannot be swiped at all.
                    if (viewHolder instanceof PunchDetailsAdapter.ViewHolder && ((PunchDetailsAdapter.ViewHolder) viewHolder).flagged) {
                        return ItemTouchHelper.RIGHT;
                    }
                    return 0;
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // A position of -1 means the row is no longer in the adapter, for example
                    // while it is being removed, so nothing is drawn.
                    if (viewHolder.getAdapterPosition() == -1) {
                        return;
                    }
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        // Only rightward movement (dX > 0) is drawn. A leftward offset leaves the
                        // row as it is.
                        if (dX > 0 && viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                            PunchDetailsAdapter.ViewHolder itemViewHolder = (PunchDetailsAdapter.ViewHolder) viewHolder;
                            itemViewHolder.revealRightView.setVisibility(View.VISIBLE);
                            itemViewHolder.frontView.setX(dX);
                        }
                    } else if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                        PunchDetailsAdapter.ViewHolder itemViewHolder = (PunchDetailsAdapter.ViewHolder) viewHolder;
                        itemViewHolder.frontView.setVisibility(View.VISIBLE);
                        itemViewHolder.revealRightView.setVisibility(View.GONE);
                        itemViewHolder.frontView.setX(0);
                    }
                }
            };
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
            itemTouchHelper.attachToRecyclerView(mRvPunches);
        }

        @OnClick({R.id.tvReject, R.id.tvGrant})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvReject:
                    // Rejecting first opens a bottom sheet. The request is sent only once a reason
                    // is entered there, and no progress dialog is shown here.
                    BSDFRejectRequest reasons = new BSDFRejectRequest();
                    reasons.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            // The approval level and request type are read when the reason is
                            // entered, not when the sheet opens.
                            ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailMissPunchActivity.this);
                            approvalListPresenter.setApprovalLevel(approvalLevel);
                            approvalListPresenter.rejectRequest(requestType, reason);
                        }
                    });
                    reasons.show(getSupportFragmentManager(), reasons.getTag());
                    break;
                case R.id.tvGrant:
                    // A new presenter is made for each tap and given the approval level computed
                    // in onCreate.
                    ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailMissPunchActivity.this);
                    approvalListPresenter.setApprovalLevel(approvalLevel);
                    // Progress is shown before the approval is sent. showActionResult or showMessage
                    // hide it again.
                    showProgress();
                    approvalListPresenter.approveRequest(requestType);
                    break;
            }
        }

    }
}
