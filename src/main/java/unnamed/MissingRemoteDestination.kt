package unnamed

// Sync setup: remote folder missing.
object MissingRemoteDestination
