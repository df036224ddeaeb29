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
import unnamed.AudiobookSyncClient
import unnamed.DeleteSessionsRequest
import unnamed.MediaRow
import unnamed.PlayRequest
import unnamed.ServerApi
import unnamed.SessionsResponse

/**
 * The listening sessions history (J40) and open sessions (J41) through ServerApi as SwitchingProvider2 builds it,
 * against the stand-in server. Their repository (SessionListSlots) and view models are not in the build.
 */
@RunWith(RobolectricTestRunner::class)
class ListeningSessionsTest {
    private val server = MediaServer.start(0)
    private val api: ServerApi = runBlocking {
        val dir = Files.createTempDirectory("sessions").toFile()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "s.preferences_pb") }
        AudiobookSyncClient(store).setServerUrl(server.url())
        NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store)).also { NetworkChainTest.signInAsRoot(it, store) }
    }

    @After
    fun stop() = server.stop()

    private suspend fun history(perPage: Int, page: Int, user: String?) = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        ServerApi.getSessionsByUpdatedAt(api, perPage, page, user, c)
    }.let { (it as Result<*>).getOrThrow() as SessionsResponse }

    private fun ids(sessions: List<*>) = sessions.map { (it as MediaRow).id }

    @Test
    fun historyPagesNewestFirstFiltersByUserAndDeletes() = runBlocking {
        val played = listOf("li_b1", "li_b2", "li_b3").map { api.playItem(it, PlayRequest()).id }
        val first = history(2, 0, null)
        val second = history(2, 1, null)
        assertEquals(listOf(3, 2, 0, 2), listOf(first.total, first.numPages, first.page, first.itemsPerPage))
        val rows = (first.sessions + second.sessions).map { it as MediaRow }
        assertEquals(played.toSet(), rows.map { it.id }.toSet())
        assertTrue(rows.zipWithNext().all { (a, b) -> a.updatedAt >= b.updatedAt })
        assertEquals(3, history(10, 0, "usr_root").total)
        assertEquals(0, history(10, 0, "usr_lena").total)

        api.deleteSession(played[0]).getOrThrow()
        assertEquals(played.drop(1).toSet(), ids(history(10, 0, null).sessions).toSet())
        api.deleteSessions(DeleteSessionsRequest(played.drop(1))).getOrThrow()
        assertEquals(0, history(10, 0, null).total)
    }

    @Test
    fun openSessionsListTheLiveOnesAndCloseOne() = runBlocking {
        val played = listOf("li_b1", "li_b2").map { api.playItem(it, PlayRequest()).id }
        assertEquals(played.toSet(), ids(api.getOpenSessions().getOrThrow().sessions).toSet())
        api.closeSession(played[0]).getOrThrow()
        // the closed one stays in the history; listing the history leaves the other open
        assertEquals(2, history(10, 0, null).total)
        assertEquals(listOf(played[1]), ids(api.getOpenSessions().getOrThrow().sessions))
    }
}
