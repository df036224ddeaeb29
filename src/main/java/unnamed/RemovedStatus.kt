package unnamed

// An item was removed.
object RemovedStatus
