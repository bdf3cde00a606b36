/*
 * Generates or removes payslips through one RestApiClient per instance, converting each request
 * with its own toRequest first.
 */
package app.api;

import com.elrotra.model.entities.GenerateEmployeePayslipRequest;
import com.elrotra.model.entities.RemoveGeneratePayslipRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class PayslipService  {
    private String logTag = PayslipService.class.getName();
    private RestApiClient api;

    /**
     * Without an event bus, the client is built with its no-argument constructor.
     */
    public PayslipService() {
        api = new RestApiClient();
    }

    public PayslipService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void generatePayslip(GenerateEmployeePayslipRequest request) {
        api.generatePayslip(request.toRequest(request));
    }

    public void removeGeneratedPayslip(RemoveGeneratePayslipRequest request) {
        api.removeGeneratePayslip(request.toRequest(request));
    }
}
