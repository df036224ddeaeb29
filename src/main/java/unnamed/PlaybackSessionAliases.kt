package unnamed

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

// PlaybackSessionSyncer's parameter types under the names SwitchingProvider2 id 33 passes in their place.
typealias TrackMediaApi = AudiobookSyncClient
typealias PlayerStateStore = PodcastRepository
typealias UserSessionState = PlayerStateHolder
typealias LocalSessionReader = EpisodeStore

// What a session row is built from: the tracked player state (CacheStore.state), the signed-in user and the
// server settings (PodcastRepository.user / settings).
typealias PlaybackSnapshot = PlayerUiState
typealias PlayerStateSnapshot = SessionUser
typealias PlayerSettingsSnapshot = ServerPrefs

// The podcast kept for an item (its PodcastEntity row, stored without episodes), or null when none is.
fun StoreBase.findPodcast(itemId: String): Podcast? =
    queries.driver.executeQuery(null, "SELECT media FROM PodcastEntity WHERE libraryItemId = ?", { cursor ->
        QueryResult.Value(if (cursor.next().value) cursor.getString(0) else null)
    }, 1) { bindString(0, itemId) }.value?.let { json.decode(PodcastSerializer.INSTANCE, it) as Podcast }

// A podcast's title, author and description, as a session's media metadata.
val Podcast.mediaInfo: JsonPayload get() = JsonPayload(metadata.title, metadata.author, metadata.description)

// The local sessions as POST /api/session/local and /api/session/local-all take them.
typealias PlaybackSessionEntity = LocalSessionRequest
typealias SessionBatch = LocalAllSessionsRequest

// One episode row by id (EntityConverter kind 5 reads the row); no episode id finds none.
class EpisodeByIdQuery(queries: LocalDataDao, id: String?, mapper: (Any?) -> Any?) : TableQuery<PodcastEpisodeEntity>(
    queries, "PodcastEpisodeEntity", "SELECT * FROM PodcastEpisodeEntity WHERE id = ?", id, mapper,
)

fun EpisodeMapper(): (Any?) -> Any? = EntityConverter(5.toByte())

// The LocalSessionEntity row reader: CursorMapper kind 23.
fun LocalSessionMapper(): (SqlCursor) -> LocalSessionEntity = { CursorMapper(23.toByte()).invoke(it) as LocalSessionEntity }

// Weekdays in ISO order (Monday first), as dayOfWeek.value - 1 indexes them.
object Weekday {
    val days = java.time.DayOfWeek.entries
}

// LocalSessionEntity as Kotlin callers build it, by field name (the Java constructor takes no named
// arguments); play method and listening time come as Int.
fun LocalSessionEntity(
    id: String?, userId: String?, libraryId: String?, libraryItemId: String?, episodeId: String?,
    mediaType: String, mediaMetadata: String, chapters: String?,
    displayTitle: String, displayAuthor: String?, coverPath: String, duration: Double,
    playMethod: Int, mediaPlayer: String, deviceInfo: String, serverVersion: String?,
    date: String, dayOfWeek: String?, timeListening: Int, startTime: Double, currentTime: Double,
    startedAt: Long, updatedAt: Long, synced: Long,
): LocalSessionEntity = LocalSessionEntity(
    id, userId, libraryId, libraryItemId, episodeId, mediaType, mediaMetadata, chapters,
    displayTitle, displayAuthor, coverPath, duration, playMethod.toLong(), mediaPlayer, deviceInfo, serverVersion,
    date, dayOfWeek, timeListening.toLong(), startTime, currentTime, startedAt, updatedAt, synced,
)
