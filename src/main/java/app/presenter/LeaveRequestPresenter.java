/*
 * Holds the state of a leave form and turns it into leave-utilization and submit requests for a
 * LeaveService, reporting the results to a RequestTypesView. That state is a date range or a
 * single half-day date, a half-day type, an approver ID and a leave type. The service shares this
 * presenter's private EventBus, and the onEvent handlers receive its replies only after the caller
 * has called registerEventBus, because no request method here registers on its own. The caller
 * fills the form through the setters before calling loadLeaveUtilization or submitLeave, which
 * read the fields at call time. Offline calls show the no-internet message and send nothing.
 */
package app.presenter;

import app.api.LeaveService;
import app.util.Logger;
import app.util.AppUtils;
import app.dao.CustomerLoginDao;
import app.download.RequestTypesView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetLeaveUtilization;
import com.elrotra.model.entities.GetRequestTypesAndManagers;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;
import de.greenrobot.event.EventBus;

public class LeaveRequestPresenter {

    private static final String TAG = "b";

    private String fromDate;
    private String toDate;
    private String halfDayDate;

    /**
     * Boxed and null until set. It must be set before loadLeaveUtilization or submitLeave, whose
     * !halfDay unboxes it and throws NullPointerException on null.
     */
    private Boolean halfDay;
    /**
     * Sent unchanged by submitLeave; stays 0 unless setHalfDayType is called.
     */
    private int halfDayType = 0;

    private int applyToId;

    /**
     * Kept for the caller through getLeaveType; submitLeave takes its approval type from its
     * argument instead.
     */
    private RequestType leaveType;

    private EventBus eventBus;

    private LeaveService repository;

    private final RequestTypesView view;

    private final CustomerLoginResponse customerLogin;

    public LeaveRequestPresenter(RequestTypesView view) {
        this.view = view;
        eventBus = new EventBus();
        repository = new LeaveService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        customerLogin = loginDao.getCustomerLogin();
    }

    public String getFromDate() {
        return fromDate;
    }

    public Boolean getHalfDay() {
        return halfDay;
    }

    public int getHalfDayType() {
        return halfDayType;
    }

    public void loadLeaveUtilization(int leaveCategoryId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            GetLeaveUtilization request = new GetLeaveUtilization();
            request.setEmpId(customerLogin.getEmpID());
            // A half-day request uses halfDayDate for both ends, so with halfDay true and
            // halfDayDate "D" the server receives from = to = "D". Otherwise fromDate and toDate
            // are sent as set.
            if (!halfDay) {
                request.setFromDate(getFromDate());
                request.setToDate(getToDate());
            } else {
                request.setFromDate(getHalfDayDate());
                request.setToDate(getHalfDayDate());
            }
            request.setIsHalfDay(halfDay);
            request.setLeaveCategoryId(leaveCategoryId);
            repository.getLeaveUtilization(request);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public String getHalfDayDate() {
        return halfDayDate;
    }

    public int getApplyToId() {
        return applyToId;
    }

    public void loadRequestTypes() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            GetRequestTypesAndManagers request = new GetRequestTypesAndManagers();
            request.setEmpId(customerLogin.getEmpID());
            repository.getRequestTypes(request);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public RequestType getLeaveType() {
        return leaveType;
    }

    public String getToDate() {
        return toDate;
    }

    public CustomerLoginResponse getCustomerLogin() {
        return customerLogin;
    }

    /**
     * Registers with no isRegistered check, so it must be paired with unregisterEventBus; EventBus
     * throws if it is called twice while already registered.
     */
    public void registerEventBus() {
        eventBus.register(this);
    }

    public void submitLeave(String reason, String contact, int providedApprovalTypeId, Integer leaveCategoryId, String address) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(customerLogin.getEmpID());
            // Uses the same half-day date choice as loadLeaveUtilization, so the utilization check
            // and the submission cover the same dates.
            if (!halfDay) {
                request.setFromDate(getFromDate());
                request.setToDate(getToDate());
            } else {
                request.setFromDate(getHalfDayDate());
                request.setToDate(getHalfDayDate());
            }
            request.setReason(reason);
            request.setContact(contact);
            // isHalfDay and isFullDay are always opposite, since both come from the same field.
            request.setIsHalfDay(halfDay);
            request.setIsFullDay(!halfDay);
            request.setHalfDayType(halfDayType);
            request.setApplyToId(applyToId);
            request.setApprovelTypeId(providedApprovalTypeId);
            request.setLeaveCategoryId(leaveCategoryId);
            request.setAddress(address);
            repository.submitLeaveRequest(request);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setHalfDay(Boolean halfDay) {
        this.halfDay = halfDay;
    }

    public void setHalfDayType(int halfDayType) {
        this.halfDayType = halfDayType;
    }

    public void setHalfDayDate(String halfDayDate) {
        this.halfDayDate = halfDayDate;
    }

    public void setApplyToId(int applyToId) {
        this.applyToId = applyToId;
    }

    public void setLeaveType(RequestType leaveType) {
        this.leaveType = leaveType;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError error) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(error.getMessage());
    }

    public void onEvent(HttpError error) {
        view.hideProgress();

        if (error.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getContext());
        } else {
            view.showError(2, error.getHttpErrorCode(), error.getErrorMessage(view.getContext()), "");
        }
    }

    public void onEvent(LeaveUtilizationResponse response) {
        view.hideProgress();
        view.showLeaveUtilization(response);
    }

    public void onEvent(RequestTypesAndManagers response) {
        view.hideProgress();
        view.showRequestTypes(response);
    }

    public void onEvent(SimpleMessageResponse response) {
        view.hideProgress();
        view.showRequestSubmitted(response.getMessage());
        // Clears the sticky copy of the response; the presenter stays registered for further
        // replies.
        eventBus.removeStickyEvent(response);
    }
}
