/*
 * Handles login, logout and sending a notification to another employee, passing AccountService
 * results to a LoginView through events on the default EventBus. Each action checks input or
 * connectivity, registers the presenter on the bus, shows progress and sends a request; the
 * matching onEvent overload then hides progress and updates the view. A successful login response
 * is saved through CustomerLoginDao before the view receives it. An HTTP 401 starts an automatic
 * re-login with values read from the "login" preferences, which goes back through login and its
 * handlers.
 */
package app.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import app.api.AccountService;
import app.dao.CustomerLoginDao;
import app.dao.MenuRightsDao;
import app.download.LoginView;
import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BirthdayMediaList;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SendNotificationRequest;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.google.firebase.iid.FirebaseInstanceId;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;

public class LoginPresenter{

    private static final String TAG = "e";

    private final LoginView view;

    private AccountService repository;

    private EventBus eventBus;

    public final MenuRightsDao sessionStore;

    /**
     * Login snapshot read once at construction and used only for the sender id in
     * sendNotification. A later successful login handled below does not change this field.
     */
    private final CustomerLoginResponse login;

    public LoginPresenter(LoginView view) {

        this.view = view;
        this.repository = new AccountService();
        this.eventBus = EventBus.getDefault();
        sessionStore = new MenuRightsDao();
        CustomerLoginDao dao = new CustomerLoginDao();
        this.login = dao.getCustomerLogin();
    }

    /**
     * Both values must be non-empty. TextUtils.isEmpty treats null and an empty string the same
     * way.
     */
    private boolean isInputValid(String userName, String password) {

        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }

    /**
     * Validation runs before the network check, so empty fields show the required-fields message
     * even when offline. The app version is read from the "AppVersion" key of the "version"
     * preferences and is sent as an empty string if it is absent.
     */
    public void login(String userName, String password, String aType, String deviceId) {

        if (isInputValid(userName, password)) {

            if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
                view.showProgress();
                registerEventBus();
                CustomerLoginRequest request = new CustomerLoginRequest();
                request.setUserName(userName);
                request.setPassword(password);
                request.setDeviceId(deviceId);
                request.setAuthenticationType(aType);
                SharedPreferences prefs= ModelApp.getPreferences("version");
                String version = prefs.getString("AppVersion", "");
                request.setAppVersion(version);
                repository.login(request);
            } else {
                view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
            }
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.please_enter_required_fields));
        }
    }

    public void logout() {

        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            view.showProgress();
            repository.sendEmptyRequest();
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * The notification type is fixed at 1, and the sender is the employee from the login snapshot
     * taken at construction, not any login made since.
     */
    public void sendNotification(int receiverEmpID, final String message, final String imageUrl) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {

            registerEventBus();
            view.showProgress();
            SendNotificationRequest notificationRequest=new SendNotificationRequest();
            notificationRequest.setMessage(message);
            notificationRequest.setNotificationMediaPath(imageUrl);
            notificationRequest.setNotificationType(1);
            notificationRequest.setReceiverEmpId(receiverEmpID);
            notificationRequest.setSenderEmpId(login.getEmpID());

            repository.sendNotification(notificationRequest);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError error) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showApiError(error.getApiUrlCode(), error.getMessage());
    }

    public void onEvent(BirthdayMediaList birthdayMediaList) {
        view.hideProgress();
        view.showNames(birthdayMediaList.getBirthdayMediaList());
        eventBus.removeStickyEvent(birthdayMediaList);
    }

    /**
     * The response is saved before the view is told, so any CustomerLoginDao read after this
     * point, including by presenters created later, sees the new login.
     */
    public void onEvent(CustomerLoginResponse response) {
       CustomerLoginDao loginDao = new CustomerLoginDao();
        loginDao.saveLogin(response);
        view.hideProgress();
        view.showLogin(response);
        eventBus.removeStickyEvent(response);
    }

    /**
     * On a 401, the stored user name, password and authentication type are read, a fresh Firebase
     * token is used as the device id, and login is called again. If the stored values are empty,
     * login shows the required-fields message instead of sending. Any other code is shown as an
     * error.
     */
    public void onEvent(HttpError error) {
        // Session expired: log in again with the stored credentials
        if (error.getHttpErrorCode() == 401) {
            SharedPreferences prefs = ModelApp.getPreferences("login");
            String deviceId = FirebaseInstanceId.getInstance().getToken();

            String userName = prefs.getString("userName", "");
            String password = prefs.getString("ha ha", "");
            String authenticationType = prefs.getString("aType", "");

            view.hideProgress();
            login(userName, password, authenticationType, deviceId);
        }
        else {
            view.hideProgress();
            view.showError(2, error.getHttpErrorCode(), error.getErrorMessage(view.getActivity()),"");
        }
    }

    /**
     * Any message other than "Receiver have no smartphone" (compared ignoring case) closes the
     * activity. That one message is shown instead. getMessage must be non-null here.
     */
    public void onEvent(SimpleMessageResponse simpleMessageResponse) {
        view.hideProgress();
        if(!(simpleMessageResponse.getMessage().equalsIgnoreCase("Receiver have no smartphone"))){
            view.getActivity().finish();
        }else {
            view.showMessage(simpleMessageResponse.getMessage());
        }
    }
}
