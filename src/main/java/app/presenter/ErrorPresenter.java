/*
 * Gives a PlainView the same error handling the other presenters use. An ApiError is logged and
 * its message shown, and an HttpError either opens the session-timeout screen on 401 or goes to
 * showError. The handlers fire only after registerEventBus, on the private bus that the
 * constructor hands to its ApiHolder.
 */
package app.presenter;

import app.api.ApiHolder;
import app.util.Logger;
import app.dao.CustomerLoginDao;
import app.download.PlainView;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import de.greenrobot.event.EventBus;

public class ErrorPresenter {

    private static final String TAG = "a";

    private ApiHolder repository;

    private EventBus eventBus;

    private PlainView view;

    private final CustomerLoginResponse customerLogin;

    public ErrorPresenter(PlainView errorView) {
        this.view = errorView;
        eventBus = new EventBus();
        repository = new ApiHolder(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        customerLogin =  loginDao.getCustomerLogin();
    }

    /**
     * Guarded by isRegistered because EventBus rejects a second registration of the same
     * subscriber.
     */
    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void onEvent(ApiError error) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(error.getMessage());
    }

    public void onEvent(HttpError error) {
        view.hideProgress();

        if (error.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getContext());
        } else {
            view.showError(2, error.getHttpErrorCode(), error.getErrorMessage(view.getContext()), "");
        }
    }
}
