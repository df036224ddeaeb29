package unnamed

// Opens the rename dialog for a name.
data class StartRename(val name: String) : NamesEvent
