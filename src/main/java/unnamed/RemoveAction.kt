package unnamed

// Removes the playing item.
class RemoveAction : PlayerAction
