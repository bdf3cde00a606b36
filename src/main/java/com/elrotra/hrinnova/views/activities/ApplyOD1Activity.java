/*
 * Lets the user compose an outdoor duty request as one sentence whose date, start time, end time
 * and project parts can each be tapped to open a picker. The presenter loads request types,
 * reporting managers, active projects and, when editing, an existing request. Its callbacks
 * showRequestTypes, showActiveProjects and showRequestDetail fill the ViewHolder, which stores
 * each choice in the presenter and rebuilds the sentence. The next button checks the inputs and
 * starts ApplyOD2Activity for result code 1. If that screen returns RESULT_OK, this one finishes
 * with RESULT_OK as well. The presenter's event bus is registered in onCreate and unregistered in
 * onDestroy, and also before the next screen is launched.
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
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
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

import app.download.ProjectSelectionView;
import app.presenter.ApplyLeavePresenter;
import app.util.AppUtils;
import app.util.ColorSpan;

import adapters.ProjectAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ApplyOD1Activity extends BaseScreen implements ProjectSelectionView {

    private ApplyLeavePresenter presenter;

    private int requestId;
    private boolean forEdit;
    private String reason;

    private ViewHolder viewHolder;
    /**
     * Maps each manager's display name to an employee id. The keys feed the autocomplete list, and
     * lookups decide whether a typed name is valid. A duplicate name keeps the id of the last
     * manager put.
     */
    public HashMap<String, Integer> reportingManagerIds = new HashMap<>();
    private int projectId;
    /**
     * Refilled in place rather than replaced, so the project sheet and adapter built from this
     * field see the same list object.
     */
    private List<ActiveProject> projects = new ArrayList<>();
    private ApprovalRequestType leaveType;

    @Override
    public void showProgress() {
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers data) {
        // The map is rebuilt from scratch on each delivery, so stale managers from an earlier
        // response do not remain.
        if (!reportingManagerIds.isEmpty())
            reportingManagerIds.clear();

        for (ReportingManager reportingManager : data.getLstReportingManager())
            reportingManagerIds.put(reportingManager.getName(), reportingManager.getEmpID());

        // The loop does not stop at the first hit, so if several types match "Outdoor Duty"
        // case-insensitively, the last one becomes the presenter's request type.
        for (RequestType requestType : data.getLstRequestType()) {
            if (requestType.getApprovalType().equalsIgnoreCase("Outdoor Duty")) {
                presenter.setRequestType(requestType);
            }
        }

        // The adapter is built only after the map is filled, because it copies the current keys.
        viewHolder.setupManagerAdapter();
    }

    @Override
    public void onRequestSubmitted(String message) {

    }

    @Override
    public void showActiveProjects(ActiveProjects activeProjects) {
        if (!projects.isEmpty())
            projects.clear();

        projects.addAll(activeProjects.getActiveProjectList());

        // Preselection and the sentence refresh happen only after the list holds the new projects.
        viewHolder.setupProjects();
    }

    @Override
    public void showError(int year, int month, String dateText, String tag) {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showRequestDetail(RequestDetail justification) {
        viewHolder.bindDetail(justification);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the code used when onNextClick starts the second step. A successful result
        // closes this screen too and passes RESULT_OK back to its caller. Any other result leaves
        // this screen open for changes.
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
        setContentView(R.layout.activity_apply_od1);

        forEdit = getIntent().getBooleanExtra("ForEdit", false);

        presenter = new ApplyLeavePresenter(this);
        // Registered before the load calls below are started.
        presenter.registerEventBus();

        // The presenter is created first because the holder needs the user's current reporting
        // manager as the initial text. The holder is created after setContentView because binding
        // looks views up in the inflated layout.
        viewHolder = new ViewHolder(this, presenter.getUser().getReporting());

        viewHolder.mToolbar.setTitle("");
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));

        presenter.loadRequestTypes();
        presenter.loadActiveProjects();

        if (getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("current_leave_type")) {
            String json = getIntent().getExtras().getString("current_leave_type");
            leaveType = ModelApp.getPlainGson().fromJson(json, ApprovalRequestType.class);
        }

        // A preset date is parsed before dateText is replaced by its long display form. This is
        // because the presenter and the parser need the raw string. day, month and year are stored
        // so the date picker later opens on that date.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")) {
            viewHolder.setDateText(getIntent().getStringExtra("ApplyForDate"));
            Calendar selectedDate = AppUtils.parseDateToCalendar(viewHolder.getDateText());
            viewHolder.setDay(selectedDate.get(Calendar.DAY_OF_MONTH));
            viewHolder.setMonth(selectedDate.get(Calendar.MONTH));
            viewHolder.setYear(selectedDate.get(Calendar.YEAR));
            // An outdoor duty covers a single day, so the same date is used for both from and to.
            presenter.setFromDate(viewHolder.getDateText());
            presenter.setToDate(viewHolder.getDateText());
            viewHolder.setDateText(AppUtils.formatLongDate(viewHolder.getDateText()));
            viewHolder.updateText();
        }

        if (forEdit) {
            // Defaults to 0 when the extra is absent.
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
        // The home arrow goes back, and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the bound views and the parts of the request sentence. Each placeholder string is
     * replaced as the user picks values, and updateText rebuilds the sentence from them.
     */
    class ViewHolder {
        @BindView(R.id.toolbar) Toolbar mToolbar;

        @BindView(R.id.tvManagerName) AppCompatAutoCompleteTextView mTvManagerName;

        @BindView(R.id.mainText) CustomTextView mMainText;
        @BindView(R.id.fabNext) FloatingActionButton mFabNext;

        /**
         * These fixed connector strings and the four value strings are joined in order by
         * updateText. Their lengths decide where each tappable span starts and ends.
         */
        private String prefixText = "I want to apply outdoor duty on ";
        private String dateText = "Date";
        /**
         * day, month and year all being 0 means no date is chosen yet. month is zero-based, as
         * Calendar reports it.
         */
        private int day;
        private int month;
        private int year;

        private String fromText = " from ";
        private String startTimeText = "START-TIME";
        /**
         * Defaults of 0 make the time picker open at 00:00 until a time is chosen or loaded.
         */
        private int startHour;
        private int startMinute;

        private String toText = " to ";
        private String endTimeText = "END-TIME";
        private int endHour;
        private int endMinute;

        private String forText = " for ";
        private String projectText = "project";

        private ProjectAdapter projectAdapter;

        /**
         * Pads to at least two digits, so 9 becomes "09" and 12 stays "12".
         */
        DecimalFormat formatter = new DecimalFormat("00");

        ColorSpan dateSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View view) {
                Calendar currentCal = Calendar.getInstance();
                Calendar minimumDate = AppUtils.parseDateToCalendar(presenter.getUser().getLastFreezingDate());
                // Dates up to the last freezing date are blocked. Calendar is lenient by default,
                // so adding one to the last day of a year rolls over into the next year.
                minimumDate.set(Calendar.DAY_OF_YEAR, minimumDate.get(Calendar.DAY_OF_YEAR) + 1);

                DateSelectionDialog dateSelectionDialog;

                // With no date stored yet, the picker opens on today. Otherwise it opens on the
                // stored date.
                if(month == 0 && year == 0 && day == 0){
                    dateSelectionDialog = DateSelectionDialog.newInstance(currentCal);
                }else{
                    dateSelectionDialog = DateSelectionDialog.newInstance(day, month, year);
                }

                dateSelectionDialog.setMinDate(minimumDate);
                dateSelectionDialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                    @Override
                    public void onDateSelected(int day, int month, int year) {
                        // The picker's month is zero-based, hence the +1. For example, day 5 with
                        // month index 2 gives "03/05/" followed by the year.
                        String dateText = formatter.format(month + 1) + "/" + formatter.format(day) + "/" + year;

                        setDay(day);
                        setMonth(month);
                        setYear(year);
                        setDateText(AppUtils.formatLongDate(dateText));
                        updateText();

                        // The presenter gets the MM/dd/yyyy string, while the sentence shows the
                        // long format.
                        presenter.setFromDate(dateText);
                        presenter.setToDate(dateText);
                    }
                });
                dateSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };

        ColorSpan startTimeSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View view) {
                TimeSelectionDialog timeSelectionDialog = TimeSelectionDialog.newInstance(startHour, startMinute,true);
                timeSelectionDialog.setListener(new TimeSelectionDialog.TimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int hour, int minute) {

                        setStartHour(hour);
                        setStartMinute(minute);

                        // For example, hour 9 and minute 5 give "09:05", and the presenter
                        // receives the same string.
                        setStartTimeText(formatter.format(hour) + ":" + formatter.format(minute));
                        updateText();
                        presenter.setFromTime(getStartTimeText());
                    }
                });
                timeSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };

        ColorSpan endTimeSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View view) {
                TimeSelectionDialog timeSelectionDialog = TimeSelectionDialog.newInstance(endHour, endMinute, true);
                timeSelectionDialog.setListener(new TimeSelectionDialog.TimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int hour, int minute) {

                        setEndHour(hour);
                        setEndMinute(minute);
                        setEndTimeText(formatter.format(hour) + ":" + formatter.format(minute));
                        updateText();
                        presenter.setToTime(getEndTimeText());
                    }
                });
                timeSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };

        ColorSpan projectSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View view) {
                // The bottom sheet gets the shared projects list, and a pick is routed through
                // selectProject.
                BSDFProjects bsdfProjects = BSDFProjects.newInstance(new BSDFProjects.ProjectSelectionListener() {
                    @Override
                    public void onProjectSelected(ActiveProject activeProject) {
                        selectProject(activeProject);
                    }
                }, projects);
                bsdfProjects.show(getSupportFragmentManager(), bsdfProjects.getTag());
            }
        };

        /**
         * Binding must come first so that mTvManagerName and mMainText are set. The initial
         * updateText shows the sentence with all four placeholders.
         */
        ViewHolder(Activity activity, String currentManager) {
            ButterKnife.bind(this, activity);

            mTvManagerName.setTypeface(AppUtils.loadTypeface(getActivity(), "Roboto_Light.ttf"));
            mTvManagerName.setText(currentManager);

            updateText();
        }

        void setupManagerAdapter() {
            // The names come out in HashMap iteration order, which is unspecified, so the dropdown
            // is not sorted.
            List<String> managerList = new ArrayList<>(reportingManagerIds.keySet());
            ArrayAdapter<String> managerAdapter =
                    new ArrayAdapter<>(getActivity(), R.layout.leave_dropdown_item_1, managerList);

            mTvManagerName.setAdapter(managerAdapter);
            // Suggestions appear after one typed character.
            mTvManagerName.setThreshold(1);
        }

        void setupProjects() {
            // Preselect the default project for a new request, or the one matching projectId.
            for (int i = 0; i < projects.size(); i++) {
                ActiveProject activeProject = projects.get(i);

                // By Java precedence this reads as (default and not editing) or (id equals
                // projectId). Only the first match is selected because of the break.
                if (activeProject.isDefault() && !forEdit ||
                        activeProject.getProjectID() == projectId) {
                    selectProjectAt(i);
                    break;
                }
            }

            projectAdapter = new ProjectAdapter(getActivity(),
                    R.layout.leave_dropdown_item_1, projects);

            updateText();
        }

        /**
         * Both selectors store the project in the presenter and read its name back for the
         * sentence.
         */
        private void selectProjectAt(int pos) {
            presenter.setActiveProject(projects.get(pos));
            projectText = presenter.getActiveProject().getProjectName();
            updateText();
        }

        private void selectProject(ActiveProject activeProject) {
            presenter.setActiveProject(activeProject);
            projectText = presenter.getActiveProject().getProjectName();
            updateText();
        }

        /**
         * Fills the form from an existing request when editing. startTimeText and endTimeText must
         * come back as "hour:minute" strings, because splitting on ":" and parsing both tokens
         * otherwise throws.
         */
        void bindDetail(RequestDetail justification) {
            mTvManagerName.setText(justification.getApplyToName());
            reason = justification.getReason();


            presenter.setFromDate(AppUtils.formatDateTimeAsDate(justification.getFromDate()));
            presenter.setToDate(AppUtils.formatDateTimeAsDate(justification.getFromDate()));

            startTimeText = AppUtils.formatTime(justification.getFromDate());
            endTimeText = AppUtils.formatTime(justification.getToDate());

            String[] timeTokens = startTimeText.split(":");
            startHour = Integer.parseInt(timeTokens[0]);
            startMinute = Integer.parseInt(timeTokens[1]);

            timeTokens = endTimeText.split(":");
            endHour = Integer.parseInt(timeTokens[0]);
            endMinute = Integer.parseInt(timeTokens[1]);

            presenter.setFromTime(startTimeText);
            presenter.setToTime(endTimeText);

            Calendar selectedDate = AppUtils.parseDateToCalendar(justification.getFromDate());
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            month = selectedDate.get(Calendar.MONTH);
            year = selectedDate.get(Calendar.YEAR);

            dateText = AppUtils.formatLongDate(justification.getFromDate());

            // If projects have not arrived yet, only the displayed name is set. onNextClick then
            // resolves it to a project by name. When projects are present, the last
            // case-insensitive name match wins because the loop does not break.
            if(projects.isEmpty()){
                projectText = justification.getProjectName();
            }else {
                for (ActiveProject activeProject : projects) {
                    if (activeProject.getProjectName().equalsIgnoreCase(justification.getProjectName())) {
                        presenter.setActiveProject(activeProject);
                        projectText = presenter.getActiveProject().getProjectName();
                    }
                }
            }

            updateText();
        }

        // Builds the request sentence; each placeholder part is a clickable span opening its picker.
        private void updateText() {
            // With all placeholders the sentence has 76 characters. Date spans 32 to 36,
            // START-TIME spans 42 to 52, END-TIME spans 56 to 64 and project spans 69 to 76.
            SpannableString spanText = new SpannableString(prefixText
                    + dateText

                    + fromText
                    + startTimeText

                    + toText
                    + endTimeText

                    + forText
                    + projectText);

            // Each start offset skips the preceding connector string, and each end adds the length
            // of the current value, so the spans follow the text as values change length.
            int colPosStart = prefixText.length();
            int colPosEnd = colPosStart + dateText.length();

            int colPosStart1 = colPosEnd + fromText.length();
            int colPosEnd1 = colPosStart1 + startTimeText.length();

            int colPosStart2 = colPosEnd1 + toText.length();
            int colPosEnd2 = colPosStart2 + endTimeText.length();

            int colPosStart3 = colPosEnd2 + forText.length();
            int colPosEnd3 = colPosStart3 + projectText.length();

            spanText.setSpan(dateSpan, colPosStart, colPosEnd, 0);
            spanText.setSpan(startTimeSpan, colPosStart1, colPosEnd1, 0);
            spanText.setSpan(endTimeSpan, colPosStart2, colPosEnd2, 0);
            spanText.setSpan(projectSpan, colPosStart3, colPosEnd3, 0);

            // The link movement method routes taps on the spans to their onClick.
            mMainText.setMovementMethod(LinkMovementMethod.getInstance());
            mMainText.setText(spanText, TextView.BufferType.SPANNABLE);
            mMainText.setSelected(true);
        }

        @OnClick(R.id.fabNext)
        public void onNextClick() {
            // The name must match a map key exactly, including case, so free text that only
            // resembles a manager's name is rejected.
            String toManagerName = mTvManagerName.getText().toString();

            if (!reportingManagerIds.containsKey(toManagerName)) {
                Snackbar.make(mFabNext, "Please enter valid name in reporting manager", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (presenter.getFromDate() == null || presenter.getToDate() == null) {
                Snackbar.make(mFabNext, "Please select proper date", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (presenter.getFromTime() == null) {
                Snackbar.make(mFabNext, "Please select start time", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (presenter.getToTime() == null) {
                Snackbar.make(mFabNext, "Please select end time", Snackbar.LENGTH_LONG).show();
                return;
            }

            // The checks run in a fixed order and stop at the first failure, each showing its own
            // snackbar. Time order is checked only after both times exist.
            if (!AppUtils.isTimeBefore(presenter.getFromTime(), presenter.getToTime())){
                Snackbar.make(mFabNext, "Please select proper time sequence", Snackbar.LENGTH_LONG).show();
                return;
            }

            // When no project object is set but a name was shown, as after bindDetail ran before
            // projects loaded, the name is matched against the loaded list case-insensitively.
            if (presenter.getActiveProject() == null){
                if(projectText.equals("project")){
                    Snackbar.make(mFabNext, "Please select project", Snackbar.LENGTH_LONG).show();
                    return;
                }else {
                    for (ActiveProject activeProject : projects) {
                        if (activeProject.getProjectName().equalsIgnoreCase(projectText)) {
                            presenter.setActiveProject(activeProject);
                        }
                    }
                }
            }

            // The presenter stops receiving events before the second step is started.
            presenter.unregisterEventBus();
            Intent intent = new Intent(getActivity(), ApplyOD2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromDate", presenter.getFromDate());
            bundle.putString("toDate", presenter.getToDate());

            bundle.putString("startTime", presenter.getFromTime());
            bundle.putString("endTime", presenter.getToTime());
            // An outdoor duty is never a half day, so these two extras are fixed values.
            bundle.putBoolean("isHalfDay", false);
            bundle.putInt("minutes", presenter.getMinutes());

            bundle.putSerializable("requestType", presenter.getRequestType());

            // Unboxing here cannot meet a missing key because containsKey was checked at the
            // start.
            bundle.putInt("ReportingManager", reportingManagerIds.get(toManagerName));

            bundle.putSerializable("WorkProject", presenter.getActiveProject());

            bundle.putInt("halfDayType", 0);

            // The edit extras are added only when editing, so the second step can tell an update
            // from a new request.
            if (forEdit) {
                bundle.putInt("requestID", requestId);
                bundle.putBoolean("ForEdit", forEdit);
                bundle.putString("reason", reason);
            }

            intent.putExtras(bundle);

            startActivityForResult(intent, 1);
        }

        public String getDateText() {
            return dateText;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public String getStartTimeText() {
            return startTimeText;
        }

        public void setStartTimeText(String startTimeText) {
            this.startTimeText = startTimeText;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public String getEndTimeText() {
            return endTimeText;
        }

        public void setEndTimeText(String endTimeText) {
            this.endTimeText = endTimeText;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }

    }
}
