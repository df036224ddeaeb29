/*
 * Exercises the listening-session history and the open sessions against the MediaServer. Each test
 * instance starts its own server and a ServerApi signed in as root. The first test plays three
 * items and builds sessionListSlots over an in-memory database. It pages, filters and deletes
 * through the repository, then confirms through the server's own history that nothing is left. The
 * second test checks that closing one open session removes it from the open list but keeps it in
 * the history.
 */
package dev.halim.shelfdroid

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MediaServer
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.robolectric.RuntimeEnvironment
import unnamed.AppDatabase
import unnamed.AudiobookSyncClient
import unnamed.DatabaseSchema
import unnamed.DeleteFailed
import unnamed.IdleStatus
import unnamed.Paging
import unnamed.PreferenceStore
import unnamed.RemovedStatus
import unnamed.UserFilter
import unnamed.UserListRepository
import unnamed.UserOption
import unnamed.sessionListSlots
import unnamed.MediaRow
import unnamed.PlayRequest
import unnamed.ServerApi
import unnamed.SessionsResponse

/**
 * The listening sessions history through its repository (SessionListSlots) and the open sessions through
 * ServerApi as SwitchingProvider2 builds it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ListeningSessionsTest {
    private val server = MediaServer.start(0)
    /**
     * Built while the test instance is constructed: the URL is stored first, so that signInAsRoot
     * can reach the server and save the token the client reads.
     */
    private val api: ServerApi = runBlocking {
        val dir = Files.createTempDirectory("sessions").toFile()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "s.preferences_pb") }
        AudiobookSyncClient(store).setServerUrl(server.url())
        NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store)).also { NetworkChainTest.signInAsRoot(it, store) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Calls getSessionsByUpdatedAt with this coroutine's continuation directly; the value it
     * returns, or resumes with, is a Result, which is unwrapped and cast to SessionsResponse.
     */
    private suspend fun history(perPage: Int, page: Int, user: String?) = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        ServerApi.getSessionsByUpdatedAt(api, perPage, page, user, c)
    }.let { (it as Result<*>).getOrThrow() as SessionsResponse }

    private fun ids(sessions: List<*>) = sessions.map { (it as MediaRow).id }

    @Test
    fun theRepositoryPagesNewestFirstFiltersByUserAndDeletes() = runBlocking {
        // Playing each item opens a session on the server; the three ids are what the history must
        // list.
        val played = listOf("li_b1", "li_b2", "li_b3").map { api.playItem(it, PlayRequest()).id }
        val dir = Files.createTempDirectory("pages").toFile()
        val store = PreferenceStore(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "p.preferences_pb") })
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(DatabaseSchema()).build())
        val slots = sessionListSlots(api, AppDatabase(AndroidSqliteDriver(helper), null, null), store)
        (slots.lookup as UserListRepository).refresh()
        slots.setPageMode(2)

        // the first page, newest first, with the users of UserEntity to filter by
        val first = slots.loadUsers()
        // The filter starts on UserOption.ALL, so the first page covers every user.
        val filter = first.filter as UserFilter
        assertEquals(listOf(IdleStatus, Paging(3, 2, 0, 1), UserOption.ALL), listOf(first.status, first.paging, filter.selected))
        // The options are "All users" followed by the server's usernames in the server's order.
        assertEquals(listOf("All users") + api.getUsers(null).getOrThrow().users.map { it.username }, filter.options.map { (it as UserOption).name })
        // Page 1 at two per page; together with the first page it must cover all three sessions.
        val second = slots.loadPage(1, 2, null, filter.options)
        val rows = (first.items + second.items).map { it as MediaRow }
        assertEquals(played.toSet(), rows.map { it.id }.toSet())
        // zipWithNext also compares the last row of page 0 with the first of page 1, so the
        // ordering is checked across the page boundary.
        assertTrue(rows.zipWithNext().all { (a, b) -> a.updatedAt >= b.updatedAt })
        // lena has no sessions, because all three were played by the root account.
        val lena = slots.loadPage(0, 10, "usr_lena", filter.options)
        assertEquals(listOf("lena", 0), listOf((lena.filter as UserFilter).selected.name, lena.items.size))

        // one deleted, then the rest together; a session no longer on the server stays listed with the server's refusal
        val all = slots.loadPage(0, 10, null, filter.options)
        // Deletion returns a new state; `one` is used as the base for the later steps.
        val one = slots.deleteItem(all, all.items[0] as MediaRow)
        assertEquals(RemovedStatus, one.status)
        assertEquals(played.toSet() - (all.items[0] as MediaRow).id, ids(one.items).toSet())
        // Deleting the same session again gets a refusal from the server, and the list it returns
        // is unchanged.
        val refused = slots.deleteItem(one, all.items[0] as MediaRow)
        assertTrue(refused.status is DeleteFailed)
        assertEquals(one.items, refused.items)
        val rest = slots.deleteItems(one, ids(one.items).toSet())
        // A history total of 0 from the server confirms that the deletions happened on the server,
        // not only in the list.
        assertEquals(listOf(RemovedStatus, 0, 0), listOf(rest.status, rest.items.size, history(10, 0, null).total))
    }

    @Test
    fun openSessionsListTheLiveOnesAndCloseOne() = runBlocking {
        val played = listOf("li_b1", "li_b2").map { api.playItem(it, PlayRequest()).id }
        // Compared as sets, because the order of open sessions is not asserted.
        assertEquals(played.toSet(), ids(api.getOpenSessions().getOrThrow().sessions).toSet())
        api.closeSession(played[0]).getOrThrow()
        // the closed one stays in the history; listing the history leaves the other open
        assertEquals(2, history(10, 0, null).total)
        // Only the session that was not closed is still open.
        assertEquals(listOf(played[1]), ids(api.getOpenSessions().getOrThrow().sessions))
    }
}
