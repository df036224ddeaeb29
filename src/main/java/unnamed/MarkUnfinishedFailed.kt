package unnamed

// Marking an item unfinished failed.
object MarkUnfinishedFailed
