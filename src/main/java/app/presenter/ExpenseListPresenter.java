/*
 * Loads expense filter options, the filtered expense list and a Google API key for an
 * ExpenseListView through ExpenseFilterService. Each request method checks connectivity, shows
 * progress and builds a request carrying the logged-in employee ID from the session read in the
 * constructor. Replies come back on a private EventBus that only this presenter and its service
 * receive, and reach the matching onEvent overload only while the presenter is registered. Each
 * handler hides progress and then updates the view, except that a 401 HTTP error opens the
 * session-timeout flow instead.
 */
package app.presenter;

import app.api.ExpenseFilterService;
import app.dao.CustomerLoginDao;
import app.download.ExpenseListView;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.ExpenseListMainModel;
import com.elrotra.model.entities.GetExpenseListFilterRequestModel;
import com.elrotra.model.entities.GetExpenseListRequestModel;
import com.elrotra.model.entities.GoogleApiKeyRequestModel;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;

public class ExpenseListPresenter {
    private static final String TAG = "i";
    /**
     * Read once at construction; later request methods take the employee ID from it.
     */
    private final CustomerLoginResponse session;
    private final EventBus eventBus;
    private ExpenseFilterService interactor;

    private ExpenseListView view;

    public ExpenseListPresenter(ExpenseListView view) {
        this.view = view;
        // A fresh bus per presenter, passed to the service below, keeps these replies apart from
        // other presenters' events.
        eventBus = new EventBus();
        this.interactor = new ExpenseFilterService(eventBus);
        session = new CustomerLoginDao().getCustomerLogin();
    }

    /**
     * Only the logged-in employee ID is set on the filter request.
     */
    public void fetchExpenseFilters() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            GetExpenseListFilterRequestModel filterRequestModel = new GetExpenseListFilterRequestModel();
            filterRequestModel.setEmpID(session.getEmpID());
            interactor.getExpenseListFilter(filterRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Same request shape as ExpenseApprovalPresenter.fetchExpenseList, but sent through the filter
     * service's getFilteredExpenseList.
     */
    public void fetchExpenseList(int expenseRequestId, int expenseRequestStatusId) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            GetExpenseListRequestModel expenseListRequestModel = new GetExpenseListRequestModel();
            expenseListRequestModel.setLoginID(session.getEmpID()); // set empId of logged in user
            expenseListRequestModel.setExpenseRequestID(expenseRequestId);
            expenseListRequestModel.setExpenseRequestStatusID(expenseRequestStatusId);
            interactor.getFilteredExpenseList(expenseListRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    public void fetchGoogleApiKey() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            // The key request is tied to the logged-in employee's ID.
            GoogleApiKeyRequestModel googleApiKeyRequestModel = new GoogleApiKeyRequestModel();
            googleApiKeyRequestModel.setLoginID(session.getEmpID());
            interactor.getGoogleApiKey(googleApiKeyRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void register() {
        // Guarded because EventBus throws when a subscriber registers twice.
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void unregister() {
        // Should pair with register(); once unregistered, replies the service posts are not
        // delivered here.
        eventBus.unregister(this);
    }

    /**
     * Only a fixed text is logged; the error's own message goes to the view.
     */
    public void onEvent(ApiError apiError) {
        Logger.error(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    public void onEvent(ExpenseListMainModel expenseListMainModel) {
        view.hideProgress();
        view.showExpenseList(expenseListMainModel);
    }

    public void onEvent(GoogleApiResponseModel googleApiResponseModel) {
        view.hideProgress();
        view.showGoogleResponse(googleApiResponseModel);
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();
        // 401 opens the session-timeout flow; any other code goes to showError with the fixed
        // first argument 2 and an empty last argument.
        if (httpError.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else
            view.showError(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()), "");
    }

    public void onEvent(ExpenseDropDownMainModel expenseDropDownMainModel) {
        view.hideProgress();
        view.showExpenseDropDown(expenseDropDownMainModel);
    }

}
