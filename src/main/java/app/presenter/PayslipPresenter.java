/*
 * Asks the server to generate a payslip file for a month and to remove a generated one. Both go
 * through a PayslipService created on first use and bound to the process-wide default EventBus.
 * Neither request method registers on the bus, so the screen must call registerEventBus before
 * generatePayslip or the result event will not reach this presenter. It also maps month numbers 1
 * to 12 to three-letter names.
 */
package app.presenter;

import app.api.PayslipService;
import app.dao.CustomerLoginDao;
import app.download.PayslipFileView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GenerateEmployeePayslipRequest;
import com.elrotra.model.entities.GenerateEmployeePayslipResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RemoveGeneratePayslipRequest;
import de.greenrobot.event.EventBus;
import app.util.AppUtils;

public class PayslipPresenter {
    private final PayslipFileView view;
    private final EventBus eventBus;
    private PayslipService payslipApi;
    private final CustomerLoginResponse user;

    public PayslipPresenter(PayslipFileView view) {
        this.view = view;
        eventBus = EventBus.getDefault();
        user = new CustomerLoginDao().getCustomerLogin();

    }

    /**
     * displayYear and earningYear go into separate request fields, display year and year,
     * alongside the stored user's employee id.
     */
    public void generatePayslip(String displayYear, String month, String earningYear) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            GenerateEmployeePayslipRequest request = new GenerateEmployeePayslipRequest();
            request.setDisplayYear(displayYear);
            request.setEmpId(user.getEmpID());
            request.setMonth(month);
            request.setYear(earningYear);
            if (payslipApi == null)
                payslipApi = new PayslipService(eventBus);
            payslipApi.generatePayslip(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * No progress indicator is shown for removal, and the presenter is not registered here.
     */
    public void removePayslip(String downloadedUrl) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            RemoveGeneratePayslipRequest request = new RemoveGeneratePayslipRequest();
            request.setDownloadedUrl(downloadedUrl);
            if (payslipApi == null)
                payslipApi = new PayslipService(eventBus);
            payslipApi.removeGeneratedPayslip(request);
        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * Maps 3 to "Mar" and 12 to "Dec". Any value outside 1 to 12, such as 0 or 13, returns
     * "Invalid month".
     */
    public String getMonthName(int number) {
        switch (number) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
        }
        return "Invalid month";
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * The isRegistered check makes a second call, or a call without an earlier register, do
     * nothing.
     */
    public void unregisterEventBus() {
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    public void onEvent(GenerateEmployeePayslipResponse generateEmployeePayslipRequest) {
        view.hideProgress();
        view.showGeneratedPayslip(generateEmployeePayslipRequest);
        // The sticky copy is removed after the view has the payslip, so a later registration does
        // not show it again.
        eventBus.removeStickyEvent(generateEmployeePayslipRequest);
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401)
            BaseScreen.showSessionTimeout(view.getContext());
        else
            view.showError(2,httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getContext()),"");
    }
}
