package unnamed

// The book detail's Download (a DownloadEvent's): its tracks queued into the book's folder.
object DownloadSuccess : DownloadEventData
