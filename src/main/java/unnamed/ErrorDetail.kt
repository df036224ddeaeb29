package unnamed

// Screen state: loading failed with the given message.
data class ErrorDetail(val message: String?) : BackupState, LoadState
