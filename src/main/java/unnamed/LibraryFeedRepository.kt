/*
 * Loads a library feed from ServerApi and shapes it into the FeedsUiState the screen shows.
 * fetchLibrary folds the raw result: a failure becomes a state holding ErrorDetail with the
 * exception's message, and a success goes through buildLibrary. buildLibrary orders items newest
 * first by timestamp. It maps each item to a LibraryListItem with absolute page and cover URLs,
 * formatted dates and chapters in reversed order. fetchItem passes the id straight to the API's
 * loadItem.
 */
package unnamed

import unnamed.FeedsUiState as LibraryUiState

// The feed library list and item look-up (moved out of NotificationRepository, which keeps the notification settings).
class LibraryFeedRepository(private val api: ServerApi, private val formatter: ItemApiClient) {

    suspend fun fetchItem(id: String): Result<Any?> = api.loadItem(id)

    // ── Library ──────────────────────────────────────────────────────────────

    suspend fun fetchLibrary(): LibraryUiState =
        api.fetchLibraryRaw().fold(
            onSuccess = { buildLibrary(it) },
            onFailure = { LibraryUiState(state = ErrorDetail(it.message)) },
        )

    private fun buildLibrary(response: LibraryResponse): LibraryUiState {
        // If the client's base URL is null or unparsable, a fixed default string is parsed
        // instead. SiteUrl.HOME_URL covers the case where that also fails.
        val base = AppFunctions.parseSiteUrl(AudiobookSyncClient.baseUrl)?.url ?: "https://server.example/"
        val baseSiteUrl = AppFunctions.parseSiteUrl(base) ?: SiteUrl.HOME_URL
        // sortedByDescending is stable, so items with equal timestamps keep their response order.
        // For timestamps [5, 9, 5] the result is items 2, 1, 3; the index from withIndex is
        // dropped.
        val items = response.items.withIndex().sortedByDescending { it.value.timestamp }.map { (_, item) ->
            val meta = item.meta
            val title = meta.title.ifBlank { item.name }
            val origin = AppFunctions.parseSiteUrl(item.origin.orEmpty()) ?: baseSiteUrl
            // URLs already starting with a scheme are kept as they are; others are resolved
            // against the item's own origin, or the base URL when the origin is absent or
            // unparsable.
            val url = if (item.url.startsWith("http://") || item.url.startsWith("https://"))
                item.url else origin.buildUri(item.url, null)
            // Trailing slashes are trimmed first, so "/book/1/" becomes "/book/1/cover" before it
            // is resolved the same way.
            val coverRaw = item.url.trimEnd('/') + "/cover"
            val cover = if (coverRaw.startsWith("http://") || coverRaw.startsWith("https://"))
                coverRaw else origin.buildUri(coverRaw, null)
            // Blank descriptions and subtitles become null. Chapters are reversed from the
            // server's order. A chapter date that parses as a Long is formatted, and otherwise a
            // non-blank raw date string is kept as it is.
            LibraryListItem(
                id = item.id,
                title = title,
                originalName = item.name,
                author = item.author,
                chapterCount = item.chapters.size,
                flag = meta.flag,
                addedAt = formatter.formatDateTime(item.timestamp, true),
                url = url,
                coverUrl = cover,
                description = meta.description?.takeIf { it.isNotBlank() },
                subtitle = meta.subtitle?.takeIf { it.isNotBlank() },
                chapters = item.chapters.withIndex().sortedByDescending { it.index }.map { (_, ch) ->
                    FeedChapter(
                        id = ch.id,
                        title = ch.title,
                        date = ch.date?.toLongOrNull()
                            ?.let { formatter.formatDateTime(it, true) }
                            ?: ch.date?.takeIf { it.isNotBlank() },
                    )
                },
            )
        }
        // The returned state carries IdleState and NoFilters alongside the built items.
        return LibraryUiState(state = IdleState, filters = NoFilters, items = items)
    }
}
