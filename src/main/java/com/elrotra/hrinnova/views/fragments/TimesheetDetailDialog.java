/*
 * Displays one timesheet entry in a dialog. newInstance stores the entry as a Serializable
 * argument; onCreateView reads it back and fills each text view through formatted string
 * resources; onStart sizes, dims and animates the dialog window. The inner view holder binds the
 * views and dismisses the dialog when the close button is tapped. The entry must be supplied
 * through newInstance, because onCreateView dereferences the argument directly.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.TimesheetEntry;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public class TimesheetDetailDialog extends DialogFragment {

    /**
     * Filled in onCreateView from the Entry argument.
     */
    TimesheetEntry entry;

    /**
     * Bound to the inflated layout in its constructor; as an inner class, its onClick can call the
     * dialog's dismiss.
     */
    class ViewHolder {

        @BindView(R.id.date)
        CustomTextView mDate;
        @BindView(R.id.time)
        CustomTextView mTime;
        @BindView(R.id.tdProject)
        CustomTextView mTdProject;
        @BindView(R.id.tdTask)
        CustomTextView mTdTask;
        @BindView(R.id.tdEvent)
        CustomTextView mTdEvent;
        @BindView(R.id.tdDesc)
        CustomTextView mTdDesc;
        @BindView(R.id.tdStatus)
        CustomTextView mTdStatus;
        @BindView(R.id.tdReason)
        CustomTextView mTdReason;
        @BindView(R.id.tdActionBy)
        CustomTextView mTdActionBy;

        @BindView(R.id.tdProjectMilestone)
        CustomTextView tdProjectMilestone;

        @BindView(R.id.fabCloseDetail)
        FloatingActionButton mFabCloseDetail;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.fabCloseDetail)
        public void onClick() {
            dismiss();
        }
    }

    /**
     * The Entry key must match the one read in onCreateView.
     */
    public static TimesheetDetailDialog newInstance(TimesheetEntry timesheet) {

        TimesheetDetailDialog frag = new TimesheetDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("Entry", timesheet);
        frag.setArguments(args);
        return (frag);
    }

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

        // Window features must be requested before the dialog's content is set, so this runs here,
        // before the inflated view is returned.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        // A transparent window background lets the layout's own background and shape show.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);

        View view = inflater.inflate(R.layout.timesheet_detail_dialog, container, false);
        ViewHolder viewHolder = new ViewHolder(view);

        entry = (TimesheetEntry) getArguments().getSerializable("Entry");

        // The formatted date is split on spaces, and its first two parts fill the date string;
        // fewer than two parts would throw ArrayIndexOutOfBoundsException.
        String date = AppUtils.formatDateAsDayMonth(entry.getWorkDate());
        String[] params = date.split(" ");


        viewHolder.mDate.setText(Html.fromHtml(getResources().getString(R.string.timesheet_date, params[0], params[1])));
        viewHolder.mTime.setText(entry.getWorkHours());
        viewHolder.mTdProject.setText(Html.fromHtml(getResources().getString(R.string.timesheet_project, entry.getProjectName())));

        // An id of 0 hides the milestone row with GONE so it takes no space; any other id shows
        // the milestone name.
        if (entry.getmMilestoneID() != 0) {
            viewHolder.tdProjectMilestone.setVisibility(View.VISIBLE);
            viewHolder.tdProjectMilestone.setText(Html.fromHtml(getResources().getString(R.string.timesheet_project_milestone, entry.getmMilestoneName())));
        } else {
            viewHolder.tdProjectMilestone.setVisibility(View.GONE);
        }

        viewHolder.mTdTask.setText(Html.fromHtml(getResources().getString(R.string.timesheet_task, entry.getWBSName())));
        viewHolder.mTdEvent.setText(Html.fromHtml(getResources().getString(R.string.timesheet_event, entry.getWorkEventName())));
        viewHolder.mTdDesc.setText(Html.fromHtml(getResources().getString(R.string.timesheet_desc, entry.getWorkDesc())));


        // Approval code 1 selects the approved label. Code 2 selects the rejected label and shows
        // the mRMComment text as the reason. Any other value selects the pending label. The reason
        // row is visible only for code 2.
        int status;
        if (entry.getIsTimesheetApproved() == 1) {
            viewHolder.mTdReason.setVisibility(View.GONE);
            status = R.string.lbl_approve;
        } else if (entry.getIsTimesheetApproved() == 2) {
            viewHolder.mTdReason.setVisibility(View.VISIBLE);
            viewHolder.mTdReason.setText(Html.fromHtml(getResources().getString(R.string.timesheet_rejected_reason, entry.getmRMComment())));
            status = R.string.lbl_rejected;
        } else {
            viewHolder.mTdReason.setVisibility(View.GONE);
            status = R.string.lbl_pending;
        }

        String reason = getString(status);

        viewHolder.mTdStatus.setText(Html.fromHtml(getResources().getString(R.string.timesheet_status, reason)));

        viewHolder.mTdActionBy.setText(Html.fromHtml(getResources().getString(R.string.timesheet_action_by, entry.getActionBy())));

        return view;
    }

    @Override
    public void onStart() {
        // Window settings are applied here because the dialog exists by this point in the
        // lifecycle; the null check covers a fragment shown without a dialog.
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Height is 80 percent of the screen height, truncated; for example, a 2000 pixel
            // display gives 1600.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Dims the content behind the dialog by a factor of 0.7, where 1 is fully dark.
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }


}
