/*
 * Holds more ServerApi bodies for kotlinx.serialization. Answers default their missing keys, while
 * requests leave required fields without defaults. Library is the one type with behaviour:
 * toLibraryRef reduces a decoded library to its id and name. Nested server objects that are not
 * modelled travel as JsonObject, and only a few answers, such as MatchItemResponse and
 * OpenFeedResponse, decode into typed models.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// ServerApi requests and answers that only ServerApi names; nested server objects stay JsonObject.

// A library as the server sends it (GET /api/libraries, and the answer of create/update/delete).
@Serializable
data class Library(
    @JvmField val id: String = "",
    val name: String = "",
    val folders: List<FolderEntry> = emptyList(),
    val displayOrder: Int = 0,
    val icon: String = "database",
    val mediaType: String = "book",
    val provider: String? = null,
    val settings: JsonObject? = null,
    val lastScan: Long? = null,
    val createdAt: Long = 0,
    val lastUpdate: Long = 0,
) {
    /**
     * Copies only id and name, dropping folders, settings and timestamps.
     */
    fun toLibraryRef() = LibraryRef(id, name)
}

data class LibraryRef(val id: String, val name: String)

/**
 * Each key stays a raw JsonObject, and the list is empty when absent.
 */
@Serializable
data class ApiKeysResponse(val apiKeys: List<JsonObject> = emptyList())

/**
 * Every auth setting is optional: strings default to null, lists to empty and the two auto flags
 * to false.
 */
@Serializable
data class AuthSettings(
    val authLoginCustomMessage: String? = null,
    val authActiveAuthMethods: List<String> = emptyList(),
    val authOpenIDIssuerURL: String? = null,
    val authOpenIDAuthorizationURL: String? = null,
    val authOpenIDTokenURL: String? = null,
    val authOpenIDUserInfoURL: String? = null,
    val authOpenIDJwksURL: String? = null,
    val authOpenIDLogoutURL: String? = null,
    val authOpenIDClientID: String? = null,
    val authOpenIDClientSecret: String? = null,
    val authOpenIDTokenSigningAlgorithm: String? = null,
    val authOpenIDButtonText: String? = null,
    val authOpenIDAutoLaunch: Boolean = false,
    val authOpenIDAutoRegister: Boolean = false,
    val authOpenIDMatchExistingBy: String? = null,
    val authOpenIDMobileRedirectURIs: List<String> = emptyList(),
    val authOpenIDGroupClaim: String? = null,
    val authOpenIDAdvancedPermsClaim: String? = null,
    val authOpenIDSubfolderForRedirectURLs: String? = null,
)

/**
 * The returned serverSettings decode as AuthSettings, so missing auth keys take that type's
 * defaults.
 */
@Serializable
data class AuthSettingsUpdateResponse(val updated: Boolean = false, val serverSettings: AuthSettings? = null)

/**
 * A bookmark answer with every field defaulted: empty ids and title, time 0 and createdAt 0.
 */
@Serializable
data class BookmarkResponse(val libraryItemId: String = "", val title: String = "", val time: Int = 0, val createdAt: Long = 0)

/**
 * Both the current password and the new one are required.
 */
@Serializable
data class ChangePasswordRequest(val password: String, val newPassword: String)

/**
 * Only name is required; the key defaults to active, with no expiry value and no user id.
 */
@Serializable
data class CreateApiKeyRequest(val name: String, val expiresIn: Long? = null, val isActive: Boolean = true, val userId: String? = null)

/**
 * Name, folders and mediaType are required, while icon, provider and settings may be omitted as
 * null.
 */
@Serializable
data class CreateLibraryRequest(
    val name: String,
    val folders: List<JsonObject>,
    val mediaType: String,
    val icon: String? = null,
    val provider: String? = null,
    val settings: JsonObject? = null,
)

/**
 * The created user stays a raw JsonObject and is null if the key is absent.
 */
@Serializable
data class CreateUserResponse(val user: JsonObject? = null)

/**
 * Providers decode as NetworkCustomMetadataProvider, and the list is empty when the key is absent.
 */
@Serializable
data class CustomMetadataProvidersResponse(val providers: List<NetworkCustomMetadataProvider> = emptyList())

/**
 * The ids of the sessions to delete; the list is required.
 */
@Serializable
data class DeleteSessionsRequest(val sessions: List<String>)

/**
 * Every email setting is nullable, so the request can carry only some of them.
 */
@Serializable
data class EmailSettingsRequest(
    val host: String? = null,
    val port: Int? = null,
    val secure: Boolean? = null,
    val rejectUnauthorized: Boolean? = null,
    val user: String? = null,
    val pass: String? = null,
    val testAddress: String? = null,
    val fromAddress: String? = null,
)

/**
 * The full device list is required, with each device kept as a raw JsonObject.
 */
@Serializable
data class EreaderDeviceRequest(val ereaderDevices: List<JsonObject>)

@Serializable
data class FeedsResponse(val feeds: List<JsonObject> = emptyList())

/**
 * Metadata, tags and chapters are each nullable, so a request can update any one of them.
 */
@Serializable
data class ItemMediaRequest(
    val metadata: JsonObject? = null,
    val tags: List<String>? = null,
    val chapters: List<JsonObject>? = null,
    // a podcast's download schedule and episode limits (left out when null)
    val autoDownloadEpisodes: Boolean? = null,
    val autoDownloadSchedule: String? = null,
    val maxEpisodesToKeep: Int? = null,
    val maxNewEpisodesToDownload: Int? = null,
)

/**
 * One result per uploaded session, decoded from the results key.
 */
@Serializable
data class LocalAllSessionsResponse(val results: List<LocalSessionResult> = emptyList())

// One session's outcome in the local-all answer: its id and whether the server took it.
@Serializable
data class LocalSessionResult(@kotlinx.serialization.SerialName("id") val sessionId: String = "", val success: Boolean = false)

/**
 * Unlike ItemMediaResponse, the matched item decodes into the typed LibraryItem.
 */
@Serializable
data class MatchItemResponse(val updated: Boolean = false, val libraryItem: LibraryItem? = null)

/**
 * The event name and URLs are required; the templates default to empty and the rule to enabled.
 */
@Serializable
data class NotificationRuleRequest(
    val eventName: String,
    val urls: List<String>,
    val titleTemplate: String = "",
    val bodyTemplate: String = "",
    val enabled: Boolean = true,
    val type: String? = null,
    val libraryId: String? = null,
)

/**
 * The feed has no default, so an answer without it fails to decode.
 */
@Serializable
data class OpenFeedResponse(val feed: RssFeed)

/**
 * Defaults ask for no forced direct play or transcode and list no mime types.
 */
@Serializable
data class PlayRequest(
    val deviceInfo: JsonObject? = null,
    val mediaPlayer: String = "",
    val forceDirectPlay: Boolean = false,
    val forceTranscode: Boolean = false,
    val supportedMimeTypes: List<String> = emptyList(),
)

/**
 * The podcast is required, and inside it so is metadata.
 */
@Serializable
data class PodcastFeedResponse(val podcast: PodcastFeed)

// A podcast feed as the server read it: its metadata and its episodes.
@Serializable
data class PodcastFeed(val metadata: PodcastFeedMetadata, val episodes: List<JsonObject> = emptyList())

/**
 * Only title defaults to an empty string; the other feed fields default to null.
 */
@Serializable
data class PodcastFeedMetadata(
    val title: String = "",
    val author: String? = null,
    val description: String? = null,
    val type: String? = null,
    val language: String? = null,
    val explicit: String? = null,
    val feedUrl: String? = null,
    val image: String? = null,
)

/**
 * A search hit whose missing keys default to empty, null, 0 or false.
 */
@Serializable
data class PodcastSearchResult(
    val id: String = "",
    val artistId: String? = null,
    val title: String = "",
    val artistName: String? = null,
    val description: String? = null,
    val descriptionPlain: String? = null,
    val releaseDate: String? = null,
    val genres: List<String> = emptyList(),
    val cover: String? = null,
    val trackCount: Int = 0,
    val feedUrl: String? = null,
    val pageUrl: String? = null,
    val explicit: Boolean = false,
)

/**
 * Both genre names are required.
 */
@Serializable
data class RenameGenreRequest(val genre: String, val newGenre: String)

/**
 * The cover results are plain strings, empty when absent.
 */
@Serializable
data class SearchCoversResponse(val results: List<String> = emptyList())

/**
 * The providers stay one raw JsonObject.
 */
@Serializable
data class SearchProvidersResponse(val providers: JsonObject? = null)

// A partial server settings update: only the given keys are sent.
@Serializable
data class SettingsRequest(
    val scannerFindCovers: Boolean? = null,
    val storeCoverWithItem: Boolean? = null,
    val storeMetadataWithItem: Boolean? = null,
    val backupSchedule: String? = null,
    val backupsToKeep: Int? = null,
    val maxBackupSize: Int? = null,
    val sortingIgnorePrefix: Boolean? = null,
    val chromecastEnabled: Boolean? = null,
    val dateFormat: String? = null,
    val timeFormat: String? = null,
    val podcastEpisodeSchedule: String? = null,
    val logLevel: Int? = null,
    val language: String? = null,
)

// Answer of renaming or deleting a tag.
@Serializable
data class TagItem(val tagMerged: Boolean = false, val numItemsUpdated: Int = 0)

// Answer of renaming or deleting a genre.
@Serializable
data class GenreItem(val genreMerged: Boolean = false, val numItemsUpdated: Int = 0)

/**
 * Both fields are nullable, so either can be changed alone.
 */
@Serializable
data class UpdateApiKeyRequest(val isActive: Boolean? = null, val userId: String? = null)

/**
 * Every field is nullable, so the request can change any subset of the library.
 */
@Serializable
data class UpdateLibraryRequest(
    val name: String? = null,
    val icon: String? = null,
    val provider: String? = null,
    val displayOrder: Int? = null,
    val folders: List<JsonObject>? = null,
    val settings: JsonObject? = null,
)

/**
 * Success defaults to false, and the user stays raw JSON.
 */
@Serializable
data class UpdateUserResponse(val success: Boolean = false, val user: JsonObject? = null)

/**
 * A user whose missing keys default to type user and active, with empty lists and no token.
 */
@Serializable
data class UserResponse(
    val id: String = "",
    val username: String = "",
    val email: String? = null,
    val type: String = "user",
    val token: String? = null,
    val isActive: Boolean = true,
    val isLocked: Boolean = false,
    val lastSeen: Long? = null,
    val createdAt: Long = 0,
    val permissions: JsonObject? = null,
    val librariesAccessible: List<String> = emptyList(),
    val itemTagsSelected: List<String> = emptyList(),
    val mediaProgress: List<JsonObject> = emptyList(),
    val bookmarks: List<JsonObject> = emptyList(),
    val hasOpenIDLink: Boolean = false,
)
