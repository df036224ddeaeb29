package unnamed

// Player state of a fetched podcast: load status, its texts, download rights, download URLs, tracks and the user options.
data class PodcastState(
    val status: Any?,
    val author: String? = null,
    val narrator: String? = null,
    val title: String? = null,
    val description: String? = null,
    val canDownload: Boolean = false,
    val isFree: Boolean = false,
    val isFallback: Boolean = false,
    val backupSubmissionUrl: Any? = null,
    val tracks: List<*> = emptyList<Any?>(),
    val user: UserOptions? = null,
)
