package unnamed

// Closes the player.
object CloseAction : PlayerAction
