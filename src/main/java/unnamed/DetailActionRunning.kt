package unnamed

// An action of the detail screen is running.
data class DetailActionRunning(val action: DetailAction)
