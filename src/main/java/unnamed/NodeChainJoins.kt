package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The names that the player repository (NodeChain) reads, joined to the app's written classes.

// The synced catalogue as the player reads it: an item's row and a book's media (tracks and chapters).
class SyncRepository(@JvmField val library: LibraryRepository) {
    fun getItem(id: String): LibraryItemEntity? = library.findItemEntity(id)

    fun getBook(id: String): BookMedia? = library.loadBookMedia(id)
}

// The item row's cover under the player's name.
val LibraryItemEntity.coverPath: String get() = cover

// The catalogue keeps only the items that the server lists, so a row read here is never missing (0: not set).
val LibraryItemEntity.isMissing: Long get() = 0L

// Which retention pair of the player settings applies: books, podcasts or other items.
enum class FlowOptions { Book, Podcast, Other }

// A book's track as the player's media item: its index, start in the book, duration and url.
fun MediaItemFactory.createTrack(track: BookMedia.Track, url: String?): ChapterItem =
    ChapterItem(track.index, track.startOffset, track.duration, url)

// An episode's track (the server's audio track object) as the player's media item.
fun MediaItemFactory.createTrack(track: JsonObject?, url: String?): ChapterItem = ChapterItem(
    track?.get("index")?.jsonPrimitive?.int ?: 0, track?.get("startOffset")?.jsonPrimitive?.double ?: 0.0,
    track?.get("duration")?.jsonPrimitive?.double ?: 0.0, url,
)

// An episode's audio track: its file's id (ino) and its file (metadata).
val JsonObject?.fileId: String get() = this?.get("ino")?.jsonPrimitive?.content ?: ""

val JsonObject?.file: BookMedia.File
    get() {
        val metadata = this?.get("metadata")?.jsonObject
        return BookMedia.File(metadata?.get("filename")?.jsonPrimitive?.content ?: "", metadata?.get("path")?.jsonPrimitive?.content ?: "")
    }

// The play session's id, asked of the server (ServerApi.playItem through SessionService) for a book that
// NodeChain.loadBook starts; the continuation gets the id (or the failure).
class SessionIdTask(
    private val chain: NodeChain,
    private val itemId: String,
    private val continuation: Continuation<Any?>,
    private val kind: Int,
) {
    fun start(unit: Unit): Any? {
        CoroutineScope(Dispatchers.IO).launch {
            continuation.resumeWith(runCatching { val sessions = chain.repository as SessionService
                sessions.startItemSession(itemId).session.also { sessions.opened = it }.id })
        }
        return COROUTINE_SUSPENDED
    }
}

// The same for an episode (ServerApi.playEpisode), for NodeChain.loadEpisode.
class EpisodeSessionIdTask(
    private val chain: NodeChain,
    private val itemId: String,
    private val episodeId: String,
    private val continuation: Continuation<Any?>,
) {
    fun start(unit: Unit): Any? {
        CoroutineScope(Dispatchers.IO).launch {
            continuation.resumeWith(runCatching { val sessions = chain.repository as SessionService
                sessions.startEpisodeSession(itemId, episodeId).session.also { sessions.opened = it }.id })
        }
        return COROUTINE_SUSPENDED
    }
}
