/*
 * Fetches per-diem data through the client's getExpensePerDiem, the same call
 * ExpenseService.submitTravelDiem makes.
 */
package app.api;

import com.elrotra.model.entities.TravelExpenseDiemRequestModel;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class TravelDiemService {

    private final RestApiClient api;

    public TravelDiemService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void getTravelDiem(TravelExpenseDiemRequestModel request) {
        api.getExpensePerDiem(request.toRequest(request));
    }
}
