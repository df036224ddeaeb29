package unnamed

// Sync setup: everything needed is present.
object ReadyDestination
