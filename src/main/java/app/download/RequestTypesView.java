/*
 * Callbacks for a request screen: request types with managers, a submission reply, messages and
 * leave utilization. It extends BaseView, not RequestDetailView, so it gets no request detail
 * callback.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.RequestTypesAndManagers;

public interface RequestTypesView extends BaseView {

    void showRequestTypes(RequestTypesAndManagers response);

    void showRequestSubmitted(String response);

    void showMessage(String response);

    void showLeaveUtilization(LeaveUtilizationResponse response);

}
