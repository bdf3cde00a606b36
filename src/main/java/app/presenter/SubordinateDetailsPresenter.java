/*
 * Loads the details of one subordinate, chosen by the employee id the caller passes. It uses a
 * SubordinateDetailsService that shares this presenter's private EventBus. The reply or error
 * reaches the onEvent handlers only between registerBus and unregisterBus, and each handler hides
 * the progress shown by the request.
 */
package app.presenter;

import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SubordinateDetailsRequest;
import com.elrotra.model.entities.SubordinateDetailsResponse;
import app.api.SubordinateDetailsService;
import app.dao.CustomerLoginDao;
import app.download.SubordinateDetailsView;
import app.util.Logger;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

public class SubordinateDetailsPresenter {

    private final SubordinateDetailsView view;
    private SubordinateDetailsService api;
    int pendingEmpId = 0;
    private final static String TAG = "w";
    private EventBus eventBus;
    private final CustomerLoginResponse login;

    public SubordinateDetailsPresenter(SubordinateDetailsView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new SubordinateDetailsService(eventBus);
        CustomerLoginDao dao = new CustomerLoginDao();
        login = dao.getCustomerLogin();
    }

    public void loadSubordinateDetails(int empId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            SubordinateDetailsRequest model = new SubordinateDetailsRequest();
            // The id sent is the parameter, not the logged-in user's own id.
            model.setEmpId(empId);
            api.getSubordinateDetails(model);
        } else {
            // When offline, only the no-internet message appears; progress is never shown and
            // nothing is sent.
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * No isRegistered guard here. EventBus throws if the presenter is registered twice, so calls
     * must alternate with unregisterBus.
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

    public void onEvent(HttpError e) {
        view.hideProgress();
        // 401 leads to the session-timeout screen; any other code is shown via showError with the
        // activity-resolved message.
        if (e.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()), "");
        }
    }

    public void onEvent(SubordinateDetailsResponse subordinateInfo) {
        view.hideProgress();
        view.showSubordinateDetails(subordinateInfo);
    }
}
