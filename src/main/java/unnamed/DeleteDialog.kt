package unnamed

// Asks to confirm deleting the named entry.
data class DeleteDialog(val name: String?)
