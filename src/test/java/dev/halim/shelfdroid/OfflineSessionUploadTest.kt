/*
 * Checks that the app's session syncer uploads unsynced local playback sessions to a local
 * MediaServer. The test inserts LocalSessionEntity rows through the DAO and runs
 * syncUnsyncedSessions twice. After each run it compares the server's sessions, as sorted
 * id@currentTime strings, with the local table, as id=synced strings ordered by id. The player
 * state's userId is set to "live", and the row with that id is the one expected to stay in the
 * table.
 */
package dev.halim.shelfdroid

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MediaServer
import unnamed.AppDatabase
import unnamed.LocalSessionEntity
import unnamed.PlaybackSessionSyncer
import unnamed.PlayerStateHolder

/** the local session syncer as SwitchingProvider2 id 33 builds it uploads the unsynced LocalSessionEntity rows. */
@RunWith(RobolectricTestRunner::class)
class OfflineSessionUploadTest {
    @Test
    fun unsyncedSessionsGoUpAloneOrTogetherAndOnlyTheLiveOneStaysLocal() = runBlocking {
        // Port 0 lets the server take any free port, and server.url() then gives its real address.
        val server = MediaServer.start(0)
        try {
            val component = componentAt(server)
            @Suppress("UNCHECKED_CAST")
            val store = component.preferencesProvider.get() as DataStore<Preferences>
            val syncer = component.cacheStore().sessionSyncer as PlaybackSessionSyncer
            val dao = (component.userPreferences.get() as AppDatabase).localSessionDao
            (component.playerStateHolder.get() as PlayerStateHolder).userId = "live"
            fun row(id: String, itemId: String, at: Double) = LocalSessionEntity(id, "usr_root", "lib_books", itemId, null, "book",
                """{"title":"T"}""", null, "T", "A", "", 600.0, 3, "media3_1.11.0", """{"id":"dev"}""", "2.30.0",
                "2026-12-15", "Tuesday", 30, 0.0, at, 1L, 2L, 0)
            // Reads the table with plain SQL through the driver, so both deleted rows and leftover
            // unsynced rows show up in the check.
            fun local() = dao.driver.executeQuery(null, "SELECT id, synced FROM LocalSessionEntity ORDER BY id", { c ->
                val out = ArrayList<String>()
                while (c.next().value) out.add(c.getString(0) + "=" + c.getLong(1))
                QueryResult.Value(out)
            }, 0).value
            // A separate client over the same store sends its token and reads the server's
            // sessions, apart from the syncer.
            val client = NetworkChainTest.clientWithToken(store).build()
            // trimEnd avoids a double slash after the base address, and sorting makes the
            // comparison independent of the server's order.
            fun onServer() = Json.parseToJsonElement(client.newCall(Request.Builder().url(server.url().trimEnd('/') +
                "/api/sessions?itemsPerPage=50").build()).execute().body!!.string()).jsonObject["sessions"]!!.jsonArray
                .map { it.jsonObject["id"]!!.jsonPrimitive.content + "@" + it.jsonObject["currentTime"]!!.jsonPrimitive.content }.sorted()

            // one unsynced row goes up alone (POST /api/session/local); the live session's row is kept, marked synced
            dao.upsertLocalSession(row("live", "li_b1", 120.0))
            // First run: the single row is uploaded, and because it is the live one it stays in
            // the table as live=1.
            syncer.syncUnsyncedSessions()
            assertEquals(listOf("live@120.0"), onServer())
            assertEquals(listOf("live=1"), local())

            // several go up together (local-all): the server's refusal of one leaves it unsynced; a past one is dropped
            dao.upsertLocalSession(row("live", "li_b1", 300.0))
            dao.upsertLocalSession(row("old", "li_b2", 60.0))
            dao.upsertLocalSession(row("lost", "no_such_item", 10.0))
            // Second run: lost points at an item the server lacks, so it stays at 0; old is
            // uploaded and then removed locally; live is sent again with its new position of
            // 300.0.
            syncer.syncUnsyncedSessions()
            assertEquals(listOf("live@300.0", "old@60.0"), onServer())
            assertEquals(listOf("live=1", "lost=0"), local())
        } finally {
            // Stopping the server in finally shuts it down even when an assertion fails.
            server.stop()
        }
    }
}
