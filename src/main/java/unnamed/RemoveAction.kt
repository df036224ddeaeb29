package unnamed

// Removes a bookmark of the playing item.
class RemoveAction(@JvmField val bookmark: BookmarkItem) : PlayerAction
