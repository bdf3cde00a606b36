/*
 * Shows a near-full-screen dialog with the details of one TeamDefinitionModelNew entry, where only
 * the end date can be changed and only when the model allows editing. newInstance stores the model
 * under "team_Definition"; onCreateView reads it back, fills the labels and uses isCanEdit to show
 * or hide the end-date icon and the save button. Tapping the icon rebuilds the shared
 * dateSetListener and opens a DatePickerDialog seeded from endDateCalendar. The picked date
 * updates that calendar and the end-date label. Save and close both only dismiss; onStart sizes,
 * dims and centres the window.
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
import com.elrotra.model.entities.TeamDefinitionModelNew;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TeamDefinitionDialogNew extends DialogFragment {

    ViewHolder viewHolder;
    TeamDefinitionModelNew team;
    final Calendar startDateCalendar=Calendar.getInstance();
    /**
     * Starts at the current time and is not read from the model, so the picker first opens on
     * today and afterwards on the last date chosen.
     */
    final Calendar endDateCalendar=Calendar.getInstance();
    /**
     * Rebuilt by each tap on the end-date icon before its picker is created.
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

    /**
     * Intended entry point: the model travels in the arguments bundle under the key onCreateView
     * reads, and arguments are restored when the fragment is recreated, so the model must stay
     * Serializable.
     */
    public static TeamDefinitionDialogNew newInstance(TeamDefinitionModelNew teamDefinitionModelNew) {
        TeamDefinitionDialogNew teamDefinitionDialogNew = new TeamDefinitionDialogNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("team_Definition",teamDefinitionModelNew);
        teamDefinitionDialogNew.setArguments(bundle);
        return teamDefinitionDialogNew;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requestFeature has to run before the window receives content, which a DialogFragment
        // sets after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);

        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_team_definition_detail_new, container, false);
        viewHolder = new ViewHolder(view);
        // With no model under the key, team is null; every label then keeps the layout text, and
        // the icon and save button keep their layout visibility.
        team = (TeamDefinitionModelNew) getArguments().getSerializable("team_Definition");
        if(team!=null)
        {
            // The value is placed into the string resource before Html.fromHtml parses it, so
            // markup in the resource styles the caption and markup in the value is interpreted
            // too.
            viewHolder.tvProject.setText(Html.fromHtml(getString(R.string.team_definition_project,team.getProjectName())));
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
            // GONE rather than INVISIBLE, so a read-only entry leaves no empty gap where the icon
            // would be.
            viewHolder.ivEditEndDate.setVisibility(team.isCanEdit()? View.VISIBLE : View.GONE);
            // show and hide on the floating button animate it, instead of switching its visibility
            // instantly.
            if(team.isCanEdit())
                viewHolder.fabSaveDetail.show();
            else
                viewHolder.fabSaveDetail.hide();
        }

        return view;

    }

    /**
     * Inner class so its handlers can reach dismiss, buildDateListener and endDateCalendar on the
     * fragment.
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

            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.fabCloseDetail)
        public void onClick() {
            dismiss();
        }

        @OnClick(R.id.ivEditEndDate)
        public void onEditEndDateClick(){
            // false selects the end-date branch; it must run first, because the picker constructor
            // takes the listener present at that moment.
            buildDateListener(false);
            // Calendar.MONTH and the picker both count months from zero, so the value passes
            // through without adjustment.
            DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),dateSetListener,endDateCalendar.get(Calendar.YEAR),endDateCalendar.get(Calendar.MONTH),endDateCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }

        @OnClick(R.id.fabSaveDetail)
        public void onSaveClick(){
            // No data is written back; save closes the dialog just as close does.
            dismiss();
        }
    }

    private void buildDateListener(final boolean isStartDate){
        dateSetListener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the end-date branch exists, so a listener built with true ignores the
                // picked date.
                if(!isStartDate){
                    endDateCalendar.set(Calendar.YEAR,year);
                    endDateCalendar.set(Calendar.MONTH,month);
                    endDateCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    // Day, English month abbreviation and four-digit year joined by hyphens;
                    // Locale.US fixes the language of the abbreviation.
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    viewHolder.tvEndDate.setText(Html.fromHtml(getString(R.string.team_definition_end_date,simpleDateFormat.format(endDateCalendar.getTime()))));

                }
            }
        };
    }

    /**
     * Window settings follow super.onStart, where the dialog is shown.
     */
    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Height is 80 percent of the screen: a 2400-pixel-tall display gives (int)(2400 *
            // 0.8) = 1920 pixels.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.8));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            // Centring leaves 10 percent of the screen height free above and below the window.
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

}
