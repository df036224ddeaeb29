package unnamed

// The book detail's Remove download (a DownloadEvent's): its tracks' files and downloads dropped.
object DownloadFailure : DownloadEventData
