/*
 * Sends a PM project request to the client's buildDummyTeamDefinitions, using a RestApiClient
 * built from the given event bus.
 */
package app.api;

import com.elrotra.model.entities.PmMyProjectRequestModel;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class ProjectSummaryService {

    private final RestApiClient api;

    public ProjectSummaryService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void getProjectSummary(PmMyProjectRequestModel request) {
        api.buildDummyTeamDefinitions(request.toRequest(request));
    }
}
