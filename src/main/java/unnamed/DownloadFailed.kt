package unnamed

// A download failed; the state to show with it.
data class DownloadFailed(val state: Any?)
