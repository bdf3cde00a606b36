/*
 * Forwards a PM project request to the client's bookings-and-billings call, through a
 * RestApiClient built from the given event bus.
 */
package app.api;

import com.elrotra.model.entities.PmMyProjectRequestModel;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public  class MyProjectService {

    private final RestApiClient api;

    public MyProjectService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void getMyProjects(PmMyProjectRequestModel request) {
        api.getMyBookingsAndBillings(request.toRequest(request));
    }
}
