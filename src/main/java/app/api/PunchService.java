/*
 * Reads the last punch status or submits a punch through a RestApiClient built with the caller's
 * event bus. Each request is converted with its own toRequest first.
 */
package app.api;

import com.elrotra.model.entities.EmpPunchRequest;
import com.elrotra.model.entities.LastPunchStatusRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class PunchService {
    private String logTag = PunchService.class.getName();
    private RestApiClient api;

    public PunchService(EventBus eventBus) {
        this.api = new RestApiClient(eventBus);
    }

    public void getLastPunchStatus(LastPunchStatusRequest request) {
        api.getLastPunchStatus(request.toRequest(request));
    }

    public void submitPunch(EmpPunchRequest request) {
        api.userPunch(request.toRequest(request));
    }
}
