/*
 * Declares the Retrofit service for the HR backend. Most methods map to one relative endpoint
 * path, send a Gson JsonObject as the POST body and return an unexecuted Call whose body is read
 * into a BaseResponse that wraps an entity type. Those paths resolve against the base URL of the
 * Retrofit instance that creates the implementation, while the two GET methods take a whole URL on
 * each call. Callers build every request JsonObject themselves, so its field names must match what
 * each endpoint expects; nothing in this interface checks them.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ApproveRejectExpenseResponseByPmModel;
import com.elrotra.model.entities.AttendanceDay;
import com.elrotra.model.entities.AttendanceDayPunches;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.DashboardDetailsResponse;
import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.ExpenseListMainModel;
import com.elrotra.model.entities.FinancialYearListResponse;
import com.elrotra.model.entities.GenerateEmployeePayslipResponse;
import com.elrotra.model.entities.GetEmployeeEarningDeductionResponse;
import com.elrotra.model.entities.GetEmployeePaySlipDetailResponse;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.LastPunchStatusResponse;
import com.elrotra.model.entities.LeaveUtilization;
import com.elrotra.model.entities.NotificationResponse;
import com.elrotra.model.entities.PayrollMonths;
import com.elrotra.model.entities.PmMyProjectMainModel;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SalesBoardMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubordinatInfoResponse;
import com.elrotra.model.entities.SubordinateDetailsResponse;
import com.elrotra.model.entities.SuggestedDates;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetPendingDate;
import com.elrotra.model.entities.TimesheetTask;
import com.elrotra.model.entities.TravelApproverResponseMainModel;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import com.elrotra.model.entities.WeeklyStatusResponseModel;
import com.elrotra.model.entities.WorkEvent;
import com.elrotra.model.entities.WorkingHours;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseDetailsMainModel;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations, and a returned Call can be run only
 * once, through execute or enqueue, so a retry needs clone().
 */
public interface HRInnovaRestApis {

	/**
	 * CustomerLoginResponse is also one of the entities the local database helper keeps a table
	 * and DAO for.
	 */
	@POST("Authentication/UserLogin")
	Call<BaseResponse<CustomerLoginResponse>> doManualLogin(@Body JsonObject request);
	
	/**
	 * The attendance endpoints share the Attendance path prefix but return different wrapper
	 * types, so each caller reads its own response shape.
	 */
	@POST("Attendance/GetAttendanceDayStatusInformation")
	Call<BaseResponse<AttendanceDay>> getAttendanceDayStatusInformation(@Body JsonObject request);
	
	@POST("Attendance/GetDailyPunchDetails")
	Call<BaseResponse<AttendanceDayPunches>> getAttendanceDailyPunchDetails(@Body JsonObject request);
	
	@POST("Authentication/GetDashboardDetails")
	Call<BaseResponse<DashboardDetailsResponse>> getDashboardDetails(@Body JsonObject request);
	
	@POST("AppNotification/GetNotificationListByEmployee")
	Call<BaseResponse<NotificationResponse>> getNotifications(@Body JsonObject request);
	
	/**
	 * Shares the TimesheetEntry response type with getTimesheetDetails, so the same parsing code
	 * can handle both results.
	 */
	@POST("Timesheet/GetTimesheetEntries")
	Call<BaseResponse<TimesheetEntry>> getTimesheetEntriesForMonth(@Body JsonObject request);
	
	/**
	 * The punch call and the last-status call both go under the EmployeeInOut prefix rather than
	 * Attendance.
	 */
	@POST("EmployeeInOut/InOutPunch")
	Call<BaseResponse<EmpPunchResponse>> userPunch(@Body JsonObject request);
	
	@POST("EmployeeInOut/LastPunchStatus")
	Call<BaseResponse<LastPunchStatusResponse>> getLastPunchStatus(@Body JsonObject request);
	
	/**
	 * Employee, PM and HR request lists all come back as BaseResponse<AppliedRequest>, so one list
	 * model serves all three.
	 */
	@POST("Request/GetRequest")
	Call<BaseResponse<AppliedRequest>> getMyRequests(@Body JsonObject request);
	
	@POST("Request/GetRequestTypesBasedOnPolicy")
	Call<BaseResponse<ApprovalRequestType>> getRequestTypesBasedOnPolicy(@Body JsonObject request);
	
	@POST("Request/GetPunchDetails")
	Call<BaseResponse<PunchDetails>> getPunchDetails(@Body JsonObject request);
	
	/**
	 * Path strings are sent exactly as written, so each must match the server route character for
	 * character, whatever the method name says.
	 */
	@POST("Request/GetApllicabalLeaveBasedOnPolicy")
	Call<BaseResponse<LeaveUtilization>> getLeaveUtilization(@Body JsonObject request);
	
	@POST("Request/GetRequestTypeAndReportingManager")
	Call<BaseResponse<RequestTypesAndManagers>> getRequestTypeAndReportingManager(@Body JsonObject request);
	
	/**
	 * Submit, cancel, update and approve-or-reject requests all return a SimpleMessageResponse
	 * instead of the changed request.
	 */
	@POST("Request/SubmitRequest")
	Call<BaseResponse<SimpleMessageResponse>> submitRequest(@Body JsonObject request);
	
	@POST("Request/GetMissedPunchSuggestedDates")
	Call<BaseResponse<SuggestedDates>> getSuggestedDates(@Body JsonObject request);
	
	@POST("Request/GetRequestDetails")
	Call<BaseResponse<RequestDetail>> getRequestDetails(@Body JsonObject request);
	
	@POST("Request/CancelRequest")
	Call<BaseResponse<SimpleMessageResponse>> cancelRequest(@Body JsonObject request);
	
	@POST("Request/UpdateRequest")
	Call<BaseResponse<SimpleMessageResponse>> updateRequest(@Body JsonObject request);
	
	@POST("Request/GetRequestListForPM")
	Call<BaseResponse<AppliedRequest>> getPMRequests(@Body JsonObject request);
	
	@POST("Request/GetRequestListForHR")
	Call<BaseResponse<AppliedRequest>> getHRRequests(@Body JsonObject request);
	
	@POST("Request/ApproveRejectRequest")
	Call<BaseResponse<SimpleMessageResponse>> approveRejectRequest(@Body JsonObject request);
	
	@POST("ManageExpense/GetExpenseRequestList")
	Call<BaseResponse<ExpenseListMainModel>> getExpenseList(@Body JsonObject request);
	
	@POST("ManageExpense/GetManageExpenseDDList")
	Call<BaseResponse<ExpenseDropDownMainModel>> getExpenseDDList(@Body JsonObject request);
	
	@POST("ManageExpense/GetExpenseRequestDetailByID")
	Call<BaseResponse<ExpenseDetailsMainModel>> getExpenseDetailsById(@Body JsonObject request);
	
	@POST("ManageExpense/GetExpensePerDiem")
	Call<BaseResponse<TravelExpenseDiemResponseModel>> getExpensePerDiem(@Body JsonObject request);
	
	/**
	 * Saving and updating an expense return the same wrapper type as the PM approve-or-reject call
	 * further down.
	 */
	@POST("ManageExpense/SaveExpenseRequest")
	Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> saveExpenseRequest(@Body JsonObject request);
	
	@POST("ManageExpense/UpdateExpenseRequest")
	Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> updateExpenseRequest(@Body JsonObject request);
	
	@POST("Attendance/GetSubordinateEmployees")
	Call<BaseResponse<SubordinatInfoResponse>> getSubordinateInfo(@Body JsonObject request);
	
	@POST("Attendance/GetEmployeeDetailsById")
	Call<BaseResponse<SubordinateDetailsResponse>> getSubordinateDetails(@Body JsonObject request);
	
	@POST("Request/GetMyBookingsAndBillings")
	Call<BaseResponse<SalesBoardMainModel>> getMyBookingsAndBillings(@Body JsonObject request);
	
	@POST("Request/GetProjectDetailsForDashboard")
	Call<BaseResponse<PmMyProjectMainModel>> getProjectForDashboard(@Body JsonObject request);
	
	@POST("ManageExpense/GetGoogleAPIKey")
	Call<BaseResponse<GoogleApiResponseModel>> getGoogleApiKey(@Body JsonObject request);
	
	@POST("ManageExpense/GetExpenseTravelProductAuthority")
	Call<BaseResponse<TravelApproverResponseMainModel>> getExpenseTravelProductAuthority(@Body JsonObject request);
	
	/**
	 * The Java method name does not decide the route; only the annotation path does, and here it
	 * is SubmitProjectAccessRequest.
	 */
	@POST("Timesheet/SubmitProjectAccessRequest")
	Call<BaseResponse<SaveExpenseResponseModel>> saveProjectRequestAccessDDList(@Body JsonObject request);
	
	@POST("Timesheet/ProjectRequestAccessDDList")
	Call<BaseResponse<ProjectAccessRequestMainModel>> getProjectRequestAccessDDList(@Body JsonObject request);
	
	/**
	 * Approve and reject use separate paths but return the same SaveExpenseResponseModel as the
	 * access request submission.
	 */
	@POST("Timesheet/ApproveProjetcAccessRequestDetails")
	Call<BaseResponse<SaveExpenseResponseModel>> acceptProjectRequestAccessDDList(@Body JsonObject request);
	
	@POST("Timesheet/RejectProjetcAccessRequestDetails")
	Call<BaseResponse<SaveExpenseResponseModel>> rejectProjectRequestAccessDDList(@Body JsonObject request);
	
	/**
	 * Retrofit ignores parameter names, so this differently named parameter is sent as the body
	 * exactly like the others.
	 */
	@POST("Attendance/GetPayrollMonths")
	Call<BaseResponse<PayrollMonths>> getPayrollMonths(@Body JsonObject GetPayrollMonthJson);
	
	@POST("Timesheet/GetEmployeeWorkingHoursDetails")
	Call<BaseResponse<WorkingHours>> getEmployeeWorkingHoursDetails(@Body JsonObject request);
	
	@POST("Request/SetProjectWeeklyStatus")
	Call<BaseResponse<WeeklyStatusResponseModel>> addProjectWeeklyStatus(@Body JsonObject request);
	
	@POST("Timesheet/GetActiveProjects")
	Call<BaseResponse<ActiveProject>> getActiveProjects(@Body JsonObject request);
	
	@POST("Timesheet/GetFavoriteWorkEvent")
	Call<BaseResponse<WorkEvent>> getFavoriteWorkEvent(@Body JsonObject request);
	
	@POST("Timesheet/GetTaskListsByProject")
	Call<BaseResponse<TimesheetTask>> getTaskListsByProject(@Body JsonObject request);
	
	@POST("Timesheet/GetDataForFillTimesheet")
	Call<BaseResponse<TimesheetInitialData>> getTimesheetInitialData(@Body JsonObject request);
	
	@POST("Timesheet/GetTimesheetPendingDates")
	Call<BaseResponse<TimesheetPendingDate>> getTimesheetPendingDates(@Body JsonObject request);
	
	/**
	 * Returns the same TimesheetEntry type as the monthly entries call, so both results can share
	 * one model.
	 */
	@POST("Timesheet/GetTimesheetDetails")
	Call<BaseResponse<TimesheetEntry>> getTimesheetDetails(@Body JsonObject request);
	
	@POST("Timesheet/SubmitTimesheet")
	Call<BaseResponse<SimpleMessageResponse>> submitTimesheet(@Body JsonObject request);
	
	@POST("Timesheet/UpdateTimesheet")
	Call<BaseResponse<SimpleMessageResponse>> updateTimesheet(@Body JsonObject request);
	
	@POST("Timesheet/GetHoursDetailForTimesheet")
	Call<BaseResponse<GetHoursForTimesheetResponse>> getHoursDetailForTimesheet(@Body JsonObject request);
	
	@POST("Timesheet/DeleteTimesheet")
	Call<BaseResponse<SimpleMessageResponse>> deleteTimesheet(@Body JsonObject request);
	
	/**
	 * The payslip methods start with capitals but are bound like the rest; only the path and types
	 * matter to Retrofit.
	 */
	@POST("Payslip/GetPaySlipFinancialYear")
	Call<BaseResponse<FinancialYearListResponse>> GetPaySlipFinancialYear(@Body JsonObject request);
	
	@POST("Payslip/GenerateEmployeePayslip")
	Call<BaseResponse<GenerateEmployeePayslipResponse>> GenerateEmployeePayslip(@Body JsonObject request);
	
	@POST("Payslip/GetEmployeePaySlipDetail")
	Call<BaseResponse<GetEmployeePaySlipDetailResponse>> GetEmployeePaySlipDetail(@Body JsonObject request);
	
	@POST("Payslip/GetEmployeeEarningDeduction")
	Call<BaseResponse<GetEmployeeEarningDeductionResponse>> GetEmployeeEarningDeduction(@Body JsonObject request);
	
	/**
	 * The payload type here is String, so the wrapper's data field is read as a string value
	 * rather than an object.
	 */
	@POST("Payslip/RemoveGeneratePayslip")
	Call<BaseResponse<String>> RemoveGeneratePayslip(@Body JsonObject request);
	
	@POST("AppNotification/DeleteNotification")
	Call<BaseResponse<SimpleMessageResponse>> deleteNotification(@Body JsonObject request);
	
	@GET
	Call<String> getAddressXml(@Url String url);
	
	/**
	 * Call<String> needs a converter on the Retrofit instance that can hand back the raw body as a
	 * String; the text is not read into a model here.
	 */
	@GET
	Call<String> getJSONSettings(@Url String url);
	
	@POST("ManageExpense/ApproveRejectExpenseRequestByPM")
	Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> approveExpenseRequestByPm(@Body JsonObject request);
	
	/**
	 * Despite the method name, the body is posted to the general SendPushNotification route.
	 */
	@POST("AppNotification/SendPushNotification")
	Call<BaseResponse<SimpleMessageResponse>> sendBirthdayNotification(@Body JsonObject request);
	
	/**
	 * BaseResponse has no type argument here, so Gson has no target type for the payload and reads
	 * nested objects as generic maps and lists that the caller must cast.
	 */
	@POST("AppNotification/GetBirthDayMediaList")
	Call<BaseResponse> getBirthdayMediaList(@Body JsonObject request);
	
}
