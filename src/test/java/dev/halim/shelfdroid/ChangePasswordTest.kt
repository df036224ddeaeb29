package dev.halim.shelfdroid

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MediaServer
import unnamed.AudiobookSyncClient
import unnamed.ChangePasswordRequest
import unnamed.LoginRequest

/** The signed-in user's password change through the app's ServerApi, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun theNewPasswordSignsInAndAWrongCurrentOneIsRefused() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val dir = Files.createTempDirectory("password").toFile()
            val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "s.preferences_pb") }
            AudiobookSyncClient(store).setServerUrl(server.url())
            val api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store))
            NetworkChainTest.signInAsRoot(api, store)

            assertTrue(api.changePassword(ChangePasswordRequest("wrong", "next")).isFailure)
            api.changePassword(ChangePasswordRequest("rootpass", "next")).getOrThrow()
            assertTrue(api.login(LoginRequest("root", "rootpass"), "true").isFailure)
            assertEquals("root", api.login(LoginRequest("root", "next"), "true").getOrThrow().user.username)
        } finally {
            server.stop()
        }
    }
}
