package unnamed

// Rows of the local database tables of the same names.

data class LibraryItemEntity(
    @JvmField val id: String,
    @JvmField val libraryId: String,
    @JvmField val author: String,
    @JvmField val authorFirstLast: String,
    @JvmField val authorLastFirst: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val cover: String,
    @JvmField val updatedAt: Long,
    @JvmField val rssFeed: String?,
    @JvmField val isBook: Long,
    @JvmField val inoId: String,
    @JvmField val duration: Double,
    @JvmField val addedAt: Long,
)

data class BookEntity(val libraryItemId: String, val media: String)

data class PodcastEntity(val libraryItemId: String, val media: String)

data class PodcastEpisodeEntity(
    val id: String,
    val libraryItemId: String,
    val episodeIndex: Long?,
    val season: String?,
    val episode: String?,
    val episodeType: String?,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val enclosureUrl: String?,
    val enclosureType: String?,
    val enclosureLength: String?,
    val pubDate: String?,
    val audioFile: String,
    val audioTrack: String,
    val publishedAt: Long?,
    val addedAt: Long,
    val updatedAt: Long,
)

// A backup as the backups screen lists it.
data class ItemRecord(
    val id: String,
    val name: String,
    val size: String,
    val createdAt: String,
    val description: String?,
    val downloadUrl: String,
) {
    // The link and the file name that the system download manager is given (SystemDownload reads them).
    @JvmField val url: String = downloadUrl
    @JvmField val title: String = name
}
