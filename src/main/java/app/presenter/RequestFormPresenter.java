/*
 * Backs a request form that loads request types and managers, loads an existing request's detail
 * for editing, and submits either a new request or an update. It sends these through a
 * LeaveService that shares this presenter's private EventBus, and replies come back through the
 * onEvent handlers to a LeaveRequestTypesView. Only loadRequestDetail registers on its own;
 * loadRequestTypes and submitRequest rely on the caller having called registerEventBus first.
 * Dates, approver ID and request type are set through setters and read when submitRequest runs.
 */
package app.presenter;

import app.api.LeaveService;
import app.util.Logger;
import app.util.AppUtils;
import app.dao.CustomerLoginDao;
import app.download.LeaveRequestTypesView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetRequestTypesAndManagers;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestDetailRq;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;
import de.greenrobot.event.EventBus;

public class RequestFormPresenter {

    private static final String TAG = "a0";

    private String fromDate;
    private String toDate;

    private int applyToId;

    /**
     * Must be set before submitRequest, which reads its approval type ID through getRequestType()
     * and throws NullPointerException on null.
     */
    private RequestType requestType;

    private EventBus eventBus;

    private LeaveService repository;

    private final LeaveRequestTypesView view;

    private final CustomerLoginResponse customerLogin;

    public RequestFormPresenter(LeaveRequestTypesView view) {
        this.view = view;
        eventBus = new EventBus();
        repository = new LeaveService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        customerLogin = loginDao.getCustomerLogin();
    }

    public String getFromDate() {
        return fromDate;
    }

    public void loadRequestDetail(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            // Registering before the request is sent lets the RequestDetail reply reach this
            // presenter; the isRegistered guard makes this harmless if the caller has already
            // registered.
            registerEventBus();
            RequestDetailRq request = new RequestDetailRq();
            request.setRequestId(requestId);
            repository.getRequestDetail(request);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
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

    public RequestType getRequestType() {
        return requestType;
    }

    public String getToDate() {
        return toDate;
    }

    public CustomerLoginResponse getCustomerLogin() {
        return customerLogin;
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * Always sent as a full day with half-day type 0. isUpdateRequest chooses between a new
     * submission and an update of lastRequestId, which is ignored when false.
     */
    public void submitRequest(String reason, boolean isUpdateRequest, int lastRequestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(customerLogin.getEmpID());
            request.setFromDate(getFromDate());
            request.setToDate(getToDate());
            request.setReason(reason);
            request.setHalfDayType(0);
            request.setIsFullDay(true);
            request.setIsHalfDay(false);
            request.setApprovelTypeId(getRequestType().getApprovalTypeId());
            request.setApplyToId(applyToId);
            if (!isUpdateRequest) {
                repository.submitLeaveRequest(request);
            } else {
                // The request ID is set only on the update path; new submissions leave it unset.
                request.setRequestId(lastRequestId);
                repository.updateLeaveRequest(request);
            }
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setApplyToId(int applyToId) {
        this.applyToId = applyToId;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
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

    /**
     * Shows the loaded detail and clears its sticky copy from the bus; the presenter stays
     * registered.
     */
    public void onEvent(RequestDetail requestDetail) {
         view.showRequestDetail(requestDetail);
         eventBus.removeStickyEvent(requestDetail);
    }

    public void onEvent(RequestTypesAndManagers response) {
        view.hideProgress();
        view.showRequestTypes(response);
    }

    /**
     * Results of both new submissions and updates arrive here, and their message goes to
     * showRequestSubmitted.
     */
    public void onEvent(SimpleMessageResponse response) {
        view.hideProgress();
        view.showRequestSubmitted(response.getMessage());
    }
}
