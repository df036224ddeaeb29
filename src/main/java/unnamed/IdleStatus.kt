package unnamed

// Idle status of a screen.
object IdleStatus
