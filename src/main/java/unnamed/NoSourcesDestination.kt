package unnamed

// Sync setup: no folders set.
object NoSourcesDestination
