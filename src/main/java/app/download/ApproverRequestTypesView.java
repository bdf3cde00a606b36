/*
 * Request detail view that also receives request types with managers, a submission reply and
 * messages.
 */
package app.download;

import com.elrotra.model.entities.RequestTypesAndManagers;

public interface ApproverRequestTypesView extends RequestDetailView {

    void showRequestTypes(RequestTypesAndManagers response);

    void showRequestSubmitted(String response);

    void showMessage(String response);

}
