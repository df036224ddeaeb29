package unnamed

// An action of the list screen failed with a message.
data class ListActionFailed(val message: String?)
