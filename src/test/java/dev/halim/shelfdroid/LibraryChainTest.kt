/*
 * Checks how the server's libraries reach LibraryEntity and the libraries screen. The first test
 * assembles LibraryItemsFetcher by hand over an in-memory database and a DataStore that holds only
 * the server URL. It seeds a row the server lacks, shows that a fetch without a token writes
 * nothing, then signs in as root and checks the replaced table column by column. The second test
 * takes LibraryViewModel from a component and polls the main looper until its state has been
 * filled.
 */
package dev.halim.shelfdroid

import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.MediaServer
import unnamed.AppComponent
import unnamed.AppDatabase
import unnamed.CallEngine
import unnamed.DatabaseSchema
import unnamed.FolderEntry
import unnamed.Idle
import unnamed.JsonConfigLambda
import unnamed.LibraryItemsFetcher
import unnamed.LibraryViewModel
import unnamed.PrefKeys

/** The libraries chain: LibraryItemsFetcher (AppComponent.libraryItemsFetcher) against the stand-in server, into LibraryEntity. */
@RunWith(RobolectricTestRunner::class)
class LibraryChainTest {
    @Test
    fun theFetcherKeepsExactlyTheServersLibrariesAndLeavesTheTableAsItWasWhenTheFetchFails() = runBlocking {
        val server = MediaServer.start(0)
        try {
            // Each run gets a fresh temporary directory, so no token from an earlier run is
            // present.
            val dir = Files.createTempDirectory("libs").toFile()
            val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "s.preferences_pb") }
            // Only the URL is stored and no token, which makes the first fetch fail.
            store.edit { (it as MutablePreferences)[PrefKeys.SERVER_URL] = server.url() }
            val api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store))
            // name(null) opens an in-memory database; DatabaseSchema as the callback creates the
            // tables.
            val helper = FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(DatabaseSchema()).build())
            val driver = AndroidSqliteDriver(helper)
            val json = CallEngine.create(JsonConfigLambda(29))
            val fetcher = LibraryItemsFetcher(api, AppDatabase(driver, null, null), json)
            // A row the server does not have, with displayOrder 9, to show that a successful fetch
            // removes rows not in the server's list; bind indices start at 0 for the 6
            // placeholders.
            driver.execute(null, "INSERT INTO LibraryEntity(id, name, folders, isBookLibrary, displayOrder, icon) VALUES (?, ?, ?, ?, ?, ?)", 6) {
                bindString(0, "lib_gone"); bindString(1, "Gone"); bindString(2, "[]"); bindLong(3, 1); bindLong(4, 9); bindString(5, "database")
            }
            // Ordered by displayOrder, then id, so the fetched libraries' order can be compared as
            // a list.
            fun rows(): List<List<Any?>> = driver.executeQuery(null,
                "SELECT id, name, isBookLibrary, icon, folders FROM LibraryEntity ORDER BY displayOrder, id", { c ->
                    val out = ArrayList<List<Any?>>()
                    while (c.next().value) out.add(listOf(c.getString(0), c.getString(1), c.getLong(2), c.getString(3), c.getString(4)))
                    QueryResult.Value(out)
                }, 0).value

            // not signed in: the fetch fails and nothing is written
            assertTrue(fetcher.fetchItems().isFailure)
            // The failed fetch must leave the seeded row exactly as it was.
            assertEquals(listOf("lib_gone"), rows().map { it[0] })

            // Stores the root token in the same DataStore, so the next fetch is authenticated.
            NetworkChainTest.signInAsRoot(api, store)
            val fetched = fetcher.fetchItems().getOrThrow()
            assertEquals(listOf("lib_books", "lib_pods", "lib_talks"), fetched.map { it.id })
            // the stale row is gone; each library is one row: name, book flag from its media type, icon, folders as JSON
            val stored = rows()
            assertEquals(listOf("lib_books", "lib_pods", "lib_talks"), stored.map { it[0] })
            assertEquals(listOf("Audiobooks", "Podcasts", "Lectures"), stored.map { it[1] })
            // Read as 0/1 longs: lib_pods is the podcast library, so it alone is 0.
            assertEquals(listOf(1L, 0L, 1L), stored.map { it[2] })
            assertEquals(listOf("audiobook", "podcast", "microphone"), stored.map { it[3] })
            // The folders column holds a JSON list of FolderEntry; decoding it with the same Json
            // checks the stored format, not just the text.
            val folders = json.decodeFromString(ListSerializer(FolderEntry.serializer()), stored[0][4] as String)
            assertEquals(listOf("/media/audiobooks"), folders.map { it.fullPath })
            driver.close()
        } finally {
            server.stop()
        }
    }

    // The libraries admin view model as SwitchingProvider case 8 builds it, over AppComponent.itemStore(): subscribing
    // to its uiState loads the server's libraries into its state.
    @Test
    fun theLibrariesViewModelListsTheServersLibraries() {
        val server = MediaServer.start(0)
        try {
            val component = componentAt(server)
            val model = LibraryViewModel(component.itemStore())
            val subscriber = CoroutineScope(Dispatchers.Main).launch { model.uiState.collect {} }
            val end = System.currentTimeMillis() + 15_000
            // Polls for up to 15 seconds, idling the main looper so the collection launched on
            // Dispatchers.Main can run, until the first libraries arrive.
            while (System.currentTimeMillis() < end && model.stateFlow.value.libraries.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The subscriber is cancelled before the checks; the state flow keeps its last value.
            subscriber.cancel()
            val state = model.stateFlow.value
            assertEquals(listOf("lib_books", "lib_pods", "lib_talks"), state.libraries.map { it.id })
            assertEquals(listOf("Audiobooks", "Podcasts", "Lectures"), state.libraries.map { it.name })
            // After a successful load the status returns to Idle.
            assertEquals(Idle, state.status)
        } finally {
            server.stop()
        }
    }
}
