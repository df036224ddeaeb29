package unnamed

// Goes back to the previous item.
object PreviousAction : PlayerAction
