package unnamed

// Removes an item from the list.
data class RemoveItemEvent(val id: String)
