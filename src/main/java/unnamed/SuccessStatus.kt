package unnamed

// The last request of the screen succeeded.
object SuccessStatus : LoadState
