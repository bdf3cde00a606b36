/*
 * Loads punch details, request types with managers and single request details for a PunchView
 * through LeaveService, and submits or updates a full-day request built from that data. The
 * presenter holds the selection the view sets between calls (work date, request type and apply-to
 * ID) and reads it when building requests, so setWorkDate should run before fetchPunchDetails and
 * setRequestType before submitRequest. Replies come back on a private EventBus that only this
 * presenter and its service receive, and reach the matching onEvent overload only while the
 * presenter is registered. fetchRequestDetail registers itself; the other request methods rely on
 * an earlier register().
 */
package app.presenter;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;
import app.download.PunchView;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.GetPunchDetails;
import com.elrotra.model.entities.GetRequestTypesAndManagers;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestDetailRq;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;

import java.util.List;

public class RequestPresenter {

    private static final String TAG = "j";
    /**
     * Logged-in user read once in the constructor; its employee ID goes into punch, request-type
     * and submit requests.
     */
    private final CustomerLoginResponse session;
    private EventBus eventBus;
    private LeaveService interactor;
    private final PunchView view;
    /**
     * Selection state set by the view; workDate is sent both as the punch date and as the from and
     * to dates of a submitted request.
     */
    private String workDate;
    private RequestType requestType;
    private int applyToId;

    public RequestPresenter(PunchView view) {
        this.view = view;
        eventBus = new EventBus();
        this.interactor = new LeaveService(eventBus);
        session = new CustomerLoginDao().getCustomerLogin();
    }

    public void fetchPunchDetails() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            GetPunchDetails punchDetails = new GetPunchDetails();
            punchDetails.setEmpId(session.getEmpID());
            // Uses whatever date setWorkDate last stored, or null if it was never called.
            punchDetails.setWorkDate(getWorkDate());
            interactor.getPunchDetails(punchDetails);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public int getApplyToId() {
        return applyToId;
    }

    /**
     * Registers before sending, so the RequestDetail reply is received even if register() was not
     * called earlier.
     */
    public void fetchRequestDetail(int intRequestID) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            register();
            RequestDetailRq requestDetailRq = new RequestDetailRq();
            requestDetailRq.setRequestId(intRequestID);
            interactor.getRequestDetail(requestDetailRq);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    public void fetchRequestTypes() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            GetRequestTypesAndManagers getRequestTypesAndManagers = new GetRequestTypesAndManagers();
            // Request types and managers are asked for the logged-in employee.
            getRequestTypesAndManagers.setEmpId(session.getEmpID());
            interactor.getRequestTypes(getRequestTypesAndManagers);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public CustomerLoginResponse getSession() {
        return session;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void register() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * Builds a one-day, full-day request: from and to are both the stored work date, half-day is
     * off with type 0. isEdit chooses between submitting a new request and updating the one with
     * intRequestId, which is read only when isEdit is true.
     */
    public void submitRequest(String reason, List<PunchDetails> listPunchDetails, boolean isEdit, int intRequestId) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(session.getEmpID());
            request.setReason(reason);
            // getRequestType() must be non-null here, so setRequestType has to run first.
            request.setApprovelTypeId(getRequestType().getApprovalTypeId());
            request.setFromDate(getWorkDate());
            request.setToDate(getWorkDate());
            request.setIsHalfDay(false);
            request.setIsFullDay(true);
            request.setHalfDayType(0);
            // applyToId is 0 unless setApplyToId was called.
            request.setApplyToId(applyToId);
            request.setPunchDetailsList(listPunchDetails);
            if (!isEdit) {
                interactor.submitLeaveRequest(request);
            } else {
                // Only the edit path sets the request ID on the model.
                request.setRequestId(intRequestId);
                interactor.updateLeaveRequest(request);
            }
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void setApplyToId(int applyToId) {
        this.applyToId = applyToId;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        Logger.error(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    public void onEvent(GetPunchDeatailsResponse getPunchDeatailsResponse) {
        view.hideProgress();
        view.showPunchDetails(getPunchDeatailsResponse);
    }

    /**
     * 401 opens the session-timeout flow; any other code goes to showError with the fixed first
     * argument 2 and an empty last argument.
     */
    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else
            view.showError(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()), "");
    }

    public void onEvent(RequestDetail requestDetail) {
        view.showRequestDetail(requestDetail);
        // After the view is updated, delivery is cancelled so any later subscriber on this bus
        // does not receive the same RequestDetail.
        eventBus.cancelEventDelivery(requestDetail);
    }

    public void onEvent(RequestTypesAndManagers requestTypesAndManagers) {
        view.hideProgress();
        view.showRequestTypes(requestTypesAndManagers);
    }

    public void onEvent(SimpleMessageResponse simpleMessageResponse) {
        view.hideProgress();
        // Only the response's message text is passed on, shown as a success message.
        view.showSuccessMessage(simpleMessageResponse.getMessage());
    }

}
