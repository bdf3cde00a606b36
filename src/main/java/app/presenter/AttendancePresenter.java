package app.presenter;

import app.api.AttendanceService;
import app.dao.CustomerLoginDao;
import app.download.ApprovalView;
import com.elrotra.hrinnova.HRinnovaApp;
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
import g6.c_2;
import app.util.NetworkUtils;

public class AttendancePresenter {

    private final c_2 eventBus;
    private final ApprovalView view;
    private final AttendanceService repository ;
    private final CustomerLoginResponse login;
    private final int empId;

    public AttendancePresenter(ApprovalView view, int empId) {

        this.view = view;
        this.eventBus =  c_2.c();
        this.repository = new AttendanceService(eventBus);
        final CustomerLoginDao dao = new CustomerLoginDao();
        this.login = dao.getCustomerLogin();

        // Without an explicit employee the logged-in employee is used
        if (empId != 0){
            this.empId = empId;
        }else {
            this.empId = this.login.getEmpID();
        }
    }

    public void loadAttendanceDays(String fromDate, String toDate, boolean showProgress){
        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {
            if (showProgress) {
                view.showProgress();
            }
            AttendanceDayRequest dayRequest = new AttendanceDayRequest();
            dayRequest.setEmpId(empId);
            dayRequest.setFromDate(fromDate);
            dayRequest.setToDate(toDate);
            repository.getDayAttendance(dayRequest);
        } else {
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void loadPayrollMonths(int year, boolean showProgress){
        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {

            if (showProgress) {
                view.showProgress();
            }
            final PayrollMonthRequest request = new PayrollMonthRequest();
            request.setYear(year);
            request.setEmpId(empId);
            repository.getPayrollMonth(request);
        } else {
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerEventBus() {
        if (!eventBus.h(this))
            eventBus.n(this);
    }

    public void unregisterEventBus(){
        eventBus.q(this);
    }

    public void onEvent(ApiError apiError){
        view.hideProgress();
        view.showApiError(apiError.getApiUrlCode(), apiError.getMessage());
    }

    public void onEvent(ApprovalRequestTypeList approvalRequestTypeList){
        eventBus.b(approvalRequestTypeList);
        view.hideProgress();
        view.showApprovalRequestTypes(approvalRequestTypeList);
    }

    public void onEvent(AttendanceDayList attendanceDayList){
        eventBus.b(attendanceDayList);
        view.hideProgress();
        view.showAttendanceDays(attendanceDayList);
    }

    public void onEvent(HttpError httpError){

        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());

        } else {
            view.showErrorDialog(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()),"");
        }
    }
    public void onEvent(PayrollMonths payrollMonths){
        eventBus.b(payrollMonths);
        view.hideProgress();
        view.showPayrollMonths(payrollMonths);
    }

}
