package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

// The player's reads of progress, bookmarks and episodes, on the app's queries class.

typealias DatabaseQueries = LocalDataDao

fun LocalDataDao.insertBookmark(entity: BookmarkEntity) = upsertBookmark(entity)

// The progress store and the bookmark store hand out the queries they read and write through.
class ProgressStore(@JvmField val queries: Any?)

class BookmarkStore(@JvmField val queries: Any?) {
    companion object {
        // A bookmark as the server returns it, as the row the app keeps (id: item and time).
        @JvmStatic
        fun toEntity(bookmark: BookmarkResponse): BookmarkEntity =
            BookmarkEntity("${bookmark.libraryItemId}-${bookmark.time}", bookmark.libraryItemId, bookmark.title,
                bookmark.time.toLong(), bookmark.createdAt)
    }
}

// 21 maps a BookmarkEntity row; any other kind names BookmarkEntity to a write's listeners.
class QueryCallback(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        if (kind == 21) {
            val cursor = input as SqlCursor
            return BookmarkEntity(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!,
                cursor.getLong(3)!!, cursor.getLong(4)!!)
        }
        return (input as (String) -> Any?)("BookmarkEntity")
    }
}

// A select on one table by one value, following that table's writes.
@Suppress("UNCHECKED_CAST")
abstract class TableQuery<T : Any>(
    private val queries: LocalDataDao,
    private val table: String,
    private val sql: String,
    private val value: String?,
    mapper: (Any?) -> Any?,
) : Query<T>({ mapper(it) as T }) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        queries.driver.executeQuery(null, sql, mapper, 1) { bindString(0, value) }

    override fun addListener(listener: Query.Listener) = queries.driver.addListener(table, listener = listener)

    override fun removeListener(listener: Query.Listener) = queries.driver.removeListener(table, listener = listener)
}

// An item's progress; kind 3 looks an episode's up instead.
open class ProgressQuery(queries: LocalDataDao, id: String, mapper: (Any?) -> Any?, kind: Int = 0) : TableQuery<Any>(
    queries, "ProgressEntity",
    if (kind == 3) "SELECT * FROM ProgressEntity WHERE episodeId = ?" else "SELECT * FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL",
    id, mapper,
)

// An item's bookmarks in time order.
class BookmarkListQuery(queries: LocalDataDao, itemId: String, mapper: (Any?) -> Any?, kind: Int) : TableQuery<BookmarkEntity>(
    queries, "BookmarkEntity", "SELECT * FROM BookmarkEntity WHERE libraryItemId = ? ORDER BY time", itemId, mapper,
)

class EpisodeQuery(queries: LocalDataDao, id: String, mapper: (Any?) -> Any?) : TableQuery<Any>(
    queries, "PodcastEpisodeEntity", "SELECT * FROM PodcastEpisodeEntity WHERE id = ?", id, mapper,
)

class DeleteBookmarkBinder(private val itemId: String?, private val time: Long, kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, itemId)
        statement.bindLong(1, time)
    }
}

class UpdateBookmarkBinder(private val title: String, private val itemId: String?, private val time: Long, kind: Int) :
    (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, title)
        statement.bindString(1, itemId)
        statement.bindLong(2, time)
    }
}
