/*
 * Declares the JSON bodies that ServerApi sends and reads through kotlinx.serialization. Most
 * answer types give every property a default, so a key the server leaves out decodes to that
 * default instead of failing. Request types leave a property without a default when the caller
 * must supply it. SerialName pairs a server key with a differently named property.
 * PayloadSerializer picks a session metadata decoder by asking ItemPolymorphicSerializer, and
 * ItemSort turns into its key when written as text.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// ServerApi requests and answers that only ServerApi names; nested server objects stay JsonObject.

@Serializable
data class PlayResponse(
    val id: String = "",
    val userId: String = "",
    val libraryId: String? = null,
    val libraryItemId: String = "",
    val episodeId: String? = null,
    val mediaType: String = "",
    val mediaMetadata: JsonObject? = null,
    val chapters: List<JsonObject> = emptyList(),
    val displayTitle: String = "",
    val displayAuthor: String? = null,
    val coverPath: String? = null,
    val duration: Double = 0.0,
    val playMethod: Int = 0,
    val mediaPlayer: String = "",
    val serverVersion: String? = null,
    val timeListening: Double = 0.0,
    val startTime: Double = 0.0,
    val currentTime: Double = 0.0,
    val startedAt: Long = 0,
    val updatedAt: Long = 0,
    val audioTracks: List<JsonObject> = emptyList(),
    val libraryItem: JsonObject? = null,
)

/**
 * An answer with no users key decodes to an empty list.
 */
@Serializable
data class UsersResponse(val users: List<ServerUser> = emptyList())

/**
 * A missing success key reads as false, and a missing serverSettings as null.
 */
@Serializable
data class SettingsResponse(val success: Boolean = false, val serverSettings: JsonObject? = null)

/**
 * The server's snake_case key redirect_url is mapped onto redirectUrl.
 */
@Serializable
data class LogoutResponse(@SerialName("redirect_url") val redirectUrl: String? = null, val success: Boolean = false)

/**
 * Reads the OpenID Connect discovery document, renaming its snake_case keys. A document without
 * id_token_signing_alg_values_supported gives an empty signingAlgorithms list.
 */
@Serializable
data class OpenIdConfigResponse(
    val issuer: String? = null,
    @SerialName("authorization_endpoint") val authorizationEndpoint: String? = null,
    @SerialName("token_endpoint") val tokenEndpoint: String? = null,
    @SerialName("userinfo_endpoint") val userinfoEndpoint: String? = null,
    @SerialName("end_session_endpoint") val endSessionEndpoint: String? = null,
    @SerialName("jwks_uri") val jwksUri: String? = null,
    @SerialName("id_token_signing_alg_values_supported") val signingAlgorithms: List<String> = emptyList(),
)

@Serializable
data class ApiKeyResponse(val apiKey: JsonObject? = null)

/**
 * The provider has no default, so an answer without a provider key fails to decode instead of
 * yielding an empty object.
 */
@Serializable
data class CustomMetadataProviderResponse(val provider: NetworkCustomMetadataProvider)

@Serializable
data class EmailSettingsResponse(val settings: JsonObject? = null)

@Serializable
data class GenresResponse(val genres: List<String> = emptyList())

/**
 * Unlike MatchItemResponse, the updated item is kept as a raw JsonObject.
 */
@Serializable
data class ItemMediaResponse(val updated: Boolean = false, val libraryItem: JsonObject? = null)

/**
 * Each entry under currentDailyLogs is decoded by LogEntrySerializer rather than by
 * CurrentDailyLog's own serializer.
 */
@Serializable
data class LogsResponse(@SerialName("currentDailyLogs") val logs: List<@Serializable(with = LogEntrySerializer::class) CurrentDailyLog> = emptyList())

// The notification settings after a rule was created, changed or deleted.
@Serializable
data class NotificationRuleResponse(@SerialName("settings") val apprise: AppriseSettingsDto = AppriseSettingsDto())

// GET /api/notifications: the events rules can fire on ("data") and the settings with the rules.
@Serializable
data class NotificationsResponse(
    @SerialName("data") val event: NotificationEventsDto = NotificationEventsDto(),
    @SerialName("settings") val apprise: AppriseSettingsDto = AppriseSettingsDto(),
)

// The notification settings under the names NotificationRepository reads: appVersion is the Apprise API url,
// minify the delay between notifications, remove the queue limit.
@Serializable
data class AppriseSettingsDto(
    @SerialName("appriseApiUrl") val appVersion: String? = null,
    @SerialName("notificationDelay") val minify: Int = 0,
    @SerialName("maxNotificationQueue") val remove: Int = 0,
    @SerialName("notifications") val notificationRules: List<NotificationRuleDto> = emptyList(),
)

/**
 * A rule whose enabled key is missing counts as enabled, since enabled defaults to true.
 */
@Serializable
data class NotificationRuleDto(
    val id: String = "",
    val libraryId: String? = null,
    val eventName: String = "",
    val urls: List<String> = emptyList(),
    val titleTemplate: String = "",
    val bodyTemplate: String = "",
    val enabled: Boolean = true,
    val type: String? = null,
    val createdAt: Long = 0,
)

/**
 * Carries only the event list, which is empty when absent; it sits under the data key of
 * NotificationsResponse.
 */
@Serializable
data class NotificationEventsDto(val events: List<NotificationEventDto> = emptyList())

// An event rules can fire on; the server names it, the throttle is there when the server limits it; its defaults are
// the title and body a rule's notification has unless the rule sets its own.
@Serializable
data class NotificationEventDto(
    @SerialName("name") val label: String = "",
    val emoji: String? = null,
    val description: String? = null,
    val throttle: NotificationThrottle = NotificationThrottle(),
    val defaults: NotificationDefaults = NotificationDefaults(),
)

/**
 * Both defaults are empty strings when the server sends no defaults object.
 */
@Serializable
data class NotificationDefaults(val title: String = "", val body: String = "")

/**
 * Both fields stay null when the server sends no limit or no last time for the event.
 */
@Serializable
data class NotificationThrottle(val rateLimit: Int? = null, val lastNotified: Long? = null)

// PATCH /api/notifications: the global settings as the settings screen saves them (names as AppriseSettingsDto).
@Serializable
data class SavePayload(
    @SerialName("notificationDelay") val minify: Int,
    @SerialName("maxNotificationQueue") val remove: Int,
    @SerialName("appriseApiUrl") val appVersion: String,
)

/**
 * One page of series with its paging and sort settings; each result stays a raw JsonObject.
 */
@Serializable
data class SeriesResponse(
    val results: List<JsonObject> = emptyList(),
    val total: Int = 0,
    val limit: Int = 0,
    val page: Int = 0,
    val sortBy: String? = null,
    val sortDesc: Boolean = false,
)

@Serializable
data class CheckNewPodcastsResponse(val episodes: List<JsonObject> = emptyList())

/**
 * Delegating List to episodes lets callers index, size and iterate the answer directly, while the
 * JSON still holds the hits under an episodes key.
 */
@Serializable
// The server's answer is read as the list of its hits (the episode editor's search reads it so).
data class SearchEpisodesResponse(val episodes: List<EpisodeSearchHit> = emptyList()) : List<EpisodeSearchHit> by episodes

/**
 * Every field is optional, so a hit carrying any subset of these keys decodes.
 */
@Serializable
data class SearchBooksResult(
    val title: String? = null,
    val subtitle: String? = null,
    val author: String? = null,
    val narrator: String? = null,
    val publisher: String? = null,
    val publishedYear: String? = null,
    val description: String? = null,
    val cover: String? = null,
    val isbn: String? = null,
    val asin: String? = null,
    val genres: List<String>? = null,
    val tags: List<String>? = null,
)

// Answer of /api/backups: the backups (items) and where they are kept.
@Serializable
data class ItemBatch(
    @SerialName("backups") val items: List<Entry> = emptyList(),
    val backupLocation: String? = null,
) {
    /**
     * One backup: filename, fileSize and serverVersion are read into name, size and description.
     */
    @Serializable
    data class Entry(
        val id: String = "",
        @SerialName("filename") val name: String = "",
        @SerialName("fileSize") val size: Long = 0,
        val createdAt: Long = 0,
        @SerialName("serverVersion") val description: String? = null,
    )
}

/**
 * Only title is required; the other episode fields may be null.
 */
@Serializable
data class EpisodeDownloadRequest(
    val title: String,
    val description: String? = null,
    val pubDate: String? = null,
    val enclosure: JsonObject? = null,
)

/**
 * All fields are optional, and overrideDetails defaults to false.
 */
@Serializable
data class MatchItemRequest(
    val provider: String? = null,
    val title: String? = null,
    val author: String? = null,
    val isbn: String? = null,
    val asin: String? = null,
    val overrideDetails: Boolean = false,
)

/**
 * Both tag names are required, the old one and the new one.
 */
@Serializable
data class RenameTagRequest(val tag: String, val newTag: String)

/**
 * All three values are required doubles for a progress sync.
 */
@Serializable
data class SyncSessionRequest(val currentTime: Double, val timeListening: Double, val duration: Double)

/**
 * Every field is nullable, so the request works as a partial episode update.
 */
@Serializable
data class UpdateEpisodeRequest(
    val season: String? = null,
    val episode: String? = null,
    val episodeType: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val enclosure: EnclosureUpdate? = null,
    val pubDate: String? = null,
    val publishedAt: Long? = null,
)

/**
 * Every field is nullable, so only the fields the caller sets carry new values.
 */
@Serializable
data class UpdateNotificationRuleRequest(
    val eventName: String? = null,
    val urls: List<String>? = null,
    val titleTemplate: String? = null,
    val bodyTemplate: String? = null,
    val enabled: Boolean? = null,
)

/**
 * A progress update in which each value may be left null.
 */
@Serializable
data class UpdateProgressRequest(
    val currentTime: Double? = null,
    val duration: Double? = null,
    val progress: Double? = null,
    val isFinished: Boolean? = null,
)

/**
 * A partial user update: fields left null carry no new value.
 */
@Serializable
data class UpdateUserRequest(
    val username: String? = null,
    val password: String? = null,
    val email: String? = null,
    val type: String? = null,
    val isActive: Boolean? = null,
    val permissions: JsonObject? = null,
    val librariesAccessible: List<String>? = null,
    val itemTagsSelected: List<String>? = null,
)

/**
 * Username and password are required; a new user defaults to type user, active, with no libraries
 * or tags.
 */
@Serializable
data class CreateUserRequest(
    val username: String,
    val password: String,
    val email: String? = null,
    val type: String = "user",
    val isActive: Boolean = true,
    val permissions: JsonObject? = null,
    val librariesAccessible: List<String> = emptyList(),
    val itemTagsSelected: List<String> = emptyList(),
)

/**
 * The cron expression is required.
 */
@Serializable
data class ValidateCronRequest(val expression: String)

// A listening session recorded on the device (PlaybackSessionSyncer builds it from a LocalSessionEntity row).
@Serializable
data class LocalSessionRequest(
    val id: String,
    val userId: String?,
    val libraryId: String?,
    val libraryItemId: String,
    val episodeId: String?,
    val mediaType: String,
    @Serializable(with = PayloadSerializer::class) val mediaMetadata: Payload,
    val chapters: List<BookMedia.Chapter>?,
    val displayTitle: String,
    val displayAuthor: String?,
    val coverPath: String,
    val duration: Double,
    val playMethod: Int,
    val mediaPlayer: String,
    val deviceInfo: DeviceDetails,
    val serverVersion: String?,
    val date: String,
    val dayOfWeek: String?,
    val timeListening: Int,
    val startTime: Double,
    val currentTime: Double,
    val startedAt: Long,
    val updatedAt: Long,
)

// A session's media metadata goes out with the serializer of its own class (book Metadata, JsonPayload, ...).
object PayloadSerializer : kotlinx.serialization.json.JsonContentPolymorphicSerializer<Payload>(Payload::class) {
    // Decoding delegates the choice of strategy to ItemPolymorphicSerializer for the same element.
    // The cast is not checked at runtime, so the returned strategy must decode to a Payload.
    @Suppress("UNCHECKED_CAST")
    override fun selectDeserializer(element: kotlinx.serialization.json.JsonElement) =
        ItemPolymorphicSerializer.INSTANCE.selectDeserializer(element) as kotlinx.serialization.DeserializationStrategy<Payload>
}

/**
 * Sends every local session in one body; the list is required.
 */
@Serializable
data class LocalAllSessionsRequest(val sessions: List<LocalSessionRequest>)

/**
 * One library's new position, with both fields required.
 */
@Serializable
data class LibraryOrderItem(val id: String, val newOrder: Int)

// Sort keys of GET /api/libraries/{id}/items; the query sends the key.
enum class ItemSort(val key: String) {
    /**
     * Each entry pairs a Kotlin name with the server's sort key; for example, AddedAt carries
     * addedAt.
     */
    Title("title"), Author("author"), AddedAt("addedAt"), Duration("duration"), Size("size");

    /**
     * Printing gives the key rather than the enum name, so ItemSort.AddedAt placed in a query
     * string becomes addedAt.
     */
    override fun toString() = key
}
