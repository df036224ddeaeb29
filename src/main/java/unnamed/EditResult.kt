package unnamed

// Result of an episode edit step: the new state and the messages to show.
data class EditResult(val state: EpisodeEditState, val events: List<Any?>)
