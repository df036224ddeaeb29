package unnamed

// The session is closed.
object ClosedSessionState
