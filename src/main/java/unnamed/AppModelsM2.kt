package unnamed

import dev.halim.shelfdroid.core.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// Kotlin app models: the signed-in user, its role, the stored session user, episodes, log lines.

@Serializable
enum class UserRole {
    @SerialName("root") ROOT,
    @SerialName("admin") ADMIN,
    @SerialName("user") USER,
    @SerialName("guest") GUEST,
}

// The user of a login answer (GET /login, /api/authorize); type is the role.
@Serializable
data class ServerUser(
    val id: String = "",
    val username: String = "",
    val email: String? = null,
    @SerialName("type") val role: UserRole = UserRole.USER,
    val token: String? = null,  // null in the admin's user list
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val isActive: Boolean = true,
    val isLocked: Boolean = false,
    val permissions: Permissions = Permissions(),
    val librariesAccessible: List<String> = emptyList(),
    val itemTagsSelected: List<String> = emptyList(),
    // the user's progress in each item and episode (the sign-in stores it: ProgressReplace)
    val mediaProgress: List<@Serializable(with = MediaProgressSerializer::class) MediaProgress> = emptyList(),
) {
    @Serializable
    data class Permissions(
        @SerialName("download") val canDownload: Boolean = false,
        @SerialName("update") val canUpdate: Boolean = false,
        @SerialName("delete") val canDelete: Boolean = false,
        @SerialName("upload") val canUpload: Boolean = false,
        @SerialName("accessExplicitContent") val canAccessExplicit: Boolean = false,
        @SerialName("accessAllLibraries") val canAccessAllLibraries: Boolean = false,
        @SerialName("accessAllTags") val canAccessAllTags: Boolean = false,
    )
}

// The signed-in user as the app stores it.
@Serializable
data class SessionUser(
    val id: String,
    val username: String,
    val type: UserType,
    val isAdmin: Boolean,
    val canDownload: Boolean,
    val canUpdate: Boolean,
    val canDelete: Boolean,
    val canUpload: Boolean,
    val accessToken: String?,
    val refreshToken: String?,
)

// One episode of a podcast item's media.
@Serializable
data class PodcastEpisode(
    val id: String = "",
    val libraryItemId: String = "",
    val podcastId: String = "",
    val index: Int? = null,
    val season: String? = null,
    val episode: String? = null,
    val episodeType: String? = null,
    val title: String = "",
    val subtitle: String? = null,
    val description: String? = null,
    val pubDate: String? = null,
    val publishedAt: Long? = null,
    val duration: Double = 0.0,
    val size: Long = 0,
    val audioTrack: JsonObject? = null,
    val chapters: List<JsonObject> = emptyList(),
    val addedAt: Long = 0,
    val updatedAt: Long = 0,
)

// A line of the server log list; level is null-free, time is null when the timestamp did not parse.
data class LogLine(val index: Int, val level: LogLevel, val message: String, val time: String?)

// Podcast media with another item id or episode list (the other fields kept).
fun Podcast.copy(libraryItemId: String = this.libraryItemId, episodes: List<Any?> = this.episodes): Podcast =
    Podcast(1023, libraryItemId, coverPath, tags, metadata, episodes, autoDownloadEpisodes, autoDownloadSchedule,
        lastEpisodeCheck, maxEpisodesToKeep, maxNewEpisodesToDownload)

// An RSS feed the server serves for an item (POST /api/feeds/item/{id}/open answers with it).
@Serializable
data class RssFeed(
    val id: String = "",
    val slug: String = "",
    val userId: String? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val coverPath: String? = null,
    val serverAddress: String? = null,
    val feedUrl: String = "",
    val meta: JsonObject? = null,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
)

// Which items of the catalog to show.
enum class ItemFilter { ALL, TODO, DONE }

// Form errors of the custom metadata provider dialog.
enum class MetadataErrorCode { CustomMetadataProviderNameRequired, CustomMetadataProviderUrlRequired }

// A custom metadata provider as the app shows it.
data class CustomMetadataProviderDto(
    val id: String,
    val name: String,
    val url: String,
    val apiKey: String?,
    val mediaType: String,
    val hasApiKey: Boolean,
) {
    companion object {
        fun copyOf(provider: CustomMetadataProviderDto) = provider.copy()
    }
}

// A library folder to pick from (the id as stored, null for none).
data class Folder(val id: String?, val path: String)

// A folder of a library update; id is null for a new folder.
@Serializable
data class FolderEntry(val id: String?, val fullPath: String)

// Body of PATCH /api/libraries/{id}: only the changed parts, the rest null.
@Serializable
data class LibraryUpdateRequest(
    val name: String? = null,
    val folders: List<FolderEntry>? = null,
    val icon: String? = null,
    val provider: String? = null,
    val settings: JsonObject? = null,
)

// A podcast made from a feed, and the outcomes of making one.
data class CreatedPodcast(val id: String, val feedUrl: String?)

data class PodcastCreated(val podcast: CreatedPodcast)

data class PodcastError(val message: String?)

// The backup schedule as the backups screen shows it.
data class ScheduleEntry(
    val hasSchedule: Boolean = false,
    val cronExpression: String = "",
    val nextRun: String = "",
    val backupsToKeep: Int = 0,
    val maxBackupSize: Int = 0,
)

// What is playing: the item, and the episode for a podcast.
data class PlaybackItem(val libraryItemId: String, val episodeId: String?)

// The media of a book item: metadata, audio files, tracks (with their file) and chapters.
@Serializable
data class BookMedia(
    val id: String = "",
    val libraryItemId: String = "",
    val metadata: Metadata = Metadata(),
    val coverPath: String? = null,
    val tags: List<String> = emptyList(),
    val audioFiles: List<AudioFile> = emptyList(),
    val chapters: List<Chapter> = emptyList(),
    val tracks: List<Track> = emptyList(),
    val duration: Double? = null,
    val size: Long? = null,
) : ItemMedia {
    @Serializable
    data class Metadata(
        val title: String? = null,
        val subtitle: String? = null,
        val authors: List<Author> = emptyList(),
        val narrators: List<String> = emptyList(),
        val series: List<Series> = emptyList(),
        val genres: List<String> = emptyList(),
        val publishedYear: String? = null,
        val publisher: String? = null,
        val description: String? = null,
        val isbn: String? = null,
        val asin: String? = null,
        val language: String? = null,
        val explicit: Boolean = false,
        val abridged: Boolean = false,
        val authorName: String? = null,
        @SerialName("authorNameLF") val authorNameLastFirst: String? = null,
        val narratorName: String? = null,
        val seriesName: String? = null,
    ) : Payload

    @Serializable
    data class Author(val id: String = "", val name: String = "")

    @Serializable
    data class Series(val id: String = "", val name: String = "", val sequence: String? = null)

    @Serializable
    data class AudioFile(val index: Int = 0, val ino: String = "", val duration: Double = 0.0)

    @Serializable
    data class Chapter(val id: Int = 0, val start: Double = 0.0, val end: Double = 0.0, val title: String = "")

    @Serializable
    data class Track(
        val index: Int = 0,
        val startOffset: Double = 0.0,
        val duration: Double = 0.0,
        val title: String? = null,
        val contentUrl: String? = null,
        val mimeType: String? = null,
        @SerialName("metadata") val file: File = File(),
    )

    @Serializable
    data class File(val filename: String = "", val path: String = "", val relPath: String? = null, val size: Long = 0)
}

// The book media serializer under the name the tree gives it.
object BookSerializer : kotlinx.serialization.KSerializer<BookMedia> by BookMedia.serializer()

// The enclosure (audio url, mime type, length in bytes as text) of an episode update.
@Serializable
data class EnclosureUpdate(val url: String, val type: String? = null, val length: String? = null)

// Body of PATCH /api/items/{id}/media for a podcast's download schedule; unset media parts are left out.
@Serializable
data class MediaUpdateRequest(
    val metadata: JsonObject? = null,
    val coverPath: String? = null,
    val tags: List<String>? = null,
    val chapters: List<JsonObject>? = null,
    val autoDownloadEpisodes: Boolean,
    val autoDownloadSchedule: String?,
    val maxEpisodesToKeep: Int? = null,
    val maxNewEpisodesToDownload: Int? = null,
) {
    // A set bit in mask gives that one of the first four parts its default (left out).
    constructor(
        metadata: JsonObject?, coverPath: String?, tags: List<String>?, chapters: List<JsonObject>?, autoDownloadEpisodes: Boolean,
        autoDownloadSchedule: String?, maxEpisodesToKeep: Int?, maxNewEpisodesToDownload: Int?, mask: Int,
    ) : this(
        if (mask and 1 != 0) null else metadata, if (mask and 2 != 0) null else coverPath, if (mask and 4 != 0) null else tags,
        if (mask and 8 != 0) null else chapters, autoDownloadEpisodes, autoDownloadSchedule, maxEpisodesToKeep, maxNewEpisodesToDownload,
    )
}
