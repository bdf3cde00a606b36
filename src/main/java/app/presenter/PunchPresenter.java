/*
 * Records a clock-in or clock-out punch with the device's position, and fetches the last punch
 * status. checkLocationAndPunch makes sure both location permissions are granted, then starts a
 * LocationTracker. Its first fix, or its timeout, leads to submitPunch. submitPunch builds the
 * request and hands it to a PunchService that shares this presenter's private EventBus. Replies
 * come back through the onEvent overloads only while the presenter is registered, so registerBus
 * must precede any request and be paired with unregisterBus.
 */
package app.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;

import app.api.PunchService;
import app.dao.CustomerLoginDao;
import app.download.PunchStatusView;
import app.util.AppUtils;
import app.util.Logger;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.EmpPunchRequest;
import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LastPunchStatusRequest;
import com.elrotra.model.entities.LastPunchStatusResponse;
import fr.quentinklein.slt.LocationTracker;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PunchPresenter {
    private final PunchStatusView view;
    private EventBus eventBus;
    private PunchService api;
    private final static String TAG = "s";
    private final CustomerLoginResponse login;
    /**
     * Holds the running tracker so it stays referenced while it listens; each call that reaches
     * the tracker step replaces it with a new one.
     */
    LocationTracker lt;
    int punchAttempts = 0;

    public PunchPresenter(PunchStatusView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new PunchService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        login = loginDao.getCustomerLogin();
    }

    /**
     * When either permission is missing, it only asks for the missing ones with request code 21
     * and returns without punching, so the caller has to invoke it again once the grant comes
     * back. With both granted and rqLocation false, it does nothing at all.
     */
    public void checkLocationAndPunch(boolean rqLocation, boolean inPunch) {
        Logger.debug("API Punch", inPunch + "");
        int result = ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int result2 = ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // Fine location is listed before coarse, so a first-time request asks for both in that
        // order.
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (listPermissionsNeeded.size() > 0) {
            String[] arr = new String[listPermissionsNeeded.size()];
            listPermissionsNeeded.toArray(arr);
            ActivityCompat.requestPermissions(view.getActivity(), arr, 21);
        } else {
            if (rqLocation) {
                view.showProgress();

                lt = new LocationTracker(view.getActivity()) {

                    @Override
                    public void onLocationFound(final Location location) {
                        // The punch is scheduled only when isListening() returns true; any other
                        // location delivered here is ignored.
                        if (isListening()) {
                            stopListening();
                            final Handler handler = new Handler();
                            Logger.debug("Location", location.getLatitude() + "" + location.getLongitude() + "");

                            // send the punch one second after the location is found
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // inPunch is the method parameter captured by the anonymous
                                    // classes. The employee id is read from the cached login when
                                    // the delayed task runs.
                                    submitPunch(getEmpId(),inPunch, location.getLatitude(), location.getLongitude());

                                }
                            }, 1000);

                        }
                    }

                    @Override
                    public void onTimeout() {
                        // On timeout the punch is still sent, with latitude and longitude of 0 and
                        // 0, after the not-found message. Progress is hidden here and hidden again
                        // when the punch reply or error arrives.
                        stopListening();
                        view.showMessage(view.getActivity().getResources().getString(R.string.location_not_found));
                        view.hideProgress();
                        submitPunch(getEmpId(),inPunch, 0, 0);
                    }
                };

                lt.startListening();

            }
        }
    }

    /**
     * Can be called directly with known coordinates. When offline it only shows the no-internet
     * message and sends nothing.
     */
    public void submitPunch(int empId, boolean inPunch, double latitude, double longitude) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            EmpPunchRequest punchRequest = new EmpPunchRequest();
            // The device name is always the literal "Android", whatever the hardware.
            punchRequest.setDeviceName("Android");
            punchRequest.setInPunch(inPunch);
            punchRequest.setEmpId(empId);
            // Both coordinates pass through AppUtils.roundDecimal(..., 8) before sending.
            punchRequest.setLatitude(AppUtils.roundDecimal(latitude, 8));
            punchRequest.setLongitude(AppUtils.roundDecimal(longitude, 8));
            api.submitPunch(punchRequest);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Only reports: when GPS is disabled it calls showError with code 4, otherwise it does
     * nothing. It never starts a punch itself.
     */
    public void punchIfGpsEnabled(Context context) {
        if (AppUtils.isGpsDisabled(context)) {
            view.showError(4, 0, "", "");
        }
    }

    public int getEmpId(){
        return login.getEmpID();
    }

    public void fetchLastPunchStatus() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            LastPunchStatusRequest punchRequest = new LastPunchStatusRequest();
            punchRequest.setEmpId(login.getEmpID());
            api.getLastPunchStatus(punchRequest);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Registers with no isRegistered check. EventBus throws if the same subscriber is registered
     * twice, so each call must be paired with unregisterBus before the next.
     */
    public void registerBus() {
        eventBus.register(this);
    }

    public void unregisterBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError ape) {
        Logger.debug(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(ape.getMessage());
    }

    public void onEvent(EmpPunchResponse response) {
        view.hideProgress();
        view.showPunch(response);
    }

    public void onEvent(HttpError e) {
        view.hideProgress();
        if (e.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()), "");
        }
    }

    public void onEvent(LastPunchStatusResponse response) {
        view.hideProgress();
        view.showLastPunchStatus(response);
    }
}
