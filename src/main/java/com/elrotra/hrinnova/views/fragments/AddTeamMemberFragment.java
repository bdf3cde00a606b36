/*
 * Shows a form for adding a team member. Project, role and privilege are picked from bottom-sheet
 * drop-downs, dates come from date pickers, and employees are added as removable chips.
 * onCreateView inflates the layout, binds it through ViewHolder, fills the four option lists and
 * hooks the designation check box. The holder's onClick then routes every click by view id. Both
 * date pickers share one listener, which is rebuilt before each picker opens and writes into one
 * of two calendars that remember the last chosen dates.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.TeamDefinitionActivity;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ExpenseSelectedDropDownOptionModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Also handles check box changes itself; only cbAsPerCompanyDesignation is registered, in
 * onCreateView.
 */
public class AddTeamMemberFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView. The listeners below read it, so they must only run after the view
     * exists.
     */
    private ViewHolder viewHolder;

    /**
     * Both calendars start at the current time and keep the last picked date, so reopening a
     * picker starts on the previous choice.
     */
    final Calendar startDateCalendar = Calendar.getInstance();

    final Calendar endDateCalendar = Calendar.getInstance();

    /**
     * One listener serves both pickers. createDateSetListener replaces it before each picker
     * opens, which decides the calendar and field it writes.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Index 0 of each list holds its prompt entry. The drop-down callbacks treat position 0 as
     * clearing the choice.
     */
    private List<ExpenseSelectedDropDownOptionModel> projectOptions = new ArrayList<>();

    private List<ExpenseSelectedDropDownOptionModel> roleOptions = new ArrayList<>();

    private List<ExpenseSelectedDropDownOptionModel> teamMemberOptions = new ArrayList<>();

    private List<ExpenseSelectedDropDownOptionModel> privilegeOptions = new ArrayList<>();



    // Fills the drop-down lists with placeholder entries; the first entry of each list is its prompt.
    private void populateDropDownOptions() {

        ExpenseSelectedDropDownOptionModel dropDownOptionModel = new ExpenseSelectedDropDownOptionModel();

        dropDownOptionModel.setSelectedName("Select Project");
        dropDownOptionModel.setSelectedId(0);

        projectOptions.add(dropDownOptionModel);

        // Adds ten identical entries after the prompt, so the list ends with eleven items at
        // positions 0 to 10.
        for (int i = 0; i < 10; i++) {

            ExpenseSelectedDropDownOptionModel projectOption = new ExpenseSelectedDropDownOptionModel();
            projectOption.setSelectedName("INT2923-HRINNOVA Product Development-RNV01");
            projectOption.setSelectedId(0);
            projectOptions.add(projectOption);
        }

        ExpenseSelectedDropDownOptionModel roleOptionModel = new ExpenseSelectedDropDownOptionModel();

        roleOptionModel.setSelectedName("Select Role");
        roleOptionModel.setSelectedId(0);

        roleOptions.add(roleOptionModel);

        for (int i = 0; i < 10; i++) {

            ExpenseSelectedDropDownOptionModel roleOption = new ExpenseSelectedDropDownOptionModel();
            roleOption.setSelectedName("Lead - BPO");
            roleOption.setSelectedId(0);
            roleOptions.add(roleOption);
        }

        ExpenseSelectedDropDownOptionModel teamMemberOptionModel = new ExpenseSelectedDropDownOptionModel();

        teamMemberOptionModel.setSelectedName("Select Employee");
        teamMemberOptionModel.setSelectedId(0);

        teamMemberOptions.add(teamMemberOptionModel);

        for (int i = 0; i < 10; i++) {

            ExpenseSelectedDropDownOptionModel teamMemberOption = new ExpenseSelectedDropDownOptionModel();
            teamMemberOption.setSelectedName("Alex R Morgan");
            teamMemberOption.setSelectedId(0);
            teamMemberOptions.add(teamMemberOption);
        }

        ExpenseSelectedDropDownOptionModel privilegeOptionModel = new ExpenseSelectedDropDownOptionModel();

        privilegeOptionModel.setSelectedName("Select Privilege");
        privilegeOptionModel.setSelectedId(0);

        // The privilege list ends with three entries: the prompt at 0, then two choices at 1 and
        // 2.
        privilegeOptions.add(privilegeOptionModel);


        ExpenseSelectedDropDownOptionModel privilegeOption = new ExpenseSelectedDropDownOptionModel();
        privilegeOption.setSelectedName("Project Lead");
        privilegeOption.setSelectedId(0);
        privilegeOptions.add(privilegeOption);

        privilegeOption = new ExpenseSelectedDropDownOptionModel();
        privilegeOption.setSelectedName("Project Manager");
        privilegeOption.setSelectedId(0);
        privilegeOptions.add(privilegeOption);


    }




    /**
     * Passes an empty argument bundle; the fragment reads no arguments.
     */
    public static AddTeamMemberFragment newInstance() {
        AddTeamMemberFragment fragment = new AddTeamMemberFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * isStartDate is captured by the new listener. Each picker therefore writes only its own
     * calendar and field, even though both share dateSetListener.
     */
    private void createDateSetListener(final boolean isStartDate) {

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (isStartDate) {

                    // monthOfYear arrives zero-based, like Calendar.MONTH, so it is stored
                    // unchanged. The MM pattern then prints month index 0 as 01.
                    startDateCalendar.set(Calendar.YEAR, year);
                    startDateCalendar.set(Calendar.MONTH, monthOfYear);
                    startDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Locale.US keeps the digits and separators fixed whatever the device locale.
                    // For example, day 5 of month index 2 prints as 03/05 followed by a slash and
                    // the four-digit year.
                    String myFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    viewHolder.etStartDate.setText(sdf.format(startDateCalendar.getTime()));
                } else {
                    endDateCalendar.set(Calendar.YEAR, year);
                    endDateCalendar.set(Calendar.MONTH, monthOfYear);
                    endDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    viewHolder.etEndDate.setText(sdf.format(endDateCalendar.getTime()));
                }
            }
        };
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Any other id falls through without effect.
        switch (buttonView.getId()) {

            case R.id.cbAsPerCompanyDesignation:

                // Checking the box disables etPrivilege, and with it the click that opens the
                // privilege drop-down. Unchecking enables it again, and text already entered is
                // kept either way.
                viewHolder.etPrivilege.setEnabled(!isChecked);
                break;
        }
    }

    /**
     * An inner, non-static class, so its callbacks can reach the fragment's viewHolder, option
     * lists and getActivity().
     */
    class ViewHolder {

        @BindView(R.id.etProjectName)
        EditText etProjectName;

        @BindView(R.id.etProjectRole)
        EditText etProjectRole;

        @BindView(R.id.etPrivilege)
        EditText etPrivilege;

        @BindView(R.id.cbCanApproveTimeSheet)
        CheckBox cbCanApproveTimeSheet;

        @BindView(R.id.cbCanApproveTimeKra)
        CheckBox cbCanApproveTimeKra;

        @BindView(R.id.cbCanManageResource)
        CheckBox cbCanManageResource;

        @BindView(R.id.cbAsPerCompanyDesignation)
        CheckBox cbAsPerCompanyDesignation;

        @BindView(R.id.etStartDate)
        EditText etStartDate;

        @BindView(R.id.etEndDate)
        EditText etEndDate;

        @BindView(R.id.rbDuration)
        RadioButton rbDuration;

        @BindView(R.id.rbTicket)
        RadioButton rbTicket;

        @BindView(R.id.rgBasedOn)
        RadioGroup rgBasedOn;

        @BindView(R.id.etUtilizationPercent)
        EditText etUtilizationPercent;

        @BindView(R.id.etRemarks)
        EditText etRemarks;

        @BindView(R.id.tvAddTeamMember)
        CustomTextView tvAddTeamMember;

        @BindView(R.id.cgSelectedTeamMember)
        ChipGroup cgSelectedTeamMember;

        ViewHolder(View view) {

            // Fills the fields below and attaches the click handling. It must run on the inflated
            // layout before any field is used.
            ButterKnife.bind(this, view);
        }

        /**
         * Every id listed here gets a debounced listener that lands in onClick. A new clickable
         * view needs its id both here and in the switch below.
         */
        @OnClick({
                R.id.etProjectName,
                R.id.etProjectRole,
                R.id.etPrivilege,
                R.id.etStartDate,
                R.id.etEndDate,
                R.id.tvAddTeamMember,
                R.id.cgSelectedTeamMember,
                R.id.tvAddMember
        })
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.etProjectName:


                    BSDFAddExpenseDropDown bsdfAddExpenseDropDown = BSDFAddExpenseDropDown.newInstance(new BSDFAddExpenseDropDown.ExpenseOptionListener() {
                        @Override
                        public void onOptionSelected(int position, ExpenseSelectedDropDownOptionModel selectedDropDownOptionModel) {

                            // Position 0 is the prompt entry, so choosing it empties the field
                            // instead of writing the prompt text.
                            if (position != 0)
                                viewHolder.etProjectName.setText(selectedDropDownOptionModel.getSelectedName());
                            else
                                viewHolder.etProjectName.setText("");

                        }
                    }, projectOptions, "Search Project", "No Project Found");

                    // Shown through the hosting activity's fragment manager, so the sheet belongs
                    // to the activity rather than to this fragment.
                    bsdfAddExpenseDropDown.show(getActivity().getSupportFragmentManager(), bsdfAddExpenseDropDown.getTag());

                    break;

                case R.id.etProjectRole:


                    bsdfAddExpenseDropDown = BSDFAddExpenseDropDown.newInstance(new BSDFAddExpenseDropDown.ExpenseOptionListener() {
                        @Override
                        public void onOptionSelected(int position, ExpenseSelectedDropDownOptionModel selectedDropDownOptionModel) {

                            if (position != 0)
                                viewHolder.etProjectRole.setText(selectedDropDownOptionModel.getSelectedName());
                            else
                                viewHolder.etProjectRole.setText("");

                        }
                    }, roleOptions, "Search Project Role", "No Project Role Found");

                    bsdfAddExpenseDropDown.show(getActivity().getSupportFragmentManager(), bsdfAddExpenseDropDown.getTag());

                    break;

                case R.id.etPrivilege:


                    bsdfAddExpenseDropDown = BSDFAddExpenseDropDown.newInstance(new BSDFAddExpenseDropDown.ExpenseOptionListener() {
                        @Override
                        public void onOptionSelected(int position, ExpenseSelectedDropDownOptionModel selectedDropDownOptionModel) {

                            if (position != 0)
                                viewHolder.etPrivilege.setText(selectedDropDownOptionModel.getSelectedName());
                            else
                                viewHolder.etPrivilege.setText("");

                        }
                    }, privilegeOptions, "Search Privilege", "No Privilege Found");

                    bsdfAddExpenseDropDown.show(getActivity().getSupportFragmentManager(), bsdfAddExpenseDropDown.getTag());

                    break;

                case R.id.etStartDate:

                    // Rebuilds the shared listener for the start field before the picker opens, so
                    // a date from this dialog never lands in the end field.
                    createDateSetListener(true);

                    // The dialog opens on the date held in startDateCalendar, which is today until
                    // a start date has been picked.
                    new DatePickerDialog(getActivity(), dateSetListener,
                            startDateCalendar.get(Calendar.YEAR),
                            startDateCalendar.get(Calendar.MONTH),
                            startDateCalendar.get(Calendar.DAY_OF_MONTH)).show();

                    break;

                case R.id.etEndDate:

                    createDateSetListener(false);

                    new DatePickerDialog(getActivity(), dateSetListener,
                            endDateCalendar.get(Calendar.YEAR),
                            endDateCalendar.get(Calendar.MONTH),
                            endDateCalendar.get(Calendar.DAY_OF_MONTH)).show();

                    break;

                case R.id.tvAddTeamMember:

                    bsdfAddExpenseDropDown = BSDFAddExpenseDropDown.newInstance(new BSDFAddExpenseDropDown.ExpenseOptionListener() {
                        @Override
                        public void onOptionSelected(int position, ExpenseSelectedDropDownOptionModel selectedDropDownOptionModel) {

                            // Picking the prompt at position 0 adds nothing. Any other pick
                            // appends a chip, and picking the same employee twice adds two chips.
                            if (position != 0) {

                                // The chip is built with the activity as its context. It shows a
                                // close icon whose click removes that chip from the group.
                                Chip chip = new Chip(getActivity());

                                chip.setText(selectedDropDownOptionModel.getSelectedName());
                                chip.setCloseIconVisible(true);
                                chip.setPadding(5, 5, 5, 5);

                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The close-icon listener receives the clicked chip as v,
                                        // so exactly that chip is removed.
                                        cgSelectedTeamMember.removeView(v);
                                    }
                                });

                                cgSelectedTeamMember.addView(chip);
                            }
                        }
                    }, teamMemberOptions, "Search Team Member", "No Data Found");

                    bsdfAddExpenseDropDown.show(getActivity().getSupportFragmentManager(), bsdfAddExpenseDropDown.getTag());

                    break;

                case R.id.tvAddMember:

                    // Handled like the back button, so the hosting activity decides what happens
                    // next.
                    getActivity().onBackPressed();

                    break;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_add_team_members_new, container, false);

        viewHolder = new ViewHolder(view);

        // The lists must be filled before any drop-down opens, since each drop-down is created
        // from one of these lists.
        populateDropDownOptions();

        ((TeamDefinitionActivity) getActivity()).updateHeaderVisibility(false);

        // Registered after binding, so the check box exists. From then on the fragment's
        // onCheckedChanged toggles etPrivilege.
        viewHolder.cbAsPerCompanyDesignation.setOnCheckedChangeListener(this);

        return view;

    }
}
