/*
 * Runs a library through creation, renaming and deletion on the MediaServer via ServerApi. After
 * each step it calls the admin repository's reconcileAndPublish and checks three places: the
 * LibraryEntity rows read directly from the driver, the events collected from eventBuffer, and the
 * libraries in LibraryViewModel's state. Both collectors run on Dispatchers.Main, so the test
 * moves them forward by idling Robolectric's main looper in a polling loop. It ends by checking
 * that resolveAccount accepts a five-field cron and refuses free text with a BadRequestError.
 */
package dev.halim.shelfdroid

import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.MediaServer
import unnamed.AdminEvent
import unnamed.AppComponent
import unnamed.AppDatabase
import unnamed.BadRequestError
import unnamed.CreateLibraryRequest
import unnamed.EventKind
import unnamed.LibraryViewModel
import unnamed.ServerApi
import unnamed.UpdateLibraryRequest

/**
 * A library created, edited and removed on the stand-in server, reconciled by the library admin repository
 * (SwitchingProvider2 id 39, through AppComponent.itemStore()): the local LibraryEntity rows, the published
 * result, and the libraries screen's view model, which reloads on it; the schedule's cron checked by the server.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryAdminTest {
    @Test
    fun createdEditedAndRemovedLibrariesReachTheLocalTableAndTheLibrariesScreen() = runBlocking {
        val server = MediaServer.start(0)
        // The server is stopped in finally, so a failed assertion does not leave it running.
        try {
            val component = signedInComponent(server)
            // The cast makes createLibrary, updateLibrary and deleteLibrary callable on the
            // provided object.
            val api = component.serverApi.get() as ServerApi
            val catalog = component.itemStore()
            val admin = catalog.adminRepository
            // rows() queries this driver directly, bypassing the repository's mappers, so the
            // assertions see exactly what was stored.
            val driver = (component.userPreferences.get() as AppDatabase).libraryQueries.driver
            // Builds an id-to-name map in cursor order; the !! makes a null id or name fail the
            // test at once.
            fun rows(): Map<String, String> = driver.executeQuery(null, "SELECT id, name FROM LibraryEntity", { c ->
                val out = LinkedHashMap<String, String>()
                while (c.next().value) out[c.getString(0)!!] = c.getString(1)!!
                QueryResult.Value(out)
            }, 0).value
            val published = ArrayList<AdminEvent>()
            val model = LibraryViewModel(catalog)
            // Under Robolectric this dispatcher runs only when the main looper is idled, which is
            // why idleUntil exists.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch { model.uiState.collect {} }
            scope.launch { admin.eventBuffer.collect { published.add(it) } }
            // Polls for up to 15 seconds, draining the main looper and sleeping 20 ms each round;
            // on timeout it returns quietly and the assertion that follows reports the failure.
            fun idleUntil(done: () -> Boolean) {
                val end = System.currentTimeMillis() + 15_000
                while (System.currentTimeMillis() < end && !done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            }
            // Waiting for the three seeded libraries first means a later count of 4 can only come
            // from a reload after the change.
            idleUntil { model.stateFlow.value.libraries.size == 3 }

            val folder = JsonObject(mapOf("fullPath" to JsonPrimitive("/media/radio")))
            val created = api.createLibrary(CreateLibraryRequest("Radio", listOf(folder), "podcast", "radio")).getOrThrow()
            admin.reconcileAndPublish(AdminEvent(EventKind.ADDED, created.toLibraryRef()))
            // No idling is needed here: the row is written by the time reconcileAndPublish
            // returns, while the event and the reload reach their collectors only when the looper
            // runs.
            assertEquals("Radio", rows()[created.id])
            idleUntil { published.isNotEmpty() && model.stateFlow.value.libraries.size == 4 }
            assertTrue(published.last().success)
            // 4 is the three seeded libraries plus Radio.
            assertEquals(4, published.last().items.size)
            assertEquals("Radio", model.stateFlow.value.libraries.last().name)

            api.updateLibrary(created.id, UpdateLibraryRequest(name = "Talk radio")).getOrThrow()
            admin.reconcileAndPublish(AdminEvent(EventKind.UPDATED, created.toLibraryRef()))
            // Only the local row is checked for the rename; its event is counted below.
            assertEquals("Talk radio", rows()[created.id])

            api.deleteLibrary(created.id).getOrThrow()
            admin.reconcileAndPublish(AdminEvent(EventKind.REMOVED, created.toLibraryRef()))
            assertEquals(setOf("lib_books", "lib_pods", "lib_talks"), rows().keys)
            // One event per reconcileAndPublish call: ADDED, UPDATED and REMOVED make 3.
            idleUntil { published.size == 3 && model.stateFlow.value.libraries.size == 3 }
            // The removal event carries no items, unlike the ADDED event's 4.
            assertEquals(emptyList<Any?>(), published.last().items)
            // Cancelled before the cron checks, because those do not use the collectors.
            scope.cancel()

            // the auto-scan schedule's cron is checked by the server; a refused one carries the server's message
            assertTrue(catalog.resolveAccount("30 2 * * 1-5").isSuccess)
            val refused = catalog.resolveAccount("every night").exceptionOrNull()
            assertTrue(refused is BadRequestError)
            assertFalse((refused as BadRequestError).body.isNullOrBlank())
        } finally {
            server.stop()
        }
    }
}
