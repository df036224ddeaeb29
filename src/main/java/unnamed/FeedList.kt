package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

// The RSS feeds screen's state (LibraryFeedRepository names it LibraryUiState, which the libraries screen's state holds here).
data class FeedsUiState(val state: Any? = null, val filters: Any? = null, val items: List<LibraryListItem> = emptyList())

// LibraryFeedRepository's names for ServerApi's feed calls: the open feeds as its list entries, and an item.
suspend fun ServerApi.fetchLibraryRaw(): Result<LibraryResponse> = getFeeds().map { r -> LibraryResponse(r.feeds.map(::feedEntry)) }

suspend fun ServerApi.loadItem(id: String): Result<Any?> = getItem(id)

private fun JsonObject?.text(key: String) = (this?.get(key) as? JsonPrimitive)?.contentOrNull

// A feed: its slug as name, feed URL under the server address, created time, meta, and its episodes as chapters.
private fun feedEntry(feed: JsonObject): LibraryListEntry {
    val meta = feed["meta"] as? JsonObject
    return LibraryListEntry(
        feed.text("id").orEmpty(), feed.text("slug").orEmpty(), meta.text("author"), feed.text("feedUrl").orEmpty(),
        feed.text("serverAddress"), feed.text("createdAt")?.toLongOrNull() ?: 0L,
        LibraryEntryMeta(meta.text("title").orEmpty(), meta.text("explicit").toBoolean(), meta.text("description"), null),
        feed["episodes"]?.jsonArray.orEmpty().map { LibraryEntryChapter(it.jsonObject.text("id").orEmpty(), it.jsonObject.text("title").orEmpty(), it.jsonObject.text("pubDate")) },
    )
}
