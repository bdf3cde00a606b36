/*
 * First step of a missed-punch request: the user picks a reporting manager from an autocomplete
 * list, picks a date and types a reason inside one sentence-shaped text field. The presenter
 * reports back through the PunchRequestView methods, which fill the manager map, the
 * suggested-date spinner and, in edit mode, the loaded request. The inner ApplyViewHolder owns the
 * views and the sentence state (date text, reason, selected day/month/year), while the chosen work
 * date is stored in the presenter. The next button checks the manager and the date, then starts
 * ApplyMissPunch2Activity with request code 1. An OK result from that screen also finishes this
 * one with OK.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.MissedPunchPresenter;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.hrinnova.views.widgets.CustomSpinner;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.GetSuggestedDatesResponse;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SuggestedDates;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.download.PunchRequestView;

import app.util.ColorSpan;
import app.util.AppUtils;

public class ApplyMissPunch1Activity extends BaseScreen implements PunchRequestView {
    /**
     * Maps each shown manager name to its employee id. showRequestTypes fills it and the next
     * button reads it, so only a name typed exactly as a key is accepted. When two managers share
     * a name, the later one's id wins.
     */
    public HashMap<String, Integer> reportingManagerIds = new HashMap<>();
    private MissedPunchPresenter presenter;
    private ApplyViewHolder viewHolder;
    /**
     * Read from the ForEdit extra; when true, the request id, the flag and the loaded punches are
     * passed on to step two.
     */
    private boolean forEdit;
    private int requestId;
    /**
     * Filled only when the current_leave_type extra is present, by parsing that extra as JSON.
     */
    private ApprovalRequestType leaveType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_miss_punch1);
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        // The presenter gets this activity as its view and starts listening on the event bus. It
        // stops listening in onDestroy and also just before step two is launched.
        presenter = new MissedPunchPresenter(this);
        presenter.registerEventBus();

        // Must come after setContentView, because the holder binds views from the inflated layout.
        // The manager field starts with the user's reporting value.
        viewHolder = new ApplyViewHolder(this, presenter.getUserInfo().getReporting());

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        presenter.fetchRequestTypesAndManagers();
        presenter.fetchEmployeeRequests();


        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            String leaveTypeJson = getIntent().getExtras().getString("current_leave_type");
            leaveType = ModelApp.getPlainGson().fromJson(leaveTypeJson, ApprovalRequestType.class);
        }

        // Preset date: the day, month (0-based) and year are stored so that the date picker later
        // opens on that day. The presenter gets the date string as received, and only the
        // displayed text is switched to the long format.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")) {
            viewHolder.dateText = getIntent().getStringExtra("ApplyForDate");
            Calendar fromCal = AppUtils.parseDateToCalendar(viewHolder.dateText);
            viewHolder.selectedDay = fromCal.get(Calendar.DAY_OF_MONTH);
            viewHolder.selectedMonth = fromCal.get(Calendar.MONTH);
            viewHolder.selectedYear = fromCal.get(Calendar.YEAR);
            presenter.setWorkDate(viewHolder.dateText);
            viewHolder.dateText = AppUtils.formatLongDate(viewHolder.dateText);
            // renderMessage attaches the watcher again, so it is removed first; otherwise the
            // watcher would be registered twice and run twice for each edit.
            viewHolder.edtMissPunch.removeTextChangedListener(viewHolder.textWatcher);
            viewHolder.renderMessage();
        }

        // Edit mode. requestID defaults to 0. The loaded detail later overwrites manager, date and
        // reason in showRequestDetail.
        if (forEdit) {
            requestId = getIntent().getIntExtra("requestID", 0);
            presenter.fetchRequestDetail(requestId);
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
    public void showMessage(String message) {
        // Anchored to the next button and shown with indefinite length, so the message stays until
        // it is dismissed or replaced.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int first, int second, String firstText, String secondText) {

    }

    @Override
    public void showSubmitMessage(String type) {

    }

    @Override
    public void showSuggestedDates(GetSuggestedDatesResponse response) {
        Log.d("SIZE", "" + response.getSuggestedDates().size());
        List<String> dates = new ArrayList<>();
        // Each suggested date is shown in long format.
        for (SuggestedDates suggestedDate : response.getSuggestedDates()) {
            dates.add(AppUtils.formatLongDate(suggestedDate.getMissedPunchDates()));
        }
        // "Other" must stay last, because the spinner listener treats the last index as the
        // date-picker entry. For example, two suggestions give three items, and index 2 opens the
        // picker.
        dates.add("Other");
        viewHolder.showSuggestedDates(dates);
    }

    @Override
    public void showPunchDetails(GetPunchDeatailsResponse response) {

    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers response) {
        // Clearing before refilling means a repeated response leaves no names from an earlier one.
        if (!reportingManagerIds.isEmpty()) {
            reportingManagerIds.clear();
        }
        for (ReportingManager reportingManager : response.getLstReportingManager()) {
            reportingManagerIds.put(reportingManager.getName(), reportingManager.getEmpID());
        }
        // Each request type whose approval type equals "Missed Punch" (ignoring case) is set on
        // the presenter, so if several match, the last one is kept.
        for (RequestType requestType : response.getLstRequestType()) {
            if (requestType.getApprovalType().equalsIgnoreCase("Missed Punch")) {
                presenter.setRequestType(requestType);
            }
        }
        // The manager list is rebuilt only after the map has been refilled, because it reads the
        // map's keys.
        viewHolder.showManagerNames();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches the launch in onClick. OK from step two closes this screen too, and any
        // other result leaves it open for changes.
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
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        // The progress dialog is closed before the loaded request replaces the manager, date and
        // reason.
        hideProgress();
        viewHolder.bindRequestDetail(requestDetail);
    }

    /**
     * Holds the bound views and the message state, and receives picked dates as the date dialog's
     * listener.
     */
    class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener {
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;

        @BindView(R.id.tvManagerName)
        AppCompatAutoCompleteTextView tvManagerName;

        @BindView(R.id.edtMissPunch)
        EditText edtMissPunch;

        @BindView(R.id.spnSuggestedDates)
        CustomSpinner spnSuggestedDates;
        /**
         * Set only by bindRequestDetail and sent to step two in edit mode.
         */
        private ArrayList<PunchDetails> punchDetails;
        /**
         * Set to 1 while the picker is open from the "Other" entry. onDateSelected applies a date
         * only in that mode and always resets it to 0.
         */
        private int pickerMode = 0;
        /**
         * The message is datePrefix + dateText + dueToText + reason. The watcher and renderMessage
         * compute span offsets from these lengths, so changing a string moves the spans. "Date"
         * and "Reason" are placeholders, and a reason equal to "Reason" counts as not entered.
         */
        private String datePrefix = "I have missed my punch on ";
        private String dateText = "Date";
        private String dueToText = " due to ";

        private String reason = "Reason";
        /**
         * Only spinner selections that follow a tap on the date link are acted on. Other
         * selections, such as one the spinner reports when its adapter is set, are ignored.
         */
        private boolean dateClicked = false;
        /**
         * All three at 0 means no date has been chosen yet, and the picker then opens at today; a
         * real day of the month is never 0.
         */
        int selectedMonth = 0;
        int selectedYear = 0;
        int selectedDay = 0;
        // Tapping the date part of the message opens the suggested dates list
        final ColorSpan dateSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                dateClicked = true;
                spnSuggestedDates.performClick();
            }
        };
        // Keeps the fixed sentence and the date link intact while only the reason is edited
        private TextWatcher textWatcher = new TextWatcher() {
            // Guards against re-entry while this watcher rewrites the field's text.
            public boolean updating = false;
            // Snapshot of the text before the change, taken only while the text still begins with
            // the fixed prefix. onTextChanged restores from it.
            public StringBuffer typedText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String allText = datePrefix + dateText + dueToText;
                if (s.toString().startsWith(allText) || s.toString().startsWith(datePrefix)) {
                    typedText = new StringBuffer();
                    typedText.append(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!updating) {
                    updating = true;
                    String allText = datePrefix + dateText + dueToText;
                    int cursorPos;

                    int i1 = datePrefix.length();
                    int i2 = i1 + dateText.length();
                    int i3 = i2 + dueToText.length();

                    SpannableString spannableString = new SpannableString(edtMissPunch.getText().toString());

                    Log.d("Text", "onTextChanged " + typedText);
                    edtMissPunch.removeTextChangedListener(this);
                    // An edit that starts inside the fixed part is undone. With the default
                    // strings, the prefix is 26 characters, "Date" ends at 30 and " due to " ends
                    // at 38, so any edit starting before 38 restores the snapshot, or resets the
                    // text to the fixed part alone if the snapshot no longer starts with it.
                    if (start == 0 || start < allText.length()) {
                        if (!typedText.toString().equalsIgnoreCase(allText + "Reason")) {
                            if (typedText.toString().startsWith(allText)) {
                                spannableString = new SpannableString(typedText);
                                // The grey reason color starts one character early, so it also
                                // covers the trailing space of " due to ".
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), allText.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString = new SpannableString(allText);
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), allText.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        // The date link is applied again because rebuilding the text from a plain
                        // string loses it.
                        spannableString.setSpan(dateSpan, i1, i2, 0);
                        cursorPos = spannableString.length();
                    } else {
                        // An edit inside the reason keeps the user's text and caret; only the
                        // color and the date link are applied again.
                        cursorPos = edtMissPunch.getSelectionEnd();
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), allText.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(dateSpan, i1, i2, 0);
                    }
                    // The watcher is detached around setText, because setting the text would
                    // otherwise call it again.
                    edtMissPunch.setText(spannableString);
                    edtMissPunch.setSelection(cursorPos);
                    edtMissPunch.addTextChangedListener(this);
                    // The reason is everything from the end of " due to ". With the default
                    // strings that is index 38, so the text "…Date due to sick" gives "sick".
                    reason = edtMissPunch.getText().toString().substring(i3);
                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        /**
         * Binds the views from the activity's layout and presets the manager name with the caret
         * at its end.
         */
        ApplyViewHolder(Activity activity, String managerName) {
            ButterKnife.bind(this, activity);

            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyMissPunch1Activity.this, "Roboto_Light.ttf"));
            tvManagerName.setText(managerName);
            tvManagerName.setSelection(managerName.length());
            edtMissPunch.setTypeface(AppUtils.loadTypeface(ApplyMissPunch1Activity.this, "Roboto_Light.ttf"));


            // Draws the placeholder sentence and attaches the watcher for the first time.
            renderMessage();
        }

        private void showSuggestedDates(List<String> suggestions) {
            // The listener below looks up the same suggestions list by index, so the adapter and
            // the list must stay in the same order.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ApplyMissPunch1Activity.this, R.layout.suggestion_date_item_1, suggestions);
            spnSuggestedDates.setAdapter(arrayAdapter);
            spnSuggestedDates
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int which, long id) {
                            if (dateClicked) {
                                // A suggestion is shown as it is, while the presenter gets it
                                // converted back to the short date format.
                                if (which != suggestions.size() - 1) {
                                    dateText = suggestions.get(which);
                                    edtMissPunch.removeTextChangedListener(textWatcher);
                                    renderMessage();
                                    presenter.setWorkDate(AppUtils.parseLongDateToShort(dateText));
                                } else {
                                    // Last entry ("Other") opens a date picker
                                    pickerMode = 1;
                                    // The picker allows dates from the day after the last freezing
                                    // date up to yesterday. For example, a freezing day of 10
                                    // gives an earliest day of 11, and a today of 20 gives a
                                    // latest day of 19. Calendar is lenient by default, so adding
                                    // 1 to DAY_OF_YEAR at the end of a year moves into the next
                                    // year.
                                    Calendar minDateCal = Calendar.getInstance();
                                    String freezingDate = presenter.getUserInfo().getLastFreezingDate();
                                    Calendar defCal = AppUtils.parseDateToCalendar(freezingDate);
                                    defCal.set(Calendar.DAY_OF_YEAR, defCal.get(Calendar.DAY_OF_YEAR) + 1);

                                    Calendar maxDateCal = Calendar.getInstance();
                                    maxDateCal.set(Calendar.DAY_OF_YEAR, maxDateCal.get(Calendar.DAY_OF_YEAR) - 1);

                                    DateSelectionDialog dateSelectionDialog;
                                    // Opens at today when no date has been chosen; otherwise it
                                    // opens at the last chosen day.
                                    if (selectedYear == 0 && selectedMonth == 0 && selectedDay == 0) {
                                        dateSelectionDialog = DateSelectionDialog.newInstance(minDateCal);
                                    } else {
                                        dateSelectionDialog = DateSelectionDialog.newInstance(selectedDay, selectedMonth, selectedYear);
                                    }
                                    dateSelectionDialog.setMinDate(defCal);
                                    dateSelectionDialog.setMaxDate(maxDateCal);

                                    dateSelectionDialog.setListener(ApplyViewHolder.this);
                                    dateSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog
                                            .class.getSimpleName());
                                }
                                // Reset so that later selections not started by the link are
                                // ignored.
                                dateClicked = false;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
        }

        private void renderMessage() {
            // Offsets mark the date (i1 to i2) and the reason (i3 to i4). With "Date" and "Reason"
            // these are 26, 30, 38 and 44.
            String allText = datePrefix + dateText + dueToText + reason;

            int i1 = datePrefix.length();
            int i2 = i1 + dateText.length();
            int i3 = i2 + dueToText.length();
            int i4 = i3 + reason.length();
            SpannableString spannableString = new SpannableString(allText);
            spannableString.setSpan(dateSpan, i1, i2, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), i3, i4, 0);
            // The link movement method lets the date span receive taps inside the editable field.
            edtMissPunch.setMovementMethod(LinkMovementMethod.getInstance());
            edtMissPunch.setText(spannableString, TextView.BufferType.SPANNABLE);
            edtMissPunch.setSelected(true);
            edtMissPunch.setSelection(edtMissPunch.getText().length());
            // Attaches the watcher again, so every caller removes it first to avoid duplicates.
            edtMissPunch.addTextChangedListener(textWatcher);
        }

        @Override
        public void onDateSelected(int selectedDay, int selectedMonth, int selectedYear) {
            // Builds MM/dd/yyyy with two-digit month and day. The picker's month is 0-based, so
            // day 5 with month index 0 gives "01/05/" plus the four-digit year.
            DecimalFormat df = new DecimalFormat("00");
            String fromDate = df.format(selectedMonth + 1)
                    + "/" + df.format(selectedDay) + "/" + selectedYear;
            Log.d("NOW", "OnSelected  : " + fromDate);
            // Only a date picked from the "Other" entry is applied; any other pick is ignored, and
            // the mode is reset either way.
            if (pickerMode == 1) {
                this.selectedMonth = selectedMonth;
                this.selectedYear = selectedYear;
                this.selectedDay = selectedDay;
                dateText = AppUtils.formatLongDate(fromDate);
                edtMissPunch.removeTextChangedListener(textWatcher);
                renderMessage();
                presenter.setWorkDate(fromDate);
            }
            pickerMode = 0;
        }

        public void showManagerNames() {
            // Names follow the HashMap's key order, not the order of the response.
            ArrayList<String> managerNames = new ArrayList<>(reportingManagerIds.keySet());
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ApplyMissPunch1Activity.this, R.layout.suggestion_date_item_1, managerNames);
            tvManagerName.setAdapter(arrayAdapter);
            // Suggestions appear after the first typed character.
            tvManagerName.setThreshold(1);
        }

        @OnClick(R.id.fabNext)
        public void onClick(View view) {
            // Clearing focus ends editing of the manager field before its text is read.
            tvManagerName.clearFocus();
            switch (view.getId()) {
                case R.id.fabNext:
                    String reportingManager = tvManagerName.getText().toString();
                    // The name must match a map key exactly, including case. A valid name is
                    // checked before the date.
                    if (!reportingManagerIds.containsKey(reportingManager)) {
                        Snackbar.make(view, "Please enter valid name in reporting manager", Snackbar.LENGTH_LONG).show();
                    } else if (presenter.getWorkDate() == null) {
                        Snackbar.make(view, "Please select proper date", Snackbar.LENGTH_LONG).show();
                    } else {
                        // An empty or placeholder reason is sent as an empty string.
                        if (reason.isEmpty() || reason.equalsIgnoreCase("Reason")) {
                            reason = "";
                        }
                        // The presenter stops receiving events once step two starts.
                        presenter.unregisterEventBus();
                        presenter.setReportingManagerId(reportingManagerIds.get(reportingManager));
                        Intent intent = new Intent(getActivity(), ApplyMissPunch2Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromDate", presenter.getWorkDate());
                        bundle.putString("reason", reason);
                        bundle.putSerializable("requestType", presenter.getRequestType());
                        bundle.putInt("ReportingManager", presenter.getReportingManagerId());
                        // In edit mode, step two also gets the request id, the flag and the loaded
                        // punches, so it can update the existing request.
                        if (forEdit) {
                            bundle.putInt("requestID", requestId);
                            bundle.putBoolean("ForEdit", forEdit);
                            bundle.putSerializable("PUNCHES", punchDetails);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                    break;
                case R.id.tvManagerName:
                    tvManagerName.requestFocus();
                    break;
            }
        }

        @OnFocusChange({R.id.edtMissPunch})
        public void onFocusChange(View view, boolean hasFocus) {
            switch (view.getId()) {
                case R.id.edtMissPunch:
                    // On first focus with the placeholder still shown, the placeholder is cleared
                    // so the user types straight into the reason.
                    if (hasFocus && reason.equalsIgnoreCase("Reason")) {
                        reason = "";
                        edtMissPunch.removeTextChangedListener(textWatcher);
                        renderMessage();
                    }
                    break;
            }
        }

        /**
         * Fills the form from a loaded request. The from-date is parsed into day, month and year
         * for the picker and sent to the presenter unchanged, and the message is then drawn again
         * with the long-format date.
         */
        void bindRequestDetail(RequestDetail requestDetail) {
            tvManagerName.setText(requestDetail.getApplyToName());
            punchDetails = requestDetail.getPunchDetails();
            reason = requestDetail.getReason();
            presenter.setWorkDate(requestDetail.getFromDate());
            Calendar cal = AppUtils.parseDateToCalendar(requestDetail.getFromDate());
            selectedDay = cal.get(Calendar.DAY_OF_MONTH);
            selectedMonth = cal.get(Calendar.MONTH);
            selectedYear = cal.get(Calendar.YEAR);
            dateText = AppUtils.formatLongDate(requestDetail.getFromDate());
            edtMissPunch.removeTextChangedListener(textWatcher);
            renderMessage();
        }
    }
}
