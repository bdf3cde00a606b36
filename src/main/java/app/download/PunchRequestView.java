/*
 * Request detail view for punch requests that receives request types with managers, suggested
 * dates, punch details and messages. Submit replies and other messages arrive through separate
 * callbacks.
 */
package app.download;

import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.GetSuggestedDatesResponse;
import com.elrotra.model.entities.RequestTypesAndManagers;

public interface PunchRequestView extends RequestDetailView {

    void showRequestTypes(RequestTypesAndManagers response);

    void showSuggestedDates(GetSuggestedDatesResponse response);

    void showPunchDetails(GetPunchDeatailsResponse response);

    void showSubmitMessage(String response);

    void showMessage(String response);

}
