package unnamed

// A podcast episode was chosen to play.
data class EpisodeSelected(val id: String) : PlayerAction
