package unnamed

// A single-track book's one download, which ScaleTransitionRunner queues or removes alone.
typealias Entry = DownloadItem
