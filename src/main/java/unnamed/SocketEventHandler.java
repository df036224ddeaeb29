package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

// Handles the server's socket events: the requests it makes, the socket, the library coordinator, its scope and the JSON it reads.
public final class SocketEventHandler {
    public final ApiRequestFactory apiRequests;
    public final FactoryHolder socketHolder;
    public final CoordinatorRef coordinatorRef;
    public final CoroutineScope scope;
    public final Json json;
    public final FormatHelpers formatHelpers;

    public SocketEventHandler(ApiRequestFactory apiRequests, FactoryHolder socketHolder, CoordinatorRef coordinatorRef,
                              CoroutineScope scope, Json json, FormatHelpers formatHelpers) {
        this.apiRequests = apiRequests;
        this.socketHolder = socketHolder;
        this.coordinatorRef = coordinatorRef;
        this.scope = scope;
        this.json = json;
        this.formatHelpers = formatHelpers;
    }
}
