/*
 * Shows one project entry as a full-width, centred dialog listing labelled details, and closes it
 * from a floating close button. newInstance packs the entry into the fragment arguments.
 * onCreateView unpacks the entry, binds the layout through the inner ViewHolder, and fills every
 * row from a formatted string resource. It then hides rows whose value is blank, the placeholder
 * "Not Available", or zero. onStart runs once the dialog is showing and sizes, dims and animates
 * its window, and the entry must arrive through newInstance because onCreateView reads the
 * arguments without checking them.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.PmMyProjectModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PmProjectDetailDialog extends DialogFragment {

    /**
     * Holds the entry read from the arguments in onCreateView. It is unset until then and is used
     * interchangeably with the local data there.
     */
    PmMyProjectModel project;

    /**
     * Recreated on every onCreateView, so it refers to the views of the most recently inflated
     * layout.
     */
    ViewHolder viewHolder;

    /**
     * Stores the entry as a Serializable argument under "Entry", the key onCreateView reads back.
     * Fragment arguments survive recreation by the framework, which a constructor parameter would
     * not.
     */
    public static PmProjectDetailDialog newInstance(PmMyProjectModel entry) {
        PmProjectDetailDialog pmProjectDetailDialog = new PmProjectDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("Entry", entry);
        pmProjectDetailDialog.setArguments(args);
        return pmProjectDetailDialog;
    }

    /**
     * Hides each row whose value has nothing to show and makes the rest visible, so it must run
     * after viewHolder is bound. Text values are hidden when empty or equal to the placeholder
     * "Not Available", and numeric values when they equal zero. For example, a total of 0.0 hours
     * hides tvTotalHrs while 7.5 shows it. Every row is set explicitly either way, so calling it
     * again reflects the new data.
     */
    private void applyVisibility(PmMyProjectModel data) {

        viewHolder.tvSalesPerson.setVisibility(TextUtils.isEmpty(data.getmSalesPerson()) || data.getmSalesPerson().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvClient.setVisibility(TextUtils.isEmpty(data.getmClient()) || data.getmClient().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvPin.setVisibility(TextUtils.isEmpty(data.getmPIN()) || data.getmPIN().equals("Not Available")  ? View.GONE : View.VISIBLE);
        viewHolder.tvProjectType.setVisibility(TextUtils.isEmpty(data.getmProjectType()) || data.getmProjectType().equals("Not Available")  ? View.GONE : View.VISIBLE);
        viewHolder.tvProjectName.setVisibility(TextUtils.isEmpty(data.getmProjectName()) || data.getmProjectName().equals("Not Available")  ? View.GONE : View.VISIBLE);
        // The sales in-charge row uses the sales person value, as its text in onCreateView does.
        // It therefore shows and hides together with tvSalesPerson.
        viewHolder.tvSalesIncharge.setVisibility(TextUtils.isEmpty(data.getmSalesPerson()) || data.getmSalesPerson().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvMilestoneName.setVisibility(TextUtils.isEmpty(data.getmMilestoneName()) || data.getmMilestoneName().equals("Not Available")  ? View.GONE : View.VISIBLE);
        viewHolder.tvMilestoneCompletionDate.setVisibility(TextUtils.isEmpty(data.getmMileStoneCompletionDate()) || data.getmMileStoneCompletionDate().equals("Not Available") ? View.GONE : View.VISIBLE);
        // From here the numeric getters are compared with zero after unboxing. For example, an
        // invoice amount of 0.0 hides the invoice row.
        viewHolder.tvInvoiceRaisedUSD.setVisibility(TextUtils.isEmpty(data.getmInvoiceAmount().toString()) || data.getmInvoiceAmount()==0.0 ? View.GONE : View.VISIBLE);
        viewHolder.tvTimeLoggedBy.setVisibility(TextUtils.isEmpty(data.getmTotalResource().toString()) || data.getmTotalResource()==0 ? View.GONE : View.VISIBLE);
        viewHolder.tvTotalHrs.setVisibility(TextUtils.isEmpty(data.getmTotalHrs().toString()) || data.getmTotalHrs()==0.0 ? View.GONE : View.VISIBLE);
        viewHolder.tvYesterdayHrs.setVisibility(TextUtils.isEmpty(data.getmYesterdayHrs().toString()) || data.getmYesterdayHrs()==0.0 ? View.GONE : View.VISIBLE);
        viewHolder.tvQuarterReview.setVisibility(TextUtils.isEmpty(data.getmQuarterReview()) || data.getmQuarterReview().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvStatus.setVisibility(TextUtils.isEmpty(data.getmStatus()) || data.getmStatus().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvTotalTimesheetHrs.setVisibility(TextUtils.isEmpty(data.getmTotalTimesheetHrs().toString()) || data.getmTotalTimesheetHrs()==0.0 ? View.GONE : View.VISIBLE);
        viewHolder.tvLastActivity.setVisibility(TextUtils.isEmpty(data.getmLastActivity()) || data.getmLastActivity().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvReason.setVisibility(TextUtils.isEmpty(data.getmReason()) || data.getmReason().equals("Not Available") ? View.GONE : View.VISIBLE);
        // In this group, account status, employee id and utilization are numbers compared with
        // zero. The other rows are strings checked against the placeholder.
        viewHolder.tvAccountStatus.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmAccountStatus()))) || data.getmAccountStatus()==0 ? View.GONE : View.VISIBLE);
        viewHolder.tvWeeklyStatus.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmWeeklyStatus()))) || data.getmWeeklyStatus().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvRequestedDate.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmCreatedDate()))) || data.getmCreatedDate().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvEmpIdDetails.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmEmpID()))) || data.getmEmpID()==0 ? View.GONE : View.VISIBLE);
        viewHolder.tvEmployee.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmEmployeeName()))) || data.getmEmployeeName().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvStartDateByEmployee.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmStartDateByEmployee()))) || data.getmStartDateByEmployee().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvEndDateByEmployee.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmEndDateByEmployee()))) || data.getmEndDateByEmployee().equals("Not Available") ? View.GONE : View.VISIBLE);
        viewHolder.tvUtilizationByEmployee.setVisibility(TextUtils.isEmpty((String.valueOf(data.getmUtilizationByEmployee()))) || data.getmUtilizationByEmployee() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only delegates. The default dialog created here is styled later, in onCreateView and
     * onStart.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A window feature must be requested before the dialog's content view is set.
        // DialogFragment sets that content after this method returns, so the title is removed here
        // rather than in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog window background.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);

        // Inflated with attachToRoot false, because DialogFragment itself places the returned view
        // in the dialog.
        View dialogView = inflater.inflate(R.layout.dialog_pm_project_detail, container, false);
        viewHolder = new ViewHolder(dialogView);

        // Reads the entry stored by newInstance. A null entry leaves every row with its layout
        // defaults and skips applyVisibility.
        PmMyProjectModel data = (PmMyProjectModel) getArguments().getSerializable("Entry");
        project = data;

        if(data!=null) {

            // Each row formats its string resource with the value and parses the result as HTML,
            // so any HTML markup in the formatted text is rendered as styling. Numbers go through
            // String.valueOf first; for example, an invoice amount of 1250.0 is inserted as
            // "1250.0".
            viewHolder.tvSalesPerson.setText(Html.fromHtml(getString(R.string.pm_my_project_sales_person, data.getmSalesPerson())));
            viewHolder.tvClient.setText(Html.fromHtml(getString(R.string.pm_my_project_client, project.getmClient())));
            viewHolder.tvPin.setText(Html.fromHtml(getString(R.string.pm_my_project_pin, project.getmPIN())));
            viewHolder.tvProjectType.setText(Html.fromHtml(getString(R.string.pm_my_project_project_type, project.getmProjectType())));
            viewHolder.tvProjectName.setText(Html.fromHtml(getString(R.string.pm_my_project_project_name, project.getmProjectName())));
            viewHolder.tvSalesIncharge.setText(Html.fromHtml(getString(R.string.pm_my_project_sales_incharge, project.getmSalesPerson())));
            viewHolder.tvMilestoneName.setText(Html.fromHtml(getString(R.string.pm_my_project_milestone_name, project.getmMilestoneName())));
            viewHolder.tvMilestoneCompletionDate.setText(Html.fromHtml(getString(R.string.pm_my_project_milestone_completion_date, project.getmMileStoneCompletionDate())));
            viewHolder.tvInvoiceRaisedUSD.setText(Html.fromHtml(getString(R.string.pm_my_project_invoice_raised_usd, String.valueOf(project.getmInvoiceAmount()))));
            viewHolder.tvTimeLoggedBy.setText(Html.fromHtml(getString(R.string.pm_my_project_time_logged_by, String.valueOf(project.getmTotalResource()))));
            viewHolder.tvTotalHrs.setText(Html.fromHtml(getString(R.string.pm_my_project_total_hrs, String.valueOf(project.getmTotalHrs()))));
            viewHolder.tvYesterdayHrs.setText(Html.fromHtml(getString(R.string.pm_my_project_yesterday_s_hrs, String.valueOf(project.getmYesterdayHrs()))));
            viewHolder.tvQuarterReview.setText(Html.fromHtml(getString(R.string.pm_my_project_quarter_review, project.getmQuarterReview())));
            viewHolder.tvStatus.setText(Html.fromHtml(getString(R.string.pm_my_project_status, project.getmStatus())));
            viewHolder.tvTotalTimesheetHrs.setText(Html.fromHtml(getString(R.string.pm_my_project_total_timesheet_hrs, String.valueOf(project.getmTotalTimesheetHrs()))));
            viewHolder.tvLastActivity.setText(Html.fromHtml(getString(R.string.pm_my_project_last_activity, project.getmLastActivity())));
            viewHolder.tvReason.setText(Html.fromHtml(getString(R.string.pm_my_project_reason, project.getmReason())));
            viewHolder.tvAccountStatus.setText(Html.fromHtml(getString(R.string.pm_my_project_account_status, String.valueOf(project.getmAccountStatus()))));
            viewHolder.tvWeeklyStatus.setText(Html.fromHtml(getString(R.string.pm_my_project_weekly_status, project.getmWeeklyStatus())));
            viewHolder.tvRequestedDate.setText(Html.fromHtml(getString(R.string.pm_my_project_requested_date, project.getmCreatedDate())));
            viewHolder.tvEmpIdDetails.setText(Html.fromHtml(getString(R.string.pm_my_project_emp_id, String.valueOf(project.getmEmpID()))));
            viewHolder.tvEmployee.setText(Html.fromHtml(getString(R.string.pm_my_project_employee_name, project.getmEmployeeName())));
            viewHolder.tvStartDateByEmployee.setText(Html.fromHtml(getString(R.string.pm_my_project_start_date_by_employee, project.getmStartDateByEmployee())));
            viewHolder.tvEndDateByEmployee.setText(Html.fromHtml(getString(R.string.pm_my_project_end_date_by_employee, project.getmEndDateByEmployee())));
            viewHolder.tvUtilizationByEmployee.setText(Html.fromHtml(getString(R.string.pm_my_project_utilization_by_employee, String.valueOf(project.getmUtilizationByEmployee()))));

            // Runs after all texts are set, so rows that end up hidden still carry text.
            // Visibility depends only on the raw values, not on the formatted text.
            applyVisibility(project);
        }

        return dialogView;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the window already exists and the layout set below
        // replaces its default size.
        super.onStart();
        Dialog AlertDialog = getDialog();
        if (AlertDialog != null) {
            // Width fills the screen. The height product is truncated toward zero, so a 1920-pixel
            // display gives 1536.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Dialog takes 80% of the screen height
            int height = (int) ((getResources().getDisplayMetrics().heightPixels) * 0.8);

            AlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            AlertDialog.getWindow().setLayout(width, height);
            // With dimming enabled, 0.7 darkens whatever lies behind the dialog to 70 percent.
            AlertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            AlertDialog.getWindow().setDimAmount(0.7f);
            // Pan mode shifts the window instead of resizing it when the soft keyboard opens,
            // keeping the height set above.
            AlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            AlertDialog.show();
            // Gravity is applied after show, centring the shortened window vertically on the
            // screen.
            AlertDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Inner rather than static, so onClick can dismiss the enclosing fragment. Its package-private
     * fields are filled by the binding class in the same package.
     */
    class ViewHolder {

        @BindView(R.id.tvSalesPerson)
        CustomTextView tvSalesPerson;

        @BindView(R.id.tvClient)
        CustomTextView tvClient;

        @BindView(R.id.tvPin)
        CustomTextView tvPin;

        @BindView(R.id.tvProjectType)
        CustomTextView tvProjectType;

        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;

        @BindView(R.id.tvSalesIncharge)
        CustomTextView tvSalesIncharge;

        @BindView(R.id.tvMilestoneName)
        CustomTextView tvMilestoneName;

        @BindView(R.id.tvMilestoneCompletionDate)
        CustomTextView tvMilestoneCompletionDate;

        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;

        @BindView(R.id.tvTimeLoggedBy)
        CustomTextView tvTimeLoggedBy;

        @BindView(R.id.tvTotalHrs)
        CustomTextView tvTotalHrs;

        @BindView(R.id.tvYesterdayHrs)
        CustomTextView tvYesterdayHrs;

        @BindView(R.id.tvQuarterReview)
        CustomTextView tvQuarterReview;

        @BindView(R.id.tvStatus)
        CustomTextView tvStatus;

        @BindView(R.id.tvTotalTimesheetHrs)
        CustomTextView tvTotalTimesheetHrs;

        @BindView(R.id.tvLastActivity)
        CustomTextView tvLastActivity;

        @BindView(R.id.tvReason)
        CustomTextView tvReason;

        @BindView(R.id.tvAccountStatus)
        CustomTextView tvAccountStatus;

        @BindView(R.id.tvWeeklyStatus)
        CustomTextView tvWeeklyStatus;

        @BindView(R.id.tvRequestedDate)
        CustomTextView tvRequestedDate;

        @BindView(R.id.tvEmpIdDetails)
        CustomTextView tvEmpIdDetails;

        @BindView(R.id.tvEmployee)
        CustomTextView tvEmployee;

        @BindView(R.id.tvStartDateByEmployee)
        CustomTextView tvStartDateByEmployee;

        @BindView(R.id.tvEndDateByEmployee)
        CustomTextView tvEndDateByEmployee;

        @BindView(R.id.tvUtilizationByEmployee)
        CustomTextView tvUtilizationByEmployee;

        @BindView(R.id.fabCloseDetail)
        FloatingActionButton fabCloseDetail;

        /**
         * Binding happens in the constructor, so all annotated fields are usable as soon as the
         * holder exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Called by the binding's debounced listener on the close button. dismiss closes the
         * enclosing dialog fragment.
         */
        @OnClick(R.id.fabCloseDetail)
        public void onClick() {
            dismiss();
        }
    }
}
