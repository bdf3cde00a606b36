/*
 * Shows a project manager's projects in seven tabs and lets the manager add weekly statuses and
 * accept or reject pending access requests. onCreateView builds the view holder and presenter,
 * asks the presenter for the projects, then adds the tabs and the list, and the presenter answers
 * through the ProjectStatusView callbacks. showPmProject keeps the whole result in mainModel, and
 * each tab copies one of its lists into displayedProjects, the list the adapter shows. Row clicks
 * come back through the adapter listener: they store the row's position and request fields, open a
 * dialog and send its input to the presenter. The presenter's reply then updates displayedProjects
 * and refreshes the adapter.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.PmMyProjectsAdapter;
import com.elrotra.model.entities.AcceptRejectProjectAccessRequestModel;
import com.elrotra.model.entities.PmMyProjectMainModel;
import com.elrotra.model.entities.PmMyProjectModel;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.WeeklyStatusResponseModel;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.download.ProjectStatusView;
import app.presenter.ProjectRequestPresenter2;
import app.util.AppUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class PmMyProjectFragment extends Fragment implements ProjectStatusView, PmMyProjectsAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Holds the bound views; it is set in onCreateView and read by every method that touches the
     * screen.
     */
    private ViewHolder viewHolder;
    private ProjectRequestPresenter2 presenter;
    private PmMyProjectsAdapter adapter;
    /**
     * The last result from the presenter; it is null until showPmProject receives one, which is
     * why each tab case checks it.
     */
    private PmMyProjectMainModel mainModel;
    /**
     * This same instance is passed to the adapter in setupRecyclerView, and afterwards it is only
     * changed in place (clear, addAll, remove) and never reassigned.
     */
    private List<PmMyProjectModel> displayedProjects = new ArrayList<>();
    /**
     * Only passed to the adapter constructor; later view types are set through
     * adapter.setViewType.
     */
    private int projectType = 0;
    /**
     * Row index and text of the weekly status being edited. They are set when the dialog opens and
     * when Add is pressed, then read by showWeeklyStatus when the reply arrives.
     */
    private int weeklyStatusPosition = 0;
    private String weeklyStatusText = "";
    /**
     * State of the accept dialog's date pickers: a null calendar starts the picker at today, and a
     * millis value of 0 means that date has not been picked, so the other picker gets no range
     * limit.
     */
    private Calendar startCalendar;
    private Long startMillis = 0L;
    private Calendar endCalendar;
    private Long endMillis = 0L;
    /**
     * Choices for the accept dialog, filled by showProjectAccess; each item carries a selected
     * flag that the dialog sets.
     */
    private List<PaymentFrequencyTypeListModel> projectOptions = new ArrayList<>();
    private List<PaymentFrequencyTypeListModel> roleOptions = new ArrayList<>();
    /**
     * Request details copied from the clicked row by onAcceptRequest or onRejectRequest, then read
     * later by the dialogs and, through selectedPosition, by showSaveExpense.
     */
    private String projectName = "";
    private String startDateByEmployee = "";
    private String endDateByEmployee = "";
    private int utilizationByEmployee = 0;
    private int projectAccessRequestDetailsId = 0;
    private int roleId = 0;
    private int pmId = 0;
    private int selectedPosition = 0;

    public PmMyProjectFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle.
     */
    public static PmMyProjectFragment newInstance() {
        PmMyProjectFragment fragment = new PmMyProjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the activity the fragment is attached to, which is null while it is detached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_pm_my_projects, container, false);
        viewHolder = new ViewHolder(rootView);
        // The presenter is registered before the load is requested. Its result reaches
        // showPmProject, which selects tabs and refreshes the adapter created by the calls below.
        presenter = new ProjectRequestPresenter2(this);
        presenter.registerBus();
        presenter.loadPmProjects();
        setupTabs();
        setupRecyclerView();
        return rootView;
    }

    /**
     * Shows either the list or the no-projects text, never both.
     */
    private void updateEmptyView(boolean hasProjects) {
        viewHolder.rlPmMyProjects.setVisibility(hasProjects ? View.VISIBLE : View.GONE);
        viewHolder.tvNoProjectFound.setVisibility(hasProjects ? View.GONE : View.VISIBLE);
    }

    private void setupRecyclerView() {
        // displayedProjects is passed here and afterwards only changed in place, each change
        // followed by notifyDataSetChanged.
        adapter = new PmMyProjectsAdapter(getHostActivity(), displayedProjects, projectType, this);
        // Tells RecyclerView that item changes do not change its own size, so it does not
        // re-measure itself on each update.
        viewHolder.rlPmMyProjects.setHasFixedSize(true);
        viewHolder.rlPmMyProjects.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewHolder.rlPmMyProjects.setAdapter(adapter);
    }

    private void setupTabs() {
        // The order of these seven labels fixes the case numbers 0 to 6 used in onTabSelected and in
        // showPmProject. Reorder both together.
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_assigned_pin_pending)));
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_on_going)));
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_on_hold)));
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_customer_signoff_pending)));
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_outstanding_payments)));
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_payment_done)));
        viewHolder.tabProjectTypes.addTab(viewHolder.tabProjectTypes.newTab().setText(getString(R.string.tab_pending_project_request)));
        // Registered after all tabs exist. The first addTab selects tab 0 before any listener is
        // attached, so that first selection never reaches onTabSelected.
        viewHolder.tabProjectTypes.addOnTabSelectedListener(this);
    }

    /**
     * Each case clears displayedProjects, copies the matching list from mainModel and sets the
     * adapter view type to the tab position; for example tab 4 copies the outstanding payments
     * list with view type 4. A missing or empty list shows the empty view and returns before
     * notifyDataSetChanged, with the hidden list already cleared.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getAssignedPINPendingProjectList() != null && mainModel.getAssignedPINPendingProjectList().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getAssignedPINPendingProjectList());
                    adapter.setViewType(0);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            case 1:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getOnGoingProjectList() != null && mainModel.getOnGoingProjectList().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getOnGoingProjectList());
                    adapter.setViewType(1);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            case 2:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getOnHoldProjectList() != null && mainModel.getOnHoldProjectList().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getOnHoldProjectList());
                    adapter.setViewType(2);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            case 3:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getCustomerSignOffPendingProjectList() != null && mainModel.getCustomerSignOffPendingProjectList().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getCustomerSignOffPendingProjectList());
                    adapter.setViewType(3);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            case 4:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getOutstadingPaymentsProjectList() != null && mainModel.getOutstadingPaymentsProjectList().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getOutstadingPaymentsProjectList());
                    adapter.setViewType(4);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            case 5:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getPaymentDoneProjectList() != null && mainModel.getPaymentDoneProjectList().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getPaymentDoneProjectList());
                    adapter.setViewType(5);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            case 6:
                displayedProjects.clear();
                if (mainModel != null && mainModel.getPendingProjectAccessRequestListDetails() != null && mainModel.getPendingProjectAccessRequestListDetails().size() > 0) {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getPendingProjectAccessRequestListDetails());
                    adapter.setViewType(6);
                } else {
                    updateEmptyView(false);
                    return;
                }
                break;
            // Positions above 6 do nothing, since setupTabs adds only seven tabs.
            default:
                return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reselecting a tab does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Stores the result and picks the first tab, in tab order, whose list is non-empty. Selecting
     * tabs 1 to 6 fires onTabSelected, which fills the list, so those branches return at once. Tab
     * 0 is already selected after setupTabs, and selecting it again would only call
     * onTabReselected, so its list is copied here directly. Example: with no assigned PIN pending
     * or ongoing projects but two on hold, tab 2 is selected.
     */
    @Override
    public void showPmProject(PmMyProjectMainModel mainModel) {
        // A null result is ignored and the screen keeps its earlier state.
        if (mainModel != null) {
            this.mainModel = mainModel;
            // Without assigned PIN pending projects, jump to the first tab that has projects
            if (mainModel.getAssignedPINPendingProjectList().size() <= 0) {
                if (this.mainModel.getOnGoingProjectList().size() > 0) {
                    viewHolder.tabProjectTypes.getTabAt(1).select();
                    return;
                } else if (this.mainModel.getOnHoldProjectList().size() > 0) {
                    viewHolder.tabProjectTypes.getTabAt(2).select();
                    return;
                } else if (this.mainModel.getCustomerSignOffPendingProjectList().size() > 0) {
                    viewHolder.tabProjectTypes.getTabAt(3).select();
                    return;
                } else if (this.mainModel.getOutstadingPaymentsProjectList().size() > 0) {
                    viewHolder.tabProjectTypes.getTabAt(4).select();
                    return;
                } else if (this.mainModel.getPaymentDoneProjectList().size() > 0) {
                    viewHolder.tabProjectTypes.getTabAt(5).select();
                    return;
                } else if (this.mainModel.getPendingProjectAccessRequestListDetails().size() > 0) {
                    viewHolder.tabProjectTypes.getTabAt(6).select();
                    return;
                } else if (this.mainModel.getAssignedPINPendingProjectList().size() <= 0) {
                    updateEmptyView(false);
                    return;
                } else {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getAssignedPINPendingProjectList());
                    adapter.setViewType(0);
                }
            } else {
                if (this.mainModel.getAssignedPINPendingProjectList().size() <= 0) {
                    updateEmptyView(false);
                    return;
                } else {
                    updateEmptyView(true);
                    displayedProjects.addAll(mainModel.getAssignedPINPendingProjectList());
                    adapter.setViewType(0);
                }
            }
            // Redraws after tab 0's list has been copied in.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // Shows the progress dialog with an empty message; hideProgress closes it through
        // AppUtils.
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced by another
     * snackbar.
     */
    @Override
    public void showMessage(String errorMessage) {
        Snackbar
                .make(viewHolder.rlPmMyProjects, errorMessage, Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    /**
     * Opens the weekly status dialog with an empty field for a new status.
     */
    @Override
    public void onWeeklyStatusClick(int position) {
        showWeeklyStatusDialog("", position);
    }

    /**
     * Shows a dialog prefilled with weeklyStatus. Pressing Add with blank text only shows a
     * snackbar and keeps the dialog open. Otherwise the trimmed text is sent for the project at
     * position and the dialog closes. The saved text is copied into the row only when
     * showWeeklyStatus gets the reply.
     */
    private void showWeeklyStatusDialog(String weeklyStatus, int position) {
        // Remembered for showWeeklyStatus, which updates the row at this index.
        weeklyStatusPosition = position;
        Dialog dialog = new Dialog(getHostActivity(), R.style.StyleAlertDialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_layout_add_weekly_status, null);
        dialog.setContentView(view);
        final EditText weeklyStatusEditText = dialog.findViewById(R.id.alEdWeeklyStatus);
        weeklyStatusEditText.setText(weeklyStatus);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvAdd = dialog.findViewById(R.id.tvAdd);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getHostActivity());
                dialog.dismiss();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getHostActivity());
                // Stored in the field rather than a local, because showWeeklyStatus writes this
                // text into the row later.
                weeklyStatusText = weeklyStatusEditText.getText().toString().trim();
                if (TextUtils.isEmpty(weeklyStatusText)) {
                    AppUtils.showSnackbar(view, getString(R.string.please_enter_required_fields), Snackbar.LENGTH_LONG);
                } else {
                    presenter.updateWeeklyStatus(displayedProjects.get(position).getmProjectID(), weeklyStatusText);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Copies the last submitted text into the row that opened the dialog, then shows the reply's
     * message and redraws. A null reply changes nothing.
     */
    @Override
    public void showWeeklyStatus(WeeklyStatusResponseModel weeklyStatusResponseModel) {
        if (weeklyStatusResponseModel != null) {
            displayedProjects.get(weeklyStatusPosition).setmWeeklyStatus(weeklyStatusText);
            AppUtils.showSnackbarWithAction(viewHolder.rlPmMyProjects, weeklyStatusResponseModel.getmMessage(), Snackbar.LENGTH_LONG);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the project detail dialog through the activity's support fragment manager, which
     * requires the host to be an AppCompatActivity.
     */
    @Override
    public void onOpenProject(int position, PmMyProjectModel pmMyProjectModel) {
        PmProjectDetailDialog dialog = PmProjectDetailDialog.newInstance(pmMyProjectModel);
        dialog.show(((AppCompatActivity)getHostActivity()).getSupportFragmentManager(), PmProjectDetailDialog.class.getSimpleName());
    }

    /**
     * Reopens the weekly status dialog with the row's current status, for editing.
     */
    @Override
    public void onEditWeeklyStatus(int position, PmMyProjectModel pmMyProjectModel) {
        showWeeklyStatusDialog(pmMyProjectModel.getmWeeklyStatus(), position);
    }

    /**
     * Required by ProjectStatusView; it does nothing here.
     */
    @Override
    public void showError(int portion, int position, String date, String label) {

    }

    /**
     * Saves the row position and request fields, then asks the presenter for the project and role
     * lists. showProjectAccess opens the accept dialog from these saved fields once the lists
     * arrive.
     */
    @Override
    public void onAcceptRequest(int position, PmMyProjectModel pmMyProjectModel) {
        selectedPosition = position;
        projectName = pmMyProjectModel.getmProjectName();
        startDateByEmployee = pmMyProjectModel.getmStartDateByEmployee();
        endDateByEmployee = pmMyProjectModel.getmEndDateByEmployee();
        utilizationByEmployee = pmMyProjectModel.getmUtilizationByEmployee();
        projectAccessRequestDetailsId = pmMyProjectModel.getmProjectAccessRequestDetailsID();
        roleId = pmMyProjectModel.getmRoleID();
        pmId = pmMyProjectModel.getmPMid();
        presenter.loadRequestsForEmployee();
    }

    /**
     * Replaces each option list only when the new list is non-empty, so an empty list keeps the
     * previous options. The accept dialog opens even when the reply is null.
     */
    @Override
    public void showProjectAccess(ProjectAccessRequestMainModel projectAccessRequestMainModel) {
        if (projectAccessRequestMainModel != null) {
            if (projectAccessRequestMainModel.getProjectList().size() > 0) {
                if (projectOptions.size() > 0) {
                    projectOptions.clear();
                }
                projectOptions.addAll(projectAccessRequestMainModel.getProjectList());
            }
            if (projectAccessRequestMainModel.getRoleList().size() > 0) {
                if (roleOptions.size() > 0) {
                    roleOptions.clear();
                }
                roleOptions.addAll(projectAccessRequestMainModel.getRoleList());
            }
        }
        showAcceptDialog(projectName, startDateByEmployee, endDateByEmployee, utilizationByEmployee);
    }

    /**
     * Shows the employee's requested project, dates and utilization read-only, next to fields the
     * manager fills in. The role is looked up in roleOptions by roleId and is also read-only.
     * Submit checks the fields in order and shows the alert for the first empty one; only when all
     * are filled does it send requestModel. Both Cancel and Submit reset the date state, so the
     * next dialog starts with no range limits.
     */
    private void showAcceptDialog(String projectNameByEmployee, String startDateByEmployee, String endDateByEmployee, int utilizationByEmployee) {
        // Shared by the project picker and the Submit handler, so the project ID picked below is
        // part of what gets sent.
        AcceptRejectProjectAccessRequestModel requestModel = new AcceptRejectProjectAccessRequestModel();
        Dialog dialog = new Dialog(getHostActivity(), R.style.StyleAlertDialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Not cancelable, so only Cancel or Submit closes it, and both reset the date state.
        dialog.setCancelable(false);
        final View view = layoutInflater.inflate(R.layout.dialog_layout_pending_project_accept_details, null);
        dialog.setContentView(view);
        EditText roleEditText = dialog.findViewById(R.id.alEdRole);
        EditText projectByEmployeeEditText = dialog.findViewById(R.id.alEdProjectByEmployee);
        EditText utilizationByEmployeeEditText = dialog.findViewById(R.id.alEdUtilizationByEmployee);
        EditText startDateByEmployeeEditText = dialog.findViewById(R.id.alEdStartDateByEmployee);
        EditText endDateByEmployeeEditText = dialog.findViewById(R.id.alEdEndDateByEmployee);
        EditText projectEditText = dialog.findViewById(R.id.alEdProject);
        EditText utilizationEditText = dialog.findViewById(R.id.alEdUtilization);
        EditText startDateEditText = dialog.findViewById(R.id.alEdStartDate);
        EditText endDateEditText = dialog.findViewById(R.id.alEdEndDate);
        projectByEmployeeEditText.setText(projectNameByEmployee);
        utilizationByEmployeeEditText.setText(String.valueOf(utilizationByEmployee));
        startDateByEmployeeEditText.setText(startDateByEmployee);
        endDateByEmployeeEditText.setText(endDateByEmployee);
        // Marks only the option whose ID equals roleId as selected and shows its name. With no
        // match the role field stays empty, and Submit stops at the role alert.
        for (int i = 0; i < roleOptions.size(); i++) {
            roleOptions.get(i).setIsSelected(false);
            if (roleOptions.get(i).getID().equals(roleId)) {
                roleOptions.get(i).setIsSelected(true);
                roleEditText.setText(roleOptions.get(i).getName());
            }
        }
        // The employee's values and the role are shown for reference only and cannot be edited.
        projectByEmployeeEditText.setEnabled(false);
        utilizationByEmployeeEditText.setEnabled(false);
        startDateByEmployeeEditText.setEnabled(false);
        endDateByEmployeeEditText.setEnabled(false);
        roleEditText.setEnabled(false);
        TextView cancel = dialog.findViewById(R.id.tvCancel);
        TextView submit = dialog.findViewById(R.id.tvApprove);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(getHostActivity());
                startCalendar = null;
                endCalendar = null;
                startMillis = 0L;
                endMillis = 0L;
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getHostActivity());
                String roleString = roleEditText.getText().toString().trim();
                String projectByEmployeeString = projectByEmployeeEditText.getText().toString().trim();
                String projectString = projectEditText.getText().toString().trim();
                String utilizationString = utilizationEditText.getText().toString().trim();
                String startDateString = startDateEditText.getText().toString().trim();
                String endDateString = endDateEditText.getText().toString().trim();
                if (TextUtils.isEmpty(roleString)) {
                    AppUtils.showSnackbar(view, getHostActivity().getString(R.string.alert_select_the_role), Snackbar.LENGTH_LONG);
                } else if (TextUtils.isEmpty(projectByEmployeeString)) {
                    AppUtils.showSnackbar(view, getHostActivity().getString(R.string.alert_please_select_employee), Snackbar.LENGTH_LONG);
                } else if (TextUtils.isEmpty(projectString)) {
                    AppUtils.showSnackbar(view, getHostActivity().getString(R.string.alert_please_select_project), Snackbar.LENGTH_LONG);
                } else if (TextUtils.isEmpty(utilizationString)) {
                    AppUtils.showSnackbar(view, getHostActivity().getString(R.string.alert_please_enter_utilization), Snackbar.LENGTH_LONG);
                } else if (TextUtils.isEmpty(startDateString)) {
                    AppUtils.showSnackbar(view, getHostActivity().getString(R.string.alert_please_select_start_date), Snackbar.LENGTH_LONG);
                } else if (TextUtils.isEmpty(endDateString)) {
                    AppUtils.showSnackbar(view, getHostActivity().getString(R.string.alert_please_select_end_date), Snackbar.LENGTH_LONG);
                } else {
                    // Dates are sent as the picker handlers wrote them into the fields,
                    // month/day/year.
                    requestModel.setRMG(false);
                    requestModel.setEndDate(endDateString);
                    requestModel.setStartDate(startDateString);
                    requestModel.setpMId(pmId);
                    requestModel.setUtilization(Integer.parseInt(utilizationString));
                    requestModel.setProjectAccessRequestDetailsID(projectAccessRequestDetailsId);
                    presenter.acceptProjectAccess(requestModel);
                    startCalendar = null;
                    endCalendar = null;
                    startMillis = 0L;
                    endMillis = 0L;
                    dialog.dismiss();
                }
            }
        });
        projectEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a searchable bottom sheet over projectOptions. A pick shows its name in
                // the field, moves the selected flag to the matching option and sets
                // requestModel's project ID.
                BSDFAddExpenseFilterDropDown bottomSheetDialogFragment = BSDFAddExpenseFilterDropDown.newInstance(new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                    @Override
                    public void onItemSelected(int position, PaymentFrequencyTypeListModel expenseType) {
                        projectEditText.setText(expenseType.getName());
                        for (int i = 0; i < projectOptions.size(); i++) {
                            projectOptions.get(i).setIsSelected(false);
                            if (projectOptions.get(i).getID().equals(expenseType.getID())) {
                                projectOptions.get(i).setIsSelected(true);
                            }
                        }
                        requestModel.setProjectID(expenseType.getID());
                    }
                }, projectOptions, getHostActivity().getString(R.string.hint_search), getHostActivity().getString(R.string.msg_no_data_found));
                bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
            }
        });
        startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the last picked start date as the picker's initial date; a newly created
                // calendar starts at today.
                if (startCalendar == null) {
                    startCalendar = Calendar.getInstance();
                }
                int y = startCalendar.get(Calendar.YEAR);
                int m = startCalendar.get(Calendar.MONTH);
                int d = startCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(getHostActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they are copied
                        // unchanged, and only the displayed text adds 1. For example, monthOfYear
                        // 2 and day 5 show as 3/5 followed by the year.
                        startCalendar.set(Calendar.MONTH, datePicker.getMonth());
                        startCalendar.set(Calendar.YEAR, datePicker.getYear());
                        startCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                        startMillis = startCalendar.getTimeInMillis();
                        startDateEditText.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    }
                }, y, m, d);
                // An end date that has already been picked is the latest start date that can be
                // chosen.
                if (endMillis != 0) {
                    mDatePicker.getDatePicker().setMaxDate(endMillis);
                }
                mDatePicker.show();
            }
        });
        endDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endCalendar == null) {
                    endCalendar = Calendar.getInstance();
                }
                int y = endCalendar.get(Calendar.YEAR);
                int m = endCalendar.get(Calendar.MONTH);
                int d = endCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(getHostActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Same month handling as the start picker: zero-based into the calendar,
                        // plus 1 only in the text.
                        endCalendar.set(Calendar.MONTH, datePicker.getMonth());
                        endCalendar.set(Calendar.YEAR, datePicker.getYear());
                        endCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                        endMillis = endCalendar.getTimeInMillis();
                        endDateEditText.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    }
                }, y, m, d);
                // A start date that has already been picked is the earliest end date that can be
                // chosen.
                if (startMillis != 0) {
                    mDatePicker.getDatePicker().setMinDate(startMillis);
                }
                mDatePicker.show();
            }
        });
        dialog.show();
    }

    /**
     * Saves the same request fields as onAcceptRequest but opens the reject dialog directly,
     * because rejecting needs no option lists.
     */
    @Override
    public void onRejectRequest(int position, PmMyProjectModel pmMyProjectModel) {
        selectedPosition = position;
        projectName = pmMyProjectModel.getmProjectName();
        startDateByEmployee = pmMyProjectModel.getmStartDateByEmployee();
        endDateByEmployee = pmMyProjectModel.getmEndDateByEmployee();
        utilizationByEmployee = pmMyProjectModel.getmUtilizationByEmployee();
        projectAccessRequestDetailsId = pmMyProjectModel.getmProjectAccessRequestDetailsID();
        roleId = pmMyProjectModel.getmRoleID();
        pmId = pmMyProjectModel.getmPMid();
        showRejectDialog();
    }

    /**
     * Removes the row at selectedPosition from both mainModel's pending list and
     * displayedProjects, keeping them in step; the one index fits both because tab 6 fills
     * displayedProjects from that list in order. When the last request is gone, it shows the empty
     * view and returns without the message snackbar. If the pending list was already empty, only
     * the message is shown.
     */
    @Override
    public void showSaveExpense(SaveExpenseResponseModel model) {
        if (mainModel.getPendingProjectAccessRequestListDetails().size() > 0) {
            mainModel.getPendingProjectAccessRequestListDetails().remove(selectedPosition);
            displayedProjects.remove(selectedPosition);
            if (mainModel.getPendingProjectAccessRequestListDetails().size() <= 0) {
                updateEmptyView(false);
                return;
            } else {
                updateEmptyView(true);
                adapter.setViewType(6);
                // This refreshes with the pending list's view type; displayedProjects lost the
                // same row above.
                adapter.notifyDataSetChanged();
            }
        }
        AppUtils.showSnackbar(viewHolder.rlPmMyProjects, model.getMessage(), Snackbar.LENGTH_LONG);
    }

    /**
     * Requires a trimmed, non-blank comment, then sends it with the stored request ID and pmId and
     * closes the dialog. Cancel just closes the dialog, and the dialog cannot be dismissed any
     * other way.
     */
    private void showRejectDialog() {
        Dialog dialog = new Dialog(getHostActivity(), R.style.StyleAlertDialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        dialog.setCancelable(false);
        final View view = layoutInflater.inflate(R.layout.dialog_layout_reject_project_access_request, null);
        dialog.setContentView(view);
        EditText commentEditText = dialog.findViewById(R.id.alEdComment);
        TextView cancel = dialog.findViewById(R.id.tvCancel);
        TextView submit = dialog.findViewById(R.id.tvReject);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(getHostActivity());
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentString = commentEditText.getText().toString().trim();
                if (TextUtils.isEmpty(commentString)) {
                    AppUtils.showSnackbar(view, "Please add comment.", Snackbar.LENGTH_LONG);
                } else {
                    AcceptRejectProjectAccessRequestModel requestModel = new AcceptRejectProjectAccessRequestModel();
                    requestModel.setRMG(false);
                    requestModel.setpMId(pmId);
                    requestModel.setProjectAccessRequestDetailsID(projectAccessRequestDetailsId);
                    requestModel.setRejectionComment(commentString);
                    presenter.rejectProjectAccess(requestModel);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * ButterKnife.bind finds each annotated view by id in the inflated root and assigns it through
     * the PmMyProjectFragment$ViewHolder_ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.rlPmMyProjects)
        RecyclerView rlPmMyProjects;
        @BindView(R.id.tabProjectTypes)
        TabLayout tabProjectTypes;
        @BindView(R.id.tvNoProjectFound)
        TextView tvNoProjectFound;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
