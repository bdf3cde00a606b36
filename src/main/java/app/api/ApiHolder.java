/*
 * Builds a RestApiClient tied to the given event bus and keeps it privately.
 */
package app.api;

import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class ApiHolder {
    private final RestApiClient api;

    public ApiHolder(EventBus eventBus) {
        this.api = new RestApiClient(eventBus);
    }
}
