/*
 * Fetches travel per-diem data for a destination and hands it to a TravelDiemView.
 * requestTravelExpenseDiem shows progress and sends a request through a TravelDiemService that
 * shares this presenter's private EventBus. The reply arrives at
 * onEvent(TravelExpenseDiemResponseModel), and failures arrive at the ApiError and HttpError
 * handlers; all three hide progress. The caller must call registerEventBus before requesting,
 * because the request method does not register by itself.
 */
package app.presenter;

import app.api.TravelDiemService;
import app.util.Logger;
import app.util.AppUtils;
import app.dao.CustomerLoginDao;
import app.download.TravelDiemView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.TravelExpenseDiemRequestModel;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import de.greenrobot.event.EventBus;

public class TravelExpenseDiemPresenter {

    private static final String TAG = "b0";

    private final EventBus eventBus;

    private TravelDiemService repository;

    private TravelDiemView view;

    private final CustomerLoginResponse customerLogin;

    public TravelExpenseDiemPresenter(TravelDiemView view) {

        this.view = view;
        eventBus = new EventBus();
        repository = new TravelDiemService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        customerLogin = loginDao.getCustomerLogin();
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void requestTravelExpenseDiem(String destination) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            // Only the destination is set; no employee ID is sent with this request.
            TravelExpenseDiemRequestModel model = new TravelExpenseDiemRequestModel();
            model.setDestination(destination);
            repository.getTravelDiem(model);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void onEvent(ApiError error) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(error.getMessage());
    }

    public void onEvent(HttpError error) {
        view.hideProgress();

        // A 401 opens the session-timeout screen; other codes go to showError with the message
        // resolved against the view's context.
        if (error.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getContext());
        } else {
            view.showError(2, error.getHttpErrorCode(), error.getErrorMessage(view.getContext()), "");
        }
    }

    public void onEvent(TravelExpenseDiemResponseModel response) {
        view.hideProgress();
        view.showTravelDiem(response);
    }
}
