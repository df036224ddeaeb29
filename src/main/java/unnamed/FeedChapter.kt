package unnamed

// A chapter of a feed entry as the library list shows it; date is already formatted.
data class FeedChapter(val id: String, val title: String, val date: String?)
