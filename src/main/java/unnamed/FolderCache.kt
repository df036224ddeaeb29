package unnamed

// The local libraries' folders, as the add-podcast feed load reads them (PodcastCalls.loadPodcastFeed): the library
// table's queries and the app's Json, which decodes a library's folders column.
class FolderCache(@JvmField val queries: LocalDataDao, @JvmField val json: kotlinx.serialization.json.Json)

// A library's folders column (the JSON list that LibraryItemsFetcher stores).
class FolderQuery(queries: LocalDataDao, libraryId: String, mapper: (Any?) -> Any?) : TableQuery<Any>(
    queries, "LibraryEntity", "SELECT folders FROM LibraryEntity WHERE id = ?", libraryId, mapper,
) {
    fun fetchOne(): Any? = executeAsOneOrNull()
}

class FolderRow(@JvmField val foldersJson: String)

// A stored folder, as the feed load reads it: the server's folder of a library (its full path as path).
typealias FolderJson = FolderEntry

val FolderEntry.path: String
    get() = fullPath
