package unnamed

// Idle status of the names list.
object NamesIdle
