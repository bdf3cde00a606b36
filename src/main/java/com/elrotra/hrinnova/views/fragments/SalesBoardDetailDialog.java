/*
 * Shows one sales-board entry in a dialog covering the full screen width and most of its height.
 * newInstance stores the entry as a serializable argument under "Entry". onCreateView inflates the
 * layout, binds its views through ViewHolder, reads the entry back and fills each text view from
 * an HTML-formatted string resource. It then hides the fields that have no meaningful value.
 * onStart sizes, dims, animates and centres the window, and the holder's close button dismisses
 * the dialog.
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
import com.elrotra.model.entities.SalesBoardModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SalesBoardDetailDialog extends DialogFragment {
	/**
	 * Created in onCreateView, so it is null before the view exists.
	 */
	ViewHolder holder;
	/**
	 * Read back from the arguments in onCreateView; stays null if no entry was stored.
	 */
	SalesBoardModel model;

	/**
	 * The entry travels in the arguments bundle rather than a field, and the fragment framework
	 * restores arguments when it recreates the fragment. The model must therefore be Serializable.
	 */
	public static SalesBoardDetailDialog newInstance(SalesBoardModel model) {
		SalesBoardDetailDialog fragment = new SalesBoardDetailDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable("Entry", model);
		fragment.setArguments(bundle);

		return fragment;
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
		// The no-title request is made here because the fragment's view has not yet been placed in
		// the dialog window, and a window feature must be requested before content is added.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
		// attachToRoot is false because the dialog fragment places the returned view into its
		// window itself.
		View v = inflater.inflate(R.layout.dialog_salesboard_detail, container, false);
		holder = new ViewHolder(v);
		// The fragment must be created through newInstance; otherwise getArguments returns null
		// and this line throws.
		model = (SalesBoardModel) getArguments().getSerializable("Entry");

		// Without an entry, the views keep their layout defaults and none of them are hidden.
		if (model != null) {
			// Each value is passed as the format argument of its string resource, and the result
			// is then parsed by Html.fromHtml, so any markup in the resource renders as styled
			// text.
			holder.tvClient.setText(Html.fromHtml(getString(R.string.sales_board_client, model.getmClient())));
			holder.tvPIN.setText(Html.fromHtml(getString(R.string.sales_board_pin, model.getmPIN())));
			holder.tvPMAssigned.setText(Html.fromHtml(getString(R.string.sales_board_pm_assigned, model.getmPMAssigned())));
			holder.tvProjectName.setText(Html.fromHtml(getString(R.string.sales_board_project_name, model.getmProjectName())));
			// The hours value is an object, so String.valueOf turns a null into the literal text
			// "null" rather than throwing.
			holder.tvHoursLogged.setText(Html.fromHtml(getString(R.string.sales_board_hrs_to_logged, String.valueOf(model.getmHoursLogged()))));
			holder.tvInvoiceRaisedUSD.setText(Html.fromHtml(getString(R.string.sales_board_invoice_raised_usd, model.getmInvoiceRaisedUSD())));
			holder.tvProjectIncharge.setText((Html.fromHtml(getString(R.string.sales_board_project_incharge, model.getmProjectIncharge()))));
			holder.tvMileStoneCompletionDate.setText((Html.fromHtml(getString(R.string.sales_board_milestone_completion_date, model.getmMilestoneCompletionDate()))));
			holder.tvLastInvoiceDate.setText((Html.fromHtml(getString(R.string.sales_board_last_invoice_date, model.getmInvoiceDate()))));
			holder.tvProject.setText((Html.fromHtml(getString(R.string.sales_board_project, model.getmProject()))));
			// Request-raised-on and date-created both show the created date, so they always carry
			// the same value.
			holder.tvRequestRaisedOn.setText((Html.fromHtml(getString(R.string.sales_board_request_raised_on, model.getmCreatedDate()))));
			holder.tvEmail.setText((Html.fromHtml(getString(R.string.sales_board_email, model.getmPrimaryContEmail()))));
			holder.tvHoursToBeBilled.setText((Html.fromHtml(getString(R.string.sales_board_hours_to_be_billed, String.valueOf(model.getmHrstoBeBilled())))));
			holder.tvMilestone.setText((Html.fromHtml(getString(R.string.sales_board_milestone, model.getmMilestone()))));
			holder.tvAmount.setText((Html.fromHtml(getString(R.string.sales_board_amount, model.getmAmount()))));
			holder.tvDateCreated.setText((Html.fromHtml(getString(R.string.sales_board_date_created, model.getmCreatedDate()))));
			holder.tvProjectType.setText((Html.fromHtml(getString(R.string.sales_board_project_type, model.getmProjectType()))));
			holder.tvPMOApprovalStatus.setText((Html.fromHtml(getString(R.string.sales_board_pmo_approval_status, model.getmPMApprovalStatus()))));
			holder.tvLegalApprovalStatus.setText((Html.fromHtml(getString(R.string.sales_board_legal_approval_status, model.getmLegalApprovalStatus()))));
			// The finance row is filled from the supervisor approval status field.
			holder.tvFinanceApprovalStatus.setText((Html.fromHtml(getString(R.string.sales_board_finance_approval_status, model.getmSupervisorApprovalStatus()))));

			// Visibility is applied only when an entry exists, after all the texts are set.
			applyVisibility(model);
		}

		return v;
	}

	// Hides every field whose value is empty, zero or "Not Available"
	private void applyVisibility(SalesBoardModel entry) {
		// isEmpty is checked first, so equals is never called on a null value. For example, null
		// or "" hides the row, "Not Available" hides it, and any other text shows it.
		holder.tvClient.setVisibility((!TextUtils.isEmpty(entry.getmClient()) && !entry.getmClient().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvPIN.setVisibility((!TextUtils.isEmpty(entry.getmPIN()) && !entry.getmPIN().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvPMAssigned.setVisibility((!TextUtils.isEmpty(entry.getmPMAssigned()) && !entry.getmPMAssigned().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvProjectName.setVisibility((!TextUtils.isEmpty(entry.getmProjectName()) && !entry.getmProjectName().equals("Not Available")) ? View.VISIBLE : View.GONE);
		// For the two numeric fields, toString is called directly, so the value must be non-null
		// or this line throws. A value equal to zero hides the row, and any other value such as 5
		// shows it.
		holder.tvHoursLogged.setVisibility((!TextUtils.isEmpty(entry.getmHoursLogged().toString()) && entry.getmHoursLogged() != 0) ? View.VISIBLE : View.GONE);
		holder.tvInvoiceRaisedUSD.setVisibility((!TextUtils.isEmpty(entry.getmInvoiceRaisedUSD()) && !entry.getmInvoiceRaisedUSD().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvProjectIncharge.setVisibility((!TextUtils.isEmpty(entry.getmProjectIncharge()) && !entry.getmProjectIncharge().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvMileStoneCompletionDate.setVisibility((!TextUtils.isEmpty(entry.getmMilestoneCompletionDate()) && !entry.getmMilestoneCompletionDate().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvLastInvoiceDate.setVisibility((!TextUtils.isEmpty(entry.getmInvoiceDate()) && !entry.getmInvoiceDate().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvProject.setVisibility((!TextUtils.isEmpty(entry.getmProject()) && !entry.getmProject().equals("Not Available")) ? View.VISIBLE : View.GONE);
		// This row and tvDateCreated use the same created-date test, so they are always shown or
		// hidden together.
		holder.tvRequestRaisedOn.setVisibility((!TextUtils.isEmpty(entry.getmCreatedDate()) && !entry.getmCreatedDate().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvEmail.setVisibility((!TextUtils.isEmpty(entry.getmPrimaryContEmail()) && !entry.getmPrimaryContEmail().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvHoursToBeBilled.setVisibility((!TextUtils.isEmpty(entry.getmHrstoBeBilled().toString()) && entry.getmHrstoBeBilled() != 0) ? View.VISIBLE : View.GONE);
		holder.tvMilestone.setVisibility((!TextUtils.isEmpty(entry.getmMilestone()) && !entry.getmMilestone().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvAmount.setVisibility((!TextUtils.isEmpty(entry.getmAmount()) && !entry.getmAmount().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvDateCreated.setVisibility((!TextUtils.isEmpty(entry.getmCreatedDate()) && !entry.getmCreatedDate().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvProjectType.setVisibility((!TextUtils.isEmpty(entry.getmProjectType()) && !entry.getmProjectType().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvPMOApprovalStatus.setVisibility((!TextUtils.isEmpty(entry.getmPMApprovalStatus()) && !entry.getmPMApprovalStatus().equals("Not Available")) ? View.VISIBLE : View.GONE);
		holder.tvLegalApprovalStatus.setVisibility((!TextUtils.isEmpty(entry.getmLegalApprovalStatus()) && !entry.getmLegalApprovalStatus().equals("Not Available")) ? View.VISIBLE : View.GONE);
		// As with its text, this row's visibility follows the supervisor approval status.
		holder.tvFinanceApprovalStatus.setVisibility((!TextUtils.isEmpty(entry.getmSupervisorApprovalStatus()) && !entry.getmSupervisorApprovalStatus().equals("Not Available")) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Runs on every start of the fragment, so the window settings are reapplied after the dialog
	 * returns from the background.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// getDialog can be null when the fragment is not shown as a dialog, and then no window
		// exists to configure.
		if (dialog != null) {
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			// The height is 80% of the screen height in pixels, truncated by the cast. For
			// example, 2001 px gives 1600.8, which is set as 1600.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDisplayMetrics().heightPixels * 0.8));
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// A dim amount of 0.7 only takes effect together with the dim-behind flag added just
			// above.
			dialog.getWindow().setDimAmount(0.7f);
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

			dialog.show();
			// Gravity is set after show, while the window already has the layout size set above.
			dialog.getWindow().setGravity(Gravity.CENTER);
		}
	}
	/**
	 * Its fields are filled by the generated binding class, which fails at construction if any id
	 * is missing from the inflated layout.
	 */
	class ViewHolder {
		@BindView(R.id.tvClient)
		CustomTextView tvClient;
		@BindView(R.id.tvPIN)
		CustomTextView tvPIN;
		@BindView(R.id.tvPMAssigned)
		CustomTextView tvPMAssigned;
		@BindView(R.id.tvProjectName)
		CustomTextView tvProjectName;
		@BindView(R.id.tvHoursLogged)
		CustomTextView tvHoursLogged;
		@BindView(R.id.tvInvoiceRaisedUSD)
		CustomTextView tvInvoiceRaisedUSD;
		@BindView(R.id.tvProjectIncharge)
		CustomTextView tvProjectIncharge;
		@BindView(R.id.tvMileStoneName)
		CustomTextView tvMileStoneName;
		@BindView(R.id.tvMileStoneCompletionDate)
		CustomTextView tvMileStoneCompletionDate;
		@BindView(R.id.tvLastInvoiceDate)
		CustomTextView tvLastInvoiceDate;
		@BindView(R.id.tvProject)
		CustomTextView tvProject;
		@BindView(R.id.tvRequestRaisedOn)
		CustomTextView tvRequestRaisedOn;
		@BindView(R.id.tvEmail)
		CustomTextView tvEmail;
		@BindView(R.id.tvHoursToBeBilled)
		CustomTextView tvHoursToBeBilled;
		@BindView(R.id.tvMilestone)
		CustomTextView tvMilestone;
		@BindView(R.id.tvAmount)
		CustomTextView tvAmount;
		@BindView(R.id.tvDateCreated)
		CustomTextView tvDateCreated;
		@BindView(R.id.tvProjectType)
		CustomTextView tvProjectType;
		@BindView(R.id.tvPMOApprovalStatus)
		CustomTextView tvPMOApprovalStatus;
		@BindView(R.id.tvLegalApprovalStatus)
		CustomTextView tvLegalApprovalStatus;
		@BindView(R.id.tvFinanceApprovalStatus)
		CustomTextView tvFinanceApprovalStatus;
		@BindView(R.id.fabCloseDetail)
		FloatingActionButton fabCloseDetail;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * The generated binding wires this method to the close button only.
		 */
		@OnClick
		public void onClick() {
			// Calls the enclosing fragment's dismiss, which the inner class can reach because it
			// is non-static.
			dismiss();
		}
	}
}
