/*
 * Handles login and forgot-password through AccountService, with results arriving on the
 * process-wide default EventBus. login checks that both fields are filled before it checks the
 * network, and then sends the credentials with the device id, authentication type and stored app
 * version. On success the login response is saved through CustomerLoginDao before the view is
 * told; the other presenters read the user back from that DAO. The screen must call
 * registerEventBus before any request and unregisterEventBus afterwards.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.AccountService;
import app.dao.CustomerLoginDao;
import app.download.SessionView;
import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.JSONSettings;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;

public class LoginPresenter3 {
    private static final String TAG = "l";
    private final SessionView view;
    private AccountService loginApi;
    private EventBus eventBus;

    public LoginPresenter3(SessionView view) {
        this.view = view;
        loginApi = new AccountService();
        eventBus = EventBus.getDefault();
    }

    public void login(String userName, String password, String authenticationType,String deviceId) {
        if (areFieldsFilled(userName, password)) {
            if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
                view.showProgress();

                CustomerLoginRequest request = new CustomerLoginRequest();
                request.setUserName(userName);
                request.setPassword(password);
                request.setDeviceId(deviceId);
                request.setAuthenticationType(authenticationType);
                // The app version comes from the "version" preferences and is an empty string if
                // no AppVersion is stored.
                request.setAppVersion(ModelApp.getPreferences("version").getString("AppVersion", ""));

                loginApi.login(request);
            } else
                view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        } else {
            // Reached when either field is empty, before any network check.
            view.showMessage(view.getContext().getResources().getString(R.string.please_enter_required_fields));
        }
    }

    public void forgotPassword(String userName) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            // The user name is sent with no empty check.
            loginApi.sendRawString(userName);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * There is no isRegistered guard here, unlike the other presenters, so each call must be
     * paired with unregisterEventBus.
     */
    public void registerEventBus() {
        eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public boolean areFieldsFilled(String userName, String password) {
        // TextUtils.isEmpty treats null as empty, so ("a", "") and (null, "b") both return false,
        // and only two non-empty values return true.
        return !(TextUtils.isEmpty(userName) || TextUtils.isEmpty(password));
    }

    public void onEvent(ApiError apiError) {
        Logger.log(TAG, "onEvent() ApiError" + apiError);
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    /**
     * The response is saved before the view is updated, so anything the view starts can already
     * read the stored login.
     */
    public void onEvent(CustomerLoginResponse o) {
        Logger.log(TAG, "onEvent() ApiError");
        CustomerLoginDao dao = new CustomerLoginDao();
        dao.saveLogin(o);
        view.hideProgress();
        view.showLogin(o);
        eventBus.removeStickyEvent(o);
    }

    /**
     * No 401 special case here; every HTTP error is shown as a plain message.
     */
    public void onEvent(HttpError httpError) {
        view.hideProgress();
        view.showMessage(httpError.getErrorMessage(view.getContext()));
    }

    public void onEvent(JSONSettings jsonSettings) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showSettings(jsonSettings);
        eventBus.removeStickyEvent(jsonSettings);
    }
}
