/*
 * Fetches the logged-in employee's projects and shows the reply as a sales board. The constructor
 * gives MyProjectService a private EventBus and reads the stored login once. Replies and failures
 * reach the onEvent handlers, which EventBus picks by event type, only while this presenter is
 * registered. So registerBus must run before loadPmProjects, and the class offers no way to
 * unregister.
 */
package app.presenter;

import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PmMyProjectRequestModel;
import com.elrotra.model.entities.SalesBoardMainModel;
import app.api.MyProjectService;
import app.dao.CustomerLoginDao;
import app.download.SalesBoardView;
import app.util.Logger;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

public class PmProjectPresenter {
    private final SalesBoardView view;
    private final MyProjectService api;
    private final EventBus eventBus;
    private final static String TAG = "u";
    private final CustomerLoginResponse login;

    public PmProjectPresenter(SalesBoardView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new MyProjectService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        login = loginDao.getCustomerLogin();
    }

    public void loadPmProjects() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            PmMyProjectRequestModel model = new PmMyProjectRequestModel();
            // The employee id comes from the login read in the constructor, not from a fresh read,
            // so it stays the one stored when the presenter was built.
            model.setEmpId(login.getEmpID());
            api.getMyProjects(model);
        } else {
            // When offline nothing is sent and progress is never shown, so no onEvent call
            // follows.
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onEvent(ApiError ape) {
        Logger.debug(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(ape.getMessage());
    }

    public void onEvent(SalesBoardMainModel model) {
        view.hideProgress();
        view.showSalesBoard(model);
    }

    public void onEvent(HttpError e) {
        view.hideProgress();
        // HTTP 401 means the session is no longer accepted, so the session-timeout screen replaces
        // the generic error. Any other code goes to showError with the message resolved against
        // the activity.
        if (e.getHttpErrorCode() == 401 ) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()),"");
        }
    }

}
