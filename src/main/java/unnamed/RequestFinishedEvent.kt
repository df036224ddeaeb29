package unnamed

// A client request finished.
data class RequestFinishedEvent(val request: Any?)
