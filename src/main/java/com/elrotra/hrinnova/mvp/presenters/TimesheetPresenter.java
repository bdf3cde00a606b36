/*
 * Runs the timesheet screen: it sends the screen's requests to TimesheetService and passes each
 * reply back to TimesheetView. Every load or submit method first checks the network; offline, it
 * only shows a message and sends nothing. Online, it shows progress, registers this presenter on
 * its private EventBus and hands a request to the service. The service posts a reply object on
 * that bus, and the onEvent overload for that object's type hides progress and forwards it to the
 * view. Form state (date, hours, minutes, project, task, milestone) is stored through setters and
 * read when a request is built, so it must be set before the matching call.
 */
package com.elrotra.hrinnova.mvp.presenters;

import app.api.TimesheetService;
import app.dao.CustomerLoginDao;
import app.download.TimesheetView;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetHoursForTimesheet;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.GetTaskListsByProject;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.MilestoneEntry;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitProjectAccessRequestModel;
import com.elrotra.model.entities.SubmitTimesheetRequest;
import com.elrotra.model.entities.TimeSheetInitialDataRequestModel;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetOnlyId;
import com.elrotra.model.entities.TimesheetTask;
import com.elrotra.model.entities.TimesheetTasks;
import com.elrotra.model.entities.WorkEvent;
import com.elrotra.model.entities.WorkEvents;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class TimesheetPresenter implements Serializable {

	@SuppressWarnings("unused")
	private static final String TAG = TimesheetPresenter.class.getSimpleName();
	private final TimesheetView mView;
	private final TimesheetService mController;
	private final CustomerLoginResponse mUserInfo;
	/**
	 * Created per presenter and given to the service in the constructor, so replies the service
	 * posts reach this presenter's onEvent methods only after registerEventBus has run.
	 */
	private EventBus mEventBus;
	/**
	 * Hours and minutes are kept apart and only combined by getTotalMinutes when a request is
	 * built.
	 */
	private int mHours;
	private int mMinutes;
	private String mWorkDate;
	/**
	 * Must be set before any submit, save or update, whose requests read its WBS id without a null
	 * check.
	 */
	private TimesheetTask mWorkTask;
	private WorkEvent mWorkEvent;
	/**
	 * Must be set before loadTaskLists and before any submit, save or update, which read its
	 * project and template ids.
	 */
	private ActiveProject mProject;
	/**
	 * Optional: when null, submit, save and update leave the request's milestone id unset.
	 */
	private MilestoneEntry mMilestone;



	/**
	 * The login record is read once, here, and its EmpID goes into every request this presenter
	 * builds.
	 */
	public TimesheetPresenter(TimesheetView view) {
		this.mView = view;
		mEventBus = new EventBus();
		mController = new TimesheetService(mEventBus);
		CustomerLoginDao mCustomerLoginDao = new CustomerLoginDao();
		mUserInfo = mCustomerLoginDao.getCustomerLogin();
	}

	/**
	 * The date is passed through unchanged as the attendance date, unlike loadHoursForTimesheet,
	 * which shortens the stored work date first.
	 */
	public void loadTimesheetInitialData(String date) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			RequestOnlyEmpId req = new RequestOnlyEmpId();
			req.setEmpId(mUserInfo.getEmpID());

			TimeSheetInitialDataRequestModel dataRequest = new TimeSheetInitialDataRequestModel();
			dataRequest.setEmpId(mUserInfo.getEmpID());
			dataRequest.setAttendanceDate(date);

			mController.getTimesheetInitialData(dataRequest);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * Only the entry id is sent; the reply arrives through whichever onEvent overload matches the
	 * type the service posts.
	 */
	public void loadTimesheetById(int dataEntryId) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			TimesheetOnlyId req = new TimesheetOnlyId();
			req.setDataEntryId(dataEntryId);

			mController.getTimesheetStatus(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	public void loadActiveProjects() {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			RequestOnlyEmpId req = new RequestOnlyEmpId();
			req.setEmpId(mUserInfo.getEmpID());
			mController.getTimesheetProjects(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * Precondition: setProject must have been called, because the project id is read from mProject
	 * with no null check.
	 */
	public void loadTaskLists() {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			GetTaskListsByProject req = new GetTaskListsByProject();
			req.setEmpId(mUserInfo.getEmpID());
			req.setProjectId(mProject.getProjectID());
			mController.getTaskLists(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}


	/**
	 * Reads mWorkDate, so setWorkDate must come first; the stored long date is converted by
	 * AppUtils.parseLongDateToShort before sending.
	 */
	public void loadHoursForTimesheet() {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			GetHoursForTimesheet req = new GetHoursForTimesheet();
			req.setEmpId(mUserInfo.getEmpID());
			req.setAttendanceDate(AppUtils.parseLongDateToShort(mWorkDate));
			mController.getTimesheetHours(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	public void submitProjectAccessRequest(String projectName, int pmId, String startDate, String endDate, int utilization) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			SubmitProjectAccessRequestModel req = new SubmitProjectAccessRequestModel();
			req.setEmpID(mUserInfo.getEmpID());
			req.setLoginID(mUserInfo.getEmpID());
			// Zero is always sent as the details id; the employee id is sent both as the employee
			// and as the login id.
			req.setProjectAccessRequestDetailsID(0);
			req.setProjectName(projectName);
			req.setpMID(pmId);
			req.setStartDateByEmployee(startDate);
			req.setEndDateByEmployee(endDate);
			req.setUtilizationByEmployee(utilization);

			mController.submitTimesheetProjectAccess(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * The client-timesheet flag is true only when strAttendType equals the
	 * reflect-in-client-timesheet label, ignoring case. Duration comes from getTotalMinutes: 2
	 * hours and 30 minutes are sent as 150. Project and task must already be set. The remarks
	 * field is always sent empty.
	 */
	public void submitTimesheet(String strAttendType, String startTime, String workDescription, boolean flag) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			SubmitTimesheetRequest req = new SubmitTimesheetRequest();
			req.setEmpId(mUserInfo.getEmpID());
			req.setReflectInClientTimesheet(strAttendType.equalsIgnoreCase(mView.getContext().getString(R.string.lbl_reflect_in_client_timesheet)));
			req.setWorkDate(getWorkDate());
			req.setMinutes(getTotalMinutes());
			req.setProjectId(getProject().getProjectID());
			req.setTemplateId(getProject().getTemplateID());
			if(getMilestone() != null) {
				req.setProjectMileStoneID(getMilestone().getMilestoneID());
			}
			req.setWbsId(getWorkTask().getWBSId());
			req.setWorkDesc(workDescription);
			req.setRemarks("");
			mController.submitTimesheet(req);

		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * Builds the same request as submitTimesheet and sends it through the same service call,
	 * submitTimesheet.
	 */
	public void saveTimesheet(String strAttendType, String startTime, String workDescription, boolean flag) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			SubmitTimesheetRequest req = new SubmitTimesheetRequest();
			req.setEmpId(mUserInfo.getEmpID());
			req.setReflectInClientTimesheet(strAttendType.equalsIgnoreCase(mView.getContext().getString(R.string.lbl_reflect_in_client_timesheet)));
			req.setWorkDate(getWorkDate());
			req.setMinutes(getTotalMinutes());
			req.setProjectId(getProject().getProjectID());
			req.setTemplateId(getProject().getTemplateID());
			if(getMilestone() != null) {
				req.setProjectMileStoneID(getMilestone().getMilestoneID());
			}
			req.setWbsId(getWorkTask().getWBSId());
			req.setWorkDesc(workDescription);
			req.setRemarks("");
			mController.submitTimesheet(req);

		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * Differs from submitTimesheet in two ways: it sets dataEntryId on the request and calls
	 * updateTimesheet on the service. It has the same preconditions on project and task.
	 */
	public void submitTimesheetEntry(int dataEntryId, String strAttendType, String startTime, String workDescription, boolean flag) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			SubmitTimesheetRequest req = new SubmitTimesheetRequest();
			req.setDataEntryId(dataEntryId);
			req.setEmpId(mUserInfo.getEmpID());
			req.setReflectInClientTimesheet(strAttendType.equalsIgnoreCase(mView.getContext().getString(R.string.lbl_reflect_in_client_timesheet)));
			req.setWorkDate(getWorkDate());
			req.setMinutes(getTotalMinutes());
			req.setProjectId(getProject().getProjectID());
			req.setTemplateId(getProject().getTemplateID());
			if(getMilestone() != null) {
				req.setProjectMileStoneID(getMilestone().getMilestoneID());
			}
			req.setWbsId(getWorkTask().getWBSId());
			req.setWorkDesc(workDescription);
			req.setRemarks("");
			mController.updateTimesheet(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * Builds the same request as submitTimesheetEntry and sends it through the same
	 * updateTimesheet call.
	 */
	public void resubmitTimesheetEntry(int dataEntryId, String strAttendType, String startTime, String workDescription, boolean flag) {
		if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
			mView.showProgress();
			registerEventBus();
			SubmitTimesheetRequest req = new SubmitTimesheetRequest();
			req.setDataEntryId(dataEntryId);
			req.setEmpId(mUserInfo.getEmpID());
			req.setReflectInClientTimesheet(strAttendType.equalsIgnoreCase(mView.getContext().getString(R.string.lbl_reflect_in_client_timesheet)));
			req.setWorkDate(getWorkDate());
			req.setMinutes(getTotalMinutes());
			req.setProjectId(getProject().getProjectID());
			req.setTemplateId(getProject().getTemplateID());
			if(getMilestone() != null) {
				req.setProjectMileStoneID(getMilestone().getMilestoneID());
			}
			req.setWbsId(getWorkTask().getWBSId());
			req.setWorkDesc(workDescription);
			req.setRemarks("");
			mController.updateTimesheet(req);
		} else {
			mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
		}
	}

	/**
	 * Minutes are not normalised, so setHours(1) with setMinutes(90) yields 150. Nothing bounds or
	 * checks the product for overflow.
	 */
	public int getTotalMinutes() {
		return (mHours * 60) + mMinutes;
	}

	public int getHours() {
		return mHours;
	}

	public MilestoneEntry getMilestone() {
		return mMilestone;
	}

	public int getMinutes() {
		return mMinutes;
	}

	public ActiveProject getProject() {
		return mProject;
	}

	public CustomerLoginResponse getUserInfo() {
		return mUserInfo;
	}

	public String getWorkDate() {
		return mWorkDate;
	}

	public WorkEvent getWorkEvent() {
		return mWorkEvent;
	}

	public TimesheetTask getWorkTask() {
		return mWorkTask;
	}

	/**
	 * Each load and submit method calls this, so the guard keeps repeated calls from registering
	 * the same subscriber twice; greenrobot EventBus rejects a second registration of a
	 * subscriber.
	 */
	public void registerEventBus() {
		if (!mEventBus.isRegistered(this)) {
			mEventBus.register(this);
		}
	}

	/**
	 * greenrobot EventBus finds these onEvent methods by name and parameter type and calls them
	 * reflectively, which is why they look unused.
	 */
	@SuppressWarnings("unused")
	public void onEvent(TimesheetInitialData response) {
		mView.hideProgress();
		mView.showInitialData(response);
	}

	@SuppressWarnings("unused")
	public void onEvent(SaveExpenseResponseModel response) {
		mView.hideProgress();
		mView.showSaveExpense(response);
	}

	/**
	 * A TimesheetEntry reply is shown as a single entry.
	 */
	@SuppressWarnings("unused")
	public void onEvent(TimesheetEntry response) {
		mView.hideProgress();
		mView.showTimesheetEntry(response);
	}

	@SuppressWarnings("unused")
	public void onEvent(ActiveProjects response) {
		mView.hideProgress();
		mView.showActiveProjects(response);
	}

	/**
	 * The task list loaded for the current project goes back to the view, which can then choose a
	 * task for setWorkTask.
	 */
	@SuppressWarnings("unused")
	public void onEvent(TimesheetTasks response) {
		mView.hideProgress();
		mView.showTasks(response);
	}

	/**
	 * The hours already booked for the work date go to the view.
	 */
	@SuppressWarnings("unused")
	public void onEvent(GetHoursForTimesheetResponse response) {
		mView.hideProgress();
		mView.showHours(response);
	}


	/**
	 * Any SimpleMessageResponse posted on this bus is reported to the view as a completed
	 * submission, carrying only its message text.
	 */
	@SuppressWarnings("unused")
	public void onEvent(SimpleMessageResponse response) {
		mView.hideProgress();
		mView.onTimesheetSubmitted(response.getMessage());
	}

	/**
	 * Errors reported by the API are shown as plain messages, the same way the offline case is.
	 */
	@SuppressWarnings("unused")
	public void onEvent(ApiError response) {
		mView.hideProgress();
		mView.showMessage(response.getMessage());
	}

	@SuppressWarnings("unused")
	public void onEvent(WorkEvents response) {
		mView.hideProgress();
		mView.showWorkEvents(response);
	}

	@SuppressWarnings("unused")
	public void onEvent(ProjectAccessRequestMainModel response) {
		mView.hideProgress();
		mView.showProjectAccessRequest(response);
	}

	/**
	 * Progress is hidden before the branch, so a 401 reply also clears the spinner before the
	 * session-timeout screen opens.
	 */
	@SuppressWarnings("unused")
	public void onEvent(HttpError response) {
		mView.hideProgress();
		// 401 means the session is no longer valid
		if (response.getHttpErrorCode() == 401) {
			BaseScreen.showSessionTimeout(mView.getContext());
		} else {
			// Any other HTTP status goes to showError with its code and a message resolved through
			// the view's context. The first argument is the constant 2 and the last is an empty
			// string.
			mView.showError(2, response.getHttpErrorCode(), response.getErrorMessage(mView.getContext()), "");
		}
	}

	/**
	 * No validation is done; negative or large values go straight into getTotalMinutes.
	 */
	public void setHours(int hours) {
		mHours = hours;
	}

	/**
	 * Pass null to leave out the milestone id on later submits.
	 */
	public void setMilestone(MilestoneEntry milestone) {
		this.mMilestone = milestone;
	}

	public void setMinutes(int minutes) {
		mMinutes = minutes;
	}

	/**
	 * Changing the project does not clear the task or the milestone, so they can belong to an
	 * earlier project until they are set again.
	 */
	public void setProject(ActiveProject project) {
		mProject = project;
	}

	/**
	 * Expected in the long date form that AppUtils.parseLongDateToShort accepts. Submit, save and
	 * update send it as given.
	 */
	public void setWorkDate(String workDate) {
		mWorkDate = workDate;
	}

	/**
	 * Stored for the view to read back through getWorkEvent; no request built here reads it.
	 */
	public void setWorkEvent(WorkEvent workEvent) {
		mWorkEvent = workEvent;
	}

	/**
	 * Supplies the WBS id that every submit, save or update sends.
	 */
	public void setWorkTask(TimesheetTask workTask) {
		mWorkTask = workTask;
	}
}
