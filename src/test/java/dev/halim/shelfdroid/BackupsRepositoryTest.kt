/*
 * Drives the backups Repository, and the FeedViewModel over it, against a MediaServer started per
 * test. Settings live in a temp DataStore, and the HTTP client comes from NetworkChainTest
 * helpers. The first test calls load, perform and runWith directly and compares states before and
 * after signing in as root. The second sends actions through onAction and polls stateFlow with
 * awaitState, which runs the Robolectric main looper between polls. Each test stops the server in
 * finally.
 */
package dev.halim.shelfdroid

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import unnamed.AppModule
import unnamed.Create
import unnamed.FeedViewModel
import unnamed.MultiTypeHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.MediaServer
import unnamed.AudiobookSyncClient
import unnamed.BackupsUiState
import unnamed.ErrorStatus
import unnamed.ItemApiClient
import unnamed.ItemRecord
import unnamed.PrefsReader
import unnamed.ProvidedState
import unnamed.Repository
import unnamed.Restore
import unnamed.ScheduleToggle

/** The backups screen's repository as SwitchingProvider case 3 builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackupsRepositoryTest {
    @Test
    fun itListsTheServersBackupsAppliesOneAndSavesTheSchedule() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val dir = Files.createTempDirectory("backups").toFile()
            val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "s.preferences_pb") }
            val settings = AudiobookSyncClient(store)
            settings.setServerUrl(server.url())
            // The same store is later handed to signInAsRoot, which is why load fails before that
            // call and succeeds after it.
            val api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store))
            val repository = Repository(api, PrefsReader(ItemApiClient(settings, RuntimeEnvironment.getApplication()), 0))

            // not signed in: the list can't be had
            assertEquals(ErrorStatus, repository.load().state)

            NetworkChainTest.signInAsRoot(api, store)
            // single() requires the server to list exactly one backup after sign-in; the loaded
            // record's id and name are checked against it.
            val made = api.getBackups().getOrThrow().items.single()
            val loaded = repository.load()
            assertEquals(ProvidedState.INSTANCE, loaded.state)
            assertEquals("/metadata/backups", loaded.backupLocation)
            val backup = loaded.backups.single() as ItemRecord
            assertEquals(made.id, backup.id)
            assertEquals(made.id + ".backup", backup.name)
            assertTrue(backup.downloadUrl, backup.downloadUrl.startsWith(server.url().trimEnd('/') + "/api/backups/" + made.id + "/download?token="))

            // A known id gives ProvidedState, while an id the server lacks gives ErrorStatus.
            assertEquals(ProvidedState.INSTANCE, repository.perform(made.id, loaded).state)
            assertEquals(ErrorStatus, repository.perform("no-such-backup", loaded).state)

            // runWith is called in its continuation-passing form with the current continuation. A
            // value it returns directly is taken as the result, and otherwise the coroutine
            // resumes later with it. Either way the result is cast to BackupsUiState.
            val scheduled = suspendCoroutineUninterceptedOrReturn<Any?> { repository.runWith("30 3 * * *", loaded, it) } as BackupsUiState
            // The four fields are compared as one list, so a failure shows them all together.
            assertEquals(listOf(true, "30 3 * * *", 2, 1), listOf(scheduled.autoBackupEnabled, scheduled.backupSchedule, scheduled.backupsToKeep, scheduled.maxBackupSize))
            assertTrue(scheduled.nextBackupDate.isNotEmpty())
            // An empty schedule turns auto-backup off and clears both the schedule and the next
            // date.
            val off = suspendCoroutineUninterceptedOrReturn<Any?> { repository.runWith("", scheduled, it) } as BackupsUiState
            assertEquals(listOf(false, "", ""), listOf(off.autoBackupEnabled, off.backupSchedule, off.nextBackupDate))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theScreensViewModelLoadsTheBackupsAndCreatesOne() {
        val server = MediaServer.start(0)
        // One scope serves both the DataStore and the state collector, so cancelling it in finally
        // stops both.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            val app = RuntimeEnvironment.getApplication()
            val dir = Files.createTempDirectory("backups").toFile()
            val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "s.preferences_pb") }
            val settings = AudiobookSyncClient(store)
            val api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store))
            // The test body is not a coroutine, so the two suspending setup calls run inside
            // runBlocking.
            runBlocking { settings.setServerUrl(server.url()); NetworkChainTest.signInAsRoot(api, store) }
            // as SwitchingProvider case 3 builds it
            val feed = FeedViewModel(Repository(api, PrefsReader(ItemApiClient(settings, app), 0)), MultiTypeHolder(AppModule(app, false), 27))
            // the first subscriber of its state starts the load
            scope.launch { feed.stateFlow.collect {} }
            // A non-empty backupLocation shows the first load has finished.
            assertEquals("/metadata/backups", awaitState(feed) { it.backupLocation.isNotEmpty() }.backupLocation)
            feed.onAction(Create())
            val created = awaitState(feed) { it.backups.size == 1 }
            assertEquals(ProvidedState.INSTANCE, created.state)
            val backup = created.backups.single() as ItemRecord
            assertTrue(backup.name.endsWith(".backup"))
            // the auto-backup switch turned on with no schedule set takes the daily 02:00 one
            feed.onAction(ScheduleToggle(true))
            assertEquals("0 2 * * *", awaitState(feed) { it.autoBackupEnabled }.backupSchedule)
            // a restore that the server refuses reloads the list and marks it failed
            feed.onAction(Restore("no-such-backup"))
            // After the refused restore, the list still holds just the one created backup.
            assertEquals(listOf(backup.id), awaitState(feed) { it.state == ErrorStatus }.backups.map { (it as ItemRecord).id })
            feed.onAction(Restore(backup.id))
            assertEquals(ProvidedState.INSTANCE, awaitState(feed) { it.state == ProvidedState.INSTANCE }.state)
        } finally {
            scope.cancel()
            server.stop()
        }
    }

    /**
     * Polls for up to 15 000 ms. Each round runs the main looper's queued work, then sleeps 20 ms.
     * It returns the current state whether or not done held, so a timeout shows up as a failing
     * assertion on the returned value.
     */
    private fun awaitState(feed: FeedViewModel, done: (BackupsUiState) -> Boolean): BackupsUiState {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done(feed.stateFlow.value as BackupsUiState)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return feed.stateFlow.value as BackupsUiState
    }
}
