/*
 * Fetches subordinate information, optionally scoped by project, through a RestApiClient built
 * from the given event bus. Both methods end in the same client call, getSubordinateInfo. Only the
 * request type being converted differs.
 */
package app.api;

import com.elrotra.model.entities.SubordinateInfoRequest;
import com.elrotra.model.entities.SubordinateInfoWithProjectIdRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class SubordinateInfoService {
    private String logTag = SubordinateInfoService.class.getName();
    private RestApiClient api;

    public SubordinateInfoService(EventBus eventBus) {
        this.api = new RestApiClient(eventBus);
    }

    public void getSubordinateInfo(SubordinateInfoRequest request) {
        api.getSubordinateInfo(request.toRequest(request));
    }

    public void getSubordinateInfoByProject(SubordinateInfoWithProjectIdRequest request) {
        api.getSubordinateInfo(request.toRequest(request));
    }

}
