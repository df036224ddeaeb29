/*
 * Stores library items' book media as JSON text in BookEntity rows through SQLDelight. selectById
 * gives a query that reads one row by item id and listens on the BookEntity table. deleteById
 * removes the row and notifies that table, so those queries run again.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.serialization.json.Json

// The book media of library items, kept as JSON in BookEntity rows.
class MediaCache(driver: SqlDriver, @JvmField val json: Json) {
    @JvmField val queries = BookQueries(driver)

    fun deleteBook(itemId: String) {
        queries.deleteById(itemId)
    }
}

// The BookEntity queries.
class BookQueries(driver: SqlDriver) : BaseQueries(driver) {
    fun selectById(libraryItemId: String): Query<BookEntity> =
        SelectByIdQuery(libraryItemId) { cursor -> BookEntity(cursor.getString(0)!!, cursor.getString(1)!!) }

    fun deleteById(libraryItemId: String) {
        // The final 1 is the count of bound parameters and matches the single ? placeholder.
        driver.execute(-1402566245, "DELETE FROM BookEntity WHERE libraryItemId = ?", 1) {
            bindString(0, libraryItemId)
        }
        // Notifying BookEntity after the delete makes flows over selectById re-query. Without it
        // they would keep showing the removed row.
        notifyQueries(-1402566245) { emit -> emit("BookEntity") }
    }

    private inner class SelectByIdQuery<out T : Any>(
        @JvmField val libraryItemId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("BookEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("BookEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1633296426, "SELECT libraryItemId, media FROM BookEntity WHERE libraryItemId = ?", mapper, 1) {
                bindString(0, libraryItemId)
            }

        override fun toString(): String = "BookEntity.sq:selectById"
    }
}
