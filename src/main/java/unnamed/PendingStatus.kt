package unnamed

// Status: the payload is still to be sent (its request failed).
data class PendingStatus(val payload: Any?) : LoadState
