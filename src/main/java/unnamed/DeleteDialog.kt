package unnamed

// Asks to confirm deleting the named entry.
data class DeleteDialog<T>(val name: T)
