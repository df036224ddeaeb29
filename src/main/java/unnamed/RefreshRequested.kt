package unnamed

// Reload request of the list screen.
object RefreshRequested : Intent
