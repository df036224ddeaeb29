package unnamed

// State of a named update: its status (loading, done, failed).
data class NamedUpdateState(val status: Any?)
