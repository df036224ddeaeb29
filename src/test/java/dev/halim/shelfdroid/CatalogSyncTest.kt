package dev.halim.shelfdroid

import android.content.ContentValues
import android.provider.MediaStore
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.MediaServer
import unnamed.AppDatabase
import unnamed.ServerApi

/** the catalogue sync through CatalogRepository (AppComponent.itemStore()) into the local tables. */
@RunWith(RobolectricTestRunner::class)
class CatalogSyncTest {
    @Test
    fun refreshKeepsTheServersItemsWithTheirMediaAndDropsTheVanishedOnes() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val component = componentAt(server)
            val api = component.serverApi.get() as ServerApi
            val driver = (component.userPreferences.get() as AppDatabase).itemQueries.driver
            fun ids(sql: String): List<String> = driver.executeQuery(null, sql, { c ->
                val out = ArrayList<String>()
                while (c.next().value) out.add(c.getString(0)!!)
                QueryResult.Value(out)
            }, 0).value
            fun items() = ids("SELECT id || ':' || libraryId || ':' || isBook FROM LibraryItemEntity ORDER BY id")
            // a local item of a library the server no longer has, and a book and a podcast the server no longer lists
            for ((id, lib, isBook) in listOf(Triple("li_old", "lib_gone", 1L), Triple("li_b9", "lib_books", 1L), Triple("li_p9", "lib_pods", 0L))) {
                driver.execute(null, "INSERT INTO LibraryItemEntity(id, libraryId, author, authorFirstLast, authorLastFirst, title, " +
                    "description, cover, updatedAt, rssFeed, isBook, inoId, duration, addedAt) VALUES (?, ?, '', '', '', 'Old', '', '', 0, NULL, ?, '', 0, 0)", 3) {
                    bindString(0, id); bindString(1, lib); bindLong(2, isBook)
                }
            }
            // a downloaded track of li_b1 and of li_b2 in shared storage (the book's folder, the track's file name)
            val shared = Host.of().downloads
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            for (title in listOf("The Quiet Lighthouse", "Salt and Signal")) {
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put("relative_path", "Download/ShelfDroid/books/${title}_Mara Voss/"); put("_display_name", "01 - $title.wav"); put("is_pending", 0)
                })!!
                resolver.openOutputStream(uri)!!.use { it.write(1) }
            }
            component.libraryItemsFetcher().fetchItems().getOrThrow()
            val catalog = component.itemStore()

            val result = catalog.refresh()
            assertEquals(setOf("lib_books", "lib_pods", "lib_talks"), result.successful)
            assertEquals(emptyList<Any>(), result.errors)
            assertEquals(listOf("li_b1:lib_books:1", "li_b2:lib_books:1", "li_b3:lib_books:1", "li_b4:lib_books:1",
                "li_p1:lib_pods:0", "li_t1:lib_talks:1"), items())
            assertEquals(listOf("li_b1", "li_b2", "li_b3", "li_b4", "li_t1"), ids("SELECT libraryItemId FROM BookEntity ORDER BY 1"))
            assertEquals(listOf("li_p1"), ids("SELECT libraryItemId FROM PodcastEntity"))
            assertEquals(listOf("ep_1", "ep_2", "ep_3"), ids("SELECT id FROM PodcastEpisodeEntity WHERE libraryItemId = 'li_p1' ORDER BY id"))

            // an item deleted on the server goes at the next refresh, with its book media and its downloaded files
            api.deleteItem("li_b2", 1).getOrThrow()
            catalog.refresh()
            assertEquals(listOf("li_b1", "li_b3", "li_b4", "li_t1"), ids("SELECT libraryItemId FROM BookEntity ORDER BY 1"))
            assertEquals(setOf("Download/ShelfDroid/books/The Quiet Lighthouse_Mara Voss/01 - The Quiet Lighthouse.wav"), shared.published().keys)
            assertEquals(listOf("li_b1:lib_books:1", "li_b3:lib_books:1", "li_b4:lib_books:1", "li_p1:lib_pods:0", "li_t1:lib_talks:1"), items())

            // deleting one item locally drops its podcast and episode rows too
            catalog.deleteItem("li_p1")
            assertEquals(emptyList<String>(), ids("SELECT libraryItemId FROM PodcastEntity") + ids("SELECT id FROM PodcastEpisodeEntity"))
            // updateItem (syncItem) drops a book's row and its downloaded track files
            catalog.updateItem("li_b1")
            assertEquals(emptyMap<String, ByteArray>(), shared.published())
            assertEquals(listOf("li_b3", "li_b4", "li_t1"), items().map { it.substringBefore(':') })
        } finally {
            server.stop()
        }
    }
}
