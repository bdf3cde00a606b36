/*
 * Wraps leave and request workflows around a private RestApiClient built with the caller's event
 * bus. Each method converts its argument with the argument's own toRequest and makes exactly one
 * client call, returning nothing. Several methods take the same request type but reach different
 * client calls.
 */
package app.api;

import com.elrotra.model.entities.ApproveRejectRequest;
import com.elrotra.model.entities.GetLeaveUtilization;
import com.elrotra.model.entities.GetPunchDetails;
import com.elrotra.model.entities.GetRequestTypesAndManagers;
import com.elrotra.model.entities.LeaveRequestTypesRequest;
import com.elrotra.model.entities.MyRequestRq;
import com.elrotra.model.entities.RequestDetailRq;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.SubmitRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class LeaveService {
    private String logTag = LeaveService.class.getName();
    private final RestApiClient api;

    public LeaveService(EventBus eventBus) {
        this.api = new RestApiClient(eventBus);
    }

    /**
     * An ApproveRejectRequest here goes to the client's cancelRequest, while ApprovalService sends
     * the same type to approveRejectRequest.
     */
    public void processApproval(ApproveRejectRequest request) {
        api.cancelRequest(request.toRequest(request));
    }

    /**
     * Sends an employee-id request to the client's getActiveProjects.
     */
    public void getLeaveSummary(RequestOnlyEmpId request) {
        api.getActiveProjects(request.toRequest(request));
    }

    public void getLeaveUtilization(GetLeaveUtilization request) {
        api.getLeaveUtilization(request.toRequest(request));
    }

    public void getMyRequest(MyRequestRq request) {
        api.getMyRequests(request.toRequest(request));
    }

    public void getPunchDetails(GetPunchDetails request) {
        api.getPunchDetails(request.toRequest(request));
    }

    public void getRequestDetail(RequestDetailRq request) {
        api.getRequestDetails(request.toRequest(request));
    }

    /**
     * Fetches request types together with the reporting manager. getLeaveRequestTypes instead asks
     * for types based on policy.
     */
    public void getRequestTypes(GetRequestTypesAndManagers request) {
        api.getRequestTypeAndReportingManager(request.toRequest(request));
    }

    public void getLeaveRequestTypes(LeaveRequestTypesRequest request) {
        api.getRequestTypesBasedOnPolicy(request.toRequest(request));
    }

    /**
     * Sends an employee-id request to the client's getSuggestedDates.
     */
    public void getLeaveApprovers(RequestOnlyEmpId request) {
        api.getSuggestedDates(request.toRequest(request));
    }

    public void submitLeaveRequest(SubmitRequest request) {
        api.submitRequest(request.toRequest(request));
    }

    /**
     * Takes the same SubmitRequest as submitLeaveRequest. The caller's choice of method alone
     * decides between submitRequest and updateRequest.
     */
    public void updateLeaveRequest(SubmitRequest request) {
        api.updateRequest(request.toRequest(request));
    }
}
