/*
 * Drives a request flow built around punch details. It builds request objects from the stored
 * login, the chosen work date, request type and reporting manager, and sends them through a
 * LeaveService bound to the presenter's own EventBus. Responses and errors posted on that bus
 * reach the onEvent handlers, which hide progress and forward data to PunchRequestView. The
 * handlers run only while the presenter is registered, so registerEventBus must be called before
 * results are expected, and unregisterEventBus when the screen goes away.
 */
package com.elrotra.hrinnova.mvp.presenters;

import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.GetPunchDetails;
import com.elrotra.model.entities.GetRequestTypesAndManagers;
import com.elrotra.model.entities.GetSuggestedDatesResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestDetailRq;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;

import app.api.LeaveService;

import de.greenrobot.event.EventBus;

import app.util.Logger;
import app.util.AppUtils;

import app.dao.CustomerLoginDao;

import java.io.Serializable;
import java.util.List;

import app.download.PunchRequestView;

public class MissedPunchPresenter implements Serializable {

    private static final String TAG = MissedPunchPresenter.class.getSimpleName();
    private final PunchRequestView mView;
    private final CustomerLoginResponse mUserInfo;
    /**
     * Must be set before submitRequest, which reads its approval type id without a null check.
     */
    private RequestType mRequestType;
    /**
     * A single date, used as both the from date and the to date of a submitted request and as the
     * date of the punch-detail query.
     */
    private String mWorkDate;
    private LeaveService mCaseController;
    private EventBus mEventBus;
    /**
     * Sent as the apply-to id of a request; it stays 0 until setReportingManagerId is called.
     */
    private int reportingManagerId;

    public MissedPunchPresenter(PunchRequestView view) {
        mView = view;
        // A private bus rather than EventBus.getDefault(), so only posts on this bus, which is
        // handed to the LeaveService below, reach these handlers.
        mEventBus = new EventBus();
        mCaseController = new LeaveService(mEventBus);
        mUserInfo = new CustomerLoginDao().getCustomerLogin();
    }

    /**
     * Does not register on the bus itself, so its response is delivered only if registerEventBus
     * ran earlier. The work date comes from setWorkDate and is null if that was never called.
     */
    public void fetchPunchDetails() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            GetPunchDetails obj = new GetPunchDetails();
            obj.setEmpId(mUserInfo.getEmpID());
            obj.setWorkDate(getWorkDate());
            mCaseController.getPunchDetails(obj);
        } else
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public int getReportingManagerId() {
        return reportingManagerId;
    }

    public void setReportingManagerId(int reportingManagerId) {
        this.reportingManagerId = reportingManagerId;
    }

    /**
     * Registers before sending, so the RequestDetail response is not missed.
     */
    public void fetchRequestDetail(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            registerEventBus();
            RequestDetailRq obj = new RequestDetailRq();
            obj.setRequestId(requestId);
            mCaseController.getRequestDetail(obj);
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void fetchRequestTypesAndManagers() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            GetRequestTypesAndManagers obj = new GetRequestTypesAndManagers();
            obj.setEmpId(mUserInfo.getEmpID());
            mCaseController.getRequestTypes(obj);
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public RequestType getRequestType() {
        return mRequestType;
    }

    public void setRequestType(RequestType requestType) {
        this.mRequestType = requestType;
    }

    public void fetchEmployeeRequests() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            RequestOnlyEmpId obj = new RequestOnlyEmpId();
            obj.setEmpId(mUserInfo.getEmpID());
            mCaseController.getLeaveApprovers(obj);
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public CustomerLoginResponse getUserInfo() {
        return mUserInfo;
    }

    public String getWorkDate() {
        return mWorkDate;
    }

    public void setWorkDate(String workDate) {
        this.mWorkDate = workDate;
    }

    /**
     * greenrobot EventBus throws when a subscriber registers twice, so the isRegistered check lets
     * callers invoke this repeatedly.
     */
    public void registerEventBus() {
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);
    }

    /**
     * Builds a full-day request on the single work date, with the reporting manager as the
     * recipient. When isUpdate is false, a new request is submitted and requestId is ignored. When
     * it is true, the same body carries requestId and goes to updateLeaveRequest.
     */
    public void submitRequest(String reason, List<PunchDetails> punchDetailsList, boolean isUpdate, int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            SubmitRequest request = new SubmitRequest();
            request.setEmpId(mUserInfo.getEmpID());
            request.setReason(reason);
            request.setApprovelTypeId(getRequestType().getApprovalTypeId());
            request.setFromDate(getWorkDate());
            request.setToDate(getWorkDate());
            request.setIsHalfDay(false);
            request.setIsFullDay(true);
            request.setHalfDayType(0);
            request.setApplyToId(reportingManagerId);
            request.setPunchDetailsList(punchDetailsList);

            if (!isUpdate)
                mCaseController.submitLeaveRequest(request);
            else {
                request.setRequestId(requestId);
                mCaseController.updateLeaveRequest(request);
            }

        } else
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public void unregisterEventBus() {
        mEventBus.unregister(this);
    }

    /**
     * Handlers are chosen by parameter type, the greenrobot EventBus convention for methods named
     * onEvent.
     */
    public void onEvent(ApiError error) {
        Logger.logError(TAG, "onEvent() ApiError");
        mView.hideProgress();
        mView.showMessage(error.getMessage());
    }

    public void onEvent(HttpError error) {
        mView.hideProgress();
        // A 401 ends the session through BaseScreen, and any other HTTP code goes to the view's
        // error display.
        if (error.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(mView.getContext());
        } else {
            mView.showError(2, error.getHttpErrorCode(), error.getErrorMessage(mView.getContext()), "");
        }
    }

    public void onEvent(RequestTypesAndManagers data) {
        mView.hideProgress();
        mView.showRequestTypes(data);
    }

    public void onEvent(SimpleMessageResponse data) {
        mView.hideProgress();
        mView.showSubmitMessage(data.getMessage());
    }

    public void onEvent(RequestDetail data) {
        mView.showRequestDetail(data);
        // Removes the sticky copy, if one was posted, so a later registration does not receive the
        // same detail again.
        mEventBus.removeStickyEvent(data);
    }

    public void onEvent(GetPunchDeatailsResponse data) {
        mView.hideProgress();
        mView.showPunchDetails(data);
    }

    public void onEvent(GetSuggestedDatesResponse data) {
        mView.hideProgress();
        mView.showSuggestedDates(data);
    }
}
