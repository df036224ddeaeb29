package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

internal class CatalogRepository(
    val api: ServerApi,
    val libraryFetcher: LibraryItemsFetcher,
    val repository: LibraryRepository,
    val storage: LibraryStorage,
    val mutexRunner: MutexRunner,
    val sessionState: LibraryRepository,
    val adminRepository: LibraryAdminRepository,
) {

    val adminState = adminRepository.state

    /**
     * Only page 0 is requested; the page's hasMore flag is passed through so callers can tell
     * whether more libraries exist.
     */
    suspend fun fetchLibraries(token: String) =
        api.getLibraries(token, 0).map { page ->
            val wireBody = page.hasMore
            val wireItems = page.items
            val availableGroups = wireItems.map { wireItem ->
                val id = wireItem.id
                val rawName = wireItem.name
                // A blank name falls back to the last path segment of the id.
                val normalizedName: String =
                    if (rawName.isBlank()) wireItem.id.substringAfterLast('/')
                    else rawName
                LibrarySummary(id, wireItem.count, normalizedName)
            }
            LibraryListing(availableGroups, wireBody)
        }

    /**
     * Calls wrapped in runLocked go through mutexRunner; the session-state calls below do not.
     */
    suspend fun sendRequest(vb: LibraryDetails) = mutexRunner.runLocked { api.sendRequest(vb) }

    suspend fun fetchDetails(syncNamespace: String) = mutexRunner.runLocked { api.fetchDetails(syncNamespace) }

    /**
     * The returned Result is always a success. A publish failure goes to onFailure, and its value
     * is wrapped in the success too.
     */
    suspend fun <T> installLibrary(
        library: EventKind,
        item: Library,
        action: (LibraryRef) -> T,
        onFailure: (LibraryRef, Throwable) -> T,
    ): Result<T> {
        // The event is recorded before publishing, so it stays recorded even when publishing
        // fails.
        adminRepository.recordEvent(library, item)
        val target = item.toLibraryRef()
        return Result.success(
            storage.publish().toResult().fold(
                onSuccess = { action(target) },
                onFailure = { t -> onFailure(target, t) }
            )
        )
    }

    suspend fun fetchAll() = mutexRunner.runLocked { api.fetchAll() }

    /**
     * The id is not sent with the request; the match is found locally. The first entry wins on
     * duplicate ids, and a missing id becomes a failed Result through mapCatching.
     */
    suspend fun findLibrary(libraryId: String) =
        api.getLibraryById().mapCatching { response ->
            val library = response.libraries.firstOrNull { it.id == libraryId }
                ?: throw IllegalStateException("Library not found")
            library.toMetadata()
        }

    suspend fun observeItems(filter: ItemFilter) =
        api.getLibraryItems().map { response ->
            val wireItems = when (filter) {
                ItemFilter.ALL -> response.groups.all
                ItemFilter.TODO -> response.groups.todo
                ItemFilter.DONE -> emptyList()
            }
            // Items with blank names are dropped; the rest keep their response order.
            wireItems
                .asSequence()
                .filter { item -> item.name.isNotBlank() }
                .map { item -> item.id }
                .toList()
        }

    suspend fun refresh() = sessionState.loadLibraryIds()

    suspend fun syncAll() = mutexRunner.runLocked { api.syncAll() }

    suspend fun submitRatings(images: ArrayList<Any>) = mutexRunner.runLocked { api.submitRatings(images) }

    suspend fun deleteItem(id: String) = sessionState.deleteItem(id)

    suspend fun updateItem(id: String) = sessionState.syncItem(id)

    suspend fun removeItem(syncNamespace: String) = sessionState.removeItem(syncNamespace)

    suspend fun submitReview(
        namespace: String,
        wb: LibraryItem,
        vb: LibraryDetails
    ) = mutexRunner.runLocked { api.submitReview(namespace, wb, vb) }

    suspend fun resolveAccount(token: String): Result<Unit> =
        api.currentAccount(AccountRequest(token)).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error ->
                val errorMessage =
                    if (error is HttpStatusException && error.statusCode == 400) BadRequestError(error.body)
                    else RequestFailedError(error.message)
                Result.failure(errorMessage)
            }
        )
}

internal class CatalogUiState {

    val loading: MutableState<Boolean> = mutableStateOf(false)
    val loadingProgress = mutableFloatStateOf(1f)
    val refreshing: MutableState<Boolean> = mutableStateOf(false)
    val refreshProgress = mutableFloatStateOf(1f)
    val expanded: MutableState<Boolean> = mutableStateOf(false)
    val contentColor: MutableState<h07> = mutableStateOf(h07.b)
    val selected: MutableState<Boolean> = mutableStateOf(false)
    val backgroundColor: MutableState<bl0> = mutableStateOf(bl0.g)
}
