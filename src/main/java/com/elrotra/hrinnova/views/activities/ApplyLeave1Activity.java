/*
 * Collects the first part of a leave request, full or half day, dates and approving manager, and
 * then opens the next screen. The activity creates a LeaveRequestPresenter, then an inner holder
 * whose binding wires the views; spinner and date-picker callbacks write each choice straight into
 * the presenter. Intent extras can preset the approver and a single date; without a preset
 * approver the presenter loads request types and managers, which showRequestTypes turns into a
 * name-to-id map. The next button checks the presenter's values and, if they pass, sends them to
 * ApplyLeave2Activity, whose OK result closes this screen too.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.download.RequestTypesView;
import app.presenter.LeaveRequestPresenter;
import app.util.AppUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Acts as the RequestTypesView for its presenter, so progress, messages and request-type results
 * arrive through the overridden callbacks below.
 */
public class ApplyLeave1Activity extends BaseScreen implements RequestTypesView {

    private ApplyViewHolder viewHolder;
    private LeaveRequestPresenter presenter;
    /**
     * Parsed from the "current_leave_type" extra in onCreate and passed on unchanged to the next
     * screen; it stays null when that extra is absent.
     */
    ApprovalRequestType approvalType;
    /**
     * Maps each reporting manager's display name to their employee id so the typed manager name
     * can be turned back into an id when Next is tapped.
     */
    public HashMap<String,Integer> managerIds = new HashMap<>();

    /**
     * Static accessor used by the inner holder to reach the presenter of the activity it belongs
     * to.
     */
    static LeaveRequestPresenter getPresenter(ApplyLeave1Activity target) {
        return target.presenter;
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(ApplyLeave1Activity.this,"");
    }

    @Override
    public void showRequestSubmitted(String message) {

    }

    /**
     * Rebuilds the manager map from scratch on every response, so stale names never survive a
     * reload.
     */
    @Override
    public void showRequestTypes(RequestTypesAndManagers response) {

        if(!managerIds.isEmpty())managerIds.clear();

        // If two managers share a name, the later one's id overwrites the earlier one's.
        for(ReportingManager manager : response.getLstReportingManager()){
            managerIds.put(manager.getName(), manager.getEmpID());
        }

        // The comparison ignores case; if several types match, the presenter ends up with the last
        // one.
        for(RequestType type : response.getLstRequestType()){
            if(type.getApprovalType().equalsIgnoreCase("Leave")){
                presenter.setLeaveType(type);
            }
        }
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return ApplyLeave1Activity.this;
    }

    @Override
    public void showLeaveUtilization(LeaveUtilizationResponse leaveUtilizationResponse) {

    }

    @Override
    public void showMessage(String message) {
        // The snackbar stays until dismissed and is anchored to the Next button.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int leaveTypeId, int eiId, String strFromDate, String strToDate) {

    }

    /**
     * Request code 1 is the one used when ApplyLeave2Activity is launched; an OK result there is
     * passed back to this screen's caller and this screen closes, while a cancel leaves it open
     * for edits.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                this.finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave1);

        // The presenter must exist before the holder is built, because the holder's constructor
        // reads the customer login from it and its spinner listeners call into it.
        presenter = new LeaveRequestPresenter(ApplyLeave1Activity.this);
        presenter.registerEventBus();
        // The holder binds views and sets up spinners, so every view field is ready once this
        // returns.
        viewHolder = new ApplyViewHolder(this, presenter.getCustomerLogin().getReporting());

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(this.getResources().getColor(R.color.request_bg_1));

        // The preset leave type arrives as JSON and is turned back into an ApprovalRequestType
        // with the plain Gson instance.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")){
            String type = getIntent().getExtras().getString("current_leave_type");
            approvalType = ModelApp.getPlainGson().fromJson(type, ApprovalRequestType.class);

            // Only this one approval type id changes the request label; all others keep the
            // layout's text.
            if(approvalType.getApprovalTypeId() == 103){
                this.viewHolder.lblRequestType.setText(" Empathy Leave,");
            }
            // An approver id of 0 with no name means none was preset, so managers and request
            // types are fetched; otherwise the preset name is shown and its id goes straight to
            // the presenter.
            if (approvalType.getApproverId() == 0 && approvalType.getApproverName() == null) {
                presenter.loadRequestTypes();
            }else{
                this.viewHolder.tvManagerName.setText(approvalType.getApproverName());
                presenter.setApplyToId(approvalType.getApproverId());
            }
        }
        // A preset date fills both the start and end of a one-day full-day leave.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")){
            ApplyViewHolder.setFromDate(viewHolder, getIntent().getStringExtra("ApplyForDate"));
            // The raw date string is parsed once and its day, month and year are copied into both
            // the from and to fields, so either picker later opens on that day.
            Calendar mCalendar = AppUtils.parseDateToCalendar(ApplyViewHolder.getFromDate(viewHolder));

            ApplyViewHolder.setFromDay(viewHolder, mCalendar.get(Calendar.DAY_OF_MONTH));
            ApplyViewHolder.setFromMonth(viewHolder, mCalendar.get(Calendar.MONTH));
            ApplyViewHolder.setFromYear(viewHolder, mCalendar.get(Calendar.YEAR));

            ApplyViewHolder.setToDay(viewHolder, mCalendar.get(Calendar.DAY_OF_MONTH));
            ApplyViewHolder.setToMonth(viewHolder, mCalendar.get(Calendar.MONTH));
            ApplyViewHolder.setToYear(viewHolder, mCalendar.get(Calendar.YEAR));

            // The presenter receives the raw intent string for both ends, before the holder's
            // copies are reformatted for display.
            presenter.setFromDate(ApplyViewHolder.getFromDate(viewHolder));
            presenter.setToDate(ApplyViewHolder.getFromDate(viewHolder));
            // The holder's date strings are rewritten through formatLongDate and then shown in the
            // from and to labels.
            ApplyViewHolder.setFromDate(viewHolder, AppUtils.formatLongDate(ApplyViewHolder.getFromDate(viewHolder)));
            ApplyViewHolder.setToDate(viewHolder, AppUtils.formatLongDate(ApplyViewHolder.getFromDate(viewHolder)));

            viewHolder.tvFLeaveFromDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_from, ApplyViewHolder.getFromDate(viewHolder))));
            viewHolder.tvFLeaveToDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_to, ApplyViewHolder.getToDate(viewHolder))));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the Next button also unregisters before opening
        // the next screen.
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    /**
     * Holds the bound views and the from, to and on dates picked so far, and receives the picker's
     * result through DateSelectedListener.
     */
    class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener{

        /**
         * Spinner positions index these arrays: in leaveTypes 0 is full day and 1 is half day, and
         * the same index selects the label text.
         */
        String[] leaveTypes = {"Fullday", "Halfday"};
        /**
         * Position 0 is sent to the presenter as half-day type 1 and position 1 as type 2.
         */
        String[] halfDayTypes = {"Firsthalf", "Secondhalf"};

        /** bind views to the apply leave layout */
        @BindView(R.id.tvManagerName)
        AppCompatAutoCompleteTextView tvManagerName;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.rlHalfDayLeave)
        View rlHalfDayLeave;
        @BindView(R.id.rlFullDayLeave)
        View rlFullDayLeave;

        /**
         * These constants record which label opened the date dialog, because all three pickers
         * share one callback.
         */
        private static final int TYPE_NONE = 0;
        private static final int TYPE_FROM = 1;
        private static final int TYPE_TO = 2;
        private static final int TYPE_ON = 3;

        /**
         * Set just before a dialog is shown and reset after each selection, so a callback with no
         * pick pending changes nothing.
         */
        private int pendingPick = TYPE_NONE;

        @BindView(R.id.tvLeaveType)
        TextView tvLeaveType;
        @BindView(R.id.tvLeaveHalf)
        TextView tvLeaveHalf;
        @BindView(R.id.tvFLeaveFromDate)
        TextView tvFLeaveFromDate;
        @BindView(R.id.tvFLeaveToDate)
        TextView tvFLeaveToDate;
        @BindView(R.id.tvHLeaveOnDate)
        TextView tvHLeaveOnDate;
        @BindView(R.id.lblRequestType)
        TextView lblRequestType;
        @BindView(R.id.spnLeaveType)
        Spinner spnLeaveType;
        @BindView(R.id.spnLeaveHalf)
        Spinner spnLeaveHalf;
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        private String fromDate;
        private String toDate;
        private String onDate;

        /**
         * A day is never 0 in a real date, so all three fields of a group being 0 means that date
         * has not been picked yet.
         */
        private int fromDay = 0;
        private int fromMonth = 0;
        private int fromYear = 0;
        private int toDay = 0;
        private int toMonth = 0;
        private int toYear = 0;
        private int onDay = 0;
        private int onMonth = 0;
        private int onYear = 0;

        /**
         * The managerName argument is not read here; the constructor binds the views, attaches
         * both spinners and sets the placeholder label text.
         */
        ApplyViewHolder(Activity pActivity, String managerName){
            // Binding must come first, since every line below uses the bound view fields.
            ButterKnife.bind(this, pActivity);

            ArrayAdapter<String> leaveTypeAdapter = new ArrayAdapter<String>(ApplyLeave1Activity.this, R.layout.leave_dropdown_item_1, leaveTypes);
            ArrayAdapter<String> halfDayTypeAdapter = new ArrayAdapter<String>(ApplyLeave1Activity.this, R.layout.leave_dropdown_item_1, halfDayTypes);

            spnLeaveType.setAdapter(leaveTypeAdapter);
            // A spinner can report its initial selection once it is laid out, so these listeners
            // may write full-day defaults into the presenter before any tap.
            spnLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Full day clears every half-day value and shows the date-range box; half day
                    // shows the single-date box instead.
                    switch (i) {
                        case 0:
                            getPresenter(ApplyLeave1Activity.this).setHalfDay(false);
                            getPresenter(ApplyLeave1Activity.this).setHalfDayDate(null);
                            getPresenter(ApplyLeave1Activity.this).setHalfDayType(0);

                            rlHalfDayLeave.setVisibility(View.GONE);
                            rlFullDayLeave.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            // Half day drops the from and to dates and takes its type from the
                            // position the half-day spinner currently shows.
                            getPresenter(ApplyLeave1Activity.this).setHalfDay(true);
                            getPresenter(ApplyLeave1Activity.this).setFromDate(null);
                            getPresenter(ApplyLeave1Activity.this).setToDate(null);
                            // Example: with the half-day spinner on "Secondhalf" (position 1) the
                            // presenter gets type 2, matching what the half-day listener sends.
                            getPresenter(ApplyLeave1Activity.this).setHalfDayType(spnLeaveHalf.getSelectedItemPosition() + 1);

                            rlHalfDayLeave.setVisibility(View.VISIBLE);
                            rlFullDayLeave.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    // The visible text label mirrors the spinner, which is opened through that
                    // label in onClick.
                    tvLeaveType.setText(leaveTypes[i]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnLeaveHalf.setAdapter(halfDayTypeAdapter);
            spnLeaveHalf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Converts the zero-based spinner position to the one-based half-day type the
                    // presenter expects.
                    switch (i) {
                        case 0:
                            getPresenter(ApplyLeave1Activity.this).setHalfDayType(1);
                            break;
                        case 1:
                            getPresenter(ApplyLeave1Activity.this).setHalfDayType(2);
                            break;
                        default:
                            break;
                    }
                    tvLeaveHalf.setText(halfDayTypes[i]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Both fields load the font by file name through AppUtils.
            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyLeave1Activity.this, "Roboto_Light.ttf"));
            tvHLeaveOnDate.setTypeface(AppUtils.loadTypeface(ApplyLeave1Activity.this, "Roboto_Light.ttf"));

            // Each label starts with the word "Date" placed in its string resource and rendered as
            // HTML.
            tvFLeaveFromDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_from, "Date")));
            tvFLeaveToDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_to, "Date")));
            tvHLeaveOnDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_on, "Date")));
        }

        /**
         * These static accessors let the enclosing activity read and preset the holder's private
         * date fields from onCreate.
         */
        static String getFromDate(ApplyViewHolder target) {
            return target.fromDate;
        }

        static void setFromDay(ApplyViewHolder target, int day) {
            target.fromDay = day;
        }

        static void setFromMonth(ApplyViewHolder target, int month) {
            target.fromMonth = month;
        }

        static void setFromYear(ApplyViewHolder target, int year) {
            target.fromYear = year;
        }

        static String getToDate(ApplyViewHolder target) {
            return target.toDate;
        }

        static void setToDay(ApplyViewHolder target, int day) {
            target.toDay = day;
        }

        static void setToMonth(ApplyViewHolder target, int month) {
            target.toMonth = month;
        }

        static void setToYear(ApplyViewHolder target, int year) {
            target.toYear = year;
        }

        static void setFromDate(ApplyViewHolder target, String date) {
            target.fromDate = date;
        }

        static void setToDate(ApplyViewHolder target, String date) {
            target.toDate = date;
        }

        /**
         * Called by the date dialog with a zero-based month, as Calendar uses.
         */
        @Override
        public void onDateSelected(int day, int month, int year) {
            DecimalFormat lFormat = new DecimalFormat("00");
            // Builds a zero-padded month/day/year string; for example day 5 with month index 0
            // gives "01/05/" followed by the year.
            String date = lFormat.format(month + 1) + "/" + lFormat.format(day) + "/" + year;
            // The pending pick decides which group of fields, which label and which presenter
            // setter receive the chosen date.
            switch (pendingPick) {
                case TYPE_FROM:
                    fromMonth = month;
                    fromYear = year;
                    fromDay = day;

                    fromDate = date;
                    tvFLeaveFromDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_from, AppUtils.formatLongDate(date))));
                    getPresenter(ApplyLeave1Activity.this).setFromDate(fromDate);
                    break;
                case TYPE_TO:
                    toMonth = month;
                    toYear = year;
                    toDay = day;

                    toDate = date;
                    tvFLeaveToDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_to, AppUtils.formatLongDate(date))));
                    getPresenter(ApplyLeave1Activity.this).setToDate(toDate);
                    break;
                case TYPE_ON:
                    onMonth = month;
                    onYear = year;
                    onDay = day;

                    onDate = date;
                    tvHLeaveOnDate.setText(Html.fromHtml(ApplyLeave1Activity.this.getResources().getString(R.string.leave_on, AppUtils.formatLongDate(date))));
                    getPresenter(ApplyLeave1Activity.this).setHalfDayDate(onDate);
                    break;
                default:
                    break;
            }
            // Resetting here means a later callback without a fresh tap is ignored.
            pendingPick = TYPE_NONE;
        }

        /**
         * One handler serves the Next button, both spinner labels and the three date labels.
         */
        @OnClick({R.id.fabNext, R.id.tvLeaveType, R.id.tvLeaveHalf, R.id.tvFLeaveFromDate, R.id.tvFLeaveToDate, R.id.tvHLeaveOnDate})
        public void onClick(View view){
            Calendar mCalendar, mMinDate;
            DateSelectionDialog mDialog = null;
            // Removing focus from the manager field first closes any open suggestion popup before
            // another control opens.
            tvManagerName.clearFocus();
            switch (view.getId()){

                case R.id.tvLeaveType:
                    // The text labels open their spinner's dropdown by clicking the spinner in
                    // code.
                    spnLeaveType.performClick();
                    break;

                case R.id.tvLeaveHalf:
                    spnLeaveHalf.performClick();
                    break;

                case R.id.tvFLeaveFromDate:
                    // Marks the from date as the target before the dialog opens, so onDateSelected
                    // knows where the result goes.
                    pendingPick = TYPE_FROM;
                    mCalendar = Calendar.getInstance();
                    // The earliest allowed date is the day after the login's last freezing date;
                    // adding one to the day of year on a lenient Calendar carries past year end,
                    // so the last day of one year becomes the first day of the next.
                    mMinDate = AppUtils.parseDateToCalendar(getPresenter(ApplyLeave1Activity.this).getCustomerLogin().getLastFreezingDate());
                    mMinDate.set(Calendar.DAY_OF_YEAR, mMinDate.get(Calendar.DAY_OF_YEAR) + 1);

                    // A date that has not been picked yet opens the dialog on today; otherwise it
                    // reopens on the previous choice.
                    if (fromYear == 0 && fromMonth == 0 && fromDay == 0) {
                        mDialog = DateSelectionDialog.newInstance(mCalendar);
                    } else {
                        mDialog = DateSelectionDialog.newInstance(fromDay, fromMonth, fromYear);
                    }

                    // The dialog blocks dates up to and including the freezing date and reports
                    // the chosen date back to this holder.
                    mDialog.setMinDate(mMinDate);
                    mDialog.setListener(this);
                    mDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    break;

                case R.id.tvManagerName:
                    tvManagerName.requestFocus();
                    break;

                case R.id.tvFLeaveToDate:
                    pendingPick = TYPE_TO;
                    mCalendar = Calendar.getInstance();
                    mMinDate = AppUtils.parseDateToCalendar(getPresenter(ApplyLeave1Activity.this).getCustomerLogin().getLastFreezingDate());
                    mMinDate.set(Calendar.DAY_OF_YEAR, mMinDate.get(Calendar.DAY_OF_YEAR) + 1);

                    if (toYear == 0 && toMonth == 0 && toDay == 0) {
                        mDialog = DateSelectionDialog.newInstance(mCalendar);
                    } else {
                        mDialog = DateSelectionDialog.newInstance(toDay, toMonth, toYear);
                    }

                    mDialog.setMinDate(mMinDate);
                    mDialog.setListener(this);
                    mDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    break;

                case R.id.tvHLeaveOnDate:
                    pendingPick = TYPE_ON;
                    mCalendar = Calendar.getInstance();
                    mMinDate = AppUtils.parseDateToCalendar(getPresenter(ApplyLeave1Activity.this).getCustomerLogin().getLastFreezingDate());
                    mMinDate.set(Calendar.DAY_OF_YEAR, mMinDate.get(Calendar.DAY_OF_YEAR) + 1);
                    if (onYear == 0 && onMonth == 0 && onDay == 0) {
                        mDialog = DateSelectionDialog.newInstance(mCalendar);
                    } else {
                        mDialog = DateSelectionDialog.newInstance(onDay, onMonth, onYear);
                    }

                    mDialog.setMinDate(mMinDate);
                    mDialog.setListener(this);
                    mDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    break;

                case R.id.fabNext:
                    // The typed name must match a map key exactly; an unmatched name leaves the
                    // presenter's approver id as it was, for example the one preset from the
                    // intent.
                    String managerName = tvManagerName.getText().toString();
                    if (managerIds.containsKey(managerName)) {
                        getPresenter(ApplyLeave1Activity.this).setApplyToId(managerIds.get(managerName));
                    }
                    String error = null;
                    // Checks run in order: half day needs an on date; full day needs both dates;
                    // then the from date must not be after the to date. Only the first failure is
                    // reported.
                    if (getPresenter(ApplyLeave1Activity.this).getHalfDay() && getPresenter(ApplyLeave1Activity.this).getHalfDayDate() == null) {
                        error = "Please select on date";
                    } else if (!getPresenter(ApplyLeave1Activity.this).getHalfDay() && (getPresenter(ApplyLeave1Activity.this).getFromDate() == null || getPresenter(ApplyLeave1Activity.this).getToDate() == null)) {
                        error = "Please select proper dates";
                    } else if(!getPresenter(ApplyLeave1Activity.this).getHalfDay() && !AppUtils.isDateOnOrBefore(getPresenter(ApplyLeave1Activity.this).getFromDate(), getPresenter(ApplyLeave1Activity.this).getToDate())){
                        error = "Please select proper date sequence";
                    }else{
                        // The presenter stops listening before the next screen starts.
                        getPresenter(ApplyLeave1Activity.this).unregisterEventBus();

                        Intent lLeaveApplyIntent2 = new Intent(getActivity(), ApplyLeave2Activity.class);
                        Bundle extras = new Bundle();
                        extras.putString("fromDate", getPresenter(ApplyLeave1Activity.this).getFromDate());
                        extras.putString("toDate", getPresenter(ApplyLeave1Activity.this).getToDate());
                        extras.putString("onDate", getPresenter(ApplyLeave1Activity.this).getHalfDayDate());
                        extras.putBoolean("isHalfDay", getPresenter(ApplyLeave1Activity.this).getHalfDay());
                        // The request type is the leave type chosen in showRequestTypes and is
                        // passed as a Serializable extra.
                        extras.putSerializable("requestType", getPresenter(ApplyLeave1Activity.this).getLeaveType());
                        extras.putInt("ReportingManager", getPresenter(ApplyLeave1Activity.this).getApplyToId());
                        extras.putInt("halfDayType", getPresenter(ApplyLeave1Activity.this).getHalfDayType());

                        // The preset approval type goes on as JSON; when it was never set, Gson
                        // writes null for it.
                        lLeaveApplyIntent2.putExtra("current_leave_type", ModelApp.getPlainGson().toJson(approvalType, ApprovalRequestType.class));
                        lLeaveApplyIntent2.putExtras(extras);
                        // Request code 1 lets onActivityResult close this screen once the next one
                        // reports success.
                        startActivityForResult(lLeaveApplyIntent2, 1);
                    }

                    if (error != null) {
                        // Validation errors show as a long snackbar on the tapped button.
                        // showMessage uses an indefinite one.
                        Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
