/*
 * Shows one forgot-punch-card request with its punch list and, when opened for approval, lets the
 * approver grant or reject it. onCreate reads the intent extras, builds the view holder, registers
 * the detail presenter's bus and requests the detail; showRequestDetail then fills the date, a
 * highlighted sentence and the punch list. When the approver is HR, rows the adapter marks as
 * flagged can be swiped right to remove that punch through the adapter. Grant and reject go
 * through a fresh ApprovalListPresenter whose reply lands in showActionResult or showMessage, and
 * onDestroy unregisters the bus.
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

import java.util.List;

import app.presenter.ApprovalListPresenter;
import app.presenter.RequestDetailPresenter;

import app.download.RequestDetailView;
import app.download.RequestListView;

import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class DetailForgotPunchCardActivity extends BaseScreen implements RequestDetailView, RequestListView {
    private ViewHolder viewHolder;
    private boolean forApproval;
    /**
     * 2 for HR approval, 1 for other approval, and 0 when the screen is not opened for approval.
     * It is passed to each ApprovalListPresenter.
     */
    private int approvalLevel;
    private int requestType;
    /**
     * True only when both ForApproval and ApprovalHr are set. It is passed to the adapter and
     * decides whether swipe-to-remove is attached.
     */
    private boolean approvalHr;
    private RequestDetailPresenter presenter;

    /**
     * Every action result closes the screen with RESULT_OK unless its text contains " not ". Progress is
     * hidden first because this also ends a grant call.
     */
    @Override
    public void showActionResult(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Example: "Request not approved" keeps the screen open, while "Request approved" or "Not
        // approved" closes it, because the check is case-sensitive and needs a space on each side.
        if (!message.contains(" not ")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * A message only shows a snackbar and hides progress; it never closes the screen.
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
        viewHolder.setAppliedDate(AppUtils.formatLongDate(requestDetail.getApplyDate()));
        viewHolder.setDetailText(requestDetail);
        List<PunchDetails> allPunches = requestDetail.getPunchDetails();
        // The adapter receives the request's from date along with the punches.
        viewHolder.setPunches(allPunches, requestDetail.getFromDate());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_miss_punch);
        // forApproval must be read before the ViewHolder is built below, because its constructor
        // decides from it whether to show the action bar.
        forApproval = getIntent().getBooleanExtra("ForApproval", false);
        requestType = getIntent().getIntExtra("requestType", 0);
        if (forApproval){
            approvalHr = getIntent().getBooleanExtra("ApprovalHr", false);
            approvalLevel = approvalHr ? 2:1;
        }
        viewHolder = new ViewHolder(this);
        presenter = new RequestDetailPresenter(this);
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // Registered before the load request, and paired with the unregisterBus call in onDestroy.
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
        // The up arrow acts like the back key, and the item still reaches the superclass.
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
        /**
         * Kept so the swipe callback removes punches from the same adapter that setPunches
         * installed.
         */
        private PunchDetailsAdapter adapter;

        ViewHolder(Activity activity){
            ButterKnife.bind(this, activity);
            if (forApproval){
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        public void setAppliedDate(String firstText){
			mAppliedDate.setText("On " + firstText);
        }

        public void setDetailText(RequestDetail requestDetail){
            // Letter spacing is measured in ems, so 0.03f adds three hundredths of the text size
            // between characters.
            mAppliedDate.setLetterSpacing(0.03f);
            mAppliedText.setLetterSpacing(0.03f);

            SpannableString spannableString ;
            String applyTo = requestDetail.getApplyToName();
            String leaveDate = AppUtils.formatLongDate(requestDetail.getFromDate());
            String leaveReason = requestDetail.getReason() + ".";

            // Offsets come from fixed prefix lengths, so editing any literal in these sentences
            // means recomputing the numbers below.
            int fromIndex, toIndex = 0;
            if (!forApproval){
                spannableString = new SpannableString("I have requested " + applyTo
                        + " for Forgot Punch Card, dated " + leaveDate
                        + (!TextUtils.isEmpty(requestDetail.getReason())?" due to "+leaveReason:"."));
                fromIndex = 17;
                toIndex = applyTo.length() + 17;
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        0);
                fromIndex = toIndex + 30;
                toIndex = fromIndex + leaveDate.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        0);

                if (!TextUtils.isEmpty(requestDetail.getReason())) {
                    fromIndex = toIndex + 8;
                    toIndex = fromIndex + leaveReason.length();
                    spannableString.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                            0);
                }

            }else{
                spannableString = new SpannableString(requestDetail.getEmp()
                        + " has applied for Forgot Punch Card, dated " + leaveDate
                        + (!TextUtils.isEmpty(requestDetail.getReason())?" due to "+leaveReason:"."));
                fromIndex = 0;
                toIndex = requestDetail.getEmp().length();
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        0);
                // " has applied for Forgot Punch Card, dated " is 42 characters, so with a
                // 6-character employee name the date starts at 48.
                fromIndex = toIndex + 42;
                toIndex = fromIndex + leaveDate.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                        0);
                if (!TextUtils.isEmpty(requestDetail.getReason())) {
                    fromIndex = toIndex + 8;
                    toIndex = fromIndex + leaveReason.length();
                    spannableString.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), fromIndex, toIndex,
                            0);
                }
            }
            mAppliedText.setMovementMethod(LinkMovementMethod.getInstance());
            mAppliedText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        /**
         * Rebuilds the layout manager and adapter on each call, and attaches swipe handling only
         * when approvalHr is true.
         */
        public void setPunches(List<PunchDetails> punches, String date){
            tvPunchText.setText(forApproval?"Punch timings are as below:":"My punch timings:");
            mRvPunches.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new PunchDetailsAdapter(getActivity(), punches, approvalHr, date);
            mRvPunches.setAdapter(adapter);
            if (approvalHr)
            setupSwipe();
        }

        /**
         * The allowed direction is decided per row in getSwipeDirs, so the RIGHT passed to the
         * constructor only serves as the default that method overrides.
         */
        private void setupSwipe(){
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                    new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

                        @Override
                        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            // Only adapter holders with flagged set may be swiped right. Returning
                            // 0 locks every other row, including holders of other types.
                            if (viewHolder instanceof PunchDetailsAdapter.ViewHolder
                                    && ((PunchDetailsAdapter.ViewHolder) viewHolder).flagged){
                                return ItemTouchHelper.RIGHT;
                            }
                            return 0;
                        }

                        @Override
                        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
                            // A position of -1 means the holder is no longer tied to an adapter
                            // item, so nothing is drawn for it.
                            if (viewHolder.getAdapterPosition() == -1) {
                                // item is no longer in the adapter
                                return ;
                            }
                            // super.onChildDraw is not called, so the row itself is not
                            // translated; instead frontView moves by a positive dX and the view
                            // behind it is shown. Any other action state resets frontView to x 0
                            // and hides the revealed view.
                            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                                if (dX > 0 && viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                                    PunchDetailsAdapter.ViewHolder viewHolder1 = (PunchDetailsAdapter.ViewHolder) viewHolder;
                                    viewHolder1.revealRightView.setVisibility(View.VISIBLE);
                                    viewHolder1.frontView.setX(dX);
                                }
                            } else {
                                if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                                    PunchDetailsAdapter.ViewHolder viewHolder1 = (PunchDetailsAdapter.ViewHolder) viewHolder;
                                    viewHolder1.frontView.setVisibility(View.VISIBLE);
                                    viewHolder1.revealRightView.setVisibility(View.GONE);
                                    viewHolder1.frontView.setX(0);
                                }
                            }
                        }

                        @Override
                        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                            // Dragging is not supported: drag flags are 0, and returning false
                            // refuses any move.
                            return false;
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                            // The front view is reset to x 0 before removal, so the holder is not
                            // left shifted when RecyclerView reuses it.
                            if (swipeDir == ItemTouchHelper.RIGHT) {
                                if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                                    PunchDetailsAdapter.ViewHolder viewHolder1 = (PunchDetailsAdapter.ViewHolder) viewHolder;
                                    viewHolder1.frontView.setX(0);
                                }
                                // Removes the punch at the holder's current adapter position
                                // through the adapter's removePunch.
                                adapter.removePunch(viewHolder.getAdapterPosition());
                            }
                        }
                    };

            new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(mRvPunches);
        }

        @OnClick({R.id.tvReject, R.id.tvGrant})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvReject:
                    // Reject waits for the sheet's reason before building a presenter, while grant
                    // below acts at once and shows progress first.
                    final BSDFRejectRequest dialogFragment = new BSDFRejectRequest();
                    dialogFragment.setReasonListener(new BSDFRejectRequest.ReasonListener() {
                        @Override
                        public void onReasonEntered(String reason) {
                            //call to reject request service
                            ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailForgotPunchCardActivity.this);
                            approvalListPresenter.setApprovalLevel(approvalLevel);
                            approvalListPresenter.rejectRequest(requestType, reason);
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
                    break;
                case R.id.tvGrant:
                    ApprovalListPresenter approvalListPresenter = new ApprovalListPresenter(DetailForgotPunchCardActivity.this);
                    // Each tap makes a new presenter bound to this activity, and the level is set
                    // on it before approveRequest is called.
                    approvalListPresenter.setApprovalLevel(approvalLevel);
                    showProgress();
                    approvalListPresenter.approveRequest(requestType);
                    break;
            }
        }
    }
}
