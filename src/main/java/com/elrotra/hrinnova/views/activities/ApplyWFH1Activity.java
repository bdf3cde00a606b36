/*
 * Screen for the first step of a work-from-home request: the user picks a reporting manager, a
 * date range and a duration, and then moves on to ApplyWFH2Activity. The activity acts as the
 * presenter's view. The presenter loads the managers and request types, and in edit mode an
 * existing request, and calls back into showRequestTypes and showRequestDetail. The inner holder
 * keeps the sentence text and the picker state, and copies each choice into the presenter, which
 * onClick then validates before starting the next screen. The event bus is registered in onCreate
 * and unregistered either on leaving through the next button or in onDestroy.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.download.ManagerRequestTypesView;
import app.presenter.TimeRequestPresenter;
import app.util.AppUtils;
import app.util.ColorSpan;

public class ApplyWFH1Activity extends BaseScreen implements ManagerRequestTypesView {

    /**
     * Maps each manager's display name to an employee id. It is rebuilt by showRequestTypes, its
     * keys feed the autocomplete list, and onClick accepts only a typed name that is an exact,
     * case-sensitive key. If two managers share a name, the later one wins.
     */
    public  HashMap<String, Integer> reportingManagerIds = new HashMap<>();
    private TimeRequestPresenter presenter;
    private ApplyViewHolder viewHolder;
    private ApprovalRequestType currentLeaveType;
    private boolean isForEdit;
    private int requestId;

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {
        // Clearing first stops managers from an earlier load from staying selectable.
        if (!reportingManagerIds.isEmpty()) {
            reportingManagerIds.clear();
        }
        for (ReportingManager item : requestTypesAndManagers.getLstReportingManager()) {
            reportingManagerIds.put(item.getName(), item.getEmpID());
        }
        // The type whose approval type equals "Work From Home", ignoring case, is given to the
        // presenter; if several match, the last one is kept, and if none match, the presenter's
        // type is left unchanged.
        for (RequestType requestType : requestTypesAndManagers.getLstRequestType()) {
            if (requestType.getApprovalType().equalsIgnoreCase("Work From Home")) {
                presenter.setRequestType(requestType);
            }
        }
        // The adapter is built only after the map is filled, because it copies the keys at that
        // moment.
        viewHolder.setupManagerAdapter();
    }

    @Override
    public void showRequestSubmitted(String message) {

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        // The progress shown for the detail load is dismissed before the holder is filled.
        hideProgress();
        viewHolder.populateFromDetail(requestDetail);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the code used when onClick starts ApplyWFH2Activity. If that screen returns
        // OK, this screen passes OK on to its own caller and closes; any other result leaves it
        // open.
        if (requestCode == 1) {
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
        setContentView(R.layout.activity_apply_wfh1);
        isForEdit = getIntent().getBooleanExtra("ForEdit", false);
        presenter = new TimeRequestPresenter(this);
        // Registration must come before the load calls below, which answer through
        // showRequestTypes and showRequestDetail.
        presenter.registerEventBus();
        // The holder is built after setContentView because ButterKnife.bind looks up the views in
        // the activity's content. The manager field starts with the login's reporting value.
        viewHolder = new ApplyViewHolder(this, presenter.getCustomerLogin().getReporting());
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("current_leave_type")) {
                String str = getIntent().getExtras().getString("current_leave_type");
                currentLeaveType = ModelApp.getPlainGson().fromJson(str, ApprovalRequestType.class);
            }
        }
        presenter.loadRequestTypes();

        // A preset day fills both the from and to dates. The day, month and year fields are set so
        // that both pickers open on that day.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")) {
            viewHolder.fromDateText = getIntent().getStringExtra("ApplyForDate");
            Calendar cal = AppUtils.parseDateToCalendar(viewHolder.fromDateText);
            viewHolder.fromDay = cal.get(Calendar.DAY_OF_MONTH);
            viewHolder.fromMonth = cal.get(Calendar.MONTH);
            viewHolder.fromYear = cal.get(Calendar.YEAR);

            viewHolder.toDay = cal.get(Calendar.DAY_OF_MONTH);
            viewHolder.toMonth = cal.get(Calendar.MONTH);
            viewHolder.toYear = cal.get(Calendar.YEAR);

            // The presenter receives the raw date string before fromDateText is replaced with its
            // long display form.
            presenter.setFromDate(viewHolder.fromDateText);
            presenter.setToDate(viewHolder.fromDateText);
            viewHolder.fromDateText = AppUtils.formatLongDate(viewHolder.fromDateText);
            viewHolder.toDateText = AppUtils.formatLongDate(viewHolder.fromDateText);

            viewHolder.buildSpannableText();
        }

        // In edit mode the stored request is fetched, and showRequestDetail later overwrites the
        // fields with its values.
        if (isForEdit) {
            requestId = getIntent().getIntExtra("requestID", 0);
            presenter.loadRequestDetail(requestId);
        }

    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the next button and stays until it is dismissed.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int hour, int minute, String hours, String minutes) {

    }

    /**
     * Holds the bound views and the state behind the request sentence. Dates come back through
     * onDateSelected and the duration through timeListener, and each choice is both shown in the
     * sentence and stored in the presenter.
     */
    class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener {
        // 1 while the from date is being picked, 2 while the to date is being picked
        private int pickerTarget = 0;
        /**
         * A day, month and year all at zero mean no date has been chosen yet, which makes the
         * pickers open on today. Months are zero-based, as in Calendar.
         */
        private int fromMonth = 0;
        private int fromYear = 0;
        private int fromDay = 0;
        private int toMonth = 0;
        private int toYear = 0;
        private int toDay = 0;
        /**
         * Updated on every touch of the sentence. The listener returns false so that link handling
         * still receives the touch.
         */
        int touchX, touchY;
        /**
         * Set only by populateFromDetail and sent to the next screen only in edit mode.
         */
        String reason;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.mainText)
        TextView mTextView;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.tvManagerName)
        AppCompatAutoCompleteTextView tvManagerName;
        /**
         * The span offsets in buildSpannableText are computed from these strings' lengths, so
         * editing the text moves the clickable ranges with it.
         */
        private String prefixText = "I want to apply for Work from Home during ";
        private String fromDateText = "Date";
        private String middleText = " to ";
        private String toDateText = "Date";
        private String forText = ", for ";
        private String hoursText = "00";
        private String hoursLabel = " hours ";
        private String minutesText = "00";
        private String minutesLabel = " minutes.";

        ApplyViewHolder(Activity activity, String managerName) {
            ButterKnife.bind(this, activity);
            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyWFH1Activity.this, "Roboto_Light.ttf"));
            tvManagerName.setText(managerName);
            buildSpannableText();
        }

        /**
         * The generated binding sends debounced clicks on the next button here.
         */
        @OnClick
        public void onClick(View view) {
            tvManagerName.clearFocus();
            switch (view.getId()) {
                case R.id.fabNext:
                    String message;
                    String name = tvManagerName.getText().toString();
                    // The checks run in order and the first failure sets the message. For example,
                    // a name that is not in the map reports the manager problem even when the
                    // dates are also missing.
                    if (!reportingManagerIds.containsKey(name)) {
                        message = "Please enter valid name in reporting manager";
                    } else if ((presenter.getFromDate() == null) || (presenter.getToDate() == null)) {
                        message = "Please select proper dates";
                    } else if (!AppUtils.isDateOnOrBefore(presenter.getFromDate(), presenter.getToDate())) {
                        message = "Please select proper date sequence";
                    } else if (presenter.getTotalMinutes() == 0) {
                        message = "Please select proper time";
                    } else {
                        message = null;
                    }
                    if (message != null) {
                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                    } else {
                        // The bus is unregistered before the next screen opens, so this screen
                        // stops receiving events while that screen is in front.
                        presenter.unregisterEventBus();
                        Intent intent = new Intent(getActivity(), ApplyWFH2Activity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("fromDate", presenter.getFromDate());
                        bundle.putString("toDate", presenter.getToDate());
                        // Work from home is always sent as a full-day request, with half-day type
                        // 0.
                        bundle.putBoolean("isHalfDay", false);
                        bundle.putInt("minutes", presenter.getTotalMinutes());
                        bundle.putSerializable("requestType", presenter.getRequestType());
                        // The containsKey check above guarantees that get returns a value for the
                        // unboxing here.
                        bundle.putInt("ReportingManager", ApplyWFH1Activity.this.reportingManagerIds.get(name));
                        bundle.putInt("halfDayType", 0);
                        if (isForEdit) {
                            bundle.putInt("requestID", requestId);
                            bundle.putBoolean("ForEdit", isForEdit);
                            bundle.putString("reason", reason);
                        }
                        intent.putExtras(bundle);
                        // Request code 1 is the one onActivityResult checks for.
                        startActivityForResult(intent, 1);
                    }

                    break;
                case R.id.tvManagerName:
                    tvManagerName.requestFocus();
                    break;
            }
        }

        @Override
        public void onDateSelected(int day, int month, int year) {
            NumberFormat formatter = new DecimalFormat("00");
            String selectedDate = formatter.format(month + 1) + "/" + formatter.format(day) + "/" + year;
            // pickerTarget was set by the span that opened the dialog. A value of 0 changes
            // nothing.
            switch (pickerTarget) {
                case 1:
                    fromMonth = month;
                    fromYear = year;
                    fromDay = day;
                    fromDateText = AppUtils.formatLongDate(selectedDate);
                    buildSpannableText();
                    presenter.setFromDate(selectedDate);
                    break;
                case 2:
                    toMonth = month;
                    toYear = year;
                    toDay = day;
                    toDateText = AppUtils.formatLongDate(selectedDate);
                    buildSpannableText();
                    presenter.setToDate(selectedDate);
                    break;
            }
            // Resetting pickerTarget means that a later callback without a span tap first updates
            // neither date.
            pickerTarget = 0;
        }

        /**
         * Pads both values to two digits (hour 7 and minute 5 give "07" and "05") and stores them
         * as strings, which the hours and minutes spans parse back when they open the dialog.
         */
        private TimeSelectionDialog.TimeSelectedListener timeListener = new TimeSelectionDialog.TimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                NumberFormat formatter = new DecimalFormat("00");
                hoursText = formatter.format(hour);
                minutesText = formatter.format(minute);
                presenter.setHours(hoursText);
                presenter.setMinutes(minutesText);
                buildSpannableText();
            }
        };

        // Builds the request sentence; the date and time parts open pickers when tapped.
        private void buildSpannableText() {
            String completeText = prefixText + fromDateText + middleText + toDateText + forText + hoursText
                    + hoursLabel + minutesText + minutesLabel;
            SpannableString spannableString = new SpannableString(completeText);
            // Each variable is the end offset of its part. With the default text: prefixLen 42,
            // fromDateLen 46, middleLen 50, toDateLen 54, forLen 60, hoursLen 62, hoursLabelLen
            // 69, minutesTextLen 71. This makes the clickable ranges [42,46), [50,54), [60,62) and
            // [69,71).
            int prefixLen = prefixText.length();
            int fromDateLen = prefixLen + fromDateText.length();
            int middleLen = fromDateLen + middleText.length();
            int toDateLen = middleLen + toDateText.length();
            int forLen = toDateLen + forText.length();
            int hoursLen = forLen + hoursText.length();
            int hoursLabelLen = hoursLen + hoursLabel.length();
            int minutesTextLen = hoursLabelLen + minutesText.length();

            ColorSpan fromDateTextSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
                @Override
                public void onClick(View textView) {
                    // pickerTarget is set before the dialog opens so that onDateSelected knows to
                    // update the from date.
                    pickerTarget = 1;
                    Calendar today = Calendar.getInstance();
                    Calendar tomorrow = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());

                    DateSelectionDialog dialog;
                    // The earliest selectable day is the day after the login's last freezing date.
                    // Calendar.set is lenient by default, so adding one to the last day of the
                    // year moves to the first day of the next year.
                    tomorrow.set(Calendar.DAY_OF_YEAR, tomorrow.get(Calendar.DAY_OF_YEAR) + 1);
                    if ((fromMonth == 0) && (fromDay == 0) && (fromYear == 0)) {
                        dialog = DateSelectionDialog.newInstance(today);
                    } else {
                        dialog = DateSelectionDialog.newInstance(fromDay, fromMonth, fromYear);
                    }
                    dialog.setMinDate(tomorrow);
                    // The holder itself receives the selected date.
                    dialog.setListener(ApplyViewHolder.this);
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                }
            };
            ColorSpan toDateTextSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
                @Override
                public void onClick(View textView) {
                    // Does the same as the from-date span, but sets pickerTarget to 2 and uses the
                    // to-date fields.
                    pickerTarget = 2;
                    Calendar today = Calendar.getInstance();
                    Calendar tomorrow = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());
                    tomorrow.set(Calendar.DAY_OF_YEAR, tomorrow.get(Calendar.DAY_OF_YEAR) + 1);
                    DateSelectionDialog dialog;
                    if ((toMonth == 0) && (toDay == 0) && (toYear == 0)) {
                        dialog = DateSelectionDialog.newInstance(today);
                    } else {
                        dialog = DateSelectionDialog.newInstance(toDay, toMonth, toYear);
                    }
                    dialog.setMinDate(tomorrow);
                    dialog.setListener(ApplyViewHolder.this);
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                }
            };

            ColorSpan hoursTextSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
                @Override
                public void onClick(View textView) {
                    // Opens on the presenter's current hours and minutes, which must be numeric
                    // text. The hours and minutes spans differ only in the boolean passed to
                    // newInstance.
                    TimeSelectionDialog dialog = TimeSelectionDialog.newInstance(Integer.parseInt(presenter.getHours()),
                            Integer.parseInt(presenter.getMinutes()), true);
                    dialog.setListener(timeListener);
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                }
            };

            ColorSpan minutesTextSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
                @Override
                public void onClick(View textView) {
                    TimeSelectionDialog dialog = TimeSelectionDialog.newInstance(Integer.parseInt(presenter.getHours()),
                            Integer.parseInt(presenter.getMinutes()), false);
                    dialog.setListener(timeListener);
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                }
            };

            spannableString.setSpan(fromDateTextSpan, prefixLen, fromDateLen, 0);
            spannableString.setSpan(toDateTextSpan, middleLen, toDateLen, 0);
            // The start offset toDateLen + forText.length() equals forLen, so the hours range
            // covers just the two hour digits.
            spannableString.setSpan(hoursTextSpan, toDateLen + forText.length(), hoursLen, 0);
            spannableString.setSpan(minutesTextSpan, hoursLen + hoursLabel.length(), minutesTextLen, 0);

            // The link movement method passes taps on the text to the spans' onClick handlers.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
            mTextView.setSelected(true);
            // The listener is replaced on every rebuild, so only one is active at a time.
            mTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();

                    return false;
                }
            });
        }

        void setupManagerAdapter() {
            // The list is a copy of the keys in HashMap iteration order, not the order the server
            // sent. A threshold of 1 shows suggestions after the first typed character.
            List<String> keys = new ArrayList<>(reportingManagerIds.keySet());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ApplyWFH1Activity.this, R.layout.leave_dropdown_item_1,
                    keys);
            tvManagerName.setAdapter(adapter);
            tvManagerName.setThreshold(1);
        }

        /**
         * Loads a stored request into the holder and the presenter. The time is stored in minutes:
         * for example, 150 gives hoursText "02" and minutesText "30".
         */
        void populateFromDetail(RequestDetail requestDetail) {
            tvManagerName.setText(requestDetail.getApplyToName());
            fromDateText = AppUtils.formatLongDate(requestDetail.getFromDate());
            toDateText = AppUtils.formatLongDate(requestDetail.getToDate());
            Date fromDate = AppUtils.parseDate(requestDetail.getFromDate());
            Date toDate = AppUtils.parseDate(requestDetail.getToDate());
            // Date.getMonth is zero-based, which matches the Calendar months the pickers use.
            fromMonth = fromDate.getMonth();
            // Date.getYear() counts from 1900
            fromYear = fromDate.getYear() + 1900;
            fromDay = fromDate.getDate();
            toMonth = toDate.getMonth();
            toYear = toDate.getYear() + 1900;
            toDay = toDate.getDate();
            NumberFormat formatter = new DecimalFormat("00");
            hoursText = formatter.format((int) (requestDetail.getTime() / 60));
            minutesText = formatter.format((int) (requestDetail.getTime() % 60));
            presenter.setFromDate(requestDetail.getFromDate());
            presenter.setToDate(requestDetail.getToDate());
            presenter.setHours(hoursText);
            presenter.setMinutes(minutesText);
            // The sentence is rebuilt only after every field above has been set, so it shows the
            // loaded values.
            buildSpannableText();
            reason = requestDetail.getReason();
        }

    }
}
