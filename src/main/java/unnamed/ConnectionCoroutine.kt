/*
 * Emit request lifecycle events to the client's eventSink: a started event wrapping the request,
 * the request itself, then a finished event; each returns without emitting when eventSink is null.
 */
package unnamed

suspend fun connectClient(client: RequestClient, request: ClientRequest) {
    val source = client.eventSink ?: return
    val delegatingSource = RequestStartedEvent(request)
    source.emit(delegatingSource)
}

suspend fun forwardRequest(client: RequestClient, request: ClientRequest) {
    val source = client.eventSink ?: return
    source.emit(request)
}

suspend fun disconnectClient(client: RequestClient, request: ClientRequest) {
    val source = client.eventSink ?: return
    val finishedEvent = RequestFinishedEvent(request)
    source.emit(finishedEvent)
}
