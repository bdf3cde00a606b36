/*
 * Handles project-access and project-status calls through a RestApiClient built with the given
 * event bus. Each method converts its model with the model's own toRequest and makes one client
 * call.
 */
package app.api;

import com.elrotra.model.entities.AcceptRejectProjectAccessRequestModel;
import com.elrotra.model.entities.PmMyProjectRequestModel;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.WeeklyStatusRequestModel;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class ProjectAccessService {

    private final RestApiClient api;

    public ProjectAccessService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void acceptRejectProjectAccess(AcceptRejectProjectAccessRequestModel request) {
        // The same request model reaches a different client call in submitProjectAccess.
        api.acceptProjectRequestAccessDdList(request.toRequest(request));
    }

    public void getWeeklyStatus(WeeklyStatusRequestModel request) {
        api.addProjectWeeklyStatus(request.toRequest(request));
    }

    public void getPmProjects(PmMyProjectRequestModel request) {
        api.getProjectForDashboard(request.toRequest(request));
    }

    /**
     * Makes the same client call as TimesheetService.getTimesheetProjects.
     */
    public void getEmployeeProjects(RequestOnlyEmpId request) {
        api.getProjectRequestAccessDdList(request.toRequest(request));
    }

    public void submitProjectAccess(AcceptRejectProjectAccessRequestModel request) {
        // Uses the same request model as acceptRejectProjectAccess but calls the client's reject
        // call.
        api.rejectProjectRequestAccessDdList(request.toRequest(request));
    }

}
