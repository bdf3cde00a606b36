/*
 * Lists the logged-in employee's requests, loads leave request types, and sends approval actions
 * through a LeaveService that posts results to this presenter's own EventBus. The month and status
 * filters kept here are applied by the next loadMyRequests. The handlers for request types and for
 * approval results unregister the presenter. approveOrRejectRequest and loadMyRequests register
 * again before sending, but loadLeaveRequestTypes does not, so its result is delivered only if the
 * presenter is already registered.
 */
package app.presenter;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;
import app.download.ApprovalListView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.elrotra.model.entities.ApproveRejectRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetRequestResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LeaveRequestTypesRequest;
import com.elrotra.model.entities.MyRequestRq;
import com.elrotra.model.entities.SimpleMessageResponse;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;

public class RequestPresenter2 {
    private static final String TAG = "m";
    private final ApprovalListView view;
    private final CustomerLoginResponse user;
    private LeaveService requestApi;
    private EventBus eventBus;
    /**
     * Defaults to "CurrentMonth" and "1" until setMonth or setStatus changes them.
     */
    private String month = "CurrentMonth";
    private String status = "1";

    public RequestPresenter2(ApprovalListView view) {
        this.view = view;
        eventBus = new EventBus();
        requestApi = new LeaveService(eventBus);
        user = new CustomerLoginDao().getCustomerLogin();
    }

    /**
     * No progress is shown. The result comes back as a SimpleMessageResponse, whose handler
     * unregisters.
     */
    public void approveOrRejectRequest(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            ApproveRejectRequest request = new ApproveRejectRequest();
            request.setLoginEmpId(user.getEmpID());
            request.setRequestId(requestId);
            requestApi.processApproval(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * Sends the current month and status filters with an empty request type. For example, after
     * setStatus("2") the next call sends status "2".
     */
    public void loadMyRequests(boolean showProgress) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            if (showProgress)
                view.showProgress();
            registerEventBus();
            MyRequestRq request = new MyRequestRq();
            request.setEmpId(user.getEmpID());
            request.setMonth(month);
            request.setRequestType("");
            request.setStatus(status);
            requestApi.getMyRequest(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * Shows progress but does not register. If an earlier handler unregistered the presenter, the
     * result event does not reach it.
     */
    public void loadLeaveRequestTypes() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            LeaveRequestTypesRequest request = new LeaveRequestTypesRequest();
            request.setEmpId(user.getEmpID());
            requestApi.getLeaveRequestTypes(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Not guarded by isRegistered, unlike registerEventBus.
     */
    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    /**
     * Removes the sticky copy, shows the types, and then unregisters, so the next action must
     * register again.
     */
    public void onEvent(ApprovalRequestTypeList approvalRequestTypeList) {
        eventBus.removeStickyEvent(approvalRequestTypeList);
        view.hideProgress();
        view.showApprovalRequestTypes(approvalRequestTypeList);
        unregisterEventBus();
    }

    /**
     * This handler leaves the presenter registered, so pull-to-refresh style reloads keep
     * receiving lists.
     */
    public void onEvent(GetRequestResponse requestResponse) {
        view.hideProgress();
        view.showAppliedRequests(requestResponse.getRequests());
        eventBus.removeStickyEvent(requestResponse);
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401)
            BaseScreen.showSessionTimeout(view.getContext());
        else
            view.showError(2,httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getContext()),"");
    }

    /**
     * Unregisters before updating the view. Later events are missed until another request
     * registers again.
     */
    public void onEvent(SimpleMessageResponse simpleMessageResponse) {
        unregisterEventBus();
        view.hideProgress();
        view.showApprovalResult(simpleMessageResponse.getMessage());
    }
}
