/*
 * Builds PlayerBookmarks from a BookmarkStore over the signed-in component's progress queries, the
 * component's ServerApi and a MediaItemFactory. It then adds, renames and removes bookmarks on a
 * BookState for li_b1. After each step it checks three things: the root user's bookmarks on the
 * server, the BookmarkEntity rows read with raw SQL, and the bookmarks in the returned BookState.
 * Each call takes the state returned by the previous step, so the steps must run in this order.
 */
package dev.halim.shelfdroid

import androidx.datastore.preferences.core.Preferences
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MediaServer
import unnamed.AppDatabase
import unnamed.BookState
import unnamed.BookmarkItem
import unnamed.BookmarkStore
import unnamed.MediaItemFactory
import unnamed.PlayerBookmarks
import unnamed.ReadyValue
import unnamed.ServerApi
import unnamed.TimeFormatter

/**
 * The player repository's bookmarks (NodeChain's PlayerBookmarks part) over the component's ServerApi and database:
 * add, rename and delete reach the stand-in server first, then the BookmarkEntity rows and the loaded book's list.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    @Test
    fun addedRenamedAndDeletedBookmarksReachTheServerThenTheLocalRows() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val component = signedInComponent(server)
            val api = component.serverApi.get() as ServerApi
            // the database keeps no separate bookmark queries; its LocalDataDao runs the BookmarkEntity statements
            val queries = (component.userPreferences.get() as AppDatabase).progressQueries
            val bookmarks = PlayerBookmarks(BookmarkStore(queries), api, MediaItemFactory(TimeFormatter()))
            // Formats each server bookmark as time:title; as the expected strings show, titles
            // print with quotes and times without.
            suspend fun onServer() = api.getUser("usr_root").getOrThrow().bookmarks.map { "${it["time"]}:${it["title"]}" }
            // Rows come back sorted by time, so the 90 s bookmark precedes the 3725 s one here,
            // while the server list keeps the order they were added.
            fun rows(): List<String> = queries.driver.executeQuery(null, "SELECT id, libraryItemId, title, time FROM BookmarkEntity ORDER BY time", { c ->
                val out = ArrayList<String>()
                // next().value stays true while a row remains; each row's id joins the item id and
                // the time, e.g. "li_b1-90".
                while (c.next().value) out.add("${c.getString(0)}|${c.getString(1)}|${c.getString(2)}|${c.getLong(3)}")
                QueryResult.Value(out)
            }, 0).value
            val book = BookState(ReadyValue, "li_b1", null, null, null, null, 0.0, null, null, null, null, null, null, null, 0, null, 0)

            // The inner call adds 3725 "Draft", and the outer call adds 90 "Opening" to the state
            // it returned. 3725 s is 1 h 2 min 5 s, giving "1:02:05". 90 s has no hour part,
            // giving "01:30".
            val added = bookmarks.addBookmark(bookmarks.addBookmark(book, 3725, "Draft"), 90, "Opening")
            assertEquals(listOf("3725:\"Draft\"", "90:\"Opening\""), onServer())
            assertEquals(listOf("li_b1-90|li_b1|Opening|90", "li_b1-3725|li_b1|Draft|3725"), rows())
            // The state's list keeps insertion order, unlike the time-sorted rows.
            assertEquals(listOf(BookmarkItem(3725, "Draft", "1:02:05"), BookmarkItem(90, "Opening", "01:30")), added.bookmarks)

            // Renaming keeps the bookmark's time, so the row id li_b1-3725 stays and only its
            // title changes.
            val renamed = bookmarks.renameBookmark(added, added.bookmarks[0], "Chapter two")
            assertEquals(listOf("3725:\"Chapter two\"", "90:\"Opening\""), onServer())
            assertEquals(listOf("li_b1-90|li_b1|Opening|90", "li_b1-3725|li_b1|Chapter two|3725"), rows())
            assertEquals("Chapter two", renamed.bookmarks[0].title)

            // Index 1 is the 90 s bookmark, so it disappears from the server, the rows and the
            // state.
            val removed = bookmarks.removeBookmark(renamed, renamed.bookmarks[1])
            assertEquals(listOf("3725:\"Chapter two\""), onServer())
            assertEquals(listOf("li_b1-3725|li_b1|Chapter two|3725"), rows())
            assertEquals(listOf(BookmarkItem(3725, "Chapter two", "1:02:05")), removed.bookmarks)
        } finally {
            server.stop()
        }
    }
}
