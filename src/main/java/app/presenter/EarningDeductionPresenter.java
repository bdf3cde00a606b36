/*
 * Loads the logged-in employee's earnings and deductions and a filtered request list through an
 * EarningService that posts its results to this presenter's own EventBus. Both load methods check
 * the network, register on the bus, and then send a request built from the stored user's employee
 * id. The earning-deduction handler unregisters after showing its data, so each load registers
 * again before sending.
 */
package app.presenter;

import app.api.EarningService;
import app.dao.CustomerLoginDao;
import app.download.PayslipView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetEmployeeEarningDeductionRequest;
import com.elrotra.model.entities.GetEmployeeEarningDeductionResponse;
import com.elrotra.model.entities.GetFinYearlistResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.MyRequestRq;
import de.greenrobot.event.EventBus;
import app.util.Logger;
import app.util.AppUtils;

public class EarningDeductionPresenter {
    private static final String TAG = "p";
    private final PayslipView view;
    private final CustomerLoginResponse user;
    private EarningService earningApi;
    private EventBus eventBus;
    /**
     * Nothing in this class changes month or status, so loadPayslipRequests always sends
     * "CurrentMonth" and "1".
     */
    private String month = "CurrentMonth";
    private String status = "1";

    public EarningDeductionPresenter(PayslipView view) {
        this.view = view;
        eventBus = new EventBus();
        earningApi = new EarningService(eventBus);
        user = new CustomerLoginDao().getCustomerLogin();
    }

    /**
     * financeYear goes into the request's year field and earningMonth into its month field.
     */
    public void loadEarningDeductions(String financeYear, String earningMonth) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            registerEventBus();
            GetEmployeeEarningDeductionRequest request = new GetEmployeeEarningDeductionRequest();
            request.setEmpId(user.getEmpID());
            request.setMonth(earningMonth);
            request.setYear(financeYear);
            earningApi.getEarningDeduction(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * Passing false lets the screen refresh without a progress indicator. The handlers still call
     * hideProgress when the result arrives.
     */
    public void loadPayslipRequests(boolean showProgress) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            if (showProgress)
                view.showProgress();
            registerEventBus();
            MyRequestRq request = new MyRequestRq();
            request.setEmpId(user.getEmpID());
            request.setMonth(month);
            // The request type is sent as an empty string.
            request.setRequestType("");
            request.setStatus(status);
            earningApi.getMyEarnings(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        Logger.log(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    /**
     * Removes the sticky copy, updates the view, and then unregisters. Later events are missed
     * until another load registers again.
     */
    public void onEvent(GetEmployeeEarningDeductionResponse getEmployeeEarningDeductionResponse) {
        eventBus.removeStickyEvent(getEmployeeEarningDeductionResponse);
        view.hideProgress();
        view.showEarningDeduction(getEmployeeEarningDeductionResponse);
        unregisterEventBus();
    }

    /**
     * Unlike the earning-deduction handler, this one leaves the presenter registered.
     */
    public void onEvent(GetFinYearlistResponse getFinYearlistResponse) {
        eventBus.removeStickyEvent(getFinYearlistResponse);
        view.hideProgress();
        view.showFinYearList(getFinYearlistResponse);
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401)
            BaseScreen.showSessionTimeout(view.getContext());
        else
            view.showError(2,httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getContext()),"");
    }
}
