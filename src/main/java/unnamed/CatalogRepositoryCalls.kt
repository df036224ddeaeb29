/*
 * Adapts ServerApi results into the repository's own types: library pages become LibraryListing
 * values of LibrarySummary, a library lookup becomes metadata, and item responses become id lists
 * chosen by ItemFilter. sendRequest, fetchDetails, syncAll and submitReview are wrapped in
 * mutexRunner.runLocked, while the reads and removeItem call through directly.
 */
package unnamed

// CatalogRepository's calls that no ServerApi method matches yet (paged catalog, library form requests, publish).

internal suspend fun CatalogRepository.fetchLibraries(token: String) =
    api.getLibraries(token, 0).map { page ->
        val wireBody = page.hasMore
        val wireItems = page.items
        val availableGroups = wireItems.map { wireItem ->
            val id = wireItem.id
            // For example, the id "books/sci-fi" with a blank name gives "sci-fi", and an id
            // without '/' is used whole.
            val rawName = wireItem.name
            // A blank name falls back to the last path segment of the id.
            val normalizedName: String =
                if (rawName.isBlank()) wireItem.id.substringAfterLast('/')
                else rawName
            LibrarySummary(id, wireItem.count, normalizedName)
        }
        // The listing keeps the page's hasMore flag next to the mapped summaries.
        LibraryListing(availableGroups, wireBody)
    }

internal suspend fun CatalogRepository.sendRequest(vb: LibraryDetails) = mutexRunner.runLocked { api.sendRequest(vb) }

internal suspend fun CatalogRepository.fetchDetails(syncNamespace: String) = mutexRunner.runLocked { api.fetchDetails(syncNamespace) }

internal suspend fun <T> CatalogRepository.installLibrary(
    library: EventKind,
    item: Library,
    action: (LibraryRef) -> T,
    onFailure: (LibraryRef, Throwable) -> T,
): Result<T> {
    // The event is recorded before publishing, and the result is always success: a publish failure
    // goes to onFailure, whose value is wrapped just like action's.
    adminRepository.recordEvent(library, item)
    val target = item.toLibraryRef()
    return Result.success(
        storage.publish().toResult().fold(
            onSuccess = { action(target) },
            onFailure = { t -> onFailure(target, t) }
        )
    )
}

/**
 * An unmatched id is thrown inside mapCatching, so it becomes the failure of the returned result,
 * with the message "Library not found".
 */
internal suspend fun CatalogRepository.findLibrary(libraryId: String) =
    api.getLibraryById().mapCatching { response ->
        val library = response.libraries.firstOrNull { it.id == libraryId }
            ?: throw IllegalStateException("Library not found")
        library.toMetadata()
    }

internal suspend fun CatalogRepository.observeItems(filter: ItemFilter) =
    api.getLibraryItems().map { response ->
        val wireItems = when (filter) {
            ItemFilter.ALL -> response.groups.all
            ItemFilter.TODO -> response.groups.todo
            ItemFilter.DONE -> emptyList()
        }
        wireItems
            .asSequence()
            .filter { item -> item.name.isNotBlank() }
            .map { item -> item.id }
            .toList()
    }

internal suspend fun CatalogRepository.syncAll() = mutexRunner.runLocked { api.syncAll() }

internal suspend fun CatalogRepository.removeItem(syncNamespace: String) = sessionState.removeItem(syncNamespace)

internal suspend fun CatalogRepository.submitReview(
    namespace: String,
    wb: LibraryItem,
    vb: LibraryDetails
) = mutexRunner.runLocked { api.submitReview(namespace, wb, vb) }
