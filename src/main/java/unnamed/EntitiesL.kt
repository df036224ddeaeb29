package unnamed

// Rows of the local database tables of the same names.

data class LibraryItemEntity(
    val id: String,
    val libraryId: String,
    val author: String,
    val authorFirstLast: String,
    val authorLastFirst: String,
    val title: String,
    val description: String,
    val cover: String,
    val updatedAt: Long,
    val rssFeed: String?,
    val isBook: Long,
    val inoId: String,
    val duration: Double,
    val addedAt: Long,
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
)
