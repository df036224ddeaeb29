package unnamed

// A row of UserEntity, the cached users of the server; JSON columns stay text.
data class UserRow(
    val id: String,
    val username: String,
    val email: String?,
    val type: String,
    val isActive: Boolean,
    val lastSeen: Long?,
    val latestSession: String?,
    val permissions: String?,
    val librariesAccessible: String?,
    val itemTagsAccessible: String?,
)

// The device a playback session was made on, as stored with the session (JSON).
@kotlinx.serialization.Serializable
data class DeviceDetails(val id: String = "", val sdkVersion: Int = 0, val clientName: String = "")

// A bookmark as the player lists it: its time in seconds, its title and the time as text.
data class BookmarkItem(val time: Long, val title: String, val timeText: String)

// The episode limit typed on the podcast form, read as a number; warning says when it was corrected.
data class ParsedLimit(val text: String, val value: Int, val warning: String?)

// The podcast form after a check for new episodes, with the messages to show.
data class EpisodeCheckResult(val form: Any?, val messages: List<Any?>)

// The episode limit of the podcast form: the saved limit, one waiting to be saved, the text typed and whether a check runs.
data class EpisodeSettings(val savedLimit: Long, val pendingLimit: Long?, val limitInput: String, val isChecking: Boolean) {
    companion object {
        // Each set bit of mask keeps the field of settings; the others take the value given.
        fun copyOf(settings: EpisodeSettings, savedLimit: Long, pendingLimit: Long?, limitInput: String?, isChecking: Boolean, mask: Int) =
            EpisodeSettings(
                if (mask and 1 != 0) settings.savedLimit else savedLimit,
                if (mask and 2 != 0) settings.pendingLimit else pendingLimit,
                if (mask and 4 != 0) settings.limitInput else limitInput ?: "",
                if (mask and 8 != 0) settings.isChecking else isChecking,
            )
    }
}

// A server found on the network, as the media session lists it: id is "host:port".
data class EndpointInfo(val id: String, val host: String, val name: String, val port: Int, val extra: Any?)

// The podcast download schedule as the form edits it: on/off, the cron expression and the two limits as typed.
data class CronSettings(val enabled: Boolean, val expression: String, val keepLimitText: String, val newLimitText: String) {
    companion object {
        // Each set bit of mask keeps the field of settings; the others take the value given.
        fun copyCron(settings: CronSettings, enabled: Boolean, expression: String?, keepLimitText: String?, newLimitText: String?, mask: Int) =
            CronSettings(
                if (mask and 1 != 0) settings.enabled else enabled,
                if (mask and 2 != 0) settings.expression else expression ?: "",
                if (mask and 4 != 0) settings.keepLimitText else keepLimitText ?: "",
                if (mask and 8 != 0) settings.newLimitText else newLimitText ?: "",
            )
    }
}

// Answer of PATCH /api/items/{id}/media: whether anything changed and the item as it is now.
@kotlinx.serialization.Serializable
data class MediaUpdateResponse(
    val updated: Boolean = false,
    @kotlinx.serialization.SerialName("libraryItem") val item: LibraryItem? = null,
)

// Api state of a settings screen: the last action went through.
data class ActionInfo(val action: Any?) : ApiState

// A lookup typed by the user: the text searched for.
data class LookupRequest(val query: String)

// A request to update something by name.
data class NamedUpdateRequest(val name: String)

// An episode of the feed found by an episode search; levenshtein is how far its title is from the query.
@kotlinx.serialization.Serializable
data class EpisodeSearchHit(@kotlinx.serialization.SerialName("episode") @kotlinx.serialization.Serializable(with = FeedEpisodeKSerializer::class) val candidate: Episode, val levenshtein: Int = 0)

// A feed episode offered as a match in the episode editor; missing texts read as "".
class EpisodeMatch(
    season: String?, episodeNumber: String?, episodeType: String?, title: String?, subtitle: String?, description: String?,
    enclosureUrl: String?, enclosureType: String?, enclosureLength: String?, pubDate: String?, val publishedAt: Long?,
) {
    val season: String = season ?: ""
    val episodeNumber: String = episodeNumber ?: ""
    val episodeType: String = episodeType ?: ""
    val title: String = title ?: ""
    val subtitle: String = subtitle ?: ""
    val description: String = description ?: ""
    val enclosureUrl: String = enclosureUrl ?: ""
    val enclosureType: String = enclosureType ?: ""
    val enclosureLength: String = enclosureLength ?: ""
    val pubDate: String = pubDate ?: ""
}

// The editable details of a podcast episode.
data class EpisodeDetails(
    val season: String?,
    val episodeNumber: String?,
    val episodeType: String?,
    val publishedAt: Long?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val enclosureUrl: String?,
)

// The permissions sent when a user is created or updated.
@kotlinx.serialization.Serializable
data class PermissionsPayload(
    val download: Boolean,
    val update: Boolean,
    val delete: Boolean,
    val upload: Boolean,
    val accessExplicitContent: Boolean,
    val accessAllLibraries: Boolean,
    val accessAllTags: Boolean,
    val selectTags: Boolean,
    val selectedTagsNotAccessible: Boolean,
)

// Sign-in status: back on the sign-in form, with a message when there is one.
data class SignInForm(val message: String?)

// The OpenID provider settings as the admin screen edits them; missing texts are "".
data class OpenIdSettings(
    val issuerUrl: String,
    val authorizationEndpoint: String,
    val tokenEndpoint: String,
    val userInfoEndpoint: String,
    val endSessionEndpoint: String,
    val jwksUri: String,
    val clientId: String,
    val clientSecret: String,
    val tokenAuthMethod: String,
    val scopes: String?,
    val redirectBaseUrl: String?,
    val usernameClaim: String,
    val groupsClaim: String,
    val autoCreateUsers: Boolean,
    val syncGroups: Boolean,
    val adminGroup: String,
    val buttonLabel: String,
    val iconUrl: String?,
)

// The server's sign-in setup: local sign-in on/off and its path, the methods enabled and the OpenID settings.
data class AuthConfig(
    val isEnabled: Boolean,
    val localPath: String,
    val enabledMethods: List<Any?>,
    val adminPreviewConfig: OpenIdSettings,
)

// A custom metadata provider as the server lists it.
@kotlinx.serialization.Serializable
data class NetworkCustomMetadataProvider(
    val id: String,
    val name: String = "",
    val url: String = "",
    @kotlinx.serialization.SerialName("authHeaderValue") val apiKey: String? = null,
    @kotlinx.serialization.SerialName("mediaType") val type: String = "book",
    val enabled: Boolean = false,
)

// A failure of a metadata provider request, with the HTTP code when there is one.
class MetadataException(message: String?, val code: Int?) : Exception(message)

// Body of adding a genre: its name and value.
@kotlinx.serialization.Serializable
data class GenreRequest(val name: String, val value: String)

// A list of entries as NotificationRepository's library view reads it (not the server's library: that is Library).
data class LibraryResponse(val items: List<LibraryListEntry>)

data class LibraryListEntry(
    val id: String,
    val name: String,
    val author: String?,
    val url: String,
    val origin: String?,
    val timestamp: Long,
    val meta: LibraryEntryMeta,
    val chapters: List<LibraryEntryChapter>,
)

data class LibraryEntryMeta(val title: String, val flag: Boolean, val description: String?, val subtitle: String?)

data class LibraryEntryChapter(val id: String, val title: String, val date: String?)

// An entry of NotificationRepository's library list, ready to show (dates formatted, urls absolute).
data class LibraryListItem(
    val id: String,
    val title: String,
    val originalName: String,
    val author: String?,
    val chapterCount: Int,
    val flag: Boolean,
    val addedAt: String?,
    val url: String,
    val coverUrl: String,
    val description: String?,
    val subtitle: String?,
    val chapters: List<FeedChapter>,
)

// A listener told about the error that ended a shared first run.
fun interface ErrorListener {
    fun onError(e: Throwable)
}

// The serializer side that reads values (a kotlinx DeserializationStrategy of any type).
typealias Deserializer = kotlinx.serialization.DeserializationStrategy<Any?>

// Searches of sorted arrays.
object ArraySearch {
    // Index of the first element >= value (> value when not inclusive); the array size when there is none.
    fun ceilIndex(array: LongArray, value: Long, inclusive: Boolean): Int =
        androidx.media3.common.util.Util.binarySearchCeil(array, value, inclusive, false)
}

// A request that failed for another reason than a bad request; message is the cause's.
class RequestFailedError(message: String?) : Exception(message)

// A group of a catalog page: its id, how many entries it has and its name.
data class LibrarySummary(val id: String, val count: Int, val name: String)

// One page of catalog groups and whether more follow.
data class LibraryListing(val groups: List<LibrarySummary>, val hasMore: Boolean)
