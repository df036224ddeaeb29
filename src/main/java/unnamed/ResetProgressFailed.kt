package unnamed

// Resetting progress failed.
object ResetProgressFailed
