package unnamed

// Session action: apply a text to an item.
data class ItemTextAction(val item: Any?, val text: String) : SessionAction
