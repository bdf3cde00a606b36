/*
 * Adds timesheet calls on top of AccountService, reusing the protected client that the superclass
 * constructor creates. Deleting, reading, submitting and updating timesheets, along with hours,
 * tasks, pending dates and project access, each become one client call on the argument's toRequest
 * result. Every AccountService method is also callable on an instance.
 */
package app.api;

import com.elrotra.model.entities.GetHoursForTimesheet;
import com.elrotra.model.entities.GetTaskListsByProject;
import com.elrotra.model.entities.GetTimesheetEntries;
import com.elrotra.model.entities.GetTimesheetPendingDates;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.SubmitProjectAccessRequestModel;
import com.elrotra.model.entities.SubmitTimesheetRequest;
import com.elrotra.model.entities.TimeSheetInitialDataRequestModel;
import com.elrotra.model.entities.TimesheetOnlyId;
import de.greenrobot.event.EventBus;

/**
 * Inheriting from AccountService gives both the api field and AccountService's public methods.
 */
public class TimesheetService extends AccountService {
    private String logTag2 = LeaveService.class.getName();

    public TimesheetService(EventBus eventBus) {
        // Required, because the client is created in the superclass constructor. Without this
        // call, AccountService's no-argument constructor would build a client without the event
        // bus.
        super(eventBus);
    }

    public void deleteTimesheet(TimesheetOnlyId request) {
        api.deleteTimesheet(request.toRequest(request));
    }

    public void getTimesheetHours(GetHoursForTimesheet request) {
        api.getHoursForTimesheet(request.toRequest(request));
    }

    /**
     * Makes the same client call as ProjectAccessService.getEmployeeProjects.
     */
    public void getTimesheetProjects(RequestOnlyEmpId request) {
        api.getProjectRequestAccessDdList(request.toRequest(request));
    }

    public void getTaskLists(GetTaskListsByProject request) {
        api.getTaskListsByProject(request.toRequest(request));
    }

    public void getTimesheetStatus(TimesheetOnlyId request) {
        api.getTimesheetDetails(request.toRequest(request));
    }

    public void getTimesheetEntries(GetTimesheetEntries request) {
        api.getTimesheetEntriesForMonth(request.toRequest(request));
    }

    public void getTimesheetInitialData(TimeSheetInitialDataRequestModel request) {
        api.getTimesheetInitialData(request.toRequest(request));
    }

    public void getPendingDates(GetTimesheetPendingDates request) {
        api.getTimesheetPendingDates(request.toRequest(request));
    }

    /**
     * Saves project access through the client's saveProjectRequestAccessDdList, unlike
     * ProjectAccessService, which accepts or rejects it.
     */
    public void submitTimesheetProjectAccess(SubmitProjectAccessRequestModel request) {
        api.saveProjectRequestAccessDdList(request.toRequest(request));
    }

    public void submitTimesheet(SubmitTimesheetRequest request) {
        api.submitTimesheet(request.toRequest(request));
    }

    /**
     * Takes the same SubmitTimesheetRequest as submitTimesheet. The method chosen alone decides
     * between submitTimesheet and updateTimesheet.
     */
    public void updateTimesheet(SubmitTimesheetRequest request) {
        api.updateTimesheet(request.toRequest(request));
    }

}
