package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json

// The library admin repository's parts: its event flow, the refresher (with the recorded-events map) and the socket router.

// MutableSharedFlow(extraBufferCapacity = n) as its defaults call ($default mask 5: replay 0, SUSPEND on overflow).
object ChannelFactory {
    @Suppress("UNUSED_PARAMETER")
    fun <T> create(extraBufferCapacity: Int, mask: Int, marker: Any?): MutableSharedFlow<T> =
        MutableSharedFlow(0, extraBufferCapacity)
}

suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)

// The admin's event model is the server's library; its key is the library's ref (id, name).
typealias AdminEventModel = Library

object EventKey {
    fun of(event: AdminEventModel): LibraryRef = event.toLibraryRef()
}

val LibraryAdminRepository.state get() = eventBuffer

// The coordinator as DeferredCallCoroutine's sync reads it: every library's items refreshed through its repository,
// successful when no library failed, with the first failure's error.
typealias LibrarySynchronizer = LibraryCoordinator
typealias SyncResult = LoadResult

fun LibraryCoordinator.synchronize(completion: Continuation<Any?>): Any? =
    suspend { repository.loadLibraryIds() }.startCoroutineUninterceptedOrReturn(completion)

fun LoadResult.isSuccessful(): Boolean = errors.isEmpty()

fun LoadResult.error(): Throwable? = errors.firstOrNull()?.error

// Fetches the libraries; storing them drops the stored libraries the server no longer has.
class CatalogCleaner(private val itemsFetcher: LibraryItemsFetcher) : suspend () -> Result<List<Library>> {
    override suspend fun invoke(): Result<List<Library>> = itemsFetcher.fetchItems()
}

class RefreshCoordinator(
    private val mutexRunner: MutexRunner,
    private val syncItems: Action,
    private val removeItems: (String) -> Unit,
    private val removeLibrary: (String) -> Unit,
    private val fetchLibraries: suspend () -> Result<List<Library>>,
) {
    // Recorded event keys and the System.nanoTime() at which each expires, in insertion order.
    @JvmField val lock = Any()
    @JvmField val timestamps = LinkedHashMap<String, Long>()

    // Callers hold lock.
    fun clearExpired() {
        val now = System.nanoTime()
        timestamps.values.removeAll { it - now <= 0 }
    }

    // A change from the socket is taken unless the same one (kind, id, encoded form) was seen in the last 60 s;
    // a taken one is remembered as recordEvent remembers the app's own (at most 32 keys).
    fun offer(change: ChangeKind): Boolean = synchronized(lock) {
        clearExpired()
        val key = "${EventKind.valueOf(change.type.name).name}:${change.library.id}:${change.hash}"
        if (timestamps.containsKey(key)) return false
        timestamps[key] = System.nanoTime() + 60000000000L
        while (timestamps.size > 32) timestamps.remove(timestamps.keys.first())
        true
    }

    /**
     * A removed library goes locally (its items, then its row) and publishes no libraries; any
     * other change fetches the libraries, then refreshes their items.
     */
    suspend fun refresh(event: AdminEvent): Result<List<Library>> = mutexRunner.runLocked {
        val libraryId = event.library?.id
        if (event.kind == EventKind.REMOVED && libraryId != null) {
            removeItems(libraryId)
            removeLibrary(libraryId)
            Result.success(emptyList())
        } else {
            catalogue()
        }
    }

    // The whole catalogue (at every sign-in and on home's refresh): the libraries fetched, then their items.
    suspend fun sync(): Result<List<Library>> = mutexRunner.runLocked { catalogue() }

    // The tree hands the items' sync in as a suspend lambda of no argument (DeferredCallCoroutine).
    @Suppress("UNCHECKED_CAST")
    private suspend fun catalogue(): Result<List<Library>> =
        fetchLibraries().mapCatching { libraries -> (syncItems as suspend () -> Result<Unit>)().getOrThrow(); libraries }
}

// The socket side of the admin repository: the socket, the JSON, its scope, the refresher and where changes go
// (its listener is ActionFunction kind 5, there named ItemSource with serializers/recentChanges/scope).
class LibraryEventRouter(
    @JvmField val socket: FactoryHolder,
    @JvmField val serializers: Json,
    @JvmField val scope: CoroutineScope,
    @JvmField val recentChanges: RefreshCoordinator,
    @JvmField val onChange: suspend (AdminEvent) -> Unit,
) {
    private var listening = false

    // Registers the listener for each library event once, and the socket's state, then subscribes to the socket (the
    // first subscriber connects it); the subscription is released by its holder.
    fun subscribe(): ConnectionSubscription {
        val manager = socket.invoke() as SocketManager
        synchronized(this) {
            if (!listening) {
                listening = true
                manager.followState()
                for (key in listOf(KeyAdded, KeyUpdated, KeyRemoved)) {
                    val listener = LibraryEventListener(key, this)
                    manager.on(SocketEvent(key.name)) { args -> listener.invoke(args) }
                }
            }
        }
        return manager.subscribe()
    }
}
