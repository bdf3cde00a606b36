/*
 * Builds leave requests from values the screen sets one by one (dates, times, request type,
 * project, approver id) and sends them through a LeaveService tied to this presenter's own
 * EventBus. Each load or submit method first checks for a network connection; when there is none
 * it shows a no-internet message and sends nothing. Results come back as events, and the onEvent
 * overload chosen by event type hides progress and hands the data to the view. loadActiveProjects
 * and loadRequestDetail register this presenter on the bus themselves, but loadRequestTypes and
 * submitRequest do not, so their events reach it only if it is already registered.
 */
package app.presenter;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;
import app.download.ProjectSelectionView;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetRequestTypesAndManagers;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestDetailRq;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;
import de.greenrobot.event.EventBus;
import app.util.Logger;

public class ApplyLeavePresenter {
    private static final String TAG = "o";
    private final ProjectSelectionView view;
    private final CustomerLoginResponse user;
    private LeaveService leaveApi;
    private EventBus eventBus;
    private String fromDate;
    private String toDate;
    private RequestType requestType;
    private String fromTime;
    private String toTime;
    private ActiveProject activeProject;
    /**
     * Sent unchanged by submitRequest, so it stays 0 unless setApplyToId is called first.
     */
    private int applyToId = 0;

    public ApplyLeavePresenter(ProjectSelectionView view) {
        this.view = view;
        eventBus = new EventBus();
        leaveApi = new LeaveService(eventBus);
        // Read once at construction. Every request takes the employee id from this object, so it
        // must be non-null before any load or submit call.
        user = new CustomerLoginDao().getCustomerLogin();
    }

    public void loadActiveProjects() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            registerEventBus();
            RequestOnlyEmpId request = new RequestOnlyEmpId();
            request.setEmpId(user.getEmpID());
            leaveApi.getLeaveSummary(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * Works only after setFromTime and setToTime have been called, and narrows the long from
     * AppUtils.minutesBetween to int.
     */
    public int getMinutes() {
        return (int) AppUtils.minutesBetween(getFromTime(), getToTime());
    }

    public String getToTime() {
        return toTime;
    }

    public String getFromDate() {
        return fromDate;
    }

    public ActiveProject getActiveProject() {
        return activeProject;
    }

    public void setActiveProject(ActiveProject activeProject) {
        this.activeProject = activeProject;
    }

    public void loadRequestDetail(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            registerEventBus();
            RequestDetailRq request = new RequestDetailRq();
            request.setRequestId(requestId);
            leaveApi.getRequestDetail(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public void loadRequestTypes() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            GetRequestTypesAndManagers request = new GetRequestTypesAndManagers();
            request.setEmpId(user.getEmpID());
            leaveApi.getRequestTypes(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToDate() {
        return toDate;
    }

    public CustomerLoginResponse getUser() {
        return user;
    }

    /**
     * The isRegistered check lets this be called before every request without registering twice,
     * which greenrobot EventBus rejects.
     */
    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * Needs the dates, times, active project and request type set beforehand, because
     * activeProject and getRequestType() are dereferenced here.
     */
    public void submitRequest(String reason, boolean isUpdate, int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(user.getEmpID());
            // Date and time are joined with a single space, so date D and time T are sent as "D
            // T". The to-date below is built the same way.
            request.setFromDate(getFromDate() + " " + getFromTime());
            request.setToDate(getToDate() + " " + getToTime());
            request.setReason(reason);
            // Every request is sent as full day with half-day off and half-day type 0, whatever
            // the times cover.
            request.setHalfDayType(0);
            request.setIsFullDay(true);
            request.setIsHalfDay(false);
            request.setMinutes(getMinutes());
            request.setProjectID(activeProject.getProjectID());
            request.setApprovelTypeId(getRequestType().getApprovalTypeId());
            request.setApplyToId(applyToId);

            // When isUpdate is false, requestId is ignored and a new request is submitted. When it
            // is true, the id is set and the existing request is updated.
            if (!isUpdate)
                leaveApi.submitLeaveRequest(request);
            else {
                request.setRequestId(requestId);
                leaveApi.updateLeaveRequest(request);
            }
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public void setToTime(String toTime) {

        this.toTime = toTime;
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

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * EventBus calls the overload whose parameter type matches the posted event.
     */
    public void onEvent(ActiveProjects activeProjects) {
        view.hideProgress();
        view.showActiveProjects(activeProjects);
    }

    public void onEvent(ApiError apiError) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    /**
     * A 401 opens the session-timeout screen instead of the error view. Any other code goes to
     * showError along with the message.
     */
    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401)
            BaseScreen.showSessionTimeout(view.getContext());
        else
            view.showError(2,httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getContext()),"");
    }

    /**
     * Unlike the other handlers, this one does not hide the progress indicator. Removing the
     * sticky event stops it from being delivered again on a later register.
     */
    public void onEvent(RequestDetail requestDetail) {
        view.showRequestDetail(requestDetail);
        eventBus.removeStickyEvent(requestDetail);
    }

    public void onEvent(RequestTypesAndManagers requestTypesAndManagers) {
        view.hideProgress();
        view.showRequestTypes(requestTypesAndManagers);
    }

    /**
     * Handles the response of both the submit path and the update path.
     */
    public void onEvent(SimpleMessageResponse simpleMessageResponse) {
        view.hideProgress();
        view.onRequestSubmitted(simpleMessageResponse.getMessage());
    }
}
