package unnamed

// Items status: deleting failed with the given message.
data class DeleteFailed(val message: String?)
