/*
 * Runs the first step of a forgot-punch-card request. The user picks a reporting manager from an
 * autocomplete list and edits a sentence whose date part opens a date picker and whose tail is a
 * free reason. The presenter fills managerIds and the request type through showRequestTypes, and
 * in edit mode it pre-fills the form through showRequestDetail. The work date is held in the
 * presenter. The next button checks the manager and the date, then starts ApplyFPC2Activity with
 * request code 1. When that step returns RESULT_OK, this screen finishes with RESULT_OK too.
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
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.PunchDetails;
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

import app.presenter.RequestPresenter;
import app.util.AppUtils;
import app.util.ColorSpan;
import app.download.PunchView;

public class ApplyFPC1Activity extends BaseScreen implements PunchView {


    /**
     * Maps each manager's display name to an employee ID. onClick only accepts a typed name that
     * is exactly a key here, and if two managers share a name, the later one overwrites the
     * earlier.
     */
    public HashMap<String, Integer> managerIds = new HashMap<>();
    private ApprovalRequestType leaveType;
    private boolean forEdit;
    private int requestId;
    private RequestPresenter presenter;
    private String leaveTypeJson;
    private ApplyViewHolder viewHolder;

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void showMessage(String message) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced. It is
        // anchored to the FAB view.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int btnCount, int dialog_id, String title, String msg) {

    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

        // Cleared first so that a repeated fetch does not leave managers from an earlier response
        // in the suggestions.
        if (!managerIds.isEmpty()) {
            managerIds.clear();
        }

        for (ReportingManager manager : requestTypesAndManagers.getLstReportingManager()) {
            managerIds.put(manager.getName(), manager.getEmpID());
        }

        for (RequestType requestType : requestTypesAndManagers.getLstRequestType()) {

            // Every type whose name matches is passed to the presenter, so the last match wins. If
            // nothing matches, the presenter keeps whatever type it held before.
            if (requestType.getApprovalType().equalsIgnoreCase("Forgot Punch Card")) {

                presenter.setRequestType(requestType);
            }

        }

        // Rebuilds the autocomplete adapter from the freshly filled map.
        viewHolder.setupManagerSuggestions();

    }

    @Override
    public void showRequestDetail(RequestDetail semiTopRequest) {
        hideProgress();
        viewHolder.bindRequestDetail(semiTopRequest);
    }

    @Override
    public void showPunchDetails(GetPunchDeatailsResponse punchResponse) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one onClick uses to launch the second step. On success this screen
        // passes RESULT_OK back to its caller and closes. A cancel leaves the user on this screen.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_fpc1);

        // In edit mode, showRequestDetail pre-fills the form and the extra edit fields are
        // forwarded to the second step.
        forEdit = getIntent().getBooleanExtra("ForEdit", false);

        presenter = new RequestPresenter(this);
        presenter.register();


        // Binding happens inside the holder's constructor. The manager field starts with the
        // session's reporting name, which only counts as valid if it later appears in managerIds.
        viewHolder = new ApplyViewHolder(this, presenter.getSession().getReporting());

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));


        presenter.fetchRequestTypes();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            String json = getIntent().getExtras().getString("current_leave_type");
            leaveType = ModelApp.getPlainGson().fromJson(json, ApprovalRequestType.class);
        }


        // A preselected date fills the picker's fields from a parsed Calendar, so the month is
        // zero-based. The raw string goes to the presenter before dateText is replaced by its long
        // display form.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")) {

            viewHolder.dateText = getIntent().getStringExtra("ApplyForDate");

            Calendar calendar = AppUtils.parseDateToCalendar(viewHolder.dateText);

            viewHolder.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

            viewHolder.selectedMonth = calendar.get(Calendar.MONTH);

            viewHolder.selectedYear = calendar.get(Calendar.YEAR);

            presenter.setWorkDate(viewHolder.dateText);

            viewHolder.dateText = AppUtils.formatLongDate(viewHolder.dateText);

            viewHolder.applySpannableText();

        }


        if (forEdit) {
            // Defaults to 0 if the caller omitted the ID.
            requestId = getIntent().getIntExtra("requestID", 0);
            presenter.fetchRequestDetail(requestId);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so that no presenter callback reaches a screen being torn
        // down.
        presenter.unregister();
        super.onDestroy();
    }

    class ApplyViewHolder {

        @BindView(R.id.tvManagerName)
        AppCompatAutoCompleteTextView tvManagerName;


        @BindView(R.id.edtMissPunch)
        EditText edtMissPunch;

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        private int datePickerState = 0;
        /**
         * The displayed text is always reasonPrefix + dateText + connectorText + reasonText.
         * "Date" and "Reason" are placeholders until the user supplies real values.
         */
        private String reasonPrefix = "I have forgot to bring Punch Card on ";
        private String dateText = "Date";
        private String connectorText = " due to ";
        private String reasonText = "Reason";
        private ArrayList<PunchDetails> punchDetails;
        /**
         * When all three fields are zero, no date has been chosen yet. The month follows Calendar
         * and is zero-based.
         */
        int selectedMonth = 0;
        int selectedYear = 0;
        int selectedDay = 0;
        // Clickable date part of the sentence; opens the date picker
        final ColorSpan dateClickSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {

                AppUtils.hideKeyboard(getActivity());

                ApplyViewHolder.this.datePickerState = 1;

                Calendar c2 = Calendar.getInstance();

                // Drops the "Reason" placeholder so that it does not survive the sentence rebuild
                // after a date is picked.
                if (reasonText.equalsIgnoreCase("Reason")) {
                    reasonText = "";
                }

                DateSelectionDialog dateSelectionDialog = null;

                // The earliest selectable day is the day after the session's last freezing date.
                Calendar lastFreezeDate = AppUtils.parseDateToCalendar(presenter.getSession().getLastFreezingDate());
                lastFreezeDate.set(Calendar.DAY_OF_YEAR, lastFreezeDate.get(Calendar.DAY_OF_YEAR) + 1);


                Calendar dateTo = Calendar.getInstance();
                // The latest selectable day is one day before today.
                dateTo.set(Calendar.DAY_OF_YEAR, dateTo.get(Calendar.DAY_OF_YEAR) - 1);


                // Any non-zero field means an earlier date exists, so the picker reopens on it;
                // otherwise it opens on today.
                if (selectedYear != 0 || selectedMonth != 0 || selectedDay != 0) {
                    dateSelectionDialog = DateSelectionDialog.newInstance(selectedDay, selectedMonth, selectedYear);
                } else {
                    dateSelectionDialog = DateSelectionDialog.newInstance(c2);
                }

                dateSelectionDialog.setMinDate(lastFreezeDate);


                dateSelectionDialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                    @Override
                    public void onDateSelected(int dayOfMonth, int monthOfYear, int year) {


                        DecimalFormat mFormat = new DecimalFormat("00");
                        // Builds MM/dd/year with zero-padded parts. For example, monthOfYear 2 and
                        // dayOfMonth 7 give "03/07/" followed by the year.
                        String date = mFormat.format(monthOfYear + 1) + "/" + mFormat.format(dayOfMonth) + "/" + year;


                        selectedMonth = monthOfYear;
                        selectedYear = year;
                        selectedDay = dayOfMonth;

                        dateText = AppUtils.formatLongDate(date);

                        // applySpannableText adds the watcher again, so it is removed first to
                        // keep only one registration.
                        edtMissPunch.removeTextChangedListener(textWatcher);

                        applySpannableText();

                        edtMissPunch.requestFocus();
                        AppUtils.showKeyboard(edtMissPunch, ApplyFPC1Activity.this.getActivity());

                        presenter.setWorkDate(date);


                    }
                });

                dateSelectionDialog.setMinDate(lastFreezeDate);
                dateSelectionDialog.setMaxDate(dateTo);
                dateSelectionDialog.show(ApplyFPC1Activity.this.getSupportFragmentManager(),
                        DateSelectionDialog.class.getSimpleName());
            }
        };

        /**
         * Keeps the fixed part of the sentence from being edited. beforeTextChanged snapshots the
         * text, and onTextChanged either restores the snapshot or re-greys the reason.
         */
        private TextWatcher textWatcher = new TextWatcher() {
            public StringBuffer typedText;
            public boolean isUpdating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                String newPrefix = reasonPrefix + dateText + connectorText;
                // A snapshot is only taken while the text still starts with a known prefix.
                // Otherwise typedText keeps its earlier value.
                if (!(s.toString().startsWith(newPrefix) || s.toString().startsWith(reasonPrefix))) {
                    return;
                }

                typedText = new StringBuffer();
                typedText.append(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Guards against re-entry while this method rewrites the field's text.
                if (isUpdating) {
                    // Cancel out
                    return;
                }
                // Flag that we're making a change
                isUpdating = true;


                String newPrefix = reasonPrefix + dateText + connectorText;


                // With the placeholder "Date", the prefix is 37 characters long, so the date spans
                // 37 to 41, the connector starts at 41 and the reason starts at 49.
                int dateTextStart = reasonPrefix.length();
                int connectorTextStart = dateTextStart + dateText.length();
                int reasonStart = connectorTextStart + connectorText.length();

                SpannableString spannableString = new SpannableString(edtMissPunch.getText());


                Log.d("Text", "onTextChanged " + typedText);

                edtMissPunch.removeTextChangedListener(this);

                // An edit that begins inside the fixed prefix is undone. If the snapshot equals
                // the untouched placeholder sentence, the current text is kept. If the snapshot
                // has lost the prefix, the text resets to the bare prefix. Otherwise the snapshot
                // is restored.
                if (start == 0 || start < newPrefix.length()) {

                    if (typedText.toString().equalsIgnoreCase(newPrefix + "Reason")) {

                    } else if (!(typedText.toString().startsWith(newPrefix))) {
                        spannableString = new SpannableString(newPrefix);
                        // The grey span starts at newPrefix.length() - 1, the connector's trailing
                        // space, and runs to the end, which covers the reason.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), newPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString = new SpannableString(typedText);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), newPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // An edit in the reason keeps the typed text and only re-greys the reason
                    // part.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), newPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                // setText drops the old spans, so the clickable date span is applied again over
                // the date range.
                spannableString.setSpan(dateClickSpan, dateTextStart, connectorTextStart, 0);

                edtMissPunch.setText(spannableString);
                edtMissPunch.setSelection(edtMissPunch.getText().length());

                edtMissPunch.addTextChangedListener(this);


                // Everything after the connector becomes the reason. When the text was reset to
                // the bare prefix, its length equals reasonStart, so the reason becomes empty.
                reasonText = edtMissPunch.getText().toString().substring(reasonStart);


                // Clear the flag
                isUpdating = false;
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };

        ApplyViewHolder(Activity activity, String name) {
            // Binds the annotated fields and handlers to this activity's views, then draws the
            // placeholder sentence.
            ButterKnife.bind(this, activity);

            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyFPC1Activity.this, "Roboto_Light.ttf"));
            tvManagerName.setText(name);

            edtMissPunch.setTypeface(AppUtils.loadTypeface(ApplyFPC1Activity.this, "Roboto_Light.ttf"));
            applySpannableText();


        }

        private void applySpannableText() {

            // With both placeholders, the date span covers 37 to 41 and the grey span covers the
            // reason from 49 to 55.
            SpannableString spannable = new SpannableString(reasonPrefix + dateText + connectorText + reasonText);

            int reasonTextStart = reasonPrefix.length();
            int dateTextStart = reasonTextStart + dateText.length();
            int connectorTextStart = dateTextStart + connectorText.length();
            int reasonStart = connectorTextStart + reasonText.length();


            spannable.setSpan(dateClickSpan, reasonTextStart, dateTextStart, 0);

            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), connectorTextStart, reasonStart, 0);

            // LinkMovementMethod passes taps in the text on to the spans' click handling, which is
            // how tapping the date opens the picker.
            edtMissPunch.setMovementMethod(LinkMovementMethod.getInstance());
            edtMissPunch.setText(spannable, TextView.BufferType.SPANNABLE);
            edtMissPunch.setSelection(edtMissPunch.getText().length());
            // Each call adds the watcher, so every caller removes it beforehand.
            edtMissPunch.addTextChangedListener(textWatcher);
        }

        @OnClick(R.id.fabNext)
        public void onClick(View view) {

            tvManagerName.clearFocus();
            String message = null;
            switch (view.getId()) {
                case R.id.fabNext:

                    String name = tvManagerName.getText().toString();
                    // Only an exact match of a name from the fetched managers passes this check;
                    // free text that is not in the map fails it.
                    if (managerIds.containsKey(name)) {

                        // The work date comes from the intent, the picker or the loaded request,
                        // and stays null until one of them sets it.
                        if (presenter.getWorkDate() != null) {




                            // An empty reason or the untouched placeholder is sent as an empty
                            // string.
                            if (reasonText.isEmpty()||reasonText.equalsIgnoreCase("Reason")) {
                                reasonText = "";
                            }

                            presenter.unregister();

                            presenter.setApplyToId(managerIds.get(name));

                            Intent intent1 = new Intent(getActivity(), ApplyFPC2Activity.class);

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("fromDate", presenter.getWorkDate());
                            bundle1.putString("reason", reasonText);
                            bundle1.putSerializable("requestType", presenter.getRequestType());
                            bundle1.putInt("ReportingManager", presenter.getApplyToId());

                            leaveTypeJson = ModelApp.getPlainGson().toJson(leaveType, ApprovalRequestType.class);

                            intent1.putExtra("current_leave_type", leaveTypeJson);
                            // The request ID and the loaded punches are forwarded only when
                            // editing an existing request.
                            if (forEdit) {
                                bundle1.putBoolean("ForEdit", forEdit);
                                bundle1.putInt("requestID", requestId);
                                bundle1.putSerializable("PUNCHES", punchDetails);
                            }
                            intent1.putExtras(bundle1);

                            // Code 1 ties the result to the branch in onActivityResult.
                            startActivityForResult(intent1, 1);

                        } else {

                            message = "Please select proper date";
                        }


                    } else {

                        message = "Please enter valid name in reporting manager";

                    }


                    // The message is still null when navigation started, so no snackbar is shown
                    // in that case.
                    if (message != null) {
                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                    }

                    break;

                case R.id.tvManagerName:

                    tvManagerName.requestFocus();
                    break;

            }
        }

        @OnFocusChange(R.id.edtMissPunch)
        public void onFocusChange(View view, boolean shouldShow) {

            // On gaining focus, the placeholder reason is cleared and the sentence rebuilt, so the
            // user types into an empty reason. Losing focus does nothing.
            if (shouldShow) {
                switch (view.getId()) {
                    case R.id.edtMissPunch:

                        if (reasonText.equalsIgnoreCase("Reason")) {
                            reasonText = "";
                            edtMissPunch.removeTextChangedListener(textWatcher);
                            applySpannableText();
                        }

                        break;
                }
            }
        }

        void setupManagerSuggestions() {

            // The suggestions follow the map's key order. A threshold of 1 shows them after the
            // first typed character.
            ArrayList<String> suggestions = new ArrayList<>(managerIds.keySet());

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ApplyFPC1Activity.this, R.layout.suggestion_date_item_1, suggestions);
            tvManagerName.setAdapter(adapter);
            tvManagerName.setThreshold(1);
        }


        void bindRequestDetail(RequestDetail requestDetail) {

            tvManagerName.setText(requestDetail.getApplyToName());
            // Kept so that an edit can forward the saved punches to the second step.
            punchDetails = requestDetail.getPunchDetails();

            reasonText = requestDetail.getReason();

            // The presenter gets the raw date, while the display uses the long form. The picker
            // fields are parsed from the same string, so they stay in agreement.
            presenter.setWorkDate(requestDetail.getFromDate());

            Calendar c2 = AppUtils.parseDateToCalendar(requestDetail.getFromDate());

            selectedDay = c2.get(Calendar.DAY_OF_MONTH);
            selectedMonth = c2.get(Calendar.MONTH);
            selectedYear = c2.get(Calendar.YEAR);
            dateText = AppUtils.formatLongDate(requestDetail.getFromDate());


            edtMissPunch.removeTextChangedListener(textWatcher);
            applySpannableText();


        }
    }
}
