/*
 * Request detail view that also takes request types with managers, a submission reply, messages
 * and active projects.
 */
package app.download;

import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.RequestTypesAndManagers;

public interface ProjectRequestTypesView extends RequestDetailView {

    void showRequestTypes(RequestTypesAndManagers response);

    void onRequestSubmitted(String response);

    void showMessage(String response);

    void showActiveProjects(ActiveProjects response);

}
