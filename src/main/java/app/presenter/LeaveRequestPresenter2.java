/*
 * Drives a single-day leave request screen. It loads request types with managers and an existing
 * request's detail, and it submits or updates a request built from state the screen sets
 * beforehand. It owns a private EventBus instance handed to LeaveService, so only this presenter
 * receives those replies. The date, request type and apply-to id must be set through the setters
 * before submitRequest, because the request is assembled from those fields at submit time. Replies
 * arrive through the onEvent overloads, which hide progress and forward the payload or error to
 * the view.
 */
package app.presenter;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;
import app.download.ApproverRequestTypesView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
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
import app.util.AppUtils;

public class LeaveRequestPresenter2 {

    private static final String TAG = "g";

    private final ApproverRequestTypesView view;
    /**
     * Private bus, not the default one. registerEventBus must have run before a reply arrives, or
     * the onEvent handlers never see it.
     */
    private EventBus eventBus;
    private LeaveService repository ;
    private final CustomerLoginResponse login;
    private int applyToId;
    /**
     * hours and minutes are numeric strings read by getDurationMinutes. date is sent as both the
     * from date and the to date.
     */
    private String hours = "00" ,minutes= "00", date;
    private RequestType requestType;

    public LeaveRequestPresenter2(ApproverRequestTypesView view){
        this.view = view;
        this.eventBus = new EventBus();
        this.repository = new LeaveService(eventBus);
        CustomerLoginDao dao = new CustomerLoginDao();
        this.login = dao.getCustomerLogin();

    }

    /**
     * Registers before sending so that the reply to the employee-id request can be delivered to
     * this presenter.
     */
    public void loadActiveProjects() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            registerEventBus();
            RequestOnlyEmpId model = new RequestOnlyEmpId();
            model.setEmpId(login.getEmpID());

            repository.getLeaveSummary(model);

        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Converts the stored strings into a minute count. For example, "02" and "15" give 2*60+15 =
     * 135, and the "00" defaults give 0. A non-numeric string throws NumberFormatException.
     */
    public int getDurationMinutes(){
        final int totalMinutes = Integer.parseInt(hours) * 60 + Integer.parseInt(minutes);

        return totalMinutes;
    }


    public void loadRequestDetail(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            registerEventBus();
            RequestDetailRq requestDetailRq=new RequestDetailRq();
            requestDetailRq.setRequestId(requestId);
            repository.getRequestDetail(requestDetailRq);
        } else
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));

    }

    /**
     * Does not register the presenter itself, so registerEventBus must already have been called
     * for the types and managers reply to arrive.
     */
    public void loadRequestTypesAndManagers() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            GetRequestTypesAndManagers getRequestTypesAndManagers =new GetRequestTypesAndManagers();
            getRequestTypesAndManagers.setEmpId(login.getEmpID());
            repository.getRequestTypes(getRequestTypesAndManagers);
        } else
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));

    }

    public RequestType getRequestType() {
        return requestType;
    }

    public CustomerLoginResponse getLoginResponse(){
        return login;
    }
    public String getDate (){
        return date;
    }
    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }


    /**
     * Builds one full-day request for the stored date, with minutes from getDurationMinutes.
     * setRequestType must have been called first, because its result is dereferenced. When isById
     * is false a new request is created; when it is true the request identified by requestId is
     * updated, and requestId is set on the request only in that case.
     */
    public void submitRequest(final String reason, boolean isById, int requestId){

        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {

            view.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(login.getEmpID());
            request.setFromDate(getDate());
            request.setToDate(getDate());
            request.setReason(reason);
            request.setHalfDayType(0);
            request.setIsFullDay(true);
            request.setIsHalfDay(false);
            request.setMinutes(getDurationMinutes());
            request.setApprovelTypeId(getRequestType().getApprovalTypeId());
            request.setApplyToId(applyToId);

            if (!isById){
                repository.submitLeaveRequest(request);
            }
            
            else {
                request.setRequestId(requestId);
                repository.updateLeaveRequest(request);
            }


        } else
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));

    }


    public void setApplyToId(int applyToId) {
        this.applyToId = applyToId;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void unregisterEventBus(){
        eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        Logger.log(TAG,"onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    /**
     * A 401 opens the session-timeout screen. Other codes go to showError with the message built
     * from the activity.
     */
    public void onEvent(HttpError httpError) {
        view.hideProgress();

        if (httpError.getHttpErrorCode()==401) {
            BaseScreen.showSessionTimeout(view.getActivity());

        } else {
            view.showError(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()),"");
        }
    }

    /**
     * Progress is hidden and the detail shown before the sticky copy is removed.
     */
    public void onEvent(RequestDetail requestDetail){
        view.hideProgress();
        view.showRequestDetail(requestDetail);
        eventBus.removeStickyEvent(requestDetail);
    }
    public void onEvent(RequestTypesAndManagers requestTypesAndManagers){
        view.hideProgress();
        view.showRequestTypes(requestTypesAndManagers );
    }

    /**
     * After the view has the server's confirmation text, the sticky copy is removed so it is not
     * replayed on the next registration.
     */
    public void onEvent(SimpleMessageResponse messageResponse){
        view.hideProgress();
        view.showRequestSubmitted(messageResponse.getMessage());
        eventBus.removeStickyEvent(messageResponse);
    }
}
