/*
 * Routes earning, deduction and payslip queries to a RestApiClient made from the given event bus,
 * one client call per method. getEmployeeEarnings sends a plain employee-id request to the
 * client's payslip-detail call. getMyEarnings sends a MyRequestRq to the financial-year payslip
 * call.
 */
package app.api;

import com.elrotra.model.entities.GetEmployeeEarningDeductionRequest;
import com.elrotra.model.entities.MyRequestRq;
import com.elrotra.model.entities.RequestOnlyEmpId;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class EarningService {
    private String logTag = EarningService.class.getName();
    private final RestApiClient api;

    public EarningService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void getEarningDeduction(GetEmployeeEarningDeductionRequest request) {
        api.getEmployeeEarningDeduction(request.toRequest(request));
    }

    public void getEmployeeEarnings(RequestOnlyEmpId request) {
        api.getEmployeePaySlipDetail(request.toRequest(request));
    }

    public void getMyEarnings(MyRequestRq request) {
        api.getPaySlipFinancialYear(request.toRequest(request));
    }
}
