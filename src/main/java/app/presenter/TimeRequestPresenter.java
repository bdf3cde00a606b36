/*
 * Backs a time-based request form that also carries a duration, entered as hour and minute strings
 * and turned into a minute count on submit. It loads request types and managers or an existing
 * request's detail, then submits a new request or updates lastRequestId. These go through a
 * LeaveService on this presenter's private EventBus, and replies go to a ManagerRequestTypesView.
 * Only loadRequestDetail registers on the bus by itself; other calls need registerEventBus first.
 * Offline calls show the no-internet message and send nothing.
 */
package app.presenter;

import app.api.LeaveService;
import app.util.Logger;
import app.util.AppUtils;
import app.dao.CustomerLoginDao;
import app.download.ManagerRequestTypesView;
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

public class TimeRequestPresenter {

    private static final String TAG = "c0";

    private String fromDate;
    private String toDate;

    /**
     * Kept as digit strings with default "00"; getTotalMinutes parses them when a request is
     * submitted.
     */
    private String hours = "00";
    private String minutes = "00";

    private int applyToId;

    private RequestType requestType;

    private EventBus eventBus;

    private LeaveService repository;

    private final ManagerRequestTypesView view;

    private final CustomerLoginResponse customerLogin;

    public TimeRequestPresenter(ManagerRequestTypesView view) {
        this.view = view;
        eventBus = new EventBus();
        repository = new LeaveService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        customerLogin = loginDao.getCustomerLogin();
    }

    /**
     * Converts hours and minutes into one count: "02" and "30" give 2 * 60 + 30 = 150, and the
     * defaults give 0. Integer.parseInt accepts leading zeros but throws NumberFormatException on
     * null, empty or non-numeric text. No range is enforced, so minutes "75" adds 75.
     */
    public int getTotalMinutes() {
        int hour = Integer.parseInt(hours);
        int minutes = Integer.parseInt(this.minutes);
        return (hour * 60) + minutes;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getHours() {
        return hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void loadRequestDetail(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            // Registering here lets the RequestDetail reply reach this presenter even if the
            // caller never registered; the guard in registerEventBus prevents a double
            // registration.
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
     * Sends a full-day request with half-day type 0 plus the total minutes. setRequestType must
     * have been called first, because the approval type ID is read from it.
     */
    public void submitTimeRequest(String reason, boolean isUpdateRequest, int lastRequestId) {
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
            request.setMinutes(getTotalMinutes());
            request.setApprovelTypeId(getRequestType().getApprovalTypeId());
            request.setApplyToId(applyToId);
            // When isUpdateRequest is false, a new request is submitted and lastRequestId is
            // ignored; when true, lastRequestId becomes the request ID and the update method is
            // called.
            if (!isUpdateRequest) {
                repository.submitLeaveRequest(request);
            } else {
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

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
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
     * Shows the detail for editing and clears its sticky copy; the presenter stays registered for
     * the later submit.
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
     * Clears the sticky copy of the submit result after its message is shown; the presenter stays
     * registered.
     */
    public void onEvent(SimpleMessageResponse response) {
        view.hideProgress();
        view.showRequestSubmitted(response.getMessage());
        eventBus.removeStickyEvent(response);
    }
}
