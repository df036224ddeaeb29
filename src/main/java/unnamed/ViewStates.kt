package unnamed

/** The feed is loading and has no data yet. */
data object Loading : ViewState

/** The feed is loaded and nothing is running. */
data object Idle : ViewState
