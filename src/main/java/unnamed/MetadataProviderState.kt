package unnamed

// The metadata provider screen's state: its status, the providers, the form and the selection.
data class MetadataProviderState(
    val status: Any = StatusIdle,
    val providers: List<MetadataProvider> = emptyList(),
    val name: String = "",
    val url: String = "",
    val description: String = "",
    val enabled: Boolean = false,
    val selectedIds: Set<String> = emptySet(),
    val pendingDelete: ProviderDeleteDialog? = null,
)
