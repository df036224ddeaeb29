package unnamed

import java.util.UUID
import kotlin.time.Duration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

// The play sessions: a book's or an episode's session started on the server (ServerApi.playItem/playEpisode), or kept
// on the device for a downloaded one (LocalSession: its tracks are the local files, its progress goes to the local
// session rows); the track URLs with the token, and the session's close.
class SessionService(
    @JvmField val api: ServerApi,
    @JvmField val urls: ItemApiClient,
    @JvmField val queries: LocalDataDao,
) {
    // The downloads (their files in shared storage), the local session rows' syncer, the playing state and the playback
    // tracker; without them every session is the server's.
    @JvmField var downloads: DownloadRepository? = null
    @JvmField var localRows: PlaybackSessionSyncer? = null
    @JvmField var states: PlayerStateHolder? = null
    @JvmField var tracker: CacheStore? = null

    // As the player's view model builds it: the component's downloads, local session rows, playing state and tracker.
    constructor(api: ServerApi, urls: ItemApiClient, queries: LocalDataDao, component: AppComponent) : this(api, urls, queries) {
        downloads = component.downloadRepository.get() as DownloadRepository
        tracker = component.cacheStore.get() as CacheStore
        localRows = tracker!!.sessionSyncer as PlaybackSessionSyncer?
        states = component.playerStateHolder.get() as PlayerStateHolder
    }

    private fun request() = PlayRequest(mediaPlayer = "ExoPlayer", supportedMimeTypes = listOf("audio/mpeg", "audio/wav", "audio/mp4"))

    // The server's session for what NodeChain plays from the server (a downloaded item's LocalSession comes from the
    // starters below); the tracker then keeps no local session.
    suspend fun startItemSession(itemId: String): PlaySession = PlaySession(api.playItem(itemId, request())).also { local(null) }

    suspend fun startEpisodeSession(itemId: String, episodeId: String): PlaySession =
        PlaySession(api.playEpisode(itemId, episodeId, request())).also { local(null) }

    // The book kept on the device (BookEntity) whose every track is downloaded into its folder: a session over those
    // files, from the local progress.
    private suspend fun localBookSession(itemId: String): LocalSession? {
        val downloads = downloads ?: return null
        val rows = localRows ?: return null
        val book = rows.bookCache.loadBookMedia(itemId) ?: return null
        if (book.tracks.isEmpty()) return null
        val title = book.metadata.title ?: ""
        val author = book.metadata.authorName ?: ""
        val files = downloads.formatUris(title, author, book.tracks.map { it.file.filename })
        if (book.tracks.any { files[it.file.filename] == null }) return null
        val tracks = book.tracks.map { track ->
            buildJsonObject {
                put("index", track.index)
                put("startOffset", track.startOffset)
                put("duration", track.duration)
                put("title", track.title)
                put("contentUrl", files[track.file.filename])
                put("mimeType", track.mimeType)
            }
        }
        val chapters = book.chapters.map { c ->
            buildJsonObject { put("id", c.id); put("start", c.start); put("end", c.end); put("title", c.title) }
        }
        val duration = book.duration ?: book.tracks.sumOf { it.duration }
        return localSession(itemId, null, "book", title, author, duration, chapters, tracks)
    }

    // The episode kept on the device (PodcastEpisodeEntity) whose file is downloaded into its podcast's folder.
    private suspend fun localEpisodeSession(itemId: String, episodeId: String): LocalSession? {
        val downloads = downloads ?: return null
        val rows = localRows ?: return null
        val item = rows.bookCache.findItemEntity(itemId) ?: return null
        val episode = EpisodeByIdQuery(rows.localSessionReader.queries, episodeId, EpisodeMapper()).executeAsOneOrNull() ?: return null
        val track = Json.parseToJsonElement(episode.audioTrack).jsonObject
        val filename = track["metadata"]?.jsonObject?.get("filename")?.jsonPrimitive?.contentOrNull ?: return null
        val file = downloads.findUri(item.title, filename) ?: return null
        val duration = track["duration"]?.jsonPrimitive?.doubleOrNull ?: 0.0
        val local = buildJsonObject {
            put("index", 1)
            put("startOffset", 0.0)
            put("duration", duration)
            put("title", episode.title)
            put("contentUrl", file)
        }
        return localSession(itemId, episodeId, "podcast", episode.title, item.author, duration, emptyList(), listOf(local))
    }

    // A new session id from the local progress: its row written (PlaybackSessionSyncer), the tracker's syncs going to it.
    private suspend fun localSession(
        itemId: String, episodeId: String?, mediaType: String, title: String, author: String, duration: Double,
        chapters: List<JsonObject>, tracks: List<JsonObject>,
    ): LocalSession {
        val position = localProgress(itemId, episodeId)
        val response = PlayResponse(id = UUID.randomUUID().toString(), libraryItemId = itemId, episodeId = episodeId,
            mediaType = mediaType, chapters = chapters, displayTitle = title, displayAuthor = author, duration = duration,
            playMethod = 3, mediaPlayer = "ExoPlayer", startTime = position, currentTime = position, audioTracks = tracks)
        val snapshot = PlayerUiState(null, null, SeekControlsState(false, false, false), itemId, episodeId, author, title, null,
            position, emptyList<Any>(), null, emptyList(), null, null, ScaledPosition(1.0f, 0L), emptyList(), null, null, 0, null)
        // the row's id is the playing session's
        states?.userId = response.id
        val rows = localRows!!
        if (episodeId == null) rows.syncBookSession(snapshot) else rows.syncPodcastSession(snapshot)
        local(LocalRows(response.id, itemId, episodeId, queries))
        return LocalSession(response)
    }

    // The item's (or episode's) position kept on the device (ProgressEntity), 0 without one.
    private fun localProgress(itemId: String, episodeId: String?): Double =
        queries.driver.executeQuery(null,
            if (episodeId == null) "SELECT currentTime FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL"
            else "SELECT currentTime FROM ProgressEntity WHERE episodeId = ?",
            { cursor -> app.cash.sqldelight.db.QueryResult.Value(if (cursor.next().value) cursor.getDouble(0) else null) }, 1,
        ) { bindString(0, episodeId ?: itemId) }.value ?: 0.0

    // The tracker's local session (null for a server one).
    private fun local(rows: LocalRows?) {
        tracker?.local = rows?.let { SessionSyncer(PlaybackItem(it.itemId, it.episodeId), true, it, null, tracker!!.playerProvider.controllerFuture().get()) }
    }

    // A local session's end: the last position and the time listened written to its row.
    fun closeLocal() {
        val tracker = tracker ?: return
        val syncer = tracker.local ?: return
        tracker.local = null
        val listened = tracker.elapsed
        tracker.scope.launch { tracker.syncLocal(syncer, listened) }
    }

    // The path on the signed-in server (the stored address, as the API's interceptor reads it) with the token.
    private suspend fun withToken(path: String): String {
        val server = StoredSession.serverUrl(urls.store)
        if (server.isNotEmpty()) AudiobookSyncClient.baseUrl = server
        return urls.requestWithToken(path)
    }

    // The last position sent, then the session closed on the server; the user's progress that the server then holds
    // replaces the local rows (as at the sign-in), which the item's detail shows.
    suspend fun close(session: PlayResponse, positionSeconds: Double) {
        api.syncSession(session.id, SyncSessionRequest(positionSeconds, 0.0, session.duration))
        api.closeSession(session.id)
        api.authorize("true").onSuccess { queries.replaceProgress(it.user.mediaProgress) }
    }

    // For the player repository (NodeChain): the track URLs by track index (a downloaded book's files), the episode's URL,
    // and its three starters, which describe the session to play (item, title, author, duration): a LocalSession for a
    // downloaded item, else one whose id comes from the server afterwards (SessionIdTask, EpisodeSessionIdTask), and the
    // one opened last is kept for its sync and close.
    @JvmField var opened: PlayResponse? = null
    private var episodeUrl: String? = null

    // A downloaded book's tracks are its files (as its local session plays them); else streamed with the token.
    suspend fun getTrackUrls(title: String?, author: String?, tracks: List<BookMedia.Track>): Map<Int, String> {
        val files = downloads?.formatUris(title ?: "", author ?: "", tracks.map { it.file.filename })
        if (files != null && tracks.all { files[it.file.filename] != null }) return tracks.associate { it.index to files[it.file.filename]!! }
        return tracks.associate { it.index to withToken(it.contentUrl ?: "") }
    }

    // The URL of the episode started last (startEpisodeSession comes first).
    fun getEpisodeUrl(itemTitle: String?, path: String?): String? = episodeUrl

    suspend fun startSingleTrackSession(id: String, title: String?, author: String?, track: BookMedia.Track): StartedSession =
        StartedSession(localBookSession(id) ?: PlaySession(PlayResponse(libraryItemId = id, displayTitle = title ?: "", displayAuthor = author, duration = track.duration)))

    suspend fun startMultiTrackSession(id: String, title: String?, author: String?, tracks: List<BookMedia.Track>): StartedSession =
        StartedSession(localBookSession(id) ?: PlaySession(PlayResponse(libraryItemId = id, displayTitle = title ?: "", displayAuthor = author, duration = tracks.sumOf { it.duration })))

    suspend fun startEpisodeSession(itemId: String, episodeId: String, fileId: String, episodeTitle: String?, itemTitle: String?,
        path: String?): StartedSession {
        episodeUrl = path?.let { downloads?.findUri(itemTitle ?: "", it.substringAfterLast('/')) } ?: withToken("/api/items/$itemId/file/$fileId")
        return StartedSession(localEpisodeSession(itemId, episodeId) ?: PlaySession(PlayResponse(libraryItemId = itemId, episodeId = episodeId, displayTitle = episodeTitle ?: "", displayAuthor = itemTitle)))
    }
}

// A started play session: the server's answer (its id, tracks, chapters and position).
open class PlaySession(@JvmField val session: PlayResponse)

// What the player repository's starters give: the session to play, which NodeChain tells apart (a LocalSession plays
// under an id of its own; another one's id comes from the server).
class StartedSession(@JvmField val session: PlaySession)

// A session kept on the device only (a downloaded item played offline): its progress goes to the local session rows.
class LocalSession(session: PlayResponse) : PlaySession(session)

// The local session row that SuspendTask variant 5 updates (its id; the episode's, if any) and the item's progress row.
class LocalRows(
    private val sessionId: String, @JvmField val itemId: String, @JvmField val episodeId: String?, queries: LocalDataDao,
) : LocalSessionStore {
    override val sessionQueries: BaseQueries = queries
    override val progressQueries: BaseQueries = queries
    override val session: LocalSessionStore.Session = object : LocalSessionStore.Session {
        // the player's position is the item's, as the server's sync sends it
        override val position: StateFlow<Any?> = MutableStateFlow(SessionPosition(0L))
        override fun id(): String = sessionId
        override fun hasNoEpisode(): Boolean = episodeId == null
    }
}

// A local session's sync (SuspendTask variant 5 on its local path): the player's position and the time listened
// written to the session's row and the item's progress row.
suspend fun CacheStore.syncLocal(syncer: SessionSyncer, listened: Duration) {
    syncer.listened = listened
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (SuspendTask(syncer, null, 5) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
}
