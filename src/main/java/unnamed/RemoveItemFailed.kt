package unnamed

// Removing an item failed.
object RemoveItemFailed
