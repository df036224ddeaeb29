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
}

// A started play session: the server's answer (its id, tracks, chapters and position).
open class PlaySession(@JvmField val session: PlayResponse)

// A session kept on the device only (a downloaded item played offline): its progress goes to the local session rows.
class LocalSession(session: PlayResponse) : PlaySession(session)
