package app.presenter;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;
import app.download.ProjectRequestTypesView;
import com.elrotra.hrinnova.HRinnovaApp;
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
import g6.c_2;
import app.util.Logger;
import app.util.NetworkUtils;

public class TimeRequestPresenter2 {

    private static final String TAG = "f";

    private final ProjectRequestTypesView view;
    private c_2 eventBus;
    private LeaveService repository ;
    private final CustomerLoginResponse login;
    private int applyToId;
    private String hours = "00" , minutes= "00";
    private ActiveProject project;
    private RequestType requestType;
    private String date;

    public TimeRequestPresenter2(ProjectRequestTypesView view){
        this.view = view;
        this.eventBus = new c_2();
        this.repository = new LeaveService(eventBus);
        CustomerLoginDao dao = new CustomerLoginDao();
        this.login = dao.getCustomerLogin();

    }

    public void loadActiveProjects() {
        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {
            view.showProgress();
            registerEventBus();
            RequestOnlyEmpId model = new RequestOnlyEmpId();
            model.setEmpId(login.getEmpID());

            repository.getLeaveSummary(model);

        } else {
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public int getDurationMinutes(){
        final int totalMinutes = Integer.parseInt(hours) * 60 + Integer.parseInt(minutes);

        return totalMinutes;
    }
    
    public ActiveProject getProject() {
        return project;
    }


    public void loadRequestDetail(int requestId) {
        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {
            view.showProgress();
            registerEventBus();
            RequestDetailRq requestDetailRq=new RequestDetailRq();
            requestDetailRq.setRequestId(requestId);
            repository.getRequestDetail(requestDetailRq);
        } else
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));

    }

    public void loadRequestTypesAndManagers() {
        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {
            view.showProgress();
            GetRequestTypesAndManagers getRequestTypesAndManagers =new GetRequestTypesAndManagers();
            getRequestTypesAndManagers.setEmpId(login.getEmpID());
            repository.getRequestTypes(getRequestTypesAndManagers);
        } else
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));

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
        if (!eventBus.h(this))
            eventBus.n(this);
    }


    public void submitRequest(final String reason, boolean isById, int requestId, boolean isWfh){

        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {

            view.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(login.getEmpID());
            request.setFromDate(getDate());
            request.setToDate(getDate());
            request.setReason(reason);
            request.setHalfDayType(0);
            request.setIsFullDay(true);
            request.setIsWFH(isWfh);
            request.setIsHalfDay(false);
            request.setMinutes(getDurationMinutes());
            request.setProjectID(getProject().getProjectID());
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
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));

    }

    public void setProject(ActiveProject project) {
        this.project = project;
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

    public void onEvent(ActiveProjects activeProjects){
        view.hideProgress();
        view.showActiveProjects(activeProjects);
    }


    public void onEvent(ApiError apiError) {
        Logger.log(TAG,"onEvent() ApiError");
        view.hideProgress();
        view.showAlert(apiError.getMessage());
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();

        if (httpError.getHttpErrorCode()==401) {
            BaseScreen.showSessionTimeout(view.getActivity());

        } else {
            view.showErrorDialog(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()),"");
        }
    }

    public void onEvent(RequestDetail requestDetail){
        view.showRequestDetail(requestDetail);
        eventBus.b(requestDetail);
    }
    public void onEvent(RequestTypesAndManagers requestTypesAndManagers){
        view.hideProgress();
        view.showRequestTypes(requestTypesAndManagers );
    }

    public void onEvent(SimpleMessageResponse messageResponse){
        view.hideProgress();
        view.showMessage(messageResponse.getMessage());
        eventBus.b(messageResponse);
    }
}
