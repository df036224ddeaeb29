package unnamed

// A file download of the item edit screen failed; the state to show and the message.
data class DownloadFailed(val state: EditItemUiState, val message: String)
