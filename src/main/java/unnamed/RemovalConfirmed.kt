package unnamed

// The item was removed.
object RemovalConfirmed
