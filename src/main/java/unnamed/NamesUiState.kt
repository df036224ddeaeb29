package unnamed

// The state of the names list screen: the names, the load status, the name being edited and the open dialog.
data class NamesUiState(
    val names: List<String> = emptyList(),
    val status: Any? = null,
    val selectedName: String? = null,
    val draftName: String = "",
    val dialog: Any? = null,
)
