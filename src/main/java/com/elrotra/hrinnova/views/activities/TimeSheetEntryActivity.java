/*
 * Runs the screen for creating or editing one timesheet entry, acting as the view for
 * TimesheetPresenter, which loads data and calls back into the show* methods. onCreate requests
 * the initial data. showInitialData fills the shared project, work event and task lists and sets
 * the date; in edit mode it then asks for the saved entry, which showTimesheetEntry spreads over
 * the form. The inner ViewHolder caches display text, opens pickers on taps and validates before
 * saving, while the chosen project, task, date, hours and minutes live in the presenter. Text
 * setters take effect only once refresh or refreshFields writes the cache to the views.
 */
package com.elrotra.hrinnova.views.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.TimesheetPresenter;
import com.elrotra.hrinnova.views.fragments.BSDFOfficeHomeSelection;
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.hrinnova.views.fragments.BSDFTimeSheetTask;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetTask;
import com.elrotra.model.entities.TimesheetTasks;
import com.elrotra.model.entities.WorkEvent;
import com.elrotra.model.entities.WorkEvents;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ProjectAdapter;
import adapters.WorkEventAdapter;
import app.util.AppUtils;
import app.download.TimesheetView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class TimeSheetEntryActivity extends BaseScreen implements TimesheetView {

    /**
     * These three lists are shared with the ViewHolder and the pickers. Each show* method clears
     * and refills them in place rather than replacing them.
     */
    private List<ActiveProject> activeProjects = new ArrayList<>();
    private List<WorkEvent> workEvents = new ArrayList<>();
    private List<TimesheetTask> timesheetTasks = new ArrayList<>();
    private TimesheetPresenter presenter;
    /**
     * projectId, wbsId and workEventId stay 0 until an entry is loaded for editing. loadProjects
     * and showTasks use them to reselect the saved project and task.
     */
    private int projectId, wbsId, workEventId, percentageCompleted, requestId;
    private boolean billable;
    /**
     * Set from a loaded entry and consumed once by refreshFields, which writes it into the
     * description box and then nulls it.
     */
    private String workDescription;
    private ViewHolder viewHolder;
    /**
     * Caller-supplied date with the month first, then the day and the year. It may be null when no
     * WorkDate extra is passed, which showInitialData checks.
     */
    private String workDate = "";
    private boolean isForEdit;
    private long lastUpdateTime = 0;
    private long lastRequestTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 1 with RESULT_OK is passed on to this screen's caller and the
        // screen closes; any other result goes to the default handling.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the ViewHolder is built, because binding looks its views
        // up in the window.
        setContentView(R.layout.activity_timesheet_entry);
        presenter = new TimesheetPresenter(this);
        viewHolder = new ViewHolder(this);
        viewHolder.expToolbar.setTitle("");
        setSupportActionBar(viewHolder.expToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        workDate = getIntent().getStringExtra("WorkDate");
        isForEdit = getIntent().getBooleanExtra("ForEdit", false);
        presenter.loadTimesheetInitialData("");
        // requestId stays 0 unless ForEdit is set. In edit mode it selects the entry to load and
        // the entry to overwrite on save.
        if (isForEdit) {
            requestId = getIntent().getIntExtra("requestID", 0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(int hours, int minutes, String workFromHome, String message) {
    }

    @Override
    public void showWorkEvents(WorkEvents workEvents) {
        if (!this.workEvents.isEmpty())
            this.workEvents.clear();
        this.workEvents.addAll(workEvents.getWorkEvents());
        viewHolder.loadWorkEvents();
    }

    @Override
    public void showHours(GetHoursForTimesheetResponse hours) {
        // Both null and the literal "N/A" show as "00:00", so each header text holds a time-shaped
        // value.
        viewHolder.tvOfficeHrs.setText(hours.getOfficeHours() != null && !hours.getOfficeHours().equals("N/A") ? hours.getOfficeHours() : "00:00");
        viewHolder.tvRemainingHrs.setText(hours.getRemainingHours() != null && !hours.getRemainingHours().equals("N/A") ? hours.getRemainingHours() : "00:00");
    }

    @Override
    public void showTimesheetEntry(TimesheetEntry timesheetEntry) {
        presenter.setWorkDate(timesheetEntry.getWorkDate());
        // The date arrives as month/day/year. The month is stored zero-based, as the date dialog
        // uses it, so a month part of "03" becomes 2.
        String[] dates = timesheetEntry.getWorkDate().split("/");
        viewHolder.month = Integer.parseInt(dates[0]) - 1;
        viewHolder.day = Integer.parseInt(dates[1]);
        viewHolder.year = Integer.parseInt(dates[2]);
        viewHolder.setDate(AppUtils.formatLongDate(timesheetEntry.getWorkDate()));
        // Hours are refetched for the entry's date, since the header was filled for the initial
        // date.
        presenter.loadHoursForTimesheet();
        projectId = timesheetEntry.getProjectID();
        wbsId = timesheetEntry.getWBSID();
        workEventId = timesheetEntry.getWorkEventId();
        billable = timesheetEntry.isBillableHours();
        percentageCompleted = timesheetEntry.getPercentageCompleted();
        workDescription = timesheetEntry.getWorkDesc();
        // The event name is restored only if workEvents already holds the saved id; if none
        // matches, the presenter and the text keep their previous state. The list is filled in
        // showInitialData before the entry is requested.
        for (WorkEvent event : workEvents) {
            if (event.getWorkEventId() == workEventId) {
                presenter.setWorkEvent(event);
                viewHolder.setEventName(event.getWorkEventName());
                break;
            }
        }
        viewHolder.setLocation(timesheetEntry.isWorkFromHome() ? "Home" : "Office");
        // The stored total is split into hours and minutes. For 135 minutes the presenter gets 2
        // and 15, and the fields show "02" and "15".
        presenter.setHours(timesheetEntry.getMinutes() / 60);
        presenter.setMinutes(timesheetEntry.getMinutes() % 60);
        DecimalFormat formatter = new DecimalFormat("00");
        viewHolder.setHours(formatter.format(timesheetEntry.getMinutes() / 60));
        viewHolder.setMinutes(formatter.format(timesheetEntry.getMinutes() % 60));

        // Reselects the saved project by projectId and, when a match is found, reloads its task
        // list. The refresh it ends with also writes workDescription into the description box.
        viewHolder.loadProjects();
    }

    public void showError(String message) {

    }

    @Override
    public void showActiveProjects(ActiveProjects activeProjects) {
        if (!this.activeProjects.isEmpty())
            this.activeProjects.clear();
        // Refills the shared list and reruns the default or saved project selection.
        this.activeProjects.addAll(activeProjects.getActiveProjectList());
        viewHolder.loadProjects();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProjectAccessRequest(ProjectAccessRequestMainModel model) {

    }

    @Override
    public void showSaveExpense(SaveExpenseResponseModel model) {

    }

    @Override
    public void showMessage(String message) {
        // Messages are shown through Snackbar, anchored to the cancel button's view.
        AppUtils.showSnackbar(viewHolder.fabCancel, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showTasks(TimesheetTasks tasks) {
        if (!this.timesheetTasks.isEmpty())
            this.timesheetTasks.clear();
        // addRootTasks rebuilds the tree from the flat list. With a saved wbsId the matching task
        // is restored, and only top-level entries are scanned because subtasks are nested inside
        // their parents. Without a saved wbsId the task field returns to its placeholder.
        addRootTasks(tasks.getTimesheetTasks());
        if (wbsId != 0) {
            for (TimesheetTask task : timesheetTasks) {
                if (task.getWBSId() == wbsId) {
                    presenter.setWorkTask(task);
                    viewHolder.setTaskName(task.getWBSName());
                    viewHolder.refresh();
                    break;
                }
            }
        } else {
            viewHolder.initTaskDefaults();
        }
    }

    @Override
    public void showInitialData(TimesheetInitialData initialData) {
        // Uses the same null and "N/A" handling as showHours.
        viewHolder.tvOfficeHrs.setText(initialData.getOfficeHours() != null && !initialData.getOfficeHours().equals("N/A") ? initialData.getOfficeHours() : "00:00");
        viewHolder.tvRemainingHrs.setText(initialData.getRemainingHours() != null && !initialData.getRemainingHours().equals("N/A") ? initialData.getRemainingHours() : "00:00");
        if (!this.activeProjects.isEmpty())
            this.activeProjects.clear();
        this.activeProjects.addAll(initialData.getActiveProjectList());
        viewHolder.loadProjects();
        if (!this.workEvents.isEmpty())
            this.workEvents.clear();
        this.workEvents.addAll(initialData.getWorkEventList());
        viewHolder.loadWorkEvents();
        if (!this.timesheetTasks.isEmpty())
            this.timesheetTasks.clear();
        // Tasks arrive flat and are nested by parent id before they are shown.
        addRootTasks(initialData.getTimesheetTaskList());
        String[] date = initialData.getDate().split("/");
        viewHolder.month = Integer.parseInt(date[0]) - 1;
        viewHolder.day = Integer.parseInt(date[1]);
        viewHolder.year = Integer.parseInt(date[2]);
        viewHolder.setDate(AppUtils.formatLongDate(initialData.getDate()));
        // The task field is reset to its placeholder first; in edit mode, showTasks may overwrite
        // it later.
        viewHolder.initTaskDefaults();
        viewHolder.refresh();
        // The server-supplied date becomes the working date unless an edit or a WorkDate extra
        // replaces it below.
        presenter.setWorkDate(initialData.getDate());
        // Edit mode defers to loadTimesheetById, whose result reaches showTimesheetEntry. That
        // method relies on workEvents and activeProjects having been filled above.
        if (isForEdit) {
            presenter.loadTimesheetById(requestId);
        } else if (workDate != null && !workDate.isEmpty()) {
            String[] parts = workDate.split("/");
            viewHolder.month = Integer.parseInt(parts[0]);
            viewHolder.day = Integer.parseInt(parts[1]);
            viewHolder.year = Integer.parseInt(parts[2]);
            viewHolder.setDate(AppUtils.formatLongDate(viewHolder.month + 1 + "/" + viewHolder.day + "/" + viewHolder.year));
            viewHolder.refresh();
            presenter.setWorkDate(workDate);
            presenter.loadHoursForTimesheet();
        }

    }

    /**
     * Attaches every entry whose parent id equals parentTask's WBS id, marking it as a sub-item
     * one level deeper. It recurses only when getChildCount reports children, and each call scans
     * the whole flat list. For a root with id 10, a task with parent 10 gets indentation 1 and a
     * task beneath that one gets 2. A child is added to its parent only after its own subtree is
     * built.
     */
    private void addSubTasks(TimesheetTask parentTask, List<TimesheetTask> tasks) {
        for (TimesheetTask childTask : tasks) {
            if (childTask.getParentId() == parentTask.getWBSId()) {
                childTask.setSubItem(true);
                childTask.setIndentation(parentTask.getIndentation() + 1);
                if (childTask.getChildCount() > 0)
                    addSubTasks(childTask, tasks);
                parentTask.addSubTask(childTask);
            }
        }
    }

    /**
     * Only entries with parent id 0 are appended to timesheetTasks, each carrying its nested
     * subtree; deeper entries reach the list only through their parents. It appends without
     * clearing, so callers empty the list first.
     */
    private void addRootTasks(List<TimesheetTask> tasks) {
        for (TimesheetTask parentTask : tasks) {
            if (parentTask.getParentId() == 0) {
                parentTask.setSubItem(false);
                parentTask.setIndentation(0);
                if (parentTask.getChildCount() > 0)
                    addSubTasks(parentTask, tasks);
                timesheetTasks.add(parentTask);
            }
        }
    }

    /**
     * Owns the screen's views and their display text. ButterKnife.bind fills the views, and every
     * bound tap arrives in onClick.
     */
    class ViewHolder {
        @BindView(R.id.fabCancel)
        FloatingActionButton fabCancel;
        @BindView(R.id.fabSave)
        FloatingActionButton fabSave;
        @BindView(R.id.expToolbar)
        Toolbar expToolbar;
        @BindView(R.id.tvRemainingHrs)
        AutofitTextView tvRemainingHrs;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;
        @BindView(R.id.etHours)
        TextInputEditText etHours;
        @BindView(R.id.etMinutes)
        TextInputEditText etMinutes;
        @BindView(R.id.etWorkFrom)
        TextInputEditText etWorkFrom;
        @BindView(R.id.etDate)
        TextInputEditText etDate;
        @BindView(R.id.etProject)
        TextInputEditText etProject;
        @BindView(R.id.etTask)
        TextInputEditText etTask;
        @BindView(R.id.etWorkDescription)
        TextInputEditText etWorkDescription;
        @BindView(R.id.tvOfficeHrs)
        AutofitTextView tvOfficeHrs;

        private String taskText = "Select Task";
        private String projectText = "Select Project";
        private String dateText = "Select Date";
        private String location = "Office";
        /**
         * Holds the picked date with a zero-based month. All three at zero mean no date has been
         * picked yet, so the date dialog opens on today.
         */
        int month = 0, year = 0, day = 0;
        private ProjectAdapter projectAdapter;
        private String performedPrefix = ",\nI performed ";
        private String eventText = "Select Event";
        private String fromText = " from ";
        private String projectSeparator = " in Project ";
        private String hoursText = "0";
        private String minutesText = "0";
        private String minutesSuffix = " minutes, on Task ";
        private WorkEventAdapter workEventAdapter;

        @SuppressLint("ClickableViewAccessibility")
        ViewHolder(Activity activity) {
            // Binding must come first, because initDefaults and initTaskDefaults write into the
            // views at once.
            ButterKnife.bind(this, activity);
            initDefaults();
            initTaskDefaults();
            // While the description box has focus, the parent is asked not to intercept touches,
            // so the box can scroll its own text. A scroll action hands interception back and is
            // consumed. Returning false otherwise lets the text field handle the touch normally.
            // The listener reads the outer viewHolder field, which is assigned when this
            // constructor returns, before any touch can arrive.
            etWorkDescription.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (viewHolder.etWorkDescription.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
        }

        /**
         * Runs when the user picks a project. The current task is cleared because it belonged to
         * the previous project; then the new project's task list is loaded, and showTasks sets the
         * task field.
         */
        private void selectProject(ActiveProject activeProject) {
            projectSeparator = " in Project ";
            presenter.setProject(activeProject);
            projectText = presenter.getProject().getProjectName();
            refresh();
            presenter.setWorkTask(null);
            presenter.loadTaskLists();
        }

        void refresh() {
            refreshFields();
        }

        /**
         * Picks the first project that either is the default (only when not editing) or has the
         * saved projectId, and stops there; if none matches, the project stays as it was. The
         * adapter is rebuilt over the shared list on each call.
         */
        void loadProjects() {
            for (int i = 0; i < activeProjects.size(); i++) {
                ActiveProject activeProject = activeProjects.get(i);
                if ((activeProject.isDefault() && !isForEdit) || (activeProject.getProjectID() == projectId)) {
                    onProjectPicked(i);
                    break;
                }
            }

            projectAdapter = new ProjectAdapter(TimeSheetEntryActivity.this, R.layout.leave_dropdown_item_1,
                    activeProjects);
            refresh();

        }

        @OnClick({R.id.etDate, R.id.etHours, R.id.etMinutes, R.id.etProject, R.id.etWorkFrom, R.id.etTask, R.id.fabCancel, R.id.fabSave})
        public void onClick(View view) {
            DialogFragment dialog = null;
            switch (view.getId()) {
                case R.id.etDate:
                    AppUtils.hideKeyboard(getActivity());
                    Calendar c = Calendar.getInstance();
                    // The earliest selectable date is one day after the user's last freezing date,
                    // reached by adding one to the day of the year.
                    Calendar calendar = AppUtils.parseDateToCalendar(presenter.getUserInfo().getLastFreezingDate());
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
                    // With no date picked yet the dialog starts on today; otherwise it starts on
                    // the held day, zero-based month and year.
                    if (year == 0 && month == 0 && day == 0)
                        dialog = DateSelectionDialog.newInstance(c);
                    else
                        dialog = DateSelectionDialog.newInstance(day, month, year);
                    ((DateSelectionDialog) dialog).setMinDate(calendar);
                    ((DateSelectionDialog) dialog).setListener(new DateSelectionDialog.DateSelectedListener() {
                        @Override
                        public void onDateSelected(int day, int month, int year) {
                            DecimalFormat formatter = new DecimalFormat("00");
                            // The month arrives zero-based and is shifted back for the text. Day 5
                            // of month index 2 gives "03/05/" followed by the year, the
                            // month/day/year form the presenter receives.
                            String date1 = formatter.format(month + 1) + "/" + formatter.format(day) + "/" + year;
                            viewHolder.month = month;
                            viewHolder.year = year;
                            viewHolder.day = day;
                            setDate(AppUtils.formatLongDate(date1));
                            viewHolder.refresh();
                            presenter.setWorkDate(date1);
                            presenter.loadHoursForTimesheet();
                        }
                    });
                    // Date and time dialogs are shown here and the method returns, skipping the
                    // shared show call at the bottom.
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    return;
                case R.id.etProject:
                    // Bottom sheets are only built in the switch and are shown by the shared call
                    // after it.
                    dialog = BSDFProjects.newInstance(new BSDFProjects.ProjectSelectionListener() {
                        @Override
                        public void onProjectSelected(ActiveProject project) {
                            viewHolder.selectProject(project);
                        }
                    }, activeProjects);
                    break;
                case R.id.etTask:
                    dialog = BSDFTimeSheetTask.newInstance(new BSDFTimeSheetTask.TaskSelectionListener() {
                        @Override
                        public void onTaskSelected(TimesheetTask timesheetTask) {
                            // Picking a task updates the cached name and passes the task to the
                            // presenter; save checks that this task is non-null.
                            setTaskName(timesheetTask.getWBSName());
                            setMinutesSuffix(" minutes, on Task ");
                            viewHolder.refresh();
                            presenter.setWorkTask(timesheetTask);
                        }
                    }, timesheetTasks);
                    break;
                case R.id.fabCancel:
                    onBackPressed();
                    break;
                case R.id.etHours:
                    // Hours and minutes open the same dialog, seeded with the presenter's current
                    // values. Only the last argument differs, and both fields report through
                    // timeListener.
                    dialog = TimeSelectionDialog.newInstance(presenter.getHours(), presenter.getMinutes(), true);
                    ((TimeSelectionDialog) dialog).setListener(timeListener);
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    return;
                case R.id.etMinutes:
                    dialog = TimeSelectionDialog.newInstance(presenter.getHours(), presenter.getMinutes(), false);
                    ((TimeSelectionDialog) dialog).setListener(timeListener);
                    dialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    return;
                case R.id.etWorkFrom:
                    dialog = BSDFOfficeHomeSelection.newInstance(new BSDFOfficeHomeSelection.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(String option) {
                            // The chosen option text becomes location; save treats only the exact
                            // text "Home" as working from home.
                            setLocation(option);
                            viewHolder.refresh();
                        }
                    });
                    break;
                case R.id.fabSave:
                    // Checks run in order, and the first failure shows its message (0 is
                    // Snackbar.LENGTH_LONG). It saves only when a date, a project, a task, a
                    // non-zero total time and a description are all present. Editing resubmits
                    // under requestId; otherwise a new entry is saved.
                    String workDescription = viewHolder.etWorkDescription.getText().toString();
                    if (TextUtils.isEmpty(presenter.getWorkDate()))
                        Snackbar.make(viewHolder.fabSave, getActivity().getString(R.string.msg_select_date), 0).show();
                    else if (presenter.getProject() == null)
                        Snackbar.make(viewHolder.fabSave, getActivity().getString(R.string.msg_empty_project), 0).show();
                    else if (presenter.getWorkTask() == null)
                        Snackbar.make(viewHolder.fabSave, getActivity().getString(R.string.msg_select_task), 0).show();
                    else if (presenter.getTotalMinutes() == 0)
                        Snackbar.make(viewHolder.fabSave, getActivity().getString(R.string.msg_select_time), 0).show();
                    else if (workDescription.isEmpty())
                        Snackbar.make(viewHolder.fabSave, getActivity().getString(R.string.msg_fill_task_description), 0).show();
                    else if (isForEdit) {
                        presenter.submitTimesheetEntry(requestId, "0", "0",
                                workDescription, location.equals("Home"));
                    } else presenter.saveTimesheet("0", "0",
                            workDescription, location.equals("Home"));
                    break;
            }
            // getTag() is still null here, since the fragment has not been added yet.
            if (dialog != null)
                dialog.show(getSupportFragmentManager(), dialog.getTag());
        }

        /**
         * Automatic selection from loadProjects. Unlike selectProject, it leaves the presenter's
         * current task in place before loading the project's tasks.
         */
        private void onProjectPicked(int position) {
            projectSeparator = " in Project ";
            presenter.setProject(activeProjects.get(position));
            projectText = presenter.getProject().getProjectName();
            refreshFields();
            presenter.loadTaskLists();
        }

        /**
         * Resets the project field to its placeholder and redraws every field.
         */
        void initDefaults() {
            projectSeparator = " in ";
            projectText = "Select Project";
            refreshFields();
        }

        /**
         * Resets only the task placeholder. It runs at startup, after the initial data arrives,
         * and when a loaded task list has no saved task to restore.
         */
        void initTaskDefaults() {
            minutesSuffix = " minutes, on ";
            taskText = "Select Task";
            refreshFields();
        }

        /**
         * A new adapter over the shared workEvents list is built each time the events are
         * refilled.
         */
        void loadWorkEvents() {
            workEventAdapter = new WorkEventAdapter(TimeSheetEntryActivity.this, R.layout.leave_dropdown_item_1,
                    workEvents);
            refreshFields();
        }

        /**
         * The setters only change cached text; nothing appears until this runs. It also writes the
         * activity's workDescription, which is set only when an entry is loaded, into the
         * description box once and then clears it, so typed text is kept.
         */
        private void refreshFields() {
            etDate.setText(dateText);
            etTask.setText(taskText);
            etProject.setText(projectText);
            etHours.setText(hoursText);
            etMinutes.setText(minutesText);
            etWorkFrom.setText(location);
            if (workDescription != null) {
                etWorkDescription.setText(workDescription);
                workDescription = null;
            }
        }

        String getDate() {
            return dateText;
        }

        void setDate(String date) {
            this.dateText = date;
        }

        void setLocation(String location) {
            this.location = location;
        }

        void setMinutes(String minutes) {
            this.minutesText = minutes;
        }

        void setHours(String hours) {
            this.hoursText = hours;
        }

        void setEventName(String eventName) {
            this.eventText = eventName;
        }

        void setTaskName(String taskName) {
            this.taskText = taskName;
        }

        void setMinutesSuffix(String minutesSuffix) {
            this.minutesSuffix = minutesSuffix;
        }

        /**
         * Initialized as a field, so it exists before the constructor body runs and before either
         * time dialog can open. Each value is kept twice, as two-digit text for the fields and as
         * an int in the presenter, so 1 hour 5 minutes shows as "01" and "05".
         */
        private TimeSelectionDialog.TimeSelectedListener timeListener = new TimeSelectionDialog.TimeSelectedListener() {
            @Override
            public void onTimeSelected(int hours, int minutes) {
                DecimalFormat formatter = new DecimalFormat("00");
                viewHolder.setHours(formatter.format(hours));
                viewHolder.setMinutes(formatter.format(minutes));
                presenter.setHours(hours);
                presenter.setMinutes(minutes);
                viewHolder.refresh();
            }
        };
    }
}
