package unnamed

// An item's book media row (BookEntity), following that table's writes; the book detail maps it with Lookup kind 16.
class ItemQuery(queries: LocalDataDao, id: String, mapper: (Any?) -> Any?) : TableQuery<Any>(
    queries, "BookEntity", "SELECT libraryItemId, media FROM BookEntity WHERE libraryItemId = ?", id, mapper,
)
