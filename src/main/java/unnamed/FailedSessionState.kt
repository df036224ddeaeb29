package unnamed

// Session state: connecting failed with the given error and code.
data class FailedSessionState(val error: Throwable, val code: Int)
