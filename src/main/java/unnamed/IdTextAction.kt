package unnamed

// Session action: apply a text to the entry with this id.
data class IdTextAction(val id: String, val text: String) : SessionAction
