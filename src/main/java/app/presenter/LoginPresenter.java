package app.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import app.api.AccountService;
import app.dao.CustomerLoginDao;
import app.dao.MenuRightsDao;
import app.download.LoginView;
import com.elrotra.hrinnova.HRinnovaApp;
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
import g6.c_2;
import app.util.Logger;
import app.util.NetworkUtils;

public class LoginPresenter{

    private static final String TAG = "e";

    private final LoginView view;

    private AccountService repository;

    private c_2 eventBus;

    public final MenuRightsDao sessionStore;

    private final CustomerLoginResponse login;

    public LoginPresenter(LoginView view) {

        this.view = view;
        this.repository = new AccountService();
        this.eventBus = c_2.c();
        sessionStore = new MenuRightsDao();
        CustomerLoginDao dao = new CustomerLoginDao();
        this.login = dao.getCustomerLogin();
    }

    private boolean isInputValid(String userName, String password) {

        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }

    public void login(String userName, String password, String aType, String deviceId) {

        if (isInputValid(userName, password)) {

            if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {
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
                view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
            }
        } else {
            view.showAlert(view.getActivity().getResources().getString(R.string.please_enter_required_fields));
        }
    }

    public void logout() {

        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {
            registerEventBus();
            view.showProgress();
            repository.sendEmptyRequest();
        } else {
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerEventBus() {
        if (!eventBus.h(this))
            eventBus.n(this);
    }

    public void sendNotification(int receiverEmpID, final String message, final String imageUrl) {
        if (NetworkUtils.isNetworkAvailable(HRinnovaApp.getInstance())) {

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
            view.showAlert(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void unregisterEventBus() {
        eventBus.q(this);
    }

    public void onEvent(ApiError error) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showApiError(error.getApiUrlCode(), error.getMessage());
    }

    public void onEvent(BirthdayMediaList birthdayMediaList) {
        view.hideProgress();
        view.showBirthdayMedia(birthdayMediaList.getBirthdayMediaList());
        eventBus.b(birthdayMediaList);
    }

    public void onEvent(CustomerLoginResponse response) {
       CustomerLoginDao loginDao = new CustomerLoginDao();
        loginDao.saveLogin(response);
        view.hideProgress();
        view.showLogin(response);
        eventBus.b(response);
    }

    public void onEvent(HttpError error) {
        // Session expired: log in again with the stored credentials
        if (error.getHttpErrorCode() == 401) {
            SharedPreferences prefs = ModelApp.getPreferences("login");
            String deviceId = FirebaseInstanceId.getInstance().n();

            String userName = prefs.getString("userName", "");
            String password = prefs.getString("ha ha", "");
            String authenticationType = prefs.getString("aType", "");

            login(userName, password, authenticationType, deviceId);
        }
        else {
            view.hideProgress();
            view.showErrorDialog(2, error.getHttpErrorCode(), error.getErrorMessage(view.getActivity()),"");
        }
    }

    public void onEvent(SimpleMessageResponse simpleMessageResponse) {
        view.hideProgress();
        if(!(simpleMessageResponse.getMessage().equalsIgnoreCase("Receiver have no smartphone"))){
            view.getActivity().finish();
        }else {
            view.showAlert(simpleMessageResponse.getMessage());
        }
    }
}
