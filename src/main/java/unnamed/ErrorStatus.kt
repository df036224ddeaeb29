package unnamed

// The last request of the screen failed (no message: its panel says that the server could not be reached).
object ErrorStatus : StatusHolder(null)
