/*
 * Drives an approver's list of pending requests. It uses stored menu rights to choose PM-level or
 * HR-level requests, sends approve and reject actions, and routes the results to a
 * RequestListView. Requests go out through an ApprovalService built on this presenter's own
 * EventBus, and replies come back as onEvent calls, so they arrive only while the presenter is
 * registered. Every request method checks connectivity first; when offline it shows the
 * no-internet message and sends nothing. The list handler unregisters after a successful load, so
 * each request method registers again before sending.
 */
package app.presenter;

import app.api.ApprovalService;
import app.util.Logger;
import app.dao.CustomerLoginDao;
import app.dao.MenuRightsDao;
import app.download.RequestListView;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApproveRejectRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetHRRequests;
import com.elrotra.model.entities.GetPMRequests;
import com.elrotra.model.entities.GetRequestResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SimpleMessageResponse;
import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class ApprovalListPresenter {

    private static final String TAG = "c";

    private EventBus eventBus;

    private ApprovalService repository;

    /**
     * A value of 1 selects the PM request list and is also sent as the approval source on approve
     * and reject; any other value selects the HR list.
     */
    private int approvalLevel;

    private String requestTypeFilter = "";

    /**
     * Sent with both list requests; setMonth replaces it for the next loadRequests.
     */
    private String month = "CurrentMonth";

    private final RequestListView view;

    /**
     * Read once from CustomerLoginDao in the constructor; its employee ID is reused by every PM
     * list, approve and reject request.
     */
    private final CustomerLoginResponse customerLogin;

    /**
     * Set once from MenuRightsDao at construction and never refreshed afterwards.
     */
    public final boolean hrAccess;

    public final boolean pmAccess;

    public ApprovalListPresenter(RequestListView screenView) {
        view = screenView;
        eventBus = new EventBus();
        repository = new ApprovalService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();

        customerLogin = loginDao.getCustomerLogin();
        MenuRightsDao rightsDao = new MenuRightsDao();
        hrAccess = rightsDao.hasHrApproval();
        pmAccess = rightsDao.hasPmApproval();

        // Both branches of the outer condition reduce to pmAccess ? 1 : 2, so hrAccess does not
        // change the result: HR-only rights (hr true, pm false) give 2, and any PM right gives 1.
        approvalLevel =  hrAccess && pmAccess ? pmAccess ? 1 : 2 : pmAccess ? 1 : 2;
    }

    public void approveRequest(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            ApproveRejectRequest request = new ApproveRejectRequest();
            request.setIsApproved(true);
            request.setLoginEmpId(customerLogin.getEmpID());
            request.setApprovalFrom(approvalLevel);
            request.setRejectionReason("");
            request.setRequestId(requestId);
            repository.approveRequest(request);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public int getApprovalLevel() {
        return approvalLevel;
    }

    public Calendar getFreezingDate() {
        return AppUtils.parseDateToCalendar(customerLogin.getLastFreezingDate());
    }

    private void loadHrRequests() {
        GetHRRequests request = new GetHRRequests();
        request.setMonth(month);
        request.setRequestType("");
        repository.getHrRequests(request);
    }

    private void loadPmRequests() {
        GetPMRequests request = new GetPMRequests();
        request.setEmpId(customerLogin.getEmpID());
        request.setMonth(month);
        request.setRequestType("");
        repository.getPmRequests(request);
    }

    public void loadRequests(boolean showLoader) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            if (showLoader)
                view.showProgress();
            // Level 1 asks for PM requests filtered by this employee's ID; every other level asks
            // for HR requests, which carry no employee ID.
            if (approvalLevel == 1) {
                loadPmRequests();
            } else {
                loadHrRequests();
            }
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * The isRegistered check makes repeated calls harmless, since EventBus throws when a
     * subscriber that is already registered registers again.
     */
    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * Makes the same service call as approveRequest with isApproved false and the given reason, so
     * both actions share one service method and one result handler.
     */
    public void rejectRequest(int requestId, String rejectionReason) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            registerEventBus();
            ApproveRejectRequest request = new ApproveRejectRequest();
            request.setIsApproved(false);
            request.setLoginEmpId(customerLogin.getEmpID());
            request.setApprovalFrom(approvalLevel);
            request.setRejectionReason(rejectionReason);
            request.setRequestId(requestId);
            repository.approveRequest(request);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void setApprovalLevel(int approvalLevel) {
        this.approvalLevel = approvalLevel;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError error) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(error.getMessage());
    }

    /**
     * After the list is shown, the sticky copy is cleared and the presenter unregisters, so
     * replies to later calls arrive only after a request method registers again.
     */
    public void onEvent(GetRequestResponse response) {
        view.hideProgress();
        view.showAppliedRequests(response.getRequests());
        eventBus.removeStickyEvent(response);
        unregisterEventBus();
    }

    public void onEvent(HttpError error) {
        view.hideProgress();

        // A 401 sends the user to the session-timeout screen; any other code goes to showError
        // with the message resolved against the view's context.
        if (error.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getContext());
        } else {
            view.showError(2, error.getHttpErrorCode(), error.getErrorMessage(view.getContext()), "");
        }
    }

    public void onEvent(SimpleMessageResponse response) {
        view.hideProgress();
        view.showActionResult(response.getMessage());
    }
}
