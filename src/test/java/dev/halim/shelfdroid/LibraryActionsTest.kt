/*
 * Drives LibraryViewModel through onEvent against a MediaServer and checks each action's effect on
 * the server, through /api/tasks and getLibraries. One collector on the main dispatcher keeps
 * uiState running, and the local await makes it progress by idling the main looper between reads
 * of stateFlow. After the server is stopped, the same events must each leave an error in their own
 * field of the state, and an unsaved order must stay pending until it is dismissed.
 */
package dev.halim.shelfdroid

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.MediaServer
import unnamed.CleanLibraryEvent
import unnamed.ConfirmDeleteEvent
import unnamed.DismissOrderErrorEvent
import unnamed.ItemRemoved
import unnamed.LibraryUiState
import unnamed.LibraryViewModel
import unnamed.MarkFinishedFailed
import unnamed.MarkUnfinishedFailed
import unnamed.MatchLibraryEvent
import unnamed.MoveLibraryEvent
import unnamed.RequestDeleteEvent
import unnamed.ResetProgressFailed
import unnamed.ScanLibraryEvent
import unnamed.ServerApi

/**
 * RemoveItemContinuation's four actions, as the libraries admin view model (LibraryViewModel over
 * AppComponent.itemStore()) starts them: scan, match all, delete (after its confirmation) and clean; and its reorder.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryActionsTest {
    @Test
    fun scanMatchAndDeleteReachTheServerAndEachFailureShowsInItsOwnSlot() {
        val server = MediaServer.start(0)
        try {
            val component = componentAt(server)
            @Suppress("UNCHECKED_CAST")
            val store = component.preferencesProvider.get() as DataStore<Preferences>
            val api = component.serverApi.get() as ServerApi
            val model = LibraryViewModel(component.itemStore())
            // Under Robolectric this collector runs only when the main looper is idled, which
            // await does. It is cancelled before the final assertions.
            val subscriber = CoroutineScope(Dispatchers.Main).launch { model.uiState.collect {} }
            // Polls every 20 ms for up to 15 s. It returns the last state even when the condition
            // never held, so the assertion after it shows that state.
            fun await(done: (LibraryUiState) -> Boolean): LibraryUiState {
                val end = System.currentTimeMillis() + 15_000
                while (System.currentTimeMillis() < end && !done(model.stateFlow.value)) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                return model.stateFlow.value
            }
            // The client sends the token held in the app's preferences store, so the tasks
            // endpoint can be read directly.
            val http = NetworkChainTest.clientWithToken(store).build()
            fun tasks() = http.newCall(Request.Builder().url(server.url() + "/api/tasks").build()).execute().use { it.body!!.string() }
            // All three libraries must be loaded before the first event.
            await { it.libraries.size == 3 }

            model.onEvent(ScanLibraryEvent("lib_talks"))
            model.onEvent(MatchLibraryEvent("lib_talks"))
            val end = System.currentTimeMillis() + 15_000
            // Polls the server until the match task appears. The quoted names below then match
            // whole JSON strings, not parts of longer ones.
            while (System.currentTimeMillis() < end && !tasks().contains("library-match-all")) Thread.sleep(20)
            assertTrue(tasks().contains("\"library-scan\""))
            assertTrue(tasks().contains("\"library-match-all\""))

            // a move past the end lands last, and the server keeps the new order
            model.onEvent(MoveLibraryEvent("lib_books", 7))
            // Index 7 with three libraries lands at the end; the wait also needs orderSaving to be
            // false, so the server read below follows the save.
            await { !it.orderSaving && it.libraries.last().id == "lib_books" }
            assertEquals(listOf("lib_pods", "lib_talks", "lib_books"), runBlocking { api.getLibraries() }.getOrThrow().libraries.map { (it as unnamed.Library).id })

            model.onEvent(RequestDeleteEvent("lib_talks"))
            model.onEvent(ConfirmDeleteEvent.INSTANCE)
            // The state keeps the deleted id as focusedId next to the ItemRemoved event.
            val deleted = await { it.event == ItemRemoved }
            assertEquals(listOf("lib_pods", "lib_books"), deleted.libraries.map { it.id })
            assertEquals("lib_talks", deleted.focusedId)
            assertEquals(listOf("lib_pods", "lib_books"), runBlocking { api.getLibraries() }.getOrThrow().libraries.map { (it as unnamed.Library).id })

            // the server gone: an unsaved order is kept for a retry until dismissed; clean, match and scan each fail
            // into their own error
            server.stop()
            model.onEvent(MoveLibraryEvent("lib_books", 0))
            // With the server stopped, the move to index 0 cannot be saved; the order [lib_books,
            // lib_pods] stays in pendingOrder.
            val unsaved = await { it.orderError != null }
            assertEquals(listOf("lib_books", "lib_pods"), unsaved.pendingOrder!!.map { (it as unnamed.Library).id })
            model.onEvent(DismissOrderErrorEvent.INSTANCE)
            assertEquals(null, await { it.orderError == null }.pendingOrder)
            model.onEvent(CleanLibraryEvent("lib_books"))
            model.onEvent(MatchLibraryEvent("lib_books"))
            model.onEvent(ScanLibraryEvent("lib_pods"))
            // The three events are sent without waiting in between; this waits until all three
            // error fields are set.
            val failed = await { it.cleanError != null && it.matchError != null && it.scanError != null }
            subscriber.cancel()
            assertEquals(MarkFinishedFailed, failed.cleanError)
            assertEquals(MarkUnfinishedFailed, failed.matchError)
            assertEquals(ResetProgressFailed, failed.scanError)
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop()
        }
    }
}
