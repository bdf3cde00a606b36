/*
 * Fetches expense filter lists, filtered expense lists and a Google API key through a private
 * RestApiClient built with the caller's event bus. Every method converts its model with the
 * model's own toRequest and makes a single client call, returning nothing.
 */
package app.api;

import com.elrotra.model.entities.GetExpenseListFilterRequestModel;
import com.elrotra.model.entities.GetExpenseListRequestModel;
import com.elrotra.model.entities.GoogleApiKeyRequestModel;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class ExpenseFilterService {
    private final RestApiClient api;

    public ExpenseFilterService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void getExpenseListFilter(GetExpenseListFilterRequestModel request) {
        api.getExpenseDdList(request.toRequest(request));
    }

    public void getFilteredExpenseList(GetExpenseListRequestModel request) {
        api.getExpenseList(request.toRequest(request));
    }

    public void getGoogleApiKey(GoogleApiKeyRequestModel request) {
        api.getGoogleApiKey(request.toRequest(request));
    }

}
