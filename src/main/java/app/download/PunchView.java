/*
 * Request detail view receiving request types with managers and punch details, with success
 * messages kept apart from other messages.
 */
package app.download;

import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.RequestTypesAndManagers;

public interface PunchView extends RequestDetailView {

    void showRequestTypes(RequestTypesAndManagers response);

    void showPunchDetails(GetPunchDeatailsResponse response);

    void showSuccessMessage(String response);

    void showMessage(String response);

}
