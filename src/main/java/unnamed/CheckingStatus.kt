package unnamed

// The sync setup is being checked.
object CheckingStatus
