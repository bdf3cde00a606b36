/*
 * Runs the splash screen. It waits for the splash animation to reach and hold its last frame, and
 * it loads or reuses an address list whose entries carry an app id, image URL, authentication type
 * and API URL. When both are done it opens login or home. The two jobs finish in either order:
 * each calls proceedIfReady, and only the second, with both flags set, navigates. Address replies
 * travel on the app-wide default EventBus, and every handler unregisters as soon as a reply
 * arrives.
 */
package app.presenter;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import app.api.AddressService;
import app.dao.CustomerLoginDao;
import app.download.NavigationView;
import app.util.AppUtils;
import app.util.Logger;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.HttpError;
import de.greenrobot.event.EventBus;
import utils.StringUtils;

import java.util.HashMap;

/**
 * Splash flow. Navigation needs two flags: addressLoaded, set when the address list arrives, and
 * animationFinished, set after the last frame has been held for splashDelay. The bus comes from
 * EventBus.getDefault(), not from a new EventBus.
 */
public class SplashPresenter {

    private final NavigationView view;
    private AddressService addressRepository;
    private EventBus eventBus;
    private boolean addressLoaded = false;
    private boolean animationFinished = false;
    private long splashDelay = 1000;
    private final static String TAG = "v";


    public SplashPresenter(NavigationView view) {
        this.view = view;
        addressRepository = new AddressService();
        this.eventBus = EventBus.getDefault();
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread. Each
     * pass compares the current drawable with the last frame by reference. For example, with 10
     * frames it keeps polling until getCurrent() returns frame 9, then holds that frame for
     * splashDelay.
     */
    public void waitForAnimation(final AnimationDrawable animationDrawable) {

        Handler handler = new Handler();

        // check again every 100 ms until the last frame is shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Drawable currentFrame = animationDrawable.getCurrent();
                Drawable endFrame = animationDrawable
                        .getFrame(animationDrawable.getNumberOfFrames() - 1);
                if (currentFrame != endFrame) {
                    // animation is still running
                    waitForAnimation(animationDrawable);
                } else {
                    Handler handler = new Handler();
                    // hold the last frame for some time
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAnimationFinished(true);
                            proceedIfReady();
                        }
                    }, splashDelay /* 1 sec */);
                }
            }
        }, 100);
    }



    protected void checkBackgroundTasksComplete() {
        Logger.debug(TAG, "checkIfBackgroundTaskComplete()");
        // Both flags are cleared before navigating, so a later proceedIfReady does nothing until
        // both jobs have reported again.
        if (addressLoaded  && animationFinished) {
            addressLoaded = false;
            animationFinished = false;
            navigateToNextScreen();
        }

    }

    public void loadAddressUrls(boolean fetchNew) {

        // When offline, it shows showError with code 1, and addressLoaded never becomes true, so
        // the splash does not navigate.
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {

            AddressXmlResponse res = ModelApp.getAddressXmlResponse();
            long lastTime = ModelApp.getLastAddressUpdateTime();
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastTime;
            // Registration comes before both branches because EventBus.post delivers only to
            // subscribers registered at that moment, so posting the cached response first would
            // lose it.
            registerBus();
            // reuse the cached response for up to one day
            if(res == null || timeDiff > 86400000L || fetchNew) {
                addressRepository.callAddress();
            } else {
                eventBus.post(res);
            }
        } else {
            view.showError(1, 0, "","");
        }
    }

    public void proceedIfReady() {
        checkBackgroundTasksComplete();
    }

    public void navigateToNextScreen() {
        Bundle b = null;

        CustomerLoginDao _dao = new CustomerLoginDao();
        // With no stored user the login screen opens; otherwise home opens with doAutoLogin set to
        // true. view.openIntent(null) then runs in both cases.
        if (_dao.getUserCount() == 0) {
            ((BaseScreen) view.getActivity()).openLogin();
        } else {
            b = new Bundle();
            b.putBoolean("doAutoLogin", true);
            ((BaseScreen)view.getActivity()).openHome(b);
        }


        view.openIntent(null);
    }

    public void registerBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void setAnimationFinished(boolean animationFinished) {
        this.animationFinished = animationFinished;
    }

    public void unregisterBus() {
        eventBus.unregister(this);
    }

    public void onEvent(AddressXmlResponse res) {
        // Unregisters first, so no further event on the shared default bus reaches this presenter
        // once a response is handled.
        unregisterBus();


        // When the response has no string nothing else happens: addressLoaded stays false and the
        // splash stays put. An empty or unparsable map closes the screen instead.
        if (res.getmString() != null) {

            HashMap<String, AddressURLVersion> map = AppUtils.parseAppUrlVersions(res.getmString());

            if (map != null && !map.isEmpty()) {
                ModelApp.setAddressUrlMap(map);


                // The stored clientCode is read back with StringUtils.decrypt, matching the
                // encrypt used when it is saved below.
                AddressURLVersion version = ModelApp.getAddressUrlVersion(StringUtils.decrypt( ModelApp.getPreferences("version").getString("clientCode", "")));
                // If no entry matches the stored client code, the preferences are left untouched,
                // but addressLoaded is still set below.
                if (version != null) {
                    SharedPreferences.Editor editor = ModelApp.getPreferencesEditor("version");
                    editor.putString("clientCode",
                            StringUtils.encrypt(version.getAppId()))
                            .putString("imageUrl",
                                    StringUtils.encrypt(version.getImageUrl()))
                            .putString("aType",
                                    StringUtils.encrypt(version
                                            .getAuthenticationType()))
                            .putString("apiUrl",
                                    StringUtils.encrypt(version.getApiUrl()));
                    editor.apply();


                    SharedPreferences pp = ModelApp
                            .getPreferences("version");
                    // AppVersion is written as an empty string only when absent, so an existing
                    // value survives every refresh.
                    if (!pp.contains("AppVersion")) {
                        editor.putString("AppVersion", "").apply();
                    }
                }
                addressLoaded = true;
                proceedIfReady();
            } else {
                view.closeScreen();
            }
        }
    }

    public void onEvent(ApiError ape) {
        unregisterBus();
        Logger.debug(TAG, "onEvent() ApiError");
        view.showMessage(ape.getMessage());
    }
    /**
     * Every HTTP code, 401 included, goes to showError here. Neither error handler sets a flag, so
     * the splash does not navigate after a failure.
     */
    public void onEvent(HttpError e) {
        unregisterBus();
        view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()),"");
    }
}
