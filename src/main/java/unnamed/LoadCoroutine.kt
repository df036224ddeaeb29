package unnamed

class LoadCoroutine(
    owner: LibraryViewModel?,
    private val requestId: Long,
    private val version: Long
) : suspend (Any?) -> Unit {

    // Kind 2 is the backups screen's first load (FeedViewModel): it has no library owner, and it is
    // the block that gv2 kind 19 runs when the screen's state flow starts (p1 is the flow's collector).
    private val libraryOwner = owner
    private val owner: LibraryViewModel get() = libraryOwner!!
    private var feed: FeedViewModel? = null

    // As the libraries view model launches it (its completion is null: launch starts the coroutine).
    constructor(owner: LibraryViewModel, requestId: Long, version: Long, completion: Continuation?) : this(owner, requestId, version)

    constructor(feed: FeedViewModel, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(null, 0L, kind.toLong()) {
        this.feed = feed
    }

    override suspend fun invoke(p1: Any?) {
        val feed = feed
        if (feed != null) loadBackups(feed) else load()
    }

    suspend fun load() {
        val repository = owner.handle
        val state = owner.state
        // Marks the state as refreshing; shows loading only while there is no data yet.
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(
                    status = if (current.data.isEmpty()) Loading else current.status,
                    isRefreshing = true,
                ))) break
        }
        repository.refresh()
        val result = repository.fetchAll()
        if (result.exceptionOrNull() == null) {
            val items = result.getOrThrow()
            // A newer request has started; it owns the state, so this one changes nothing.
            if (requestId != owner.eventSeq) return
            // The revision moved during the fetch, so these items are stale; only the refreshing
            // flag is cleared.
            if (version != owner.revision) {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(isRefreshing = false))) break
                }
                return
            }
            owner.items = items
            owner.retryCount = owner.revision
            // Retries when another writer changes the state between the read and compareAndSet.
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(
                        status = Idle,
                        data = items,
                        isRefreshing = false,
                        selectedItem = null,
                        expandedItem = null,
                        editingItem = null,
                        pendingDialog = null,
                        pendingMessage = null,
                    ))) break
            }
            owner.updateRuleStates(owner.activeRules, items)
        } else {
            if (requestId != owner.eventSeq) return
            if (version != owner.revision) {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(isRefreshing = false))) break
                }
                return
            }
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(
                        status = LoadError(null),
                        isRefreshing = false,
                    ))) break
            }
        }
    }
}
