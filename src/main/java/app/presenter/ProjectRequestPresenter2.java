/*
 * Drives the project access and status screen for the logged-in employee. It accepts or rejects
 * access requests, sends weekly status text and loads project lists. Each request method first
 * checks connectivity, shows progress and hands a request model to one ProjectAccessService that
 * shares this presenter's private EventBus. Replies arrive through the onEvent overloads, picked
 * by event type, and each hides progress before passing the data to the view. registerBus must be
 * called before any request, and the class offers no way to unregister.
 */
package app.presenter;

import app.api.ProjectAccessService;
import app.dao.CustomerLoginDao;
import app.download.ProjectStatusView;
import app.util.Logger;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.AcceptRejectProjectAccessRequestModel;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PmMyProjectMainModel;
import com.elrotra.model.entities.PmMyProjectRequestModel;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.WeeklyStatusRequestModel;
import com.elrotra.model.entities.WeeklyStatusResponseModel;
import de.greenrobot.event.EventBus;

public class ProjectRequestPresenter2 {
    private ProjectStatusView view;
    private ProjectAccessService api;
    private final EventBus eventBus;
    private final static String TAG = "r";
    /**
     * Read once at construction; the weekly status and list requests take their employee id from
     * it.
     */
    private final CustomerLoginResponse login;

    public ProjectRequestPresenter2(ProjectStatusView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new ProjectAccessService(eventBus);
        CustomerLoginDao customerLoginDao = new CustomerLoginDao();
        login = customerLoginDao.getCustomerLogin();
    }

    /**
     * Fills in the caller's model in place. Both the employee id and the login employee id are set
     * to CustomerLoginDao.getEmpId(), read at call time rather than from the cached login, and
     * they overwrite whatever the caller put there.
     */
    public void acceptProjectAccess(AcceptRejectProjectAccessRequestModel acceptRejectProjectAccessRequestModel) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            acceptRejectProjectAccessRequestModel.setEmpID(CustomerLoginDao.getEmpId());
            acceptRejectProjectAccessRequestModel.setLoginEmployeeID(CustomerLoginDao.getEmpId());
            api.acceptRejectProjectAccess(acceptRejectProjectAccessRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Bundles the project id, the status text and the cached employee id into one request for
     * api.getWeeklyStatus.
     */
    public void updateWeeklyStatus(int projectId, String weeklyStatus) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            WeeklyStatusRequestModel weeklyStatusRequestModel = new WeeklyStatusRequestModel();
            weeklyStatusRequestModel.setEmpId(login.getEmpID());
            weeklyStatusRequestModel.setProjectId(projectId);
            weeklyStatusRequestModel.setWeeklyStatus(weeklyStatus);
            api.getWeeklyStatus(weeklyStatusRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void loadPmProjects() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            PmMyProjectRequestModel details = new PmMyProjectRequestModel();
            details.setEmpId(login.getEmpID());
            api.getPmProjects(details);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Sends only the cached employee id, wrapped in a RequestOnlyEmpId.
     */
    public void loadRequestsForEmployee() {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            RequestOnlyEmpId requestOnlyEmpId = new RequestOnlyEmpId();
            requestOnlyEmpId.setEmpId(login.getEmpID());
            api.getEmployeeProjects(requestOnlyEmpId);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Same steps as acceptProjectAccess, including overwriting both id fields on the caller's
     * model, but the model goes to api.submitProjectAccess instead.
     */
    public void rejectProjectAccess(AcceptRejectProjectAccessRequestModel acceptRejectProjectAccessRequestModel) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            acceptRejectProjectAccessRequestModel.setEmpID(CustomerLoginDao.getEmpId());
            acceptRejectProjectAccessRequestModel.setLoginEmployeeID(CustomerLoginDao.getEmpId());
            api.submitProjectAccess(acceptRejectProjectAccessRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    public void onEvent(ApiError ape) {
        Logger.debug(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(ape.getMessage());
    }

    public void onEvent(HttpError e) {
        view.hideProgress();
        // 401 sends the user to the session-timeout screen. Every other HTTP code is shown through
        // showError with the activity-resolved message and an empty last argument.
        if (e.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()), "");
        }
    }

    public void onEvent(PmMyProjectMainModel model) {
        view.hideProgress();
        view.showPmProject(model);
    }

    /**
     * Access request lists go to showProjectAccess, separate from the project list handled above.
     */
    public void onEvent(ProjectAccessRequestMainModel mainModel) {
        view.hideProgress();
        view.showProjectAccess(mainModel);
    }

    public void onEvent(WeeklyStatusResponseModel model) {
        view.hideProgress();
        view.showWeeklyStatus(model);
    }

    /**
     * Like the other reply handlers, it hides progress first, so the spinner started by any
     * request method ends whichever reply type arrives.
     */
    public void onEvent(SaveExpenseResponseModel model) {
        view.hideProgress();
        view.showSaveExpense(model);
    }
}
