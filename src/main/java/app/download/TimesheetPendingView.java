/*
 * Callbacks for pending timesheets: entries, a login response and pending dates, with login
 * declared here instead of via SessionView.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.TimesheetEntries;
import com.elrotra.model.entities.TimesheetPendingDates;

public interface TimesheetPendingView extends BaseView{

    void showTimesheetEntries(TimesheetEntries response);

    void showLogin(CustomerLoginResponse response);

    void showPendingDates(TimesheetPendingDates response);

}
