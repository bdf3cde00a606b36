/*
 * Looks up subordinate details with one call on a RestApiClient created from the given event bus,
 * after converting the request with its own toRequest.
 */
package app.api;

import com.elrotra.model.entities.SubordinateDetailsRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class SubordinateDetailsService {
    private String logTag = SubordinateDetailsService.class.getName();
    private RestApiClient api;

    public SubordinateDetailsService(EventBus eventBus) {
        this.api = new RestApiClient(eventBus);
    }

    public void getSubordinateDetails(SubordinateDetailsRequest request) {
        api.getSubordinateDetails(request.toRequest(request));
    }

}
