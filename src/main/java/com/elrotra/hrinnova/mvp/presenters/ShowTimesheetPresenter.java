/*
 * Handles loading timesheet entries and pending dates, plus login and entry deletion. Requests go
 * through a TimesheetService on the presenter's own EventBus, and results go to
 * TimesheetPendingView. Most request methods register the presenter before sending, and the
 * TimesheetEntries and TimesheetPendingDates handlers unregister it, so each fetch re-registers
 * for its own reply. Any SimpleMessageResponse on the bus triggers fetchTimesheetEntries.
 */
package com.elrotra.hrinnova.mvp.presenters;

import android.text.TextUtils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetTimesheetEntries;
import com.elrotra.model.entities.GetTimesheetPendingDates;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.TimesheetEntries;
import com.elrotra.model.entities.TimesheetOnlyId;
import com.elrotra.model.entities.TimesheetPendingDates;

import app.api.TimesheetService;

import de.greenrobot.event.EventBus;

import app.util.AppUtils;

import app.dao.CustomerLoginDao;

import java.io.Serializable;

import app.download.TimesheetPendingView;

public class ShowTimesheetPresenter implements Serializable {

    private static final String TAG = ShowTimesheetPresenter.class.getSimpleName();
    private final TimesheetPendingView mView;
    private final CustomerLoginResponse mUserInfo;
    private final TimesheetService mController;
    private EventBus mEventBus;
    /**
     * A value of 1 selects the current month, and any other value selects the past month; it
     * starts at 1.
     */
    private int selectedMonth;

    public ShowTimesheetPresenter(TimesheetPendingView view) {
        selectedMonth = 1;
        mView = view;
        mEventBus = new EventBus();
        mController = new TimesheetService(mEventBus);
        mUserInfo = new CustomerLoginDao().getCustomerLogin();
    }

    /**
     * Returns true only when both strings are non-empty, and TextUtils treats null as empty.
     */
    private boolean areRequiredFieldsFilled(String tenant_id, String user_name) {
        if (TextUtils.isEmpty(tenant_id) || TextUtils.isEmpty(user_name)) {
            return false;
        }
        return true;
    }

    public void login(String userName, String password, String tenantId, String deviceId) {
        // Only the user name and password are checked; tenantId may be empty and is sent as the
        // authentication type.
        if (areRequiredFieldsFilled(userName, password)) {
            if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
                registerEventBus();
                mView.showProgress();
                CustomerLoginRequest obj = new CustomerLoginRequest();
                obj.setUserName(userName);
                obj.setPassword(password);
                obj.setDeviceId(deviceId);
                obj.setAuthenticationType(tenantId);
                // The app version comes from the "version" preferences and is an empty string if
                // it was never stored.
                obj.setAppVersion(ModelApp.getPreferences("version").getString("AppVersion", ""));
                mController.login(obj);
            } else {
                mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
            }
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.please_enter_required_fields));
        }
    }

    /**
     * Shows no progress indicator; a SimpleMessageResponse on the bus reloads the entries through
     * fetchTimesheetEntries.
     */
    public void deleteTimesheetEntry(int dataEntryId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            TimesheetOnlyId obj = new TimesheetOnlyId();
            obj.setDataEntryId(dataEntryId);
            mController.deleteTimesheet(obj);
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public void fetchTimesheetEntries() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            registerEventBus();
            GetTimesheetEntries obj = new GetTimesheetEntries();
            obj.setEmpId(mUserInfo.getEmpID());
            // For example, after setSelectedMonth(2), or 0, the request asks for "PastMonth", and
            // only 1 gives "CurrentMonth". Project id 0 is sent in every case.
            obj.setMonth(selectedMonth == 1 ? "CurrentMonth" : "PastMonth");
            obj.setProjectId(0);
            mController.getTimesheetEntries(obj);
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void fetchPendingDates() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            mView.showProgress();
            registerEventBus();
            GetTimesheetPendingDates obj = new GetTimesheetPendingDates();
            obj.setEmpId(mUserInfo.getEmpID());
            obj.setMonth(selectedMonth == 1 ? "CurrentMonth" : "PastMonth");
            mController.getPendingDates(obj);
        } else {
            mView.showMessage(mView.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Guarded because registering twice throws, and several request methods call this on every
     * request.
     */
    public void registerEventBus() {
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);
    }

    public void unregisterEventBus() {
        mEventBus.unregister(this);
    }

    /**
     * Unlike the HTTP error handler, this passes the API URL code to the view along with the
     * message.
     */
    public void onEvent(ApiError error) {
        mView.hideProgress();
        mView.showApiError(error.getApiUrlCode(), error.getMessage());
    }

    public void onEvent(CustomerLoginResponse data) {
        // The login is saved before the view is told. mUserInfo is final and read at construction,
        // so this presenter's later requests keep the employee id it held then.
        new CustomerLoginDao().saveLogin(data);
        mView.hideProgress();
        mView.showLogin(data);
        mEventBus.removeStickyEvent(data);
    }

    public void onEvent(HttpError error) {
        mView.hideProgress();
        if (error.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(mView.getContext());
        } else {
            mView.showError(2, error.getHttpErrorCode(), error.getErrorMessage(mView.getContext()), "");
        }
    }

    public void onEvent(TimesheetEntries data) {
        mView.hideProgress();
        // Unregisters before updating the view, so events posted afterwards are not delivered
        // until the next fetch registers again.
        unregisterEventBus();
        mView.showTimesheetEntries(data);
    }

    public void onEvent(TimesheetPendingDates data) {

        mView.hideProgress();
        unregisterEventBus();

        mView.showPendingDates(data);
    }

    public void onEvent(SimpleMessageResponse data) {
        // Reloads the entries for the selected month, which also re-registers the presenter and
        // shows progress.
        fetchTimesheetEntries();
    }
}
