package unnamed

// Clears the query and filter of the list screen.
object ClearRequested : Intent
