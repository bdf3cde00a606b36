/*
 * Drives login, dashboard loading, settings fetch and storage-permission requests for a
 * DashboardView, and builds two horizontal radio-button strips, one from financial years and one
 * from a string array resource rotated by the current month. Unlike the other presenters it
 * subscribes on the default EventBus, and its login, dashboard and settings handlers cancel
 * further delivery of those events once handled. login and fetchDashboard register the presenter
 * themselves; fetchJsonSettings does not, so its reply reaches this presenter only if an earlier
 * call registered it. The login and dashboard handlers save their data through local DAOs before
 * updating the view.
 */
package app.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.AccountService;
import app.dao.BirthdayDao;
import app.dao.CustomerLoginDao;
import app.dao.MenuRightsDao;
import app.dao.PolicyDao;
import app.download.DashboardView;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.DashboardDetailsResponse;
import com.elrotra.model.entities.FinancialYearListResponse;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.JSONSettings;
import com.elrotra.model.entities.RequestOnlyEmpId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class LoginPresenter2 {
    private static final String TAG = "k";
    private final DashboardView view;
    public final MenuRightsDao preferences;
    /**
     * Rebuilt by the populate methods on every call; each button's id is set to its index in the
     * strip.
     */
    RadioButton[] optionButtons;
    RadioButton[] yearButtons;
    RadioGroup yearGroup, optionGroup;
    Calendar calendar;
    /**
     * Set by every button's own listener to whether that button was being pressed when its checked
     * state changed.
     */
    boolean touched = false;
    boolean pressed = false;
    /**
     * month is Calendar.MONTH minus one, so it runs from -1 in January to 10 in December;
     * populateOptionButtons uses it as the rotation amount.
     */
    int year, month;
    private AccountService interactor;
    private EventBus cache;

    /**
     * Acts only in touch mode, so checks made outside touch mode (keyboard or D-pad navigation) do
     * not call showIndex; the checked id is the list index set in populateYearButtons.
     */
    RadioGroup.OnCheckedChangeListener yearListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.isInTouchMode()) {
                LoginPresenter2.this.view.showIndex(group.getCheckedRadioButtonId());
            }
        }
    };

    /**
     * Same rule as yearListener, but the checked index of the option strip goes to showProgressAt.
     */
    RadioGroup.OnCheckedChangeListener optionListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.isInTouchMode()) {
                LoginPresenter2.this.view.showProgressAt(group.getCheckedRadioButtonId());
            }
        }
    };

    public LoginPresenter2(DashboardView dashView) {
        this.view = dashView;
        interactor = new AccountService();
        // Default bus, so the presenter shares it with every other default-bus subscriber in the
        // app.
        cache = EventBus.getDefault();
        this.preferences = new MenuRightsDao();
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) - 1;
    }

    /**
     * True only when both strings are non-null and non-empty, since TextUtils.isEmpty treats null
     * as empty; whitespace-only input still counts as filled.
     */
    private boolean isFilled(String str, String pass) {
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(pass);
    }

    /**
     * Asks only for the storage permissions not yet granted; if both are already granted it calls
     * showEmpty directly and no system dialog appears.
     */
    public void requestStoragePermissions() {
        int writePermission = ContextCompat.checkSelfPermission(view.getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(view.getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (listPermissionsNeeded.size() > 0) {
            String[] permission = new String[listPermissionsNeeded.size()];
            listPermissionsNeeded.toArray(permission);
            // Request code 21 identifies this request when the activity receives the permission
            // result.
            ActivityCompat.requestPermissions(view.getActivity(), permission, 21);
        } else {
            view.showEmpty();
        }

    }

    /*
     * Method to login
     */
    public void login(String str, String strPass, String authenticationType, String deviceToken) {
        // Empty username or password stops before the network check, so the required-fields
        // message takes precedence over the no-internet one.
        if (isFilled(str, strPass)) {
            boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
            if (isNetworkAvailable) {
                view.showProgress();
                // Registered before the call so that the CustomerLoginResponse handler below can
                // receive the result.
                register();
                CustomerLoginRequest request = new CustomerLoginRequest();
                request.setUserName(str);
                request.setPassword(strPass);
                request.setDeviceId(deviceToken);
                request.setAuthenticationType(authenticationType);
                // App version comes from the version preferences; an empty string is sent when
                // none is stored.
                request.setAppVersion(ModelApp.getPreferences("version").getString("AppVersion", ""));
                interactor.login(request);
            } else {
                view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
            }
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.please_enter_required_fields));
        }
    }


    /**
     * Rebuilds the year strip from scratch on each call; list must hold at least one entry,
     * because the first button is checked after the loop.
     */
    public void populateYearButtons(final HorizontalScrollView scrollView, List<FinancialYearListResponse> list) {

        // HorizontalScrollView accepts only one direct child, so the previous group is removed
        // before the new one is added.
        if (scrollView.getChildCount() > 0) {
            scrollView.removeAllViews();
        }
        yearButtons = new RadioButton[list.size()];
        LayoutInflater inflater = view.getActivity().getLayoutInflater();

        yearGroup = new RadioGroup(view.getActivity());
        yearGroup.setOrientation(RadioGroup.HORIZONTAL);

        for (int i = 0; i < list.size(); i++) {
            // Inflated with no parent, so layout params from the XML root are not applied; they
            // are set in code below.
            yearButtons[i] = (RadioButton) inflater.inflate(R.layout.common_radio, null);
            yearButtons[i].setText(list.get(i).getDisplayYear());
            // Each button id is its index in list, so the id passed to showIndex is a list
            // position.
            yearButtons[i].setId(i);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            yearButtons[i].setLayoutParams(lp);
            yearButtons[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    touched = buttonView.isPressed();
                }
            });
            yearGroup.addView(yearButtons[i]);
        }
        // Checked before the group listener is attached, so the initial selection does not reach
        // showIndex.
        yearGroup.check(yearButtons[0].getId());
        yearGroup.setOnCheckedChangeListener(yearListener);
        scrollView.addView(yearGroup);
    }

    public void populateOptionButtons(final HorizontalScrollView scrollView, String[] list) {

        if (scrollView.getChildCount() > 0) {
            scrollView.removeAllViews();
        }

        // Labels come from the R.array.temp string array, reordered below by the current month.
        String[] strArr = view.getActivity().getResources().getStringArray(R.array.temp);
        List<String> arrList = new ArrayList<>(Arrays.asList(strArr));
        // month - (month * 2) equals -month, so the list rotates left by month places: in March
        // month is 1 and the element at index 1 moves to the front; in January month is -1 and the
        // last element moves to the front.
        int rotate = month - (month * 2);
        Collections.rotate(arrList, rotate);

        for (int i = 0; i < arrList.size(); i++) {
            Logger.debug("i" + i, arrList.get(i));
        }

        optionButtons = new RadioButton[arrList.size()];
        LayoutInflater inflater = view.getActivity().getLayoutInflater();

        optionGroup = new RadioGroup(view.getActivity());
        optionGroup.setOrientation(RadioGroup.HORIZONTAL);

        for (int i = 0; i < arrList.size(); i++) {
            optionButtons[i] = (RadioButton) inflater.inflate(R.layout.common_radio, null);
            optionButtons[i].setText(arrList.get(i));
            optionButtons[i].setId(i);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            optionButtons[i].setLayoutParams(lp);
            optionButtons[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    touched = buttonView.isPressed();
                }
            });
            optionGroup.addView(optionButtons[i]);
        }
        // As with the year strip, index 0 is checked before optionListener is attached, so this
        // initial check does not call showProgressAt.
        optionGroup.check(optionButtons[0].getId());
        optionGroup.setOnCheckedChangeListener(optionListener);
        scrollView.addView(optionGroup);
    }

    /**
     * Registers first, then requests the dashboard for the employee ID that CustomerLoginDao
     * returns.
     */
    public void fetchDashboard() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            register();
            view.showProgress();
            RequestOnlyEmpId emp = new RequestOnlyEmpId();
            // Falls back to a service bound to the default bus when no interactor is set.
            if (this.interactor == null)
                this.interactor = new AccountService(cache);
            emp.setEmpId(CustomerLoginDao.getEmpId());
            this.interactor.getEmployee(emp);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Sends the app code as a raw string and does not register, so the JSONSettings reply arrives
     * here only if login or fetchDashboard registered the presenter and unregister has not run
     * since.
     */
    public void fetchJsonSettings(String appCode) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            this.interactor.sendRawString(appCode);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    public void register() {
        // Guarded because EventBus throws when a subscriber registers twice.
        if (!cache.isRegistered(this))
            cache.register(this);
    }

    public void unregister() {
        // On the default bus the presenter stays referenced and keeps receiving events until this
        // runs, so it must be called when the view goes away.
        cache.unregister(this);
    }

    /**
     * Unlike the other presenters, this one forwards the failing call's API URL code together with
     * the message.
     */
    public void onEvent(ApiError apiError) {
        Logger.error(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showApiError(apiError.getApiUrlCode(), apiError.getMessage());
    }

    public void onEvent(CustomerLoginResponse res) {
        CustomerLoginDao dao = new CustomerLoginDao();
        // The login is saved before the view is told. Presenters created from showLogin then
        // read this session from CustomerLoginDao in their constructors.
        dao.saveLogin(res);
        view.hideProgress();
        view.showLogin(res);
        // Stops this response from reaching any other default-bus subscriber after this one.
        cache.cancelEventDelivery(res);
    }

    /**
     * Replaces the local policy and birthday tables with the response's lists: existing rows are
     * deleted only when some exist, then the new lists are inserted, all before the view is
     * updated.
     */
    public void onEvent(DashboardDetailsResponse dashboardDetailsResponse) {
        PolicyDao policyDao = new PolicyDao();
        if (policyDao.getAllPolicyCount() > 0)
            policyDao.deleteAll();
        policyDao.createAll(dashboardDetailsResponse.getLstPolicyComponents());
        BirthdayDao birthdayDao = new BirthdayDao();
        if (birthdayDao.getBirthdayCount() > 0)
            birthdayDao.deleteAll();
        birthdayDao.createAll(dashboardDetailsResponse.getLstEmployeeBirthDay());
        // Delivery is cancelled before the view is updated, so other subscribers on the default
        // bus do not get this response.
        cache.cancelEventDelivery(dashboardDetailsResponse);
        view.hideProgress();
        view.showDashboardDetails(dashboardDetailsResponse);
    }

    public void onEvent(GoogleApiResponseModel googleApiResponseModel) {
        view.hideProgress();
        view.showGoogleResponse(googleApiResponseModel);
    }

    public void onEvent(HttpError httpError) {
        // The error message is logged first; a 401 then opens the session-timeout flow, and other
        // codes go to showError with the fixed first argument 2.
        Logger.error(TAG, httpError.getErrorMessage(view.getActivity()));
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else
            view.showError(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()), "");
    }


    public void onEvent(JSONSettings jsonSettingsResponse) {
        Logger.error(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showSettings(jsonSettingsResponse);
        // The settings reach the view first, then further delivery on the default bus is
        // cancelled.
        cache.cancelEventDelivery(jsonSettingsResponse);
    }


}
