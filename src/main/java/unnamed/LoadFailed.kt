package unnamed

// Loading failed with a message.
data class LoadFailed(val message: String?)
