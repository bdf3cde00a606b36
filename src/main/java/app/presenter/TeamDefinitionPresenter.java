/*
 * Loads a project summary for the logged-in employee and shows it as a list of teams. The
 * ProjectSummaryService shares this presenter's private EventBus. registerBus, guarded against
 * double registration, must come before loadPmProjects so the list or an error can reach the
 * onEvent handlers, until unregisterBus is called.
 */
package app.presenter;

import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PmMyProjectRequestModel;
import com.elrotra.model.entities.TeamDefinitionMainModel;
import app.api.ProjectSummaryService;
import app.dao.CustomerLoginDao;
import app.download.TeamDefinitionView;
import app.util.Logger;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TeamDefinitionPresenter {
    private final TeamDefinitionView view;
    private final ProjectSummaryService api;
    private final EventBus eventBus;
    private final static String TAG = "y";
    private final CustomerLoginResponse login;


    public TeamDefinitionPresenter(TeamDefinitionView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new ProjectSummaryService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        login = loginDao.getCustomerLogin();
    }

    public void loadPmProjects() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            PmMyProjectRequestModel model = new PmMyProjectRequestModel();
            // The employee id comes from the login read once in the constructor.
            model.setEmpId(login.getEmpID());
            api.getProjectSummary(model);
        } else {
            // When offline, nothing is sent and progress is not shown.
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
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
        // 401 opens the session-timeout screen; other codes go to showError with the
        // activity-resolved message.
        if (e.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()), "");
        }
    }

    /**
     * EventBus matches this handler on the event's class, and generics are erased at run time. So
     * any ArrayList posted on this bus arrives here, whatever its element type.
     */
    public void onEvent(ArrayList<TeamDefinitionMainModel> nodeList) {
        view.hideProgress();
        view.showTeams(nodeList);
    }

}
