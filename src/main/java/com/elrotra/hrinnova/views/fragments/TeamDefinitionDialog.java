/*
 * Shows a near-full-screen dialog with the details of one team-definition entry and lets the user
 * pick new start and end dates. onCreateView removes the title, inflates the layout, binds it
 * through ViewHolder and fills the labels from the TeamDefinitionModel stored under the
 * "team_Definition" argument. Each edit icon first calls buildDateListener to replace the shared
 * dateSetListener, then opens a DatePickerDialog seeded from the matching calendar. The chosen
 * date goes into that calendar and its label. Close and save both only dismiss, so picked dates
 * live in the calendars and labels alone. onStart then sizes, dims and centres the window.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.TeamDefinitionModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TeamDefinitionDialog extends DialogFragment {

    /**
     * Created in onCreateView; the date listener and click handlers read its labels, so they rely
     * on the view having been created.
     */
    ViewHolder viewHolder;
    TeamDefinitionModel team;
    /**
     * Both calendars start at the current time and are not read from the model, so a picker first
     * opens on today and later on the last date picked for that field.
     */
    final Calendar startDateCalendar=Calendar.getInstance();
    final Calendar endDateCalendar=Calendar.getInstance();
    /**
     * Shared by both edit icons and rebuilt on every icon click, so it always targets the field
     * whose icon was tapped last.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window.requestFeature must run before the window gets its content, which for a
        // DialogFragment happens after onCreateView returns, so this call cannot move later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background leaves only the inflated layout's own background visible.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);


        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_team_definition_detail, container, false);
        viewHolder = new ViewHolder(view);
        // The caller must supply an arguments bundle; if the key is absent, team is null and every
        // label keeps the layout's own text.
        team = (TeamDefinitionModel) getArguments().getSerializable("team_Definition");
        if(team!=null)
        {
            // Each value is substituted into a string resource first and the result is then parsed
            // by Html.fromHtml, so markup in the resource styles the caption and markup inside the
            // value is interpreted too.
            viewHolder.tvProject.setText(Html.fromHtml(getString(R.string.team_definition_project,team.getProject())));
            viewHolder.tvEndDate.setText(Html.fromHtml(getString(R.string.team_definition_end_date,team.getEndDate())));
            viewHolder.tvUtilization.setText(Html.fromHtml(getString(R.string.team_definition_utilization,team.getUtilization())));
            viewHolder.tvDepartment.setText(Html.fromHtml(getString(R.string.team_definition_department,team.getDepartment())));
            viewHolder.tvName.setText(Html.fromHtml(getString(R.string.team_definition_name,team.getName())));
            viewHolder.tvProjectRole.setText(Html.fromHtml(getString(R.string.team_definition_project_role,team.getProjectRole())));
            viewHolder.tvPrivilege.setText(Html.fromHtml(getString(R.string.team_definition_privilege,team.getPrivilege())));
            viewHolder.tvStartDate.setText(Html.fromHtml(getString(R.string.team_definition_start_date,team.getStartDate())));
            viewHolder.tvTotalTimesheetHrs.setText(Html.fromHtml(getString(R.string.team_definition_total_timesheet_hrs,team.getTotalTimesheetHrs())));
            viewHolder.tvLast14DaysTimeSheetHrs.setText(Html.fromHtml(getString(R.string.team_definition_last_14_days_timesheet_hrs,team.getLast14DaysTimeSheetHrs())));
            viewHolder.tvStatus.setText(Html.fromHtml(getString(R.string.team_definition_status,team.getStatus())));
        }

        return view;

    }

    /**
     * Inner, non-static class so its handlers can call the fragment's dismiss and
     * buildDateListener and read the calendars.
     */
    class ViewHolder {

        @BindView(R.id.tvProject)
        CustomTextView tvProject;
        @BindView(R.id.tvDepartment)
        CustomTextView tvDepartment;
        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.tvProjectRole)
        CustomTextView tvProjectRole;
        @BindView(R.id.tvPrivilege)
        CustomTextView tvPrivilege;
        @BindView(R.id.tvStartDate)
        CustomTextView tvStartDate;
        @BindView(R.id.tvEndDate)
        CustomTextView tvEndDate;
        @BindView(R.id.tvUtilization)
        CustomTextView tvUtilization;
        @BindView(R.id.tvTotalTimesheetHrs)
        CustomTextView tvTotalTimesheetHrs;
        @BindView(R.id.tvLast14DaysTimeSheetHrs)
        CustomTextView tvLast14DaysTimeSheetHrs;
        @BindView(R.id.tvStatus)
        CustomTextView tvStatus;
        @BindView(R.id.fabCloseDetail)
        FloatingActionButton fabCloseDetail;
        @BindView(R.id.fabSaveDetail)
        FloatingActionButton fabSaveDetail;
        @BindView(R.id.ivEditStartDate)
        ImageView ivEditStartDate;
        @BindView(R.id.ivEditEndDate)
        ImageView ivEditEndDate;

        ViewHolder(View view) {

            // Fills the fields below from the view and attaches the annotated click handlers.
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.fabCloseDetail)
        public void onClick() {
            dismiss();
        }

        @OnClick(R.id.ivEditStartDate)
        public void onEditStartDateClick(){
            // The listener must be built before the picker is constructed, because the constructor
            // takes whatever dateSetListener holds at that moment.
            buildDateListener(true);
            // Calendar.MONTH and DatePickerDialog both count months from zero, so the value passes
            // through unchanged; March is 2 on both sides.
            DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),dateSetListener,startDateCalendar.get(Calendar.YEAR),startDateCalendar.get(Calendar.MONTH),startDateCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }

        @OnClick(R.id.ivEditEndDate)
        public void onEditEndDateClick(){
            buildDateListener(false);
            DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),dateSetListener,endDateCalendar.get(Calendar.YEAR),endDateCalendar.get(Calendar.MONTH),endDateCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }

        @OnClick(R.id.fabSaveDetail)
        public void onSaveClick(){
            dismiss();
        }
    }

    /**
     * isStartDate is captured by the new listener, choosing once per icon click which calendar and
     * label the picked date updates.
     */
    private void buildDateListener(final boolean isStartDate){
        dateSetListener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if(isStartDate){
                    startDateCalendar.set(Calendar.YEAR,year);
                    startDateCalendar.set(Calendar.MONTH,month);
                    startDateCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    // Formats as a two-digit day, the month abbreviation and a four-digit year
                    // joined by hyphens; Locale.US keeps the abbreviation in English on any device
                    // locale.
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    viewHolder.tvStartDate.setText(Html.fromHtml(getString(R.string.team_definition_start_date,simpleDateFormat.format(startDateCalendar.getTime()))));
                }else {
                    endDateCalendar.set(Calendar.YEAR,year);
                    endDateCalendar.set(Calendar.MONTH,month);
                    endDateCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    viewHolder.tvEndDate.setText(Html.fromHtml(getString(R.string.team_definition_end_date,simpleDateFormat.format(endDateCalendar.getTime()))));

                }
            }
        };
    }

    /**
     * Window settings come after super.onStart, which is where the dialog window is shown.
     */
    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Full width, with the height at 80 percent of the screen: a 1920-pixel-tall display
            // gives (int)(1920 * 0.8) = 1536 pixels.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.8));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // With FLAG_DIM_BEHIND set, 0.7 darkens the content behind the dialog to 70 percent
            // dim.
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            // Centring the 80 percent tall window leaves equal gaps of 10 percent of the screen
            // height above and below it.
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

}
