/*
 * Wires a RefreshCoordinator and a LibraryEventRouter around a channel of capacity 32. The router
 * hands events to reconcileAndPublish, which refreshes them through the coordinator and sends the
 * outcome into the channel that eventBuffer exposes. recordEvent keeps short-lived keys in the
 * coordinator's timestamps map under its lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LibraryAdminRepository(
    eventScope: FactoryHolder,
    private val database: JsonConverter,
    settings: CoroutineScope,
    itemSource: LibraryCoordinator,
    itemsFetcher: LibraryItemsFetcher,
    libraryRepository: LibraryRepository,
    mutexRunner: MutexRunner,
) {
    private val cache = ChannelFactory.create<AdminEvent>(32, 5, null)

    val eventBuffer = EventBuffer(cache)

    private val refresher = RefreshCoordinator(
        mutexRunner,
        DeferredCallCoroutine(
            itemSource
        ),
        libraryRepository::removeLibraryFromCatalog,
        itemsFetcher::removeFromCatalog,
        CatalogCleaner(
            itemsFetcher
        )
    )

    private val router = LibraryEventRouter(
        eventScope,
        database,
        settings,
        refresher,
        ::reconcileAndPublish
    )

    // The socket that the router listens on, and the router's subscription to it.
    val socketManager get() = router.socket.invoke() as SocketManager

    fun connect(): ConnectionSubscription = router.subscribe()

    suspend fun sync() = refresher.sync()

    suspend fun reconcileAndPublish(event: AdminEvent) {
        // A failed refresh still publishes an event, with success false and no items, so consumers
        // see every outcome.
        refresher.refresh(event = event).fold(
            onSuccess = { items ->
                cache.send(
                    AdminEvent.create(
                        event = event,
                        items = items,
                        success = true
                    )
                )
            },
            onFailure = {
                cache.send(
                    AdminEvent.create(
                        event = event,
                        items = emptyList(),
                        success = false
                    )
                )
            }
        )
    }

    fun recordEvent(kind: EventKind, event: AdminEventModel) {
        val id = EventKey.of(event = event)
        // Hashing the encoded JSON gives models that share a key but differ in content distinct
        // entries.
        val hash = database.encode(
            serializer = AdminEventModel.serializer(),
            value = event
        ).hashCode()

        // REFRESHED events return here, before the lock is taken, so nothing is recorded for them.
        if (kind == EventKind.REFRESHED) {
            return
        }

        with(refresher) {
            synchronized(lock) {
                // removes expired keys before the trim below.
                clearExpired()

                var key = if (kind == EventKind.REFRESHED) {
                    "refresh"
                } else {
                    "${kind.name}:${id.id}:$hash"
                }

                // Store the time at which the key expires.
                timestamps[key] = System.nanoTime() + 60000000000L

                // Keep at most 32 keys, dropping the first-inserted ones.
                while (timestamps.size > 32) {
                    timestamps.remove(timestamps.keys.first())
                }
            }
        }
    }
}
