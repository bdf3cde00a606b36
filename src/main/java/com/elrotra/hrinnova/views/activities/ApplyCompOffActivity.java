/*
 * Lets a user claim a comp-off day, or edit an existing claim, by tapping parts of a generated
 * sentence instead of filling separate fields. The activity implements the presenter's view
 * callbacks: onCreate triggers loading request types, managers, active projects and, when editing,
 * the request detail, and each callback pushes results into the inner holder. The holder keeps the
 * sentence pieces (project, date, office or home) and the reason text; every change ends in
 * updateText, which rebuilds the clickable sentence and the reason field. Picks go to the
 * presenter through setProject, setDate and setApplyToId, and the fab reads them back to validate
 * and submit.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFOfficeHomeSelection;
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.presenter.TimeRequestPresenter2;
import app.download.ProjectRequestTypesView;
import app.util.AppUtils;
import app.util.ColorSpan;
import adapters.ProjectAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ApplyCompOffActivity  extends BaseScreen implements ProjectRequestTypesView {

    String TAG2 = ApplyCompOffActivity.class.getSimpleName();

    private ApplyViewHolder viewHolder;
    private TimeRequestPresenter2 presenter;
    private ApprovalRequestType selectedApprovalType;
    /**
     * Maps manager display name to employee id; a name repeated in the response keeps the id of
     * its last occurrence.
     */
    public HashMap<String, Integer> reportingManagerIds = new HashMap<>();
    /**
     * One list shared by the holder, the project adapter and the project bottom sheet; it is
     * refilled in place so those holders keep seeing current data.
     */
    private List<ActiveProject> projects = new ArrayList<>();

    /**
     * Stays 0 unless the screen was opened for editing.
     */
    private int requestId;
    private int preselectedProjectId;
    private boolean isForEdit;
    private final String greeting = "Hello, ";
    private TextWatcher reasonWatcher;
    /**
     * Stored reason of the request being edited, first from the intent and later overwritten by
     * the loaded detail; updateText shows it only while editing.
     */
    private String reason;

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this,"");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * The submit reply shows here and closes the screen with RESULT_OK, so it must only be sent
     * after a request succeeds.
     */
    @Override
    public void onRequestSubmitted(String s) {
        Toast.makeText(this,s, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        viewHolder.fillFromDetail(requestDetail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_comp_off);

        // Bundle extras for editing current request.
        isForEdit = getIntent().getBooleanExtra("ForEdit", false);

        presenter = new TimeRequestPresenter2(this);
        presenter.registerEventBus();

        // The holder binds views and builds the first sentence immediately, so it must be created
        // after setContentView and before anything touches viewHolder.
        viewHolder = new ApplyViewHolder(this, presenter.getLoginResponse().getReporting());

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        // Show back button
        ActionBar supportActionBar = getSupportActionBar();
        // The toolbar was just installed as the action bar, so a null here means the theme has
        // none and the screen cannot show its back button.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        //StatusBar color change
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));

        // Load Project Request Type.
        presenter.loadRequestTypesAndManagers();

        // Load Active Projects.
        presenter.loadActiveProjects();
        // A leave type passed as JSON may already name its approver; only when it has neither id
        // nor name are the managers requested again.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            String selectedType = getIntent().getExtras().getString("current_leave_type");

            selectedApprovalType = ModelApp.getPlainGson().fromJson(selectedType, ApprovalRequestType.class);

            if (selectedApprovalType.getApproverId() == 0 && selectedApprovalType.getApproverName() == null) {
                // Load Project Request Type.
                presenter.loadRequestTypesAndManagers();
            } else {
                viewHolder.tvManagerName.setText(selectedApprovalType.getApproverName());
                presenter.setApplyToId(selectedApprovalType.getApproverId());
            }
        }

        // The stored reason is read before the detail arrives so the first updateText after
        // loading can show it.
        if(isForEdit){
            // Get request id.
            requestId = getIntent().getIntExtra("requestID", 0);
            reason = getIntent().getStringExtra("reason");

            // Load details.
            presenter.loadRequestDetail(requestId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow acts like the system back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

        // The map is cleared before refilling so managers dropped from a newer response do not
        // linger.
        if(!this.reportingManagerIds.isEmpty()){
            this.reportingManagerIds.clear();
        }

        for (final ReportingManager mgr : requestTypesAndManagers.getLstReportingManager()) {

            this.reportingManagerIds.put(mgr.getName(), mgr.getEmpID());
        }

        //save requeste type as comp off
        for (RequestType requestType : requestTypesAndManagers.getLstRequestType()) {
            if (requestType.getApprovalTypeId() == 11) {
                presenter.setRequestType(requestType);
            }
        }
    }

    @Override
    public void showActiveProjects(ActiveProjects projects) {
        // Replaced rather than appended so a repeated load does not duplicate entries in the
        // shared list.
        if (!this.projects.isEmpty()) {
            this.projects.clear();
        }
        this.projects.addAll(projects.getActiveProjectList());
        viewHolder.populateProjects();
    }

    @Override
    public void showMessage(String error) {
        // Indefinite length keeps the message visible until the user dismisses it.
        Snackbar.make(viewHolder.mFloatingActionButton, error, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int i, int i1, String s, String s2) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Owns the sentence state and all user interaction; each picker or text change feeds back into
     * updateText, which is the single place that redraws the sentence and reason.
     */
    class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener {

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;

        @BindView(R.id.tvManagerName)
        TextView tvManagerName;

        @BindView(R.id.mainText)
        TextView mTextView;

        @BindView(R.id.edtReason)
        EditText edtLeaveReason;
        /**
         * Set to 1 when the date link opens the picker; onDateSelected only applies a date while
         * it is 1 and then resets it to 0.
         */
        private int datePickPending = 0;

        /**
         * Zero in all three means no date chosen yet, so the picker opens on today; month is
         * zero-based as in Calendar.
         */
        private int selectedMonth = 0, selectedYear = 0, selectedDay = 0;
        String reasonText;

        /**
         * True only when the office/home sheet returned exactly "Home"; sent with the submission.
         */
        private boolean isHomeOffice = false;

        private int i=0,j=0,k=0;
        /**
         * Last touch position on the sentence view, set on every touch.
         */
        int touchX, touchY;

        private ProjectAdapter projectAdapter;

        /**
         * The sentence is these pieces concatenated in order; updateText derives link ranges from
         * their lengths, so changing any text here moves the spans with it.
         */
        private final String claimPrefix = "I want to claim Comp-Off on ";
        private String projectName = "project";
        private String dateText =  "Date";
        private String workedFromPrefix = ".\nI worked from ";
        private String officeOrHome = "Office";
        private String forPrefix = ", for ";
        /**
         * Fixed lead-in of the reason field (26 characters); the watcher keeps it in place and
         * onClick strips exactly this many characters before submitting.
         */
        private String reasonPrefix = "Reason for claim comp-off ";

        ApplyViewHolder(Activity activity, String empName) {

            ButterKnife.bind(this, activity);

            edtLeaveReason.setTypeface(AppUtils.loadTypeface(ApplyCompOffActivity.this, "Roboto_Light.ttf"));
            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyCompOffActivity.this, "Roboto_Light.ttf"));

            // The gray span starts at index 6, the space after the comma in the 7-character
            // greeting, and runs to the end, so the space and the name are tinted.
            SpannableString spn= new SpannableString(greeting + empName);
            spn.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), 6, spn.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvManagerName.setText(spn);

            edtLeaveReason.clearFocus();

            reasonWatcher = new TextWatcher() {
                // Snapshot of the text before an edit, taken only when that text still begins with
                // the prefix.
                public StringBuffer s;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().startsWith(reasonPrefix)) {
                        s = new StringBuffer();
                        s.append(charSequence);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

                    SpannableString spannableString = new SpannableString(charSequence);

                    // An edit starting inside the prefix is undone: the field falls back to the
                    // bare prefix when the snapshot was the placeholder or lacked the prefix,
                    // otherwise the snapshot is restored with its gray span.
                    if (start < reasonPrefix.length()) {
                        CharSequence updatedText;

                        // Detached during setText so the programmatic change does not call back
                        // into this method; it is reattached after either branch.
                        edtLeaveReason.removeTextChangedListener(this);
                        if (s.toString().equalsIgnoreCase(reasonPrefix+"Reason.") || !s.toString().startsWith(reasonPrefix)) {
                            updatedText = reasonPrefix;
                        } else {

                            spannableString = new SpannableString(s);
                            // The span starts at prefix length minus 1, the prefix's trailing
                            // space, and covers the typed reason.
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonPrefix.length()-1, spannableString.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            updatedText = spannableString;
                        }
                        edtLeaveReason.setText(updatedText);
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    } else {
                        // Saved before setText because replacing the text moves the cursor;
                        // restoring it lets typing continue mid-text.
                        int cursorPosition = edtLeaveReason.getSelectionEnd();

                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonPrefix.length()-1, spannableString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(spannableString);

                        //Resume cursor position
                        edtLeaveReason.setSelection(cursorPosition);
                    }
                    edtLeaveReason.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            updateText();
        }

        @OnFocusChange(R.id.edtReason)
        public void onFocusChange(View v, boolean isFocused) {

            // On focus the placeholder is swapped for the bare prefix so the user types straight
            // after it.
            if (isFocused && v.getId() == R.id.edtReason) {

                if (edtLeaveReason.getText().toString().contains("Reason.")) {
                    edtLeaveReason.setText(reasonPrefix);
                }

                final Handler handler = new Handler();

                // Posted so the cursor move runs after the focus change has been handled, leaving
                // the caret at the end.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    }
                });
            }
        }

        void populateProjects() {

            // The first project that is the default (only when not editing) or matches the
            // preselected id is chosen; if none matches the sentence keeps its current project
            // text.
            for (int i=0; i < projects.size(); i++) {
                ActiveProject current = projects.get(i);
                if ((current.isDefault() && !isForEdit) || (current.getProjectID() == preselectedProjectId)) {
                    selectProjectAt(i);
                    break;
                }
            }

            // Set adapter.
            projectAdapter = new ProjectAdapter(ApplyCompOffActivity.this.getActivity(), R.layout.leave_dropdown_item_1, projects);

            updateText();
        }

        private void selectProjectAt(int position) {
            selectProject(projects.get(position));
        }

        private void selectProject(ActiveProject project) {
            presenter.setProject(project);
            // Read back from the presenter so the sentence shows the name the presenter now holds.
            projectName = presenter.getProject().getProjectName();

            updateText();
        }

        void fillFromDetail(RequestDetail detail) {
            tvManagerName.setText(detail.getApplyToName());
            presenter.setApplyToId(detail.getApplyToId());

            reason = detail.getReason();
            presenter.setDate(detail.getFromDate());
            // Day, month and year are kept so reopening the date picker starts on the stored date.
            Calendar datec = AppUtils.parseDateToCalendar(detail.getFromDate());

            selectedDay = datec.get(Calendar.DAY_OF_MONTH);
            selectedMonth = datec.get(Calendar.MONTH);
            selectedYear = datec.get(Calendar.YEAR);
            dateText = AppUtils.formatLongDate(detail.getFromDate());

            // If projects have not arrived yet only the name is kept; onClick later resolves it to
            // a project by name.
            if (projects.isEmpty()) {
                projectName = detail.getProjectName();
            } else {
                for (ActiveProject current : projects) {
                    // Matching is by name ignoring case; with duplicate names the last match
                    // becomes the presenter's project.
                    if (current.getProjectName().equalsIgnoreCase(detail.getProjectName())) {
                        presenter.setProject(current);
                        projectName = presenter.getProject().getProjectName();
                    }
                }
            }

            updateText();
        }

        /**
         * Link on the project name; the sheet shows the shared project list and a pick goes
         * through selectProject, which redraws the sentence.
         */
        ColorSpan projectLinkSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                BSDFProjects sheet = BSDFProjects.newInstance(new BSDFProjects.ProjectSelectionListener() {
                    @Override
                    public void onProjectSelected(ActiveProject project) {
                        selectProject(project);
                    }
                }, projects);

                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        };

        /**
         * Link on the office/home word; the chosen option string is shown as is and sets
         * isHomeOffice.
         */
        ColorSpan officeLinkSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                BSDFOfficeHomeSelection sheet = BSDFOfficeHomeSelection.newInstance(new BSDFOfficeHomeSelection.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String f) {
                        officeOrHome = f;

                        isHomeOffice = (officeOrHome.equals("Home") ? true : false);

                        // Set updated values.
                        updateText();
                    }
                });

                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        };


        private boolean recordTouch(View v, MotionEvent event) {

            touchX = (int) event.getX();
            touchY = (int) event.getY();
            // Returning false leaves the event unconsumed, so the link movement method still
            // handles taps on the spans.
            return false;
        }

        /**
         * Rebuilds the claim sentence and the reason field. A typed reason is kept; otherwise the
         * field gets the placeholder, or the stored reason when editing.
         */
        private void updateText() {

            // The watcher is detached while the reason is reset so setText here is not treated as
            // a user edit.
            edtLeaveReason.removeTextChangedListener(reasonWatcher);
            SpannableString eventText = new SpannableString(claimPrefix + projectName + forPrefix + dateText + workedFromPrefix + officeOrHome);

            // With the initial pieces: the claim prefix is 28 characters, so the project link
            // covers 28 to 35, the date link 41 to 45 and the office link 61 to 67 in the
            // 67-character sentence.
            int projectIndex = claimPrefix.length() + projectName.length();

            int forlabelIndex = projectIndex + forPrefix.length();
            int dateIdx = forlabelIndex + dateText.length();

            int workedFromIndex = dateIdx + workedFromPrefix.length();
            int officeIdx = workedFromIndex + officeOrHome.length();

            SpannableString reason;
            String typedReason = edtLeaveReason.getText().toString();

            // A reason longer than the prefix that is not the placeholder is kept, so redrawing
            // after a project or date pick does not erase typing; otherwise the placeholder, or
            // the stored reason when editing with one.
            if (typedReason.length() > reasonPrefix.length() && !typedReason.equals(reasonPrefix + "Reason.")) {
                reason = new SpannableString(typedReason);
            } else if(!isForEdit || ApplyCompOffActivity.this.reason == null){
                reason = new SpannableString(reasonPrefix + "Reason.");
            }else{
                reason = new SpannableString(reasonPrefix + ApplyCompOffActivity.this.reason);
            }

            reason.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonPrefix.length()-1, reason.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Add hyperlink for project.
            eventText.setSpan(projectLinkSpan, claimPrefix.length(), projectIndex, 0);

            // A fresh date span is built on every redraw; clicking it arms datePickPending and
            // opens the picker.
            eventText.setSpan(new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
                @Override
                public void onClick(View widget) {
                    datePickPending = 1;
                    Calendar calendar = Calendar.getInstance();
                    Calendar minDate = AppUtils.parseDateToCalendar(presenter.getLoginResponse().getLastFreezingDate());
                    // Earliest selectable day is the one after the last freezing date; the latest
                    // is today.
                    minDate.set(Calendar.DAY_OF_YEAR,minDate.get(Calendar.DAY_OF_YEAR)+1);

                    DateSelectionDialog cdp = null;
                    if(selectedMonth == 0 && selectedYear== 0 && selectedDay == 0)
                        cdp  = DateSelectionDialog.newInstance(calendar);
                    else
                        cdp=DateSelectionDialog.newInstance(selectedDay, selectedMonth, selectedYear);

                    cdp.setMinDate(minDate);
                    cdp.setMaxDate(calendar);
                    cdp.setListener(ApplyViewHolder.this);
                    cdp.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                }
            }, forlabelIndex, dateIdx, 0);

            eventText.setSpan(officeLinkSpan, workedFromIndex, officeIdx, 0);

            // The link movement method is what makes the ClickableSpan-style links respond to
            // taps.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setText(eventText, TextView.BufferType.SPANNABLE);
            edtLeaveReason.setText(reason);
            edtLeaveReason.clearFocus();
            edtLeaveReason.addTextChangedListener(reasonWatcher);

            mTextView.setOnTouchListener((v, e) -> {
                return recordTouch(v, e);
            });

        }

        @Override
        public void onDateSelected(int day, int month, int year) {

            NumberFormat mFormat = new DecimalFormat("00");

            // Month is zero-based, so day 5 and month index 2 give "03/05/" followed by the year;
            // this MM/dd/yyyy string goes to the presenter and to formatLongDate.
            String date = mFormat.format(month+1) + "/"+mFormat.format(day)+"/"+year;

            // Ignores a date callback that was not started from the date link.
            if (datePickPending == 1) {
                selectedMonth = month;
                selectedYear = year;
                selectedDay = day;

                dateText = AppUtils.formatLongDate(date);

                // The sentence is redrawn before the presenter gets the date; both read the same
                // day, month and year.
                updateText();

                presenter.setDate(date);
            }

            datePickPending = 0;
        }

        @OnClick
        public void onClick(View view) {

            tvManagerName.clearFocus();

            if(view.getId() == R.id.fabNext) {

                // Everything after the 26-character prefix is the reason; the watcher is what
                // keeps the field at least that long.
                reasonText = edtLeaveReason.getText().toString().substring(reasonPrefix.length());
                String error = null;
                // Checks run in order date, reason, project, and only the first failure is
                // reported.
                if(presenter.getDate() == null){
                    error = "Please select proper date";
                } else if(TextUtils.isEmpty(reasonText.trim()) || reasonText.trim().equalsIgnoreCase("Reason.")){
                    error = "Please enter reason";
                    edtLeaveReason.requestFocus();
                }else if(presenter.getProject() != null) {
                    presenter.submitRequest(reasonText, isForEdit, requestId, isHomeOffice);
                }else if (!projectName.equals("project")) {

                   for ( ActiveProject current: projects ) {
                       //set project id
                       if (current.getProjectName().trim().equalsIgnoreCase(projectName)) {
                           presenter.setProject(current);
                       }
                   }
                   if (presenter.getProject() != null) {
                       presenter.submitRequest(reasonText, isForEdit, requestId, isHomeOffice);
                   } else {
                       error = "Please select project";
                   }

                }else{
                    error = "Please select project";
                }

                if(error != null){
                    Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }
}
