package unnamed

import app.cash.sqldelight.TransactionWithoutReturn

// The libraries' fetch under the fetcher's names: GET api/libraries and its list.
typealias RemoteLibraryItem = Library

suspend fun ServerApi.fetchLibraryItems(): Result<LibrariesResponse> = getLibraries()

@Suppress("UNCHECKED_CAST")
val LibrariesResponse.items: List<Library> get() = libraries as List<Library>

// The fetcher's name for a library's icon.
val Library.source: String get() = icon

// Runs a write body in one transaction of the queries' database.
object StorageUtils {
    fun execute(queries: LocalDataDao, body: (TransactionWithoutReturn) -> Any?) = queries.transaction { body(this) }
}

// A library removed on the server: its LibraryEntity row goes.
fun LibraryItemsFetcher.removeFromCatalog(libraryId: String) {
    localDataDao.deleteById(libraryId)
}
