/*
 * Callbacks for the timesheet screen: a single entry, work events, hours, initial data, tasks,
 * active projects, project access requests, a save-expense result and messages.
 * onTimesheetSubmitted is the one method with a body, so implementers need not write it.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetTasks;
import com.elrotra.model.entities.WorkEvents;

public interface TimesheetView extends BaseView {

    void showTimesheetEntry(TimesheetEntry response);

    void showWorkEvents(WorkEvents response);

    void showHours(GetHoursForTimesheetResponse response);

    void showMessage(String response);

    /** The reply to a submitted or updated timesheet; shown as a message unless the view does more. */
    default void onTimesheetSubmitted(String response) {
        // Overriding implementations that still want the message shown must call showMessage
        // themselves.
        showMessage(response);
    }

    void showActiveProjects(ActiveProjects response);

    void showProjectAccessRequest(ProjectAccessRequestMainModel response);

    void showInitialData(TimesheetInitialData response);

    void showSaveExpense(SaveExpenseResponseModel response);

    void showTasks(TimesheetTasks response);

}
