/*
 * First step of a tour request: the user picks a reporting manager and a date range, and this step
 * sends them to the second step. onCreate creates the presenter and the ViewHolder, then asks for
 * request types and, in edit mode, for the existing request. showRequestTypes and
 * showRequestDetail receive that data and fill the manager map and the date state. Each date is
 * held twice: as day, month and year fields plus display text in the ViewHolder, and as a string
 * in the presenter, which onClickNext checks and forwards. When the second step returns RESULT_OK,
 * this screen finishes with the same result.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.download.LeaveRequestTypesView;
import app.presenter.RequestFormPresenter;
import app.util.AppUtils;
import app.util.ColorSpan;

public class ApplyTour1Activity extends BaseScreen implements LeaveRequestTypesView {

    private ViewHolder viewHolder;
    /**
     * Maps each dropdown name to its employee id. onClickNext accepts a typed name only if it is a
     * key here, and forwards the mapped id. If two managers share a name, the id put last is kept.
     */
    public HashMap<String, Integer> reportingManagers = new HashMap<>();
    /**
     * Set only in edit mode, and forwarded as requestID.
     */
    private int requestId;
    /**
     * Reason of the request being edited. bindDetail fills it and onClickNext forwards it.
     */
    private String reason;
    private boolean forEdit;

    @Override
    public void showProgress() {

    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {
        // Cleared so that a repeated load does not keep managers from an earlier response.
        if (!reportingManagers.isEmpty()) {
            reportingManagers.clear();
        }

        for (ReportingManager reportingManager : requestTypesAndManagers.getLstReportingManager()) {
            reportingManagers.put(reportingManager.getName(), reportingManager.getEmpID());
        }

        // A type whose approval type equals Tour, ignoring case, goes to the presenter. If several
        // match, the last one wins; if none match, the presenter's type stays as it was.
        for (RequestType requestType : requestTypesAndManagers.getLstRequestType()) {
            if (requestType.getApprovalType().equalsIgnoreCase("Tour")) {
                presenter.setRequestType(requestType);
            }
        }
        // The dropdown is built after the map is refilled, because its adapter copies the keys at
        // that moment.
        viewHolder.setupManagerDropdown();
    }

    @Override
    public void showRequestSubmitted(String message) {
    }

    @Override
    public void showError(int empId, int reqId, String reqType, String reqApplyTo) {

    }

    @Override
    public void showMessage(String message) {
    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        viewHolder.bindDetail(requestDetail);

    }

    private RequestFormPresenter presenter;
    private ApprovalRequestType leaveType;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // close this step once the second step has been completed
        if (requestCode == 1) {
            // Request code 1 is the one used to start the second step. A cancel there leaves this
            // screen open.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_tour1);

        // The default of false means a new request.
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        presenter = new RequestFormPresenter(this);
        presenter.registerEventBus();

        // Must come after setContentView, because binding looks up views in this layout. It also
        // needs the presenter, whose login supplies the prefilled manager name.
        viewHolder = new ViewHolder(this, presenter.getCustomerLogin().getReporting());
        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));

        presenter.loadRequestTypes();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            String json = getIntent().getExtras().getString("current_leave_type");

            leaveType = ModelApp.getPlainGson().fromJson(json, ApprovalRequestType.class);
        }

        // A passed-in date becomes both the start and the end, so the range covers one day until
        // the user changes it.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")) {
            viewHolder.fromDateText = getIntent().getStringExtra("ApplyForDate");

            // Calendar months are zero-based, matching the month values the date dialog returns;
            // for example, a March date gives month 2.
            Calendar calendar = AppUtils.parseDateToCalendar(viewHolder.fromDateText);
            viewHolder.fromDay = calendar.get(Calendar.DAY_OF_MONTH);
            viewHolder.fromMonth = calendar.get(Calendar.MONTH);
            viewHolder.fromYear = calendar.get(Calendar.YEAR);

            viewHolder.toDay = calendar.get(Calendar.DAY_OF_MONTH);
            viewHolder.toMonth = calendar.get(Calendar.MONTH);
            viewHolder.toYear = calendar.get(Calendar.YEAR);

            // The presenter keeps the raw passed-in string, and the display text is reformatted
            // below.
            presenter.setFromDate(viewHolder.fromDateText);
            presenter.setToDate(viewHolder.fromDateText);

            viewHolder.fromDateText = AppUtils.formatLongDate(viewHolder.fromDateText);
            viewHolder.toDateText = AppUtils.formatLongDate(viewHolder.fromDateText);
            viewHolder.updateText();
        }

        // In edit mode the saved request is loaded, and showRequestDetail then replaces the
        // manager and any dates set above.
        if (forEdit) {
            requestId = getIntent().getIntExtra("requestID",0);
            presenter.loadRequestDetail(requestId);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEventBus in onCreate.
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the bound views and the date state, and builds the sentence whose two date parts are
     * tappable spans.
     */
    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar mToolbar;
        @BindView(R.id.tvManagerName)
        AppCompatAutoCompleteTextView mTvManagerName;
        @BindView(R.id.mainText)
        CustomTextView mMainText;
        @BindView(R.id.fabNext)
        FloatingActionButton mFabNext;

        /**
         * The four strings, joined in this order, form the sentence. updateText places the spans
         * by their lengths, so the order must stay the same.
         */
        private String tourPrefix = "I want to apply for tour from ";
        private String fromDateText = "START-DATE";
        private String separatorText = " to ";
        private String toDateText = "END-DATE";

        /**
         * When all three fields of a date are zero, no date has been chosen yet and the dialog
         * opens on today. Months are zero-based, as in Calendar.
         */
        int fromDay, toDay, fromMonth, toMonth, fromYear, toYear;

        /**
         * Pads days and months to two digits, so 3 becomes 03.
         */
        DecimalFormat dayMonthFormat = new DecimalFormat("00");

        ColorSpan fromDateSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                Calendar calendar = Calendar.getInstance();
                DateSelectionDialog dialog;

                // only days after the last freezing date can be picked
                Calendar lastFreezingCal = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());
                // Adding one to DAY_OF_YEAR gives the next day. Calendar's default lenient mode
                // rolls past the year end, so the last day of a year becomes January 1.
                lastFreezingCal.set(Calendar.DAY_OF_YEAR, lastFreezingCal.get(Calendar.DAY_OF_YEAR) + 1);

                if (fromMonth == 0 && fromYear == 0 && fromDay == 0) {
                    dialog = DateSelectionDialog.newInstance(calendar);
                } else {
                    dialog = DateSelectionDialog.newInstance(fromDay, fromMonth, fromYear);
                }
                dialog.setMinDate(lastFreezingCal);
                dialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                    @Override
                    public void onDateSelected(int day, int month, int year) {
                        fromMonth = month;
                        fromYear = year;
                        fromDay = day;

                        // Builds MM/dd/yyyy from the zero-based month; for example, day 5 and
                        // month 0 give 01/05/ followed by the year.
                        String date = dayMonthFormat.format(month + 1) + "/" +
                                dayMonthFormat.format(day) + "/" +
                                year;
                        fromDateText = AppUtils.formatLongDate(date);
                        updateText();

                        // The presenter receives the numeric form used for checks and for the
                        // second step; the span shows only the long form.
                        presenter.setFromDate(date);
                    }
                });
                dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };

        /**
         * Works like fromDateSpan but for the end date. The minimum is still the day after the
         * freezing date, not the chosen start, so the order of the dates is checked only in
         * onClickNext.
         */
        ColorSpan toDateSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                Calendar calendar = Calendar.getInstance();

                DateSelectionDialog dialog;
                Calendar lastFreezingCal = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());
                lastFreezingCal.set(Calendar.DAY_OF_YEAR, lastFreezingCal.get(Calendar.DAY_OF_YEAR) + 1);

                if (toMonth == 0 && toYear == 0 && toDay == 0) {
                    dialog = DateSelectionDialog.newInstance(calendar);
                } else {
                    dialog = DateSelectionDialog.newInstance(toDay, toMonth, toYear);
                }

                dialog.setMinDate(lastFreezingCal);

                dialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                    @Override
                    public void onDateSelected(int day, int month, int year) {
                        toMonth = month;
                        toYear = year;
                        toDay = day;

                        String date = dayMonthFormat.format(month + 1) + "/" +
                                dayMonthFormat.format(day) + "/" +
                                year;
                        toDateText = AppUtils.formatLongDate(date);
                        updateText();
                        presenter.setToDate(date);
                    }
                });
                dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };

        /**
         * Binding must run first, because the lines after it use the bound fields. updateText
         * shows the placeholder words until dates are set.
         */
        ViewHolder(Activity activity, String reportingManagerName) {
            ButterKnife.bind(this, activity);
            mTvManagerName.setTypeface(AppUtils.loadTypeface(getActivity(), "Roboto_Light.ttf"));
            mTvManagerName.setText(reportingManagerName);
            updateText();
        }

        private void updateText() {
            String text = tourPrefix + fromDateText + separatorText + toDateText;
            SpannableString string = new SpannableString(text);

            // For example, the prefix is 30 characters long, so with START-DATE the start span
            // covers 30 to 40, and the end span runs from 44 to 52 over END-DATE.
            int startFromDate = tourPrefix.length();
            int endFromDate = startFromDate + fromDateText.length();
            int startToDate = endFromDate + separatorText.length();
            int endToDate = startToDate + toDateText.length();
            string.setSpan(fromDateSpan, startFromDate, endFromDate, 0);
            string.setSpan(toDateSpan, startToDate, endToDate, 0);
            // Without this movement method, taps on the spans would not reach their onClick
            // handlers.
            mMainText.setMovementMethod(LinkMovementMethod.getInstance());
            mMainText.setText(string, TextView.BufferType.SPANNABLE);
            mMainText.setSelected(true);
        }

        void setupManagerDropdown() {
            // create and set adapter for auto-complete text view
            ArrayList<String> reportingManagersStrings = new ArrayList<>(reportingManagers.keySet());
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.leave_dropdown_item_1, reportingManagersStrings);
            mTvManagerName.setAdapter(arrayAdapter);

            // With a threshold of 1, suggestions appear after the first typed character.
            mTvManagerName.setThreshold(1);
        }

        /**
         * Fills the screen from a saved request. Dates go to the presenter unchanged and to the
         * sentence in long form, and the day, month and year fields make the dialogs open on the
         * saved dates.
         */
        void bindDetail(RequestDetail requestDetail) {
            mTvManagerName.setText(requestDetail.getApplyToName());
            reason = requestDetail.getReason();
            presenter.setFromDate(requestDetail.getFromDate());
            presenter.setToDate(requestDetail.getToDate());

            Calendar fromCal = AppUtils.parseDateToCalendar(requestDetail.getFromDate());
            fromDay = fromCal.get(Calendar.DAY_OF_MONTH);
            fromMonth = fromCal.get(Calendar.MONTH);
            fromYear = fromCal.get(Calendar.YEAR);

            Calendar toCal = AppUtils.parseDateToCalendar(requestDetail.getToDate());
            toDay = toCal.get(Calendar.DAY_OF_MONTH);
            toMonth = toCal.get(Calendar.MONTH);
            toYear = toCal.get(Calendar.YEAR);

            fromDateText = AppUtils.formatLongDate(requestDetail.getFromDate());
            toDateText = AppUtils.formatLongDate(requestDetail.getToDate());

            updateText();
        }


        /**
         * Checks run in order and stop at the first failure with a Snackbar. The typed name must
         * match a map key exactly, including case and spaces; both dates must be set; and the
         * start must be on or before the end.
         */
        @OnClick
        public void onClickNext() {
            String managerName = mTvManagerName.getText().toString();

            if (!reportingManagers.containsKey(managerName)) {
                Snackbar.make(mFabNext, "Please enter valid name in reporting manager", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (presenter.getFromDate() == null || presenter.getToDate() == null) {
                Snackbar.make(mFabNext, "Please select dates", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (!AppUtils.isDateOnOrBefore(presenter.getFromDate(), presenter.getToDate())) {
                Snackbar.make(mFabNext, "Please select proper date sequence", Snackbar.LENGTH_LONG).show();
                return;
            }

            // Unregistered before the second step is started.
            presenter.unregisterEventBus();
            Intent intent = new Intent(getActivity(), ApplyTour2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromDate", presenter.getFromDate());
            bundle.putString("toDate", presenter.getToDate());
            // This step offers no half days, so isHalfDay is false and halfDayType is 0.
            bundle.putBoolean("isHalfDay", false);
            bundle.putSerializable("requestType", presenter.getRequestType());
            // The id comes from the map entry whose key was matched in the first check.
            bundle.putInt("ReportingManager", reportingManagers.get(managerName));
            bundle.putInt("halfDayType",0);

            // Edit mode also adds the request id, the edit flag and the loaded reason.
            if (forEdit) {
                bundle.putInt("requestID", requestId);
                bundle.putBoolean("ForEdit",forEdit);
                bundle.putString("reason", reason);
            }

            intent.putExtras(bundle);
            // Request code 1 links the result back to onActivityResult.
            startActivityForResult(intent, 1);
        }

    }
}
