package unnamed

// Reloads the names list.
object RefreshNames : NamesEvent
