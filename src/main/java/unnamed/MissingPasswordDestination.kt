package unnamed

// Sync setup: the password is missing.
object MissingPasswordDestination
