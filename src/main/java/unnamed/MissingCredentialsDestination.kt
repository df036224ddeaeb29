package unnamed

// Sync setup: credentials missing.
object MissingCredentialsDestination
