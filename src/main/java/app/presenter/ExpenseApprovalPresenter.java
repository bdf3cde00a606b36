/*
 * Sends expense approval, travel approver, per-diem, save, update and expense-list requests to
 * ExpenseService and passes the service's replies back to an ExpenseView. Each public request
 * method first checks connectivity, then shows progress and hands a request model to the service;
 * with no network it only shows the no-internet message. Replies travel over a private EventBus
 * created in the constructor and handed to that service. EventBus delivers each posted object to
 * the onEvent overload whose parameter type matches it. register() must run before a reply is
 * posted, or the reply never reaches the view, and every onEvent handler here hides progress
 * before updating the view.
 */
package app.presenter;

import app.api.ExpenseService;
import app.dao.CustomerLoginDao;
import app.download.ExpenseView;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApproveRejectExpenseRequestModel;
import com.elrotra.model.entities.ApproveRejectExpenseResponseByPmModel;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetExpenseListRequestModel;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TravelApproverRequestModel;
import com.elrotra.model.entities.TravelApproverResponseMainModel;
import com.elrotra.model.entities.TravelExpenseDiemRequestModel;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import com.elrotra.model.entities.UpdateExpenseResponseModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseDetailsMainModel;
import com.elrotra.model.entities.saveExpenseModel.SaveExpenseModel;

public class ExpenseApprovalPresenter {

    private static final String TAG = "h";
    /**
     * Logged-in user, read once in the constructor from CustomerLoginDao; its employee ID fills
     * the user fields of outgoing requests.
     */
    private final CustomerLoginResponse session;
    /**
     * Private bus handed only to the ExpenseService built here, so events posted on the default
     * bus do not reach this presenter.
     */
    private final EventBus eventBus;
    private ExpenseService interactor;
    private ExpenseView view;

    public ExpenseApprovalPresenter(ExpenseView view) {
        this.view = view;
        eventBus = new EventBus();
        // The service receives this same bus, which is why register() and unregister() act on it.
        this.interactor = new ExpenseService(eventBus);
        session = new CustomerLoginDao().getCustomerLogin();
    }

    /**
     * Approval and rejection use the same request, and isApprove chooses between them; the
     * logged-in employee's ID is recorded as the PM ID.
     */
    public void approveOrRejectExpense(int intExpenseRequestID, String strPmRemarks, boolean isApprove, int intExpenseTypeID) {
        // Checked before anything else, so with no connection no progress is shown and no request
        // is built.
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            // Progress is hidden only inside an onEvent handler, so it stays visible until a reply
            // or error event is delivered.
            view.showProgress();
            ApproveRejectExpenseRequestModel requestModel = new ApproveRejectExpenseRequestModel();
            requestModel.setpMID(session.getEmpID());
            requestModel.setpMRemarks(strPmRemarks);
            requestModel.setExpenseRequestID(intExpenseRequestID);
            requestModel.setApprove(isApprove);
            requestModel.setExpenseTypeId(intExpenseTypeID);

            interactor.approveRejectExpense(requestModel);
        } else {
            this.view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void fetchTravelApprover(int intExpenseTravelRequestID) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            TravelApproverRequestModel requestModel = new TravelApproverRequestModel();
            // The caller's travel request ID is stored in the model's product-authority ID field.
            requestModel.setExpenseTravelProductAuthorityID(intExpenseTravelRequestID);

            interactor.getTravelApprover(requestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void fetchTravelDiem(String city) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            TravelExpenseDiemRequestModel requestModel = new TravelExpenseDiemRequestModel();
            // The destination city is the only field set on this request.
            requestModel.setDestination(city);
            interactor.submitTravelDiem(requestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * The caller's model is passed on as given; no session fields are added here, unlike
     * approveOrRejectExpense and fetchExpenseList.
     */
    public void saveExpense(SaveExpenseModel saveExpenseModel) {
        boolean isNetowrkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetowrkAvailable) {
            view.showProgress();
            interactor.saveExpense(saveExpenseModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Same path as saveExpense, but the service's submitExpense is called instead of saveExpense.
     */
    public void updateExpense(SaveExpenseModel saveExpenseModel) {
        boolean isNetowrkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetowrkAvailable) {
            view.showProgress();
            interactor.submitExpense(saveExpenseModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Requests the list for the logged-in employee, narrowed by request ID and status ID.
     */
    public void fetchExpenseList(int expenseRequestId, int expenseRequestStatusId) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(ModelApp.getContext());
        if (isNetworkAvailable) {
            view.showProgress();
            GetExpenseListRequestModel expenseListRequestModel = new GetExpenseListRequestModel();
            expenseListRequestModel.setLoginID(session.getEmpID()); // set empId of logged in user
            expenseListRequestModel.setExpenseRequestID(expenseRequestId);
            expenseListRequestModel.setExpenseRequestStatusID(expenseRequestStatusId);
            interactor.getExpenseList(expenseListRequestModel);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    public void register() {
        // Guarded because EventBus throws if the same subscriber registers twice, so register()
        // can be called repeatedly.
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void unregister() {
        // After this, replies the service still posts no longer reach this presenter.
        eventBus.unregister(this);
    }

    /**
     * Server-reported failure; the message from the error is shown as given.
     */
    public void onEvent(ApiError apiError) {
        Logger.error(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    public void onEvent(ApproveRejectExpenseResponseByPmModel approveRejectExpenseResponseByPmModel) {
        view.hideProgress();
        view.showApproveRejectExpense(approveRejectExpenseResponseByPmModel);
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();
        // 401 is treated as an expired session and opens the session-timeout flow instead of an
        // error; any other code goes to showError with the fixed first argument 2 and an empty
        // last argument.
        if (httpError.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else
            view.showError(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getActivity()), "");
    }

    public void onEvent(SaveExpenseResponseModel saveExpenseResponseModel) {
        view.hideProgress();
        view.showSaveExpense(saveExpenseResponseModel);
    }

    public void onEvent(TravelApproverResponseMainModel travelApproverResponseMainModel) {
        view.hideProgress();
        view.showTravelApprover(travelApproverResponseMainModel);
    }

    public void onEvent(TravelExpenseDiemResponseModel travelExpenseDiemResponseModel) {
        view.hideProgress();
        view.showTravelDiem(travelExpenseDiemResponseModel);
    }

    public void onEvent(UpdateExpenseResponseModel updateExpenseResponseModel) {
        view.hideProgress();
        view.showUpdateExpense(updateExpenseResponseModel);
    }

    public void onEvent(ExpenseDetailsMainModel expenseDetailsMainModel) {
        view.hideProgress();
        view.showExpenseDetails(expenseDetailsMainModel);
    }

}
