/*
 * Final leave-application screen: it reads dates, half-day settings, the reason, contact, address,
 * leave type and utilization figures from the launching intent, and passes most of them to a
 * LeaveRequestPresenter. It then lists the utilization figures and submits the request when the
 * done button is pressed. The presenter must exist before the extras are read, and the utilization
 * must be read before the view holder is built, because the holder fills the list when it is
 * constructed. On success the screen shows a toast, returns RESULT_OK and finishes; other messages
 * appear in a snackbar that stays until dismissed.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.LeavePolicyUtililzationAdapter;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.download.RequestTypesView;
import app.presenter.LeaveRequestPresenter;
import app.util.AppUtils;

public class ApplyLeave3Activity extends BaseScreen implements RequestTypesView {

    private LeaveRequestPresenter presenter;
    private ApplyViewHolder holder;
    String reason;
    String contact;
    String address;

    private LeaveUtilizationResponse leaveUtilization;


    private ApprovalRequestType leaveType;

    /**
     * Copies intent extras into the presenter and fields. The leave type arrives as a JSON string
     * decoded with plain Gson, and leaveType stays null when that key is absent. Missing keys give
     * the usual Bundle defaults: null strings, false, or 0.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current_leave_type")) {
                String leaveTypeStr = getIntent().getExtras().getString("current_leave_type");
                leaveType = ModelApp.getPlainGson().fromJson(leaveTypeStr, ApprovalRequestType.class);

            }
        }
        presenter.setFromDate(extras.getString("fromDate"));
        presenter.setToDate(extras.getString("toDate"));
        presenter.setHalfDayDate(extras.getString("onDate"));
        reason = extras.getString("reason");
        contact = extras.getString("contact");
        address = extras.getString("address");
        presenter.setHalfDay(extras.getBoolean("isHalfDay"));

        // Read as a Serializable; setupLeaveCostList later calls getLeaveUtilizations on it.
        leaveUtilization = (LeaveUtilizationResponse) getIntent().getSerializableExtra("leaveUtili");
        presenter.setLeaveType((RequestType) extras.getSerializable("requestType"));
        presenter.setHalfDayType(extras.getInt("halfDayType"));
        presenter.setApplyToId(extras.getInt("ReportingManager"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave3);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_3));
        // Created before readIntentExtras, which stores values in the presenter.
        presenter = new LeaveRequestPresenter(this);
        // Paired with unregisterEventBus in onDestroy, so presenter events reach the screen only
        // while it exists.
        presenter.registerEventBus();
        readIntentExtras();
        // Binds the views and builds the cost list from leaveUtilization, so it must come after
        // readIntentExtras.
        holder = new ApplyViewHolder(this);
        holder.toolbar.setTitle("");
        setSupportActionBar(holder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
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

    /**
     * The submit reply closes the screen and reports RESULT_OK to the caller.
     */
    @Override
    public void showRequestSubmitted(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

    }

    @Override
    public void showLeaveUtilization(LeaveUtilizationResponse response) {

    }

    @Override
    public void showMessage(String message) {
        // Anchored to the done button; LENGTH_INDEFINITE keeps it visible until it is dismissed or
        // replaced.
        Snackbar.make(holder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int noOfDays, int lop, String startDate, String endDate) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button; the item is still passed on to
            // super.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Inner class, so it reads the activity's presenter, reason, contact, address, leaveType and
     * leaveUtilization directly.
     */
    class ApplyViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabDone)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.rvLeaveCost)
        RecyclerView rvLeaveCost;

        ApplyViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            setupLeaveCostList();
        }

        public void setupLeaveCostList(){
            // The RecyclerView gets a layout manager and adapter only when at least one
            // utilization entry exists; an empty list leaves it with no adapter.
            if(!leaveUtilization.getLeaveUtilizations().isEmpty()) {
                rvLeaveCost.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvLeaveCost.setAdapter(new LeavePolicyUtililzationAdapter(getActivity(), leaveUtilization.getLeaveUtilizations(), 1));
            }
        }
        @OnClick
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.fabDone:
                    // Only reason, contact, address and the two leave-type ids are passed here;
                    // dates, half-day settings, leave type and manager id were already set on the
                    // presenter in readIntentExtras.
                    presenter.submitLeave(reason,contact,leaveType.getApprovalTypeId(),leaveType.getLeaveCategoryID(),address);
                    break;

            }
        }
    }
}
