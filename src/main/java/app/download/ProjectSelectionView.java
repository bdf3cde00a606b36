/*
 * Same callbacks and signatures as ProjectRequestTypesView, but a separate type, so implementing
 * one does not satisfy the other.
 */
package app.download;

import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.RequestTypesAndManagers;

public interface ProjectSelectionView extends RequestDetailView {

    void showRequestTypes(RequestTypesAndManagers response);

    void onRequestSubmitted(String response);

    void showMessage(String response);

    void showActiveProjects(ActiveProjects response);

}
