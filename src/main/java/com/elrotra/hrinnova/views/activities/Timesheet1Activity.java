/*
 * Runs the first timesheet screen. The user builds an entry as a clickable sentence of date,
 * project, optional milestone, hours, minutes and task, then moves on to Timesheet2Activity with
 * those choices. The activity is the TimesheetView of a TimesheetPresenter: it asks the presenter
 * to load data, and its show callbacks refill the shared lists of projects, events, milestones and
 * tasks and redraw the sentence. The inner ViewHolder owns the bound views, the text pieces of the
 * sentence and a clickable span for each choice; a span opens a picker, and the picked value goes
 * into the presenter and into the matching text piece before updateText rebuilds the sentence. In
 * edit mode the saved project, task, event, time and milestone are preselected as their lists
 * arrive, and a separate dialog collects and submits a project access request.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.TimesheetPresenter;
import com.elrotra.hrinnova.views.fragments.BSDFEvents;
import com.elrotra.hrinnova.views.fragments.BSDFMilestone;
import com.elrotra.hrinnova.views.fragments.BSDFOfficeHomeSelection;
import com.elrotra.hrinnova.views.fragments.BSDFProjectSelectionDropDown;
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.hrinnova.views.fragments.BSDFTimeSheetTask;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.MilestoneEntry;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetTask;
import com.elrotra.model.entities.TimesheetTasks;
import com.elrotra.model.entities.WorkEvent;
import com.elrotra.model.entities.WorkEvents;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.download.TimesheetView;

import app.util.ColorSpan;
import app.util.AppUtils;

import adapters.WorkEventAdapter;
import adapters.ProjectAdapter;

public class Timesheet1Activity extends BaseScreen implements TimesheetView {

    /**
     * Created in onCreate after setContentView, because binding needs the inflated layout; the
     * show callbacks write through it.
     */
    private ViewHolder viewHolder;
    private TimesheetPresenter presenter;

    /**
     * Projects offered by the project picker and scanned by setupProjects; showInitialData and
     * showActiveProjects replace its contents rather than append to them.
     */
    private List<ActiveProject> activeProjects = new ArrayList<>();
    private List<WorkEvent> workEvents = new ArrayList<>();
    /**
     * Milestones for the loaded date. selectProjectItem searches them for one that covers the
     * chosen day, and showInitialData searches them for the edited entry's milestone.
     */
    private List<MilestoneEntry> milestones = new ArrayList<>();
    /**
     * Holds only root tasks; buildTaskTree places subtasks inside their parents, so a search of
     * this list sees only top-level tasks.
     */
    private List<TimesheetTask> tasks = new ArrayList<>();

    /**
     * Read from the ForEdit extra in onCreate. When true, the default project is not auto-selected
     * and the saved entry's extra values are passed on to the next screen.
     */
    private boolean forEdit;

    /**
     * Read from the requestID extra in edit mode; used to load the saved entry and forwarded as
     * requestID in onClickNext.
     */
    private int requestId;
    /**
     * projectId, wbsId and workEventId are copied from the edited entry in showTimesheetEntry and
     * used to preselect the matching project, task and event; for a new entry they stay 0.
     */
    private int projectId;
    private int wbsId;
    private int workEventId;
    /**
     * billable, percentComplete and workDetails are not shown on this screen; onClickNext only
     * forwards them in edit mode.
     */
    private boolean billable;
    private int percentComplete;
    private String workDetails;

    /**
     * Starts as the WorkDate extra and is then overwritten with the date carried by the initial
     * data.
     */
    private String workDate = "";

    /**
     * Managers and projects for the access request dialog, refilled by showProjectAccessRequest;
     * the dropdown flags the chosen entry in projects with setIsSelected.
     */
    private List<PaymentFrequencyTypeListModel> projectManagers = new ArrayList<>();
    private List<PaymentFrequencyTypeListModel> projects = new ArrayList<>();

    /**
     * Manager of the project last picked in the access dialog's dropdown; stays 0 until a project
     * is picked.
     */
    private int managerId = 0;
    /**
     * Milestone ID from the intent in edit mode, matched against milestones in showInitialData.
     */
    private int milestoneId = 0;
    /**
     * Millisecond bounds shared by the access dialog's two date pickers, where 0 means no bound.
     * Cancel and submit both reset them to 0.
     */
    private Long minDate = 0L;
    private Long maxDate = 0L;
    /**
     * Null until a picker opens; after that it keeps the last chosen day, so the picker reopens on
     * it.
     */
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Set by selectProjectItem when the selected project has a milestone covering the chosen date;
     * onClickNext then requires a milestone.
     */
    private boolean hasMilestone = false;


    // Recursively attaches the children of a task and increases their indentation
    private void addSubTasks(TimesheetTask parentTask, List<TimesheetTask> taskList) {
        // The whole list is scanned for each parent, so children can appear anywhere in it. For
        // root A (WBS 10), child B (parent 10, WBS 20) and grandchild C (parent 20), B gets
        // indentation 1 and C gets indentation 2.
        for (TimesheetTask timesheetTask : taskList) {
            if (timesheetTask.getParentId() == parentTask.getWBSId()) {
                timesheetTask.setSubItem(true);
                timesheetTask.setIndentation(parentTask.getIndentation() + 1);
                // Recursion follows only tasks with a positive child count. Grandchildren are
                // attached before this task joins its parent, so the parent receives a finished
                // subtree.
                if (timesheetTask.getChildCount() > 0) {
                    addSubTasks(timesheetTask, taskList);
                }
                parentTask.addSubTask(timesheetTask);
            }
        }
    }

    /**
     * Appends the root tasks of taskList (parent ID 0) to tasks, each reset to indentation 0 and
     * given its subtree. This method only adds, so callers clear tasks first.
     */
    private void buildTaskTree(List<TimesheetTask> taskList) {
        for (TimesheetTask task : taskList) {
            if (task.getParentId() == 0) {
                task.setSubItem(false);
                task.setIndentation(0);
                if (task.getChildCount() > 0) {
                    addSubTasks(task, taskList);
                }
                this.tasks.add(task);
            }
        }
    }


    public void showError(String message) {
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProjectAccessRequest(ProjectAccessRequestMainModel model) {
        // Does nothing unless the model carries at least one project manager; otherwise both lists
        // are refilled and the dialog opens.
        if (model != null && model.getProjectManagerList().size() > 0) {

            if (model.getProjectManagerList().size() > 0) {
                if (projectManagers.size() > 0)
                    projectManagers.clear();
                projectManagers.addAll(model.getProjectManagerList());
            }

            // An empty project list leaves the previously loaded projects in place.
            if (model.getProjectList().size() > 0) {

                if (projects.size() > 0)
                    projects.clear();
                projects.addAll(model.getProjectList());
            }

            showProjectAccessDialog();
        }
    }

    @Override
    public void showSaveExpense(SaveExpenseResponseModel model) {
        // Shows the model's message in a snackbar anchored to the access request button.
        AppUtils.showSnackbar(viewHolder.mBtnProjectAccessRequest, model.getMessage(), Snackbar.LENGTH_LONG);
    }

    private void showProjectAccessDialog() {
        // Each call builds a fresh dialog whose listeners capture its own views. The picked dates
        // and bounds live in activity fields shared across openings.
        final Dialog accessDialog = new Dialog(getActivity(), R.style.StyleAlertDialogTheme);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_request_project_access, null);
        accessDialog.setContentView(dialogView);

        final EditText projectNameText = (EditText) accessDialog.findViewById(R.id.alEdProjectName);
        final EditText managerText = (EditText) accessDialog.findViewById(R.id.alEdProjectManager);
        final EditText utilizationText = (EditText) accessDialog.findViewById(R.id.alEdUtilization);
        final EditText startDateText = (EditText) accessDialog.findViewById(R.id.alEdStartDate);
        final EditText endDateText = (EditText) accessDialog.findViewById(R.id.alEdEndDate);
        final TextView cancelView = (TextView) accessDialog.findViewById(R.id.tvCancel);
        final TextView requestAccessView = (TextView) accessDialog.findViewById(R.id.tvRequestAccess);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(getActivity());
                // Resetting the shared dates and bounds makes the next dialog start with no dates
                // and no limits.
                endDate = null;
                startDate = null;
                minDate = 0l;
                maxDate = 0l;
                accessDialog.dismiss();
            }
        });

        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on the last chosen start date, or on today the first time.
                if (startDate == null)
                    startDate = Calendar.getInstance();

                int myYear = startDate.get(Calendar.YEAR);
                int myMonth = startDate.get(Calendar.MONTH);
                int myDay = startDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // startDate came from Calendar.getInstance(), so it keeps that time of
                        // day; minDate is the picked day at that clock time, not at midnight.
                        startDate.set(Calendar.MONTH, view.getMonth());
                        startDate.set(Calendar.YEAR, view.getYear());
                        startDate.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                        minDate = startDate.getTimeInMillis();
                        // The field shows the date unpadded as month/day/year, adding 1 to the
                        // zero-based monthOfYear; month index 0 and day 7 give "1/7/" plus the
                        // year. This text is what gets submitted.
                        startDateText.setText((monthOfYear + 1) + "/" + (dayOfMonth) + "/" + (year));
                    }
                }, myYear, myMonth, myDay);

                // The start date may not be after an already chosen end date
                if (maxDate != 0) {
                    dialog.getDatePicker().setMaxDate(maxDate);
                }

                dialog.show();
            }
        });

        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (endDate == null)
                    endDate = Calendar.getInstance();

                int myYear = endDate.get(Calendar.YEAR);
                int myMonth = endDate.get(Calendar.MONTH);
                int myDay = endDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Mirrors the start picker; the picked day becomes maxDate, the upper
                        // bound for the start picker.
                        endDate.set(Calendar.MONTH, view.getMonth());
                        endDate.set(Calendar.YEAR, view.getYear());
                        endDate.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                        maxDate = endDate.getTimeInMillis();
                        endDateText.setText((monthOfYear + 1) + "/" + (dayOfMonth) + "/" + (year));
                    }
                }, myYear, myMonth, myDay);

                // The end date may not be before an already chosen start date
                if (minDate != 0) {
                    dialog.getDatePicker().setMinDate(minDate);
                }

                dialog.show();
            }
        });

        requestAccessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(getActivity());
                // Validation stops at the first empty field, in form order, and shows its message
                // inside the dialog.
                String projectName = projectNameText.getText().toString().trim();
                String managerName = managerText.getText().toString().trim();
                String strUtil = utilizationText.getText().toString().trim();
                String startDateStr = startDateText.getText().toString().trim();
                String endDateStr = endDateText.getText().toString().trim();
                if (TextUtils.isEmpty(projectName)) {
                    AppUtils.showSnackbar(dialogView, "Please enter the project name.", Snackbar.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(managerName)) {
                    AppUtils.showSnackbar(dialogView, "Please select the project manager.", Snackbar.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(strUtil)) {
                    AppUtils.showSnackbar(dialogView, "Please enter utilization.", Snackbar.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(startDateStr)) {
                    AppUtils.showSnackbar(dialogView, "Please select start date.", Snackbar.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(endDateStr)) {
                    AppUtils.showSnackbar(dialogView, "Please select end date.", Snackbar.LENGTH_LONG);
                    return;
                }
                // managerId comes from the last project picked in the dropdown, not from the
                // manager text; utilization is sent as an integer parsed from its field.
                presenter.submitProjectAccessRequest(projectName, managerId, startDateStr, endDateStr, Integer.parseInt(strUtil));
                endDate = null;
                startDate = null;
                minDate = 0l;
                maxDate = 0l;
                accessDialog.dismiss();
            }
        });

        // The project name field acts as a picker: choosing a project fills the name and manager
        // fields and sets managerId.
        projectNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BSDFProjectSelectionDropDown projectSelectionDropDown = BSDFProjectSelectionDropDown.newInstance(new BSDFProjectSelectionDropDown.OnProjectSelectedListener() {
                    @Override
                    public void onProjectSelected(int position, PaymentFrequencyTypeListModel project) {
                        projectNameText.setText(project.getName());
                        managerText.setText(project.getProjManagername());
                        managerId = project.getProjManagerID();

                        for (int i = 0; i < projects.size(); i++) {
                            // Only projects whose ID equals the chosen one keep the selected flag;
                            // all others are cleared.
                            projects.get(i).setIsSelected(projects.get(i).getID().equals(project.getID()));
                        }
                    }
                }, projects, getActivity().getString(R.string.hint_search), getActivity().getString(R.string.msg_no_data_found));
                projectSelectionDropDown.show(getSupportFragmentManager(), projectSelectionDropDown.getTag());
            }
        });
        accessDialog.show();
    }

    @Override
    public void showActiveProjects(ActiveProjects projects) {
        // Replaces the project list and reruns setupProjects, which may select a default project
        // or the edited entry's project.
        if (!this.activeProjects.isEmpty())
            this.activeProjects.clear();
        this.activeProjects.addAll(projects.getActiveProjectList());
        viewHolder.setupProjects();
    }

    /**
     * Holds the bound views and the state of the timesheet sentence. Each piece of text is a
     * field, and each choice has a ColorSpan whose click opens a picker. Any change to a piece is
     * followed by updateText, which rebuilds the whole sentence from the fields.
     */
    class ViewHolder {

        /**
         * Shared by the hours and minutes spans. The picked time goes into the presenter and,
         * zero-padded, into the sentence, so 1 h 5 min shows as "01" and "05".
         */
        private TimeSelectionDialog.TimeSelectedListener timeListener = new TimeSelectionDialog.TimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                DecimalFormat format = new DecimalFormat("00");
                hoursText = format.format(hour);
                minutesText = format.format(minute);
                presenter.setHours(hour);
                presenter.setMinutes(minute);
                updateText();
            }
        };
        private WorkEventAdapter eventAdapter;
        private ProjectAdapter projectAdapter;
        @BindView(R.id.toolbar)
        Toolbar mToolbar;
        @BindView(R.id.tvOfficecHrs)
        TextView mTvOfficecHrs;
        @BindView(R.id.tvRemainingHrs)
        TextView mTvRemainingHrs;
        @BindView(R.id.timesheetText)
        CustomTextView mTimesheetText;
        @BindView(R.id.fabNext)
        FloatingActionButton mFabNext;
        @BindView(R.id.btnProjectAccessRequest)
        AppCompatButton mBtnProjectAccessRequest;
        /**
         * Last touch position on the sentence, recorded by the touch listener that updateText
         * sets.
         */
        int touchX, touchY;
        /**
         * Pieces of the sentence, joined by updateText in the order date, workedText,
         * projectPrefix, project, milestone, forText, hours, hoursLabel, minutes, minutesLabel,
         * task. projectPrefix and minutesLabel switch between a default form and a selected form.
         */
        private String dateText = "Date";
        private String workedText = ",\nI worked ";
        private String milestoneText = "";
        private String eventText = "Event";
        private String onText = " on ";
        private String locationText = "Office";
        private String projectPrefix = " on Project ";
        private String projectText = "Project";
        private String forText = " for ";
        private String hoursLabel = " hours ";
        private String hoursText = "0";
        private String minutesText = "0";
        private String minutesLabel = " minutes, on Task ";
        private String taskText = "Task";
        /**
         * month is one-based here; when all three are 0, no date has been set yet.
         */
        int month = 0;
        int year = 0;
        int day = 0;
        /**
         * All spans are field initializers, so they exist before the constructor body runs and
         * updateText can attach them from its first call.
         */
        ColorSpan dateSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                AppUtils.hideKeyboard(getActivity());

                // A local Calendar, unrelated to the activity's field of the same name.
                Calendar minDate = Calendar.getInstance();
                Calendar freezDate = AppUtils.parseDateToCalendar(presenter.getUserInfo().getLastFreezingDate());
                // Only days after the last freezing date can be chosen
                freezDate.set(Calendar.DAY_OF_YEAR, freezDate.get(Calendar.DAY_OF_YEAR) + 1);
                // With no stored date the dialog opens on today. Otherwise it reopens on the
                // stored day, with month shifted back to the zero-based form that onDateSelected
                // receives.
                DateSelectionDialog dateSelectionDialog = year == 0 && month == 0 && day == 0 ?
                        DateSelectionDialog.newInstance(minDate) : DateSelectionDialog.newInstance(day, month - 1, year);
                dateSelectionDialog.setMinDate(freezDate);

                dateSelectionDialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                    @Override
                    public void onDateSelected(int day, int month, int year) {
                        // month arrives zero-based: day 5 with month 2 gives "03/05/" plus the
                        // year, and 3 is stored as the month.
                        DecimalFormat format = new DecimalFormat("00");
                        String strMonth = format.format(month + 1);
                        String strDay = format.format(day);
                        String date = strMonth + "/" + strDay + "/" + year;
                        ViewHolder.this.month = month + 1;
                        ViewHolder.this.year = year;
                        ViewHolder.this.day = day;

                        dateText = AppUtils.formatLongDate(date);
                        updateText();
                        // The padded date goes to the presenter, and the initial data is reloaded
                        // for that date.
                        presenter.setWorkDate(date);
                        presenter.loadTimesheetInitialData(presenter.getWorkDate());
                    }
                });
                dateSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };
        ColorSpan locationSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                // Stores the picked office or home choice in locationText and redraws.
                BSDFOfficeHomeSelection officeHomeSelection = BSDFOfficeHomeSelection.newInstance(new BSDFOfficeHomeSelection.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String location) {
                        locationText = location;
                        updateText();
                    }
                });
                officeHomeSelection.show(getSupportFragmentManager(), officeHomeSelection.getTag());
            }
        };
        ColorSpan hoursSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                // Both time spans open the same dialog on the presenter's current hours and
                // minutes; only the third argument differs, true here and false in the minutes
                // span.
                TimeSelectionDialog timeSelectionDialog = TimeSelectionDialog.newInstance(presenter.getHours(), presenter.getMinutes(), true);
                timeSelectionDialog.setListener(timeListener);
                timeSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };
        ColorSpan minutesSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                TimeSelectionDialog timeSelectionDialog = TimeSelectionDialog.newInstance(presenter.getHours(), presenter.getMinutes(), false);
                timeSelectionDialog.setListener(timeListener);
                timeSelectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
            }
        };
        ColorSpan taskSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                // The task picker receives the root task list. The chosen task's WBS name replaces
                // the task text, and minutesLabel switches to its selected form.
                BSDFTimeSheetTask taskSelection = BSDFTimeSheetTask.newInstance(new BSDFTimeSheetTask.TaskSelectionListener() {
                    @Override
                    public void onTaskSelected(TimesheetTask task) {
                        taskText = task.getWBSName();
                        minutesLabel = " minutes, on Task ";
                        updateText();
                        presenter.setWorkTask(task);
                    }
                }, tasks);
                taskSelection.show(getSupportFragmentManager(), taskSelection.getTag());
            }
        };
        ColorSpan projectSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                BSDFProjects projectSelection = BSDFProjects.newInstance(new BSDFProjects.ProjectSelectionListener() {
                    @Override
                    public void onProjectSelected(ActiveProject project) {
                        // Unlike selection by position, selectProjectItem also clears the chosen
                        // task and rechecks whether a milestone is needed.
                        selectProjectItem(project);
                    }
                }, activeProjects);
                projectSelection.show(getSupportFragmentManager(), projectSelection.getTag());
            }
        };
        ColorSpan eventSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {

            @Override
            public void onClick(View widget) {
                BSDFEvents eventSelection = BSDFEvents.newInstance(new BSDFEvents.EventSelectionListener() {
                    @Override
                    public void onEventSelected(WorkEvent event) {
                        presenter.setWorkEvent(event);
                        // eventText is read back from the presenter, so it shows whatever the
                        // presenter holds after setWorkEvent.
                        eventText = presenter.getWorkEvent().getWorkEventName();
                        updateText();
                    }
                }, workEvents);
                eventSelection.show(getSupportFragmentManager(), eventSelection.getTag());
            }
        };
        ColorSpan milestoneSpan = new ColorSpan(getActivity().getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                // The local named milestones shadows the activity's list, hence the qualified
                // Timesheet1Activity.this.milestones.
                BSDFMilestone milestones = BSDFMilestone.newInstance(new BSDFMilestone.OnMilestoneSelectedListener() {
                    @Override
                    public void onMilestoneSelected(MilestoneEntry milestone) {
                        // The chosen milestone's name, after ", ", replaces the ", Milestone"
                        // placeholder.
                        presenter.setMilestone(milestone);
                        setMilestoneText();
                    }
                }, Timesheet1Activity.this.milestones);
                milestones.show(getSupportFragmentManager(), milestones.getTag());
            }
        };

        ViewHolder(Activity view) {
            // Binding must come first, because showDefaultProject and showDefaultTask call
            // updateText, which writes to mTimesheetText.
            ButterKnife.bind(this, view);

            showDefaultProject();
            showDefaultTask();
        }

        /**
         * Parses the sentence's date text with the "MMM dd, yyyy" pattern in the default locale. A
         * parse failure or null text yields 0, which is the result while dateText still reads
         * "Date".
         */
        private Long parseDisplayDate(String dateString) {
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            try {
                return dateFormat.parse(dateString).getTime();
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            return 0L;
        }

        /**
         * Parses a milestone date with the "yyyy-MM-dd'T'HH:mm:ss" pattern; a parse failure or
         * null text yields 0.
         */
        private Long parseIsoDate(String dateString) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            try {
                return dateFormat.parse(dateString).getTime();
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            return 0L;
        }

        /**
         * Selects by position and leaves the chosen task and milestone untouched; setupProjects
         * uses it for automatic selection.
         */
        private void selectProjectAt(int position) {
            projectPrefix = " on Project ";
            presenter.setProject(activeProjects.get(position));
            projectText = presenter.getProject().getProjectName();
            updateText();
            presenter.loadTaskLists();
        }

        private void selectProjectItem(ActiveProject project) {
            projectPrefix = " on Project ";
            Timesheet1Activity.this.hasMilestone = false;
            // A milestone is needed when the project has one running on the chosen date
            if(project.isProjectMilestone()){
                for (MilestoneEntry milestone : Timesheet1Activity.this.milestones) {
                    // A milestone matches when its project ID equals the project's and the chosen
                    // day lies between its start and end, with both ends included.
                    if (project.getProjectID().intValue() == milestone.getProjectID() && parseDisplayDate(dateText) >= parseIsoDate(milestone.getExpectedStartDate())
                            && parseDisplayDate(dateText) <= parseIsoDate(milestone.getExpectedEndDate())) {
                        Timesheet1Activity.this.hasMilestone = true;
                        break;
                    }
                }
            }
            // Only a ", Milestone" placeholder is shown; the milestone span over it lets the user
            // pick the actual milestone.
            milestoneText = Timesheet1Activity.this.hasMilestone ? ", Milestone" : "";
            presenter.setProject(project);
            projectText = presenter.getProject().getProjectName();

            // A new project invalidates the chosen task. The text returns to "Task", and the
            // presenter's task is cleared before the project's tasks are loaded.
            taskText = "Task";

            updateText();
            presenter.setWorkTask(null);
            presenter.loadTaskLists();
        }

        private void updateText() {
            // With the constructor's defaults (projectPrefix " in ", minutesLabel " minutes, on ",
            // no milestone), the date spans 0 to 4 and the project 19 to 26. end2 is 31, so the
            // hours span 31 to 32, the minutes 39 to 40 and the task 53 to 57, followed by the
            // closing period.
            String text = dateText + workedText + projectPrefix + projectText + milestoneText + forText + hoursText + hoursLabel + minutesText + minutesLabel + taskText + ".";
            // Offsets of the highlighted, clickable parts of the sentence
            int start = 0;
            int end = dateText.length();
            int projectStart = end + workedText.length() + projectPrefix.length();
            int projectEnd = projectStart + projectText.length();
            int end2 = end + workedText.length() + projectPrefix.length() + projectText.length() + milestoneText.length() + forText.length();
            int end3 = end2 + hoursText.length() + hoursLabel.length() + minutesText.length() + minutesLabel.length() + taskText.length();
            SpannableString spannableString = new SpannableString(text);
            // The date, project, hours, minutes and task each get a color span and a click span
            // over the same range. The milestone gets only a click span, which is empty while
            // milestoneText is blank.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), start, end, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), end2, end2 + hoursText.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), end2 + hoursText.length() + hoursLabel.length(), end2 + hoursText.length() + hoursLabel.length() + minutesText.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), projectStart, projectEnd, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), end2 + hoursText.length() + hoursLabel.length() + minutesText.length() + minutesLabel.length(), end3, 0);
            spannableString.setSpan(dateSpan, start, end, 0);
            spannableString.setSpan(hoursSpan, end2, end2 + hoursText.length(), 0);
            spannableString.setSpan(minutesSpan, end2 + hoursText.length() + hoursLabel.length(), end2 + hoursText.length() + hoursLabel.length() + minutesText.length(), 0);
            spannableString.setSpan(taskSpan, end2 + hoursText.length() + hoursLabel.length() + minutesText.length() + minutesLabel.length(), end3, 0);
            spannableString.setSpan(projectSpan, projectStart, projectEnd, 0);
            spannableString.setSpan(milestoneSpan, projectEnd, projectEnd + milestoneText.length(), 0);
            // LinkMovementMethod lets taps on the text reach the spans' onClick handlers.
            mTimesheetText.setMovementMethod(LinkMovementMethod.getInstance());
            mTimesheetText.setText(spannableString);

            // Records the touch point and returns false, so the tap is not consumed and still
            // reaches the movement method.
            mTimesheetText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ViewHolder.this.touchX = (int) event.getX();
                    ViewHolder.this.touchY = (int) event.getY();
                    return false;
                }
            });
        }

        @OnClick(R.id.btnProjectAccessRequest)
        void onClickAccessRequest() {
            // Only asks the presenter for active projects; the access dialog is opened from
            // showProjectAccessRequest.
            presenter.loadActiveProjects();
        }

        @OnClick(R.id.fabNext)
        void onClickNext() {
            // Checks run in this order and stop at the first failure: date, project, a non-zero
            // total time, task, then a milestone only when hasMilestone is set.
            if (TextUtils.isEmpty(presenter.getWorkDate())) {
                Snackbar.make(mFabNext, "Please Select Date", Snackbar.LENGTH_LONG).show();
                return;
            }
            if (presenter.getProject() == null) {
                Snackbar.make(mFabNext, "Please Select Project", Snackbar.LENGTH_LONG).show();
                return;
            }
            if (presenter.getTotalMinutes() == 0) {
                Snackbar.make(mFabNext, "Please Select Proper Time", Snackbar.LENGTH_LONG).show();
                return;
            }
            if (presenter.getWorkTask() == null) {
                Snackbar.make(mFabNext, "Please Select Task", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (hasMilestone && presenter.getMilestone() == null) {
                Snackbar.make(mFabNext, "Please Select Milestone", Snackbar.LENGTH_LONG).show();
                return;
            }
            // The presenter's milestone is put in the intent even when it is null. Request code 1
            // is what onActivityResult checks to close this screen after the next one succeeds.
            Intent intent = new Intent(getActivity(), Timesheet2Activity.class);
            intent.putExtra("WorkDate", presenter.getWorkDate());
            intent.putExtra("WorkProject", presenter.getProject());
            intent.putExtra("WorkTask", presenter.getWorkTask());
            intent.putExtra("WorkTime", presenter.getTotalMinutes());
            intent.putExtra("WorkMilestone", presenter.getMilestone());
            // Edit mode also forwards the saved billable flag, completion percentage, details and
            // request ID, which this screen does not display.
            if (forEdit) {
                intent.putExtra("ForEdit", forEdit);
                intent.putExtra("Billable", billable);
                intent.putExtra("PerComple", percentComplete);
                intent.putExtra("WorkDetails", workDetails);
                intent.putExtra("requestID", requestId);
            }
            startActivityForResult(intent, 1);
        }

        void showDefaultProject() {
            // The default forms " in " and " minutes, on " make the placeholders read "in Project"
            // and "on Task"; selection switches to " on Project " and " minutes, on Task ".
            projectPrefix = " in ";
            projectText = "Project";
            updateText();
        }

        void showDefaultTask() {
            minutesLabel = " minutes, on ";
            taskText = "Task";
            updateText();
        }

        void setupProjects() {

            for (int i = 0; i < activeProjects.size(); i++) {
                ActiveProject project = activeProjects.get(i);
                // && binds tighter than ||, so forEdit only gates the default case. The first
                // project that is default for a new entry, or whose ID equals projectId, gets
                // selected; if none matches, the current selection stays.
                if (project.isDefault() && !forEdit
                        || project.getProjectID() == projectId) {
                    selectProjectAt(i);
                    break;
                }
            }
            // The adapter is rebuilt over the shared list each time the projects are set up.
            projectAdapter = new ProjectAdapter(Timesheet1Activity.this, R.layout.leave_dropdown_item_1, activeProjects);
            updateText();
        }

        void setMilestoneText() {
            // Needs the presenter to hold a milestone; both callers have just set one or checked
            // for it.
            milestoneText = ", " + presenter.getMilestone().getMilestoneName();
            updateText();
        }

        void setupEvents() {
            eventAdapter = new WorkEventAdapter(Timesheet1Activity.this, R.layout.leave_dropdown_item_1, workEvents);
            updateText();
        }
    }

    @Override
    public void showTimesheetEntry(TimesheetEntry entry) {
        presenter.setWorkDate(entry.getWorkDate());
        // The entry date is split on "/" into month, day and year; these become the stored date
        // the date picker reopens on.
        String[] date = entry.getWorkDate().split("/");
        viewHolder.month = Integer.parseInt(date[0]);
        viewHolder.day = Integer.parseInt(date[1]);
        viewHolder.year = Integer.parseInt(date[2]);
        viewHolder.dateText = AppUtils.formatLongDate(entry.getWorkDate());
        presenter.loadHoursForTimesheet();
        projectId = entry.getProjectID();
        wbsId = entry.getWBSID();
        workEventId = entry.getWorkEventId();
        billable = entry.isBillableHours();
        percentComplete = entry.getPercentageCompleted();
        workDetails = entry.getWorkDesc();
        // The saved event is selected only if the event list is already loaded; otherwise
        // eventText keeps its current value.
        for (WorkEvent workEvent : workEvents) {
            if (workEvent.getWorkEventId() == workEventId) {
                presenter.setWorkEvent(workEvent);
                viewHolder.eventText = workEvent.getWorkEventName();
                break;
            }
        }
        viewHolder.locationText = entry.isWorkFromHome() ? "Home" : "Office";
        // Total minutes are split into hours and a remainder: 135 minutes give 2 and 15, shown as
        // "02" and "15".
        presenter.setHours(entry.getMinutes() / 60);
        presenter.setMinutes(entry.getMinutes() % 60);
        DecimalFormat timeFormat = new DecimalFormat("00");
        viewHolder.hoursText = timeFormat.format(entry.getMinutes() / 60);
        viewHolder.minutesText = timeFormat.format(entry.getMinutes() % 60);
        // With projectId now set, setupProjects selects the edited entry's project if it is in the
        // list, which also starts its task load.
        viewHolder.setupProjects();
    }

    @Override
    public void showWorkEvents(WorkEvents workEvents) {
        if (!this.workEvents.isEmpty())
            this.workEvents.clear();
        // Replaces the event list and rebuilds the event adapter over it.
        this.workEvents.addAll(workEvents.getWorkEvents());
        viewHolder.setupEvents();
    }

    @Override
    public void showInitialData(TimesheetInitialData data) {
        // A null or "N/A" value is shown as "00:00".
        viewHolder.mTvOfficecHrs.setText(((data.getOfficeHours() != null && !data.getOfficeHours().equals("N/A"))) ? data.getOfficeHours() : "00:00");
        viewHolder.mTvRemainingHrs.setText((data.getRemainingHours() != null && !data.getRemainingHours().equals("N/A")) ? data.getRemainingHours() : "00:00");
        if (!activeProjects.isEmpty())
            activeProjects.clear();
        activeProjects.addAll(data.getActiveProjectList());
        // Projects are set up before the task tree is rebuilt; setupProjects may select a project
        // and start a task load.
        viewHolder.setupProjects();

        if (!milestones.isEmpty())
            milestones.clear();
        milestones.addAll(data.getmMilestoneList());
        // setupEvents rebuilds the event adapter from workEvents, not from the milestones just
        // loaded.
        viewHolder.setupEvents();

        if (!tasks.isEmpty())
            tasks.clear();
        // Rebuilds the root task list from the tasks in the initial data.
        buildTaskTree(data.getTimesheetTaskList());

        // The data's date is split on "/" into month, day and year, as in showTimesheetEntry.
        String[] date = data.getDate().split("/");
        viewHolder.month = Integer.parseInt(date[0]);
        viewHolder.day = Integer.parseInt(date[1]);
        viewHolder.year = Integer.parseInt(date[2]);
        viewHolder.dateText = AppUtils.formatLongDate(data.getDate());

        workDate = data.getDate();

        // The task piece returns to its default form, and the presenter receives the data's date
        // as given.
        viewHolder.showDefaultTask();
        viewHolder.updateText();
        presenter.setWorkDate(data.getDate());

        if (forEdit) {
            // In edit mode the saved entry is loaded by request ID, and the milestone whose ID
            // matches milestoneId is selected; the loop has no break, so the last match wins.
            presenter.loadTimesheetById(requestId);
            for (MilestoneEntry milestone : milestones) {
                if (milestone.getMilestoneID() == milestoneId) {
                    presenter.setMilestone(milestone);
                }
            }
            if (presenter.getMilestone() != null)
                viewHolder.setMilestoneText();
        } else {
            if (workDate != null && !workDate.isEmpty()) {
                // For a new entry the date is rebuilt without zero padding, so month 3 and day 5
                // become "3/5/" plus the year. The presenter receives that form before the hours
                // are loaded.
                String[] strDate = workDate.split("/");
                viewHolder.month = Integer.parseInt(strDate[0]);
                viewHolder.day = Integer.parseInt(strDate[1]);
                viewHolder.year = Integer.parseInt(strDate[2]);
                String date1 = viewHolder.month + "/" + viewHolder.day + "/" + viewHolder.year;
                viewHolder.dateText = AppUtils.formatLongDate(date1);
                viewHolder.updateText();
                presenter.setWorkDate(date1);
                presenter.loadHoursForTimesheet();
            }
        }
    }

    @Override
    public void showHours(GetHoursForTimesheetResponse hours) {
        viewHolder.mTvOfficecHrs.setText((hours.getOfficeHours() != null && !hours.getOfficeHours().equals("N/A")) ? hours.getOfficeHours() : "00:00");
        viewHolder.mTvRemainingHrs.setText((hours.getRemainingHours() != null && !hours.getRemainingHours().equals("N/A")) ? hours.getRemainingHours() : "00:00");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used in onClickNext. When the next screen reports success,
        // this screen passes RESULT_OK to its caller and closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede the ViewHolder, whose constructor binds views and draws the
        // sentence.
        setContentView(R.layout.activity_timesheet1);
        presenter = new TimesheetPresenter(this);
        viewHolder = new ViewHolder(this);

        viewHolder.mToolbar.setTitle("");
        this.setSupportActionBar(viewHolder.mToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getStringExtra yields null when the extra is absent, and that value is passed as is to
        // the initial data load.
        workDate = getIntent().getStringExtra("WorkDate");
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        presenter.loadTimesheetInitialData(workDate);
        if (forEdit) {
            requestId = getIntent().getIntExtra("requestID", 0);
            milestoneId = getIntent().getIntExtra("milestoneID", 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like back, and the call still falls through to the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(int requestCode, int status, String errorCode, String displayMessage) {

    }

    @Override
    public void showTasks(TimesheetTasks tasks) {
        if (!this.tasks.isEmpty())
            this.tasks.clear();
        // Rebuilds the root task list. When editing, it then selects the root task whose WBS ID
        // equals the saved one; subtasks are not searched, because they are not in this list.
        buildTaskTree(tasks.getTimesheetTasks());
        if (wbsId != 0) {
            for (TimesheetTask task : this.tasks) {
                if (task.getWBSId() == wbsId) {
                    presenter.setWorkTask(task);
                    viewHolder.taskText = task.getWBSName();
                    viewHolder.updateText();
                    break;
                }
            }
        } else {
            // Without a saved task the task piece returns to its default form, and the presenter's
            // task is left as it is.
            viewHolder.showDefaultTask();
        }
    }
}
