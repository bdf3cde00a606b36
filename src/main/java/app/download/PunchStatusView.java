/*
 * Callbacks delivering an employee punch response and the last punch status response to a screen.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.LastPunchStatusResponse;

public interface PunchStatusView extends BaseView {

    void showPunch(EmpPunchResponse empPunchResponse);

    void showLastPunchStatus(LastPunchStatusResponse lastPunchStatusResponse);

}
