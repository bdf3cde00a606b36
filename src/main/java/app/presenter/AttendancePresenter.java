/*
 * Fetches an employee's attendance days and payroll months and routes the replies back to an
 * ApprovalView. Each load method checks connectivity, can show progress, builds a request carrying
 * empId and hands it to AttendanceService, which holds the process-wide default EventBus. Replies
 * reach the matching onEvent overload only after registerEventBus has been called. Success
 * handlers drop the sticky copy of the event, hide progress and pass the payload to the view,
 * while ApiError and HttpError handlers hide progress and report the failure, with a 401 leading
 * to the session-timeout screen.
 */
package app.presenter;

import app.api.AttendanceService;
import app.dao.CustomerLoginDao;
import app.download.ApprovalView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.elrotra.model.entities.AttendanceDayList;
import com.elrotra.model.entities.AttendanceDayRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PayrollMonthRequest;
import com.elrotra.model.entities.PayrollMonths;
import de.greenrobot.event.EventBus;
import app.util.AppUtils;

public class AttendancePresenter {

    private final EventBus eventBus;
    private final ApprovalView view;
    private final AttendanceService repository ;
    private final CustomerLoginResponse login;
    /**
     * Employee whose data is requested, fixed at construction: either the id passed in or the
     * logged-in employee's id.
     */
    private final int empId;

    public AttendancePresenter(ApprovalView view, int empId) {

        this.view = view;
        // The shared default bus is used, so other subscribers on it also see these event types;
        // it is given to the service so its replies can reach the onEvent handlers below.
        this.eventBus =  EventBus.getDefault();
        this.repository = new AttendanceService(eventBus);
        final CustomerLoginDao dao = new CustomerLoginDao();
        // When empId is 0 this login must be non-null, because its id is read just below.
        this.login = dao.getCustomerLogin();

        // Without an explicit employee the logged-in employee is used
        if (empId != 0){
            this.empId = empId;
        }else {
            this.empId = this.login.getEmpID();
        }
    }

    /**
     * The dates are passed through as strings unchanged. With showProgress false no spinner is
     * shown, although the reply handlers still call hideProgress. With no network only a message
     * is shown and nothing is sent.
     */
    public void loadAttendanceDays(String fromDate, String toDate, boolean showProgress){
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            if (showProgress) {
                view.showProgress();
            }
            AttendanceDayRequest dayRequest = new AttendanceDayRequest();
            dayRequest.setEmpId(empId);
            dayRequest.setFromDate(fromDate);
            dayRequest.setToDate(toDate);
            repository.getDayAttendance(dayRequest);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void loadPayrollMonths(int year, boolean showProgress){
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {

            if (showProgress) {
                view.showProgress();
            }
            final PayrollMonthRequest request = new PayrollMonthRequest();
            request.setYear(year);
            request.setEmpId(empId);
            repository.getPayrollMonth(request);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Guarded because greenrobot EventBus throws if the same subscriber is registered twice.
     */
    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void unregisterEventBus(){
        eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError){
        view.hideProgress();
        view.showApiError(apiError.getApiUrlCode(), apiError.getMessage());
    }

    /**
     * The sticky copy is removed before the view is updated, so a later registration does not
     * replay an old list.
     */
    public void onEvent(ApprovalRequestTypeList approvalRequestTypeList){
        eventBus.removeStickyEvent(approvalRequestTypeList);
        view.hideProgress();
        view.showApprovalRequestTypes(approvalRequestTypeList);
    }

    public void onEvent(AttendanceDayList attendanceDayList){
        eventBus.removeStickyEvent(attendanceDayList);
        view.hideProgress();
        view.showAttendanceDays(attendanceDayList);
    }

    /**
     * A 401 opens the session-timeout screen instead of an error dialog. Any other code is shown
     * together with the message the error builds using the activity.
     */
    public void onEvent(HttpError httpError){

        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());

        } else {
            view.showError(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()),"");
        }
    }
    public void onEvent(PayrollMonths payrollMonths){
        eventBus.removeStickyEvent(payrollMonths);
        view.hideProgress();
        view.showPayrollMonths(payrollMonths);
    }

}
