/*
 * Sends approve/reject actions and HR or PM request-list queries through a RestApiClient built
 * with the caller's event bus. Each method converts its argument with the argument's own toRequest
 * and hands the result to one client method, returning nothing.
 */
package app.api;

import com.elrotra.model.entities.ApproveRejectRequest;
import com.elrotra.model.entities.GetHRRequests;
import com.elrotra.model.entities.GetPMRequests;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class ApprovalService {
    private String logTag = ApprovalService.class.getName();
    protected RestApiClient api;

    public ApprovalService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void approveRequest(ApproveRejectRequest request) {
        api.approveRejectRequest(request.toRequest(request));
    }

    public void getHrRequests(GetHRRequests request) {
        api.getHrRequests(request.toRequest(request));
    }

    public void getPmRequests(GetPMRequests request) {
        api.getPmRequests(request.toRequest(request));
    }
}
