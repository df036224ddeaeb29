package unnamed

// A book was chosen to play.
data class BookSelected(val id: String) : PlayerAction
