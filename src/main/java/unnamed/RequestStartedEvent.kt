package unnamed

// Client event: a request started.
data class RequestStartedEvent(val request: Any?)
