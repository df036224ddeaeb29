package unnamed

// Skips to the next item.
object NextAction : PlayerAction
