package unnamed

// An item is being removed.
object RemovingStatus
