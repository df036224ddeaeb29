/*
 * Two SQLDelight queries that read LibraryItemEntity rows, one by item id and one by library id.
 * They share one column list and differ only in their WHERE clause and statement identifier.
 * ItemSelect binds the single string argument, runs the query on the DAO's driver, and registers
 * listeners on the LibraryItemEntity table so observers hear of changes to it.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

// LibraryItemEntity.sq's two selects on its query object (the database's itemQueries); rows through the item mapper.
fun LocalDataDao.selectById(id: String): Query<LibraryItemEntity> =
    ItemSelect(this, 1380514203, "selectById", "$ITEM_SELECT\nWHERE id = ?", id)

fun LocalDataDao.selectByLibrary(libraryId: String): Query<LibraryItemEntity> =
    ItemSelect(this, 1380514204, "selectByLibrary", "$ITEM_SELECT\nWHERE libraryId = ?", libraryId)

/**
 * The WHERE clause is appended after a newline, giving for example "...FROM
 * LibraryItemEntity\nWHERE id = ?".
 */
private const val ITEM_SELECT = "SELECT LibraryItemEntity.id, LibraryItemEntity.libraryId, LibraryItemEntity.author, " +
    "LibraryItemEntity.authorFirstLast, LibraryItemEntity.authorLastFirst, LibraryItemEntity.title, LibraryItemEntity.description, " +
    "LibraryItemEntity.cover, LibraryItemEntity.updatedAt, LibraryItemEntity.rssFeed, LibraryItemEntity.isBook, " +
    "LibraryItemEntity.inoId, LibraryItemEntity.duration, LibraryItemEntity.addedAt FROM LibraryItemEntity"

private class ItemSelect(
    private val queries: LocalDataDao,
    private val identifier: Int,
    private val label: String,
    private val sql: String,
    private val arg: String,
) : Query<LibraryItemEntity>({ cursor -> CursorMapper(6).invoke(cursor) as LibraryItemEntity }) {
    // Listeners are keyed by table name, so any change notified for LibraryItemEntity reaches both
    // queries' listeners.
    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("LibraryItemEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("LibraryItemEntity", listener = listener)
    }

    // Runs with one parameter, the id bound at index 0. The identifier lets the driver reuse the
    // prepared statement for this SQL.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        (queries.driver as SqlDriver).executeQuery(identifier, sql, mapper, 1) { bindString(0, arg) }

    override fun toString(): String = "LibraryItemEntity.sq:$label"
}
