package dev.halim.shelfdroid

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
import unnamed.ChangePasswordRequest
import unnamed.LoginRequest

/** The signed-in user's password change through the app's ServerApi, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun theNewPasswordSignsInAndAWrongCurrentOneIsRefused() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val api = NetworkChainTest.SignedIn.at(server, CoroutineScope(Dispatchers.IO + SupervisorJob())).api()

            assertTrue(api.changePassword(ChangePasswordRequest("wrong", "next")).isFailure)
            api.changePassword(ChangePasswordRequest("rootpass", "next")).getOrThrow()
            assertTrue(api.login(LoginRequest("root", "rootpass"), "true").isFailure)
            assertEquals("root", api.login(LoginRequest("root", "next"), "true").getOrThrow().user.username)
        } finally {
            server.stop()
        }
    }
}
