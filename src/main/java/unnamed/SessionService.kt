package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

// The play sessions: a book's or an episode's session started on the server (ServerApi.playItem/playEpisode), the
// track and cover URLs with the token, the bookmarks kept for the item, and the session's close.
class SessionService(
    @JvmField val api: ServerApi,
    @JvmField val urls: ItemApiClient,
    @JvmField val queries: LocalDataDao,
) {
    private fun request() = PlayRequest(mediaPlayer = "ExoPlayer", supportedMimeTypes = listOf("audio/mpeg", "audio/wav", "audio/mp4"))

    suspend fun startItemSession(itemId: String): PlaySession = PlaySession(api.playItem(itemId, request()))

    suspend fun startEpisodeSession(itemId: String, episodeId: String): PlaySession =
        PlaySession(api.playEpisode(itemId, episodeId, request()))

    // A track of the session (its contentUrl), streamed with the token.
    suspend fun trackUrl(track: JsonObject): String = withToken(track["contentUrl"]!!.jsonPrimitive.content)

    suspend fun coverUrl(itemId: String): String = withToken("/api/items/$itemId/cover")

    // The path on the signed-in server (the stored address, as the API's interceptor reads it) with the token.
    private suspend fun withToken(path: String): String {
        val server = StoredSession.serverUrl(urls.store)
        if (server.isNotEmpty()) AudiobookSyncClient.baseUrl = server
        return urls.requestWithToken(path)
    }

    // The item's bookmarks as the app keeps them (BookmarkEntity).
    fun bookmarksOf(itemId: String): List<BookmarkItem> =
        BookmarkListQuery(queries, itemId, QueryCallback(21), 0).executeAsList().map {
            val row = it as BookmarkEntity
            BookmarkItem(row.time, row.title, TimeFormatter.formatElapsed(TimeFormatter(), row.time))
        }

    // The last position sent, then the session closed on the server.
    suspend fun close(session: PlayResponse, positionSeconds: Double) {
        api.syncSession(session.id, SyncSessionRequest(positionSeconds, 0.0, session.duration))
        api.closeSession(session.id)
    }

    // For the player repository (NodeChain): the track URLs by track index, the episode's URL, and its three starters,
    // which describe the session to play (item, title, author, duration); its id comes from the server afterwards
    // (SessionIdTask, EpisodeSessionIdTask), and the one opened last is kept for its sync and close.
    @JvmField var opened: PlayResponse? = null
    private var episodeUrl: String? = null

    suspend fun getTrackUrls(title: String?, author: String?, tracks: List<BookMedia.Track>): Map<Int, String> =
        tracks.associate { it.index to withToken(it.contentUrl ?: "") }

    // The URL of the episode started last (startEpisodeSession comes first).
    fun getEpisodeUrl(itemTitle: String?, path: String?): String? = episodeUrl

    fun startSingleTrackSession(id: String, title: String?, author: String?, track: BookMedia.Track): PlaySession =
        PlaySession(PlayResponse(libraryItemId = id, displayTitle = title ?: "", displayAuthor = author, duration = track.duration))

    fun startMultiTrackSession(id: String, title: String?, author: String?, tracks: List<BookMedia.Track>): PlaySession =
        PlaySession(PlayResponse(libraryItemId = id, displayTitle = title ?: "", displayAuthor = author, duration = tracks.sumOf { it.duration }))

    suspend fun startEpisodeSession(itemId: String, episodeId: String, fileId: String, episodeTitle: String?, itemTitle: String?,
        path: String?): PlaySession {
        episodeUrl = withToken("/api/items/$itemId/file/$fileId")
        return PlaySession(PlayResponse(libraryItemId = itemId, episodeId = episodeId, displayTitle = episodeTitle ?: "", displayAuthor = itemTitle))
    }
}

// A started play session: the server's answer (its id, tracks, chapters and position).
open class PlaySession(@JvmField val session: PlayResponse)

// A session kept on the device only (a downloaded item played offline): its progress goes to the local session rows.
class LocalSession(session: PlayResponse) : PlaySession(session)
