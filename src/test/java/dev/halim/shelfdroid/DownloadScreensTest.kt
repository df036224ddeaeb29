package dev.halim.shelfdroid

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.MediaServer
import stubs.SharedDownloads
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.cash.sqldelight.db.QueryResult
import org.json.JSONObject
import unnamed.AppDatabase
import unnamed.DownloadScreens
import unnamed.LocalSession
import unnamed.LocalSessionMapper
import unnamed.PlayerViewModel
import unnamed.EpisodeKey
import unnamed.Home
import unnamed.RootContent

// Downloads from the screens, signed in on the stand-in server: the download buttons of a book's and an episode's
// screen queue their files through ShelfDownloadService (DownloadRepository's intents, delivered to the service by the
// host as Android would), which end in shared storage (the host's MediaStore Downloads); the downloads list shows both
// and removes one. And the system download manager gets a backup's link.
@RunWith(RobolectricTestRunner::class)
class DownloadScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MediaServer.start(0)
    private val shared: SharedDownloads get() = Host.of().downloads

    @After
    fun stop() {
        // what the test left queued on the main looper (frames included) runs: a dropped dispatch would stall the next
        // test's UI
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Host.of().stop()
        RootContent.opened.value = null
        server.stop()
    }

    @Test
    fun aBookAndAnEpisodeDownloadFromTheirScreensAreListedThenOneIsRemoved() {
        val activity = signedIn()
        var texts: List<String>

        // the book's screen: its two tracks end in the book's folder, the screen shows it downloaded, the notifier posts
        RootContent.opened.value = Home("li_b1")
        texts = Start.settle(activity)
        assertTrue(texts.toString(), texts.contains("Not downloaded"))
        Start.act(activity, "Download", null)
        texts = await(activity) { it.contains("Downloaded") }
        assertFalse(texts.toString(), texts.contains("Download"))
        val book = "Download/ShelfDroid/books/The Quiet Lighthouse_Mara Voss/"
        val trackFiles = listOf("01 - The Quiet Lighthouse.wav", "02 - The Quiet Lighthouse.wav").map { book + it }
        awaitShared(3) { it.keys.containsAll(trackFiles) }
        assertArrayEquals(URL(server.url() + "/api/items/li_b1/file/ino_li_b1_1?token=" + token()).readBytes(), shared.published()[trackFiles[0]])
        val done = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == context.getString(R.string.exo_download_completed) }
        assertEquals(listOf("The Quiet Lighthouse"), done.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }.distinct())

        // an episode's screen: its file ends in the podcast's folder
        RootContent.opened.value = EpisodeKey("li_p1", 3, "ep_1")
        texts = Start.settle(activity)
        assertTrue(texts.toString(), texts.contains("Not downloaded"))
        Start.act(activity, "Download", null)
        await(activity) { it.contains("Downloaded") }
        assertTrue(shared.published().containsKey("Download/ShelfDroid/podcasts/Garden Hour/Seeds.wav"))

        // back home, the downloads list shows both; removing the book clears it from the list and from shared storage
        repeat(2) { Host.back(activity) }
        Start.settle(activity)
        Start.act(activity, "Downloads", null)
        texts = Start.settle(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("The Quiet Lighthouse", "Mara Voss", "Seeds", "Garden Hour")))
        Start.act(activity, "Remove The Quiet Lighthouse", null)
        texts = await(activity) { !it.contains("The Quiet Lighthouse") }
        assertTrue(texts.toString(), texts.contains("Seeds") && !texts.contains("The Quiet Lighthouse"))
        assertEquals(setOf("Download/ShelfDroid/podcasts/Garden Hour/Seeds.wav"), shared.published().keys)
    }

    @Test
    fun aDownloadedBookPlaysFromItsFilesWithoutAServerSession() {
        val activity = signedIn()
        RootContent.opened.value = Home("li_b2")
        Start.settle(activity)
        Start.act(activity, "Download", null)
        await(activity) { it.contains("Downloaded") }
        val track = "Download/ShelfDroid/books/Salt and Signal_Mara Voss/01 - Salt and Signal.wav"
        awaitShared(3) { it.containsKey(track) }

        // Play: the player's item is the track's file in shared storage, and the server opens no session
        Start.act(activity, "Play", null)
        val model = ViewModelProvider(activity as ViewModelStoreOwner)[PlayerViewModel::class.java]
        await(activity) { model.playing() != null }
        val uri = model.player().currentMediaItem!!.localConfiguration!!.uri
        assertEquals(uri.toString(), shared.uriOf(track), uri)
        assertEquals(null, model.session)
        assertEquals("[]", JSONObject(get("/api/sessions/open")).getJSONArray("sessions").toString())
        // the session is kept in the local session rows, from the book's start
        val sessionId = (model.playing()!!.session as LocalSession).session.id
        val database = (activity.application as ShelfdroidApplication).component.userPreferences.get() as AppDatabase
        val row = {
            LocalSessionMapper().let { mapper ->
                database.localSessionDao.driver.executeQuery(null, "SELECT * FROM LocalSessionEntity WHERE id = ?",
                    { c -> QueryResult.Value(if (c.next().value) mapper(c) else null) }, 1) { bindString(0, sessionId) }.value
            }
        }
        val started = row()
        assertEquals("li_b2", started?.libraryItemId)
        assertEquals(0L, started?.synced)
        // Close: the last position written to the session's row (SuspendTask variant 5's local update)
        Thread.sleep(5)
        Start.act(activity, "player_container_li_b2", null)
        Start.settle(activity)
        Start.act(activity, "Close player", null)
        await(activity) { row()!!.updatedAt > started!!.updatedAt }
        assertEquals("[]", JSONObject(get("/api/sessions/open")).getJSONArray("sessions").toString())

        // the detail's Remove download: the book's file leaves shared storage, and the detail shows it not downloaded
        Start.act(activity, "Remove download", null)
        await(activity) { it.contains("Not downloaded") }
        awaitShared(3) { !it.containsKey(track) }
    }

    @Test
    fun aBackupsDownloadFromTheBackupsScreenGoesToTheSystemDownloadManagerWithTheToken() {
        val activity = signedIn()
        Start.act(activity, "Settings", null)
        Start.settle(activity)
        Start.act(activity, "Backups", null)
        Start.settle(activity)
        Start.act(activity, "Create backup", null)
        Start.settle(activity)
        val backup = JSONObject(get("/api/backups")).getJSONArray("backups").let { it.getJSONObject(it.length() - 1) }
        val name = backup.getString("id") + ".backup"
        Start.act(activity, "Download $name", null)
        Start.settle(activity)

        val manager = shadowOf(context.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals(server.url() + "/api/backups/" + backup.getString("id") + "/download", request.uri.toString().substringBefore("?"))
        // the link carries the signed-in session's token: the server hands the backup to it
        assertEquals(200, (URL(request.uri.toString()).openConnection() as java.net.HttpURLConnection).responseCode)
        assertEquals(name, request.title)
    }

    // a title with a slash names one file in the Download folder, not a folder below it
    @Test
    fun aTitleWithASlashIsOneFileInTheDownloadFolder() {
        DownloadScreens.systemDownload(context, server.url() + "/feed.mp3", "AC/DC Live.mp3")
        val destination = shadowOf(shadowOf(context.getSystemService(android.app.DownloadManager::class.java)).getRequest(0)).destination
        assertEquals(listOf("Download", "AC_DC Live.mp3"), destination.pathSegments.takeLast(2))
    }

    private fun signedIn(): Activity = Start.signedIn(server, "root", "rootpass")

    // Runs the main looper, and the host (which hands the download service its intents), until the screen's texts pass.
    private fun await(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            Host.of().run(activity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val texts = LoginScreenTest.texts(Start.nodes(activity))
            if (done(texts)) return Start.settle(activity)
            assertTrue("timed out at $texts", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun awaitShared(timeoutSeconds: Long, done: (Map<String, ByteArray>) -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutSeconds * 1000
        while (!done(shared.published()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(shared.published().keys.toString(), done(shared.published()))
    }

    private fun get(path: String): String {
        val c = URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + token())
        return c.inputStream.readBytes().decodeToString()
    }

    private fun token(): String = post("/login", null, """{"username":"root","password":"rootpass"}""").getJSONObject("user").getString("accessToken")

    private fun post(path: String, token: String?, body: String = "{}"): org.json.JSONObject {
        val c = URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body.toByteArray()) }
        return org.json.JSONObject(c.inputStream.readBytes().decodeToString())
    }
}
