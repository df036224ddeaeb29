package unnamed

// Pauses the player.
object PauseAction : PlayerAction
