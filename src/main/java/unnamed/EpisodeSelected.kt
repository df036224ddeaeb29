package unnamed

// A podcast episode was chosen to play: the episode and its podcast's item.
data class EpisodeSelected(val id: String, val itemId: String) : PlayerAction
