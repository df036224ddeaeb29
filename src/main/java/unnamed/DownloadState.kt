package unnamed

// Download state of an episode: ToBeDownloaded is queued for automatic download.
enum class DownloadState { ToBeDownloaded }
