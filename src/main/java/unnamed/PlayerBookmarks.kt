/*
 * Keeps a book's bookmarks in step across the server API, the local BookmarkEntity table and the
 * in-memory BookState. Each method calls the server first; if the result is null, it returns the
 * book unchanged without touching the database. Otherwise it writes the database and returns a
 * copy of the book with a rebuilt bookmark list. The three constructor arguments are kept in
 * untyped fields and cast back on each use.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

// The player repository's bookmarks (moved out of NodeChain, which extends it): the server first, then BookmarkEntity.
open class PlayerBookmarks(bookmarks: BookmarkStore, api: ServerApi, itemFactory: MediaItemFactory) {
    var head: Any? = api
    var lastCoordinator: Any? = bookmarks
    // its item factory (the position follower reads its field)
    @JvmField
    var elements: Any? = itemFactory

    /**
     * The entity built from the server's returned bookmark, not the requested time and title,
     * supplies the new item's time, title and formatted time text. The item is appended to the end
     * of a copied list, leaving book's own list untouched.
     */
    suspend fun addBookmark(book: BookState, time: Long, title: String): BookState {
        val request = BookmarkRequest(time, title)
        val bookmark = (this.head as ServerApi).addBookmark(book.itemId, request).getOrNull() ?: return book
        val store = this.lastCoordinator as BookmarkStore
        val entity = BookmarkStore.toEntity(bookmark)
        (store.queries as DatabaseQueries).insertBookmark(entity)
        val formatter = (this.elements as MediaItemFactory).formatter as TimeFormatter
        val insertedTime = entity.time
        val timeText = TimeFormatter.formatElapsed(formatter, insertedTime)
        val item = BookmarkItem(insertedTime, entity.title, timeText)
        val updatedBookmarks = book.bookmarks.toMutableList()
        updatedBookmarks.add(item)
        return BookState.copy(book, null, null, null, null, 0.0, null, null, null, null, updatedBookmarks, null, 0, null, 1015807)
    }

    suspend fun removeBookmark(book: BookState, bookmark: BookmarkItem): BookState {
        val itemId = book.itemId
        val api = this.head as ServerApi
        // The server identifies the bookmark by its time cast to Int, while the database row is
        // matched by item id and the full Long time.
        if (api.deleteBookmark(itemId, bookmark.time.toInt()).getOrNull() == null) {
            return book
        }
        val time = bookmark.time
        val queries: BaseQueries = (this.lastCoordinator as BookmarkStore).queries as DatabaseQueries
        (queries.driver as SqlDriver).execute(
            525179598,
            "DELETE FROM BookmarkEntity\nWHERE libraryItemId = ? AND time = ?",
            2,
            DeleteBookmarkBinder(itemId, time, 0)
        )
        // notifyQueries signals SQLDelight listeners registered under this query identifier after
        // the delete. The in-memory list then drops the first element equal to bookmark, and stays
        // as it was if none matches.
        queries.notifyQueries(525179598, QueryCallback(20))
        val updatedBookmarks = book.bookmarks.toMutableList()
        updatedBookmarks.remove(bookmark)
        return BookState.copy(book, null, null, null, null, 0.0, null, null, null, null, updatedBookmarks, null, 0, null, 1015807)
    }

    suspend fun renameBookmark(book: BookState, bookmark: BookmarkItem, title: String): BookState {
        val itemId = book.itemId
        val request = BookmarkRequest(bookmark.time, title)
        val api = this.head as ServerApi
        if (api.updateBookmark(book.itemId, request).getOrNull() == null) {
            return book
        }
        val time = bookmark.time
        val queries: BaseQueries = (this.lastCoordinator as BookmarkStore).queries as DatabaseQueries
        (queries.driver as SqlDriver).execute(
            -1205225524,
            "UPDATE BookmarkEntity\nSET title = ?\nWHERE libraryItemId = ? AND time = ?",
            3,
            UpdateBookmarkBinder(title, itemId, time, 0)
        )
        queries.notifyQueries(-1205225524, QueryCallback(25))
        // Every item whose time equals the renamed bookmark's time gets the new title and keeps
        // its timeText; the other items are reused as they are.
        val updatedBookmarks = book.bookmarks.map { existing ->
            val existingTime = existing.time
            if (existingTime == bookmark.time) {
                BookmarkItem(existingTime, title, existing.timeText)
            } else {
                existing
            }
        }
        return BookState.copy(book, null, null, null, null, 0.0, null, null, null, null, updatedBookmarks, null, 0, null, 1015807)
    }
}

// Builds the player's media items; the bookmarks read its time formatter, the position follower its player (the
// player's state holder).
class MediaItemFactory(@JvmField val formatter: Any?) : PlayerHandle() {
    /**
     * The secondary constructor also sets the inherited player field, which the primary
     * constructor leaves unset.
     */
    constructor(formatter: Any?, player: PlayerStateHolder) : this(formatter) {
        this.player = player
    }
}
