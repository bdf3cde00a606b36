/*
 * Screen for applying for vaccination leave. It collects a half-day type and date, or a from/to
 * range, plus the approving manager, and stores each choice on a LeaveRequestPresenter. When the
 * forward button passes validation, it hands the collected values to ApplyLeave2Activity. As the
 * presenter's view, the activity fills a name-to-id manager map and picks the vaccination request
 * type when request types arrive. The inner ApplyViewHolder binds the widgets, answers their
 * clicks by opening date dialogs or spinners, and receives picked dates through
 * DateSelectedListener. The presenter must exist before the holder is built, because the holder's
 * constructor writes defaults into it.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.download.RequestTypesView;
import app.presenter.LeaveRequestPresenter;
import app.util.AppUtils;

public class ApplyVaccinationLeaveActivity extends BaseScreen implements RequestTypesView{
	private ApplyViewHolder viewHolder;
	private LeaveRequestPresenter presenter;
	/**
	 * Maps a reporting manager's display name to the id sent as ReportingManager; its keys feed
	 * the autocomplete list, and on submit the typed name is looked up here.
	 */
	public HashMap<String,Integer> managerIdsByName = new HashMap<>();
	/**
	 * Leave-type data parsed from the incoming intent and passed on, unchanged, as JSON to the
	 * next screen; it stays null when the intent has no current_leave_type.
	 */
	ApprovalRequestType approvalRequestType;


	@Override
	public void showProgress() {
		AppUtils.showProgressDialog(this,"");
	}

	@Override
	public void showRequestSubmitted(String message) {

	}

	@Override
	public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {
		// The map is rebuilt on each delivery; when two managers share a name, the later entry's
		// id wins.
		if (!managerIdsByName.isEmpty()) managerIdsByName.clear();
		for (ReportingManager reportingManager : requestTypesAndManagers.getLstReportingManager()) {
			managerIdsByName.put(reportingManager.getName(), reportingManager.getEmpID());
		}

		// Scans every request type; if several carry the vaccination id, the last match is the one
		// left on the presenter.
		for (RequestType requestType : requestTypesAndManagers.getLstRequestType()) {
			// 104 is the vaccination leave type
			if (requestType.getApprovalTypeId() == 104) {
				presenter.setLeaveType(requestType);
			}
		}
		// Refreshes the autocomplete suggestions from the map's keys, so it must run after the map
		// is rebuilt.
		viewHolder.populateManagerNames();
	}


	@Override
	public void hideProgress() {
		AppUtils.hideProgressDialog();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one used to launch ApplyLeave2Activity; on success this screen
		// closes as well and passes RESULT_OK on to its own caller.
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
		setContentView(R.layout.activity_apply_vaccination_leave);

		// The presenter is created and registered before the holder because the holder's
		// constructor sets presenter defaults.
		presenter = new LeaveRequestPresenter(this);
		presenter.registerEventBus();

		viewHolder = new ApplyViewHolder(this, presenter.getCustomerLogin().getReporting());
		viewHolder.toolbar.setTitle("");
		setSupportActionBar(viewHolder.toolbar);
		//Adding toolbar back button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));

		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("current_leave_type")) {
			String approvalRequestTypeJsonString = getIntent().getExtras().getString("current_leave_type");

			approvalRequestType=ModelApp.getPlainGson().fromJson(approvalRequestTypeJsonString, ApprovalRequestType.class);

			// An approver id of 0 with no name means no approver was given, so request types and
			// managers are loaded instead; otherwise the given approver is shown and becomes the
			// apply-to id.
			if (approvalRequestType.getApproverId() == 0 && approvalRequestType.getApproverName()==null) {

				presenter.loadRequestTypes();

			}else {

				viewHolder.tvManagerName.setText(approvalRequestType.getApproverName());
				presenter.setApplyToId(approvalRequestType.getApproverId());
			}

		}

		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("ApplyForDate")) {

			// A preset date fills both ends of the range with the same day. The presenter keeps
			// the raw string, the view fields get the long display format, and the numeric fields
			// make the date dialogs open on that day.
			viewHolder.fromDate = getIntent().getStringExtra("ApplyForDate");
			Calendar todayCalendar = AppUtils.parseDateToCalendar(viewHolder.fromDate);
			viewHolder.fromDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
			viewHolder.fromMonth = todayCalendar.get(Calendar.MONTH);
			viewHolder.fromYear = todayCalendar.get(Calendar.YEAR);
			viewHolder.toDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
			viewHolder.toMonth = todayCalendar.get(Calendar.MONTH);
			viewHolder.toYear = todayCalendar.get(Calendar.YEAR);
			presenter.setFromDate(viewHolder.fromDate);
			presenter.setToDate(viewHolder.fromDate);
			viewHolder.fromDate = AppUtils.formatLongDate(viewHolder.fromDate);
			viewHolder.toDate = AppUtils.formatLongDate(viewHolder.fromDate);
			viewHolder.tvFLeaveFromDate.setText(Html.fromHtml(getResources().getString(R.string.leave_from, viewHolder.fromDate)));
			viewHolder.tvFLeaveToDate.setText(Html.fromHtml(getResources().getString(R.string.leave_to, viewHolder.toDate)));
		}

	}

	@Override
	protected void onDestroy() {
		// The forward button also unregisters, just before it launches the next screen.
		presenter.unregisterEventBus();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				break;
		}

		// After the home button triggers onBackPressed, the call still reaches the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showLeaveUtilization(LeaveUtilizationResponse leaveUtilizationResponse) {

	}

	@Override
	public void showMessage(String message) {
		// An indefinite snackbar stays on screen until it is dismissed or replaced.
		Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
	}

	@Override
	public void showError(int percentageValue, int percentageChange, String approvalTypeName, String requestedDays) {

	}

	/**
	 * Holds the bound widgets and the selection state. The day, month and year fields for each
	 * picker stay zero until a date is picked there, and the click handler uses that to decide
	 * which day a dialog opens on.
	 */
	class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener {

		private static final int FROM_DATE_PICKER =1  ;
		private static final int TO_DATE_PICKER = 2;
		private static final int HALF_DAY_PICKER = 3;
		@BindView(R.id.toolbar)
		Toolbar toolbar;
		@BindView(R.id.fabNext)
		FloatingActionButton mFloatingActionButton;
		@BindView(R.id.spnLeaveType)
		Spinner spnLeaveType;
		@BindView(R.id.tvLeaveType)
		TextView tvLeaveType;
		@BindView(R.id.spnLeaveHalf)
		Spinner spnLeaveHalf;
		@BindView(R.id.tvLeaveHalf)
		TextView tvLeaveHalf;
		@BindView(R.id.tvManagerName)
		AppCompatAutoCompleteTextView tvManagerName;
		@BindView(R.id.rlHalfDayLeave)
		View rlHalfDayLeave;
		@BindView(R.id.rlFullDayLeave)
		View rlFullDayLeave;
		@BindView(R.id.tvFLeaveFromDate)
		TextView tvFLeaveFromDate;
		@BindView(R.id.tvFLeaveToDate)
		TextView tvFLeaveToDate;
		@BindView(R.id.tvHLeaveOnDate)
		TextView tvHLeaveOnDate;
		String[] halfDayOptions = {"Firsthalf", "Secondhalf"};
		/**
		 * Tells which date field the open dialog is for: one of the three picker constants, or 0
		 * when none is.
		 */
		private int pickerTarget = 0;
		private int fromDay = 0;
		private int fromMonth = 0;
		private int fromYear = 0;
		private int toDay = 0;
		private int toMonth = 0;
		private int toYear = 0;
		private int halfDayDay = 0;
		private int halfDayMonth = 0;
		private int halfDayYear = 0;
		private String fromDate;
		private String toDate;
		private String onDate;

		/**
		 * The screen starts in half-day mode: the presenter is set to half day with first-half
		 * type and no range, the half-day container is shown and the full-day one is hidden.
		 */
		ApplyViewHolder(Activity activity, String reportingManagerName) {
			ButterKnife.bind(this, activity);

			ArrayAdapter<String> halfDayAdapter = new ArrayAdapter<>(ApplyVaccinationLeaveActivity.this, R.layout.leave_dropdown_item_1, halfDayOptions);

			presenter.setHalfDay(Boolean.valueOf(true));
			presenter.setFromDate(null);
			presenter.setToDate(null);
			presenter.setHalfDayType(1);
			rlHalfDayLeave.setVisibility(View.VISIBLE);
			rlFullDayLeave.setVisibility(View.GONE);

			spnLeaveHalf.setAdapter(halfDayAdapter);
			spnLeaveHalf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					// Position 0 maps to half-day type 1 and position 1 to type 2, matching the
					// order of halfDayOptions.
					switch (position) {
						case 0:
							presenter.setHalfDayType(1);
							break;
						case 1:
							presenter.setHalfDayType(2);
							break;
					}
					tvLeaveHalf.setText(halfDayOptions[position]);
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});

			tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyVaccinationLeaveActivity.this, "Roboto_Light.ttf"));
			tvHLeaveOnDate.setTypeface(AppUtils.loadTypeface(ApplyVaccinationLeaveActivity.this, "Roboto_Light.ttf"));
			tvFLeaveFromDate.setText(Html.fromHtml(getResources().getString(R.string.leave_from, "Date")));
			tvFLeaveToDate.setText(Html.fromHtml(getResources().getString(R.string.leave_to, "Date")));
			tvHLeaveOnDate.setText(Html.fromHtml(getResources().getString(R.string.leave_on, "Date")));


		}

		@Override
		public void onDateSelected(int day, int month, int year) {
			DecimalFormat df = new DecimalFormat("00");
			String date =df.format(month+1)+"/"+df.format(day)+"/"+year;
			switch (pickerTarget) {
				case FROM_DATE_PICKER:
					fromDay = day;
					fromMonth = month;
					fromYear = year;
					fromDate = date;
					tvFLeaveFromDate.setText(Html.fromHtml(getResources().getString(R.string.leave_from, AppUtils.formatLongDate(date))));
					presenter.setFromDate(fromDate);
					break;

				case TO_DATE_PICKER:
					toDay = day;
					toMonth = month;
					toYear = year;
					toDate = date;
					tvFLeaveToDate.setText(Html.fromHtml(getResources().getString(R.string.leave_to, AppUtils.formatLongDate(date))));
					presenter.setToDate(toDate);
					break;

				case HALF_DAY_PICKER:
					halfDayDay = day;
					halfDayMonth = month;
					halfDayYear = year;
					onDate = date;
					tvHLeaveOnDate.setText(Html.fromHtml(getResources().getString(R.string.leave_on, AppUtils.formatLongDate(date))));
					presenter.setHalfDayDate(onDate);
					break;

			}

			// Reset so that a later callback without a fresh click matches no case and changes
			// nothing.
			pickerTarget = 0;
		}

		public void populateManagerNames() {
			// Suggestions come from the map's key set, whose order HashMap does not define.
			ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(
					ApplyVaccinationLeaveActivity.this,
					R.layout.leave_dropdown_item_1,
					new ArrayList<>(managerIdsByName.keySet()));

			tvManagerName.setAdapter(itemsAdapter);
			// Suggestions appear after one typed character.
			tvManagerName.setThreshold(1);
		}



		@OnClick({R.id.tvFLeaveFromDate, R.id.tvFLeaveToDate, R.id.tvHLeaveOnDate,
				R.id.tvLeaveType, R.id.tvLeaveHalf, R.id.tvManagerName, R.id.fabNext})
		public void onClick(View view) {
			tvManagerName.clearFocus();

			switch (view.getId()) {
				case R.id.tvFLeaveFromDate:
					pickerTarget = FROM_DATE_PICKER;
					Calendar currentTiem = Calendar.getInstance();
					DateSelectionDialog listDialog;
					// The earliest selectable day is the one after the login's last freezing date;
					// the extra day is added by setting DAY_OF_YEAR one higher.
					Calendar lastFreezingDate = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());
					lastFreezingDate.set(Calendar.DAY_OF_YEAR, lastFreezingDate.get(Calendar.DAY_OF_YEAR) + 1);
					// All three zero means no date has been picked yet, so the dialog opens on
					// today; a picker never returns day 0, so a real pick cannot look like this.
					if (fromYear == 0 && fromMonth == 0 && fromDay == 0) {
						listDialog = DateSelectionDialog.newInstance(currentTiem);
					} else {
						listDialog = DateSelectionDialog.newInstance(fromDay, fromMonth, fromYear);
					}
					listDialog.setMinDate(lastFreezingDate);
					listDialog.setListener(this);
					listDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
					break;
				case R.id.tvFLeaveToDate:
					pickerTarget = TO_DATE_PICKER;
					currentTiem = Calendar.getInstance();
					lastFreezingDate = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());
					lastFreezingDate.set(Calendar.DAY_OF_YEAR, lastFreezingDate.get(Calendar.DAY_OF_YEAR) + 1);
					if (toYear == 0 && toMonth == 0 && toDay == 0) {
						listDialog = DateSelectionDialog.newInstance(currentTiem);
					} else {
						listDialog = DateSelectionDialog.newInstance(toDay, toMonth, toYear);
					}
					listDialog.setMinDate(lastFreezingDate);
					listDialog.setListener(this);
					listDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
					break;
				case R.id.tvHLeaveOnDate:
					pickerTarget = HALF_DAY_PICKER;
					currentTiem = Calendar.getInstance();
					lastFreezingDate = AppUtils.parseDateToCalendar(presenter.getCustomerLogin().getLastFreezingDate());
					lastFreezingDate.set(Calendar.DAY_OF_YEAR, lastFreezingDate.get(Calendar.DAY_OF_YEAR) + 1);
					if (halfDayYear == 0 && halfDayMonth == 0 && halfDayDay == 0) {
						listDialog = DateSelectionDialog.newInstance(currentTiem);
					} else {
						listDialog = DateSelectionDialog.newInstance(halfDayDay, halfDayMonth, halfDayYear);
					}
					listDialog.setMinDate(lastFreezingDate);
					listDialog.setListener(this);
					listDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
					break;
				case R.id.tvLeaveType:
					spnLeaveType.performClick();
					break;
				case R.id.tvLeaveHalf:
					spnLeaveHalf.performClick();
					break;
				case R.id.tvManagerName:

					tvManagerName.requestFocus();

					break;
				case R.id.fabNext:
					// The typed name must match a map key exactly; otherwise the apply-to id keeps
					// whatever was set earlier, from the intent or from a previous match.
					String managerName = tvManagerName.getText().toString();
					if (managerIdsByName.containsKey(managerName)) {
						presenter.setApplyToId(managerIdsByName.get(managerName));
					}
					String errorMsg = "";
					// Checks run in order: missing half-day date, missing range ends, then a from
					// date after the to date. Half-day requests skip the order check, because the
					// third condition is true whenever getHalfDay() is.
					if (presenter.getHalfDay() && presenter.getHalfDayDate() == null) {
						errorMsg = "Please select on date";
					} else if (!presenter.getHalfDay() && (presenter.getFromDate() == null || presenter.getToDate() == null)) {
						errorMsg = "Please select proper dates";
					} else if (presenter.getHalfDay() || AppUtils.isDateOnOrBefore(presenter.getFromDate(), presenter.getToDate())) {
						// The event bus is released before leaving this screen, and the break
						// skips the error snackbar below.
						presenter.unregisterEventBus();
						Intent requestMoreInfoActivity = new Intent(getActivity(), ApplyLeave2Activity.class);
						Bundle bundle = new Bundle();
						bundle.putString("fromDate", presenter.getFromDate());
						bundle.putString("toDate", presenter.getToDate());
						bundle.putString("onDate", presenter.getHalfDayDate());
						bundle.putBoolean("isHalfDay", presenter.getHalfDay());
						bundle.putSerializable("requestType", presenter.getLeaveType());
						bundle.putInt("ReportingManager",presenter.getApplyToId());
						bundle.putInt("halfDayType", presenter.getHalfDayType());
						requestMoreInfoActivity.putExtra("current_leave_type",ModelApp.getPlainGson().toJson(approvalRequestType,ApprovalRequestType.class));
						requestMoreInfoActivity.putExtras(bundle);
						// The result for code 1 is handled in onActivityResult.
						startActivityForResult(requestMoreInfoActivity, 1);
						break;
					} else {
						errorMsg = "Please select proper date sequence";
					}
					// Reached only after a failed check, with errorMsg set by that branch.
					Snackbar.make(view, errorMsg, Snackbar.LENGTH_LONG).show();
					break;
			}
		}


	}
}
