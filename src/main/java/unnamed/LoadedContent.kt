package unnamed

// The data a request loaded.
data class LoadedContent(val data: Any?)
