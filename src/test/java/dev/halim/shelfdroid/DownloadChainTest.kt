package dev.halim.shelfdroid

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.MediaServer
import unnamed.AudiobookSyncClient
import unnamed.DownloadNotifier
import unnamed.DownloadSettings
import unnamed.ItemApiClient

// A book's tracks downloaded through a real media3 DownloadManager, built as the app builds it, with the app's notifier listening.
@RunWith(RobolectricTestRunner::class)
class DownloadChainTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MediaServer.start(0)
    private val job = SupervisorJob()

    @After
    fun stop() {
        job.cancel()
        server.stop()
    }

    @Test
    fun theTracksOfABookDownloadAndTheNotifierPostsOneCompletedNotificationForTheBook() {
        val token = post("/login", """{"username":"root","password":"rootpass"}""", null)
            .getAsJsonObject("user").get("accessToken").asString
        val tracks = post("/api/items/li_b1/play", """{"mediaPlayer":"test"}""", token).getAsJsonArray("audioTracks")
        assertEquals(2, tracks.size())

        // the manager's network requirement wants a validated network, which Robolectric's default one is not
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val dir = Files.createTempDirectory("downloads").toFile()
        val db = StandaloneDatabaseProvider(context)
        val cache = SimpleCache(File(dir, "downloads"), NoOpCacheEvictor(), db)
        val manager = DownloadManager(context, db, cache, OkHttpDataSource.Factory(OkHttpClient()), Executors.newFixedThreadPool(6))
        val store = AudiobookSyncClient(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { File(dir, "s.preferences_pb") })
        manager.addListener(DownloadNotifier(context, DownloadSettings(context), ItemApiClient(store, context)))
        manager.resumeDownloads()

        // each track as the app requests it: id "<book>|<track>", the JSON metadata of a book batch in the data
        val ids = tracks.mapIndexed { i, t ->
            val id = "li_b1|${i + 1}"
            val url = server.url() + (t as JsonObject).get("contentUrl").asString + "?token=" + token
            val data = JSONObject().put("title", "The Quiet Lighthouse").put("openDetailId", "li_b1").put("kind", "book_batch_track")
                .put("batchId", "li_b1").put("batchTitle", "The Quiet Lighthouse").put("trackCount", 2).toString().toByteArray()
            manager.addDownload(DownloadRequest.Builder(id, Uri.parse(url)).setCustomCacheKey(id).setData(data).build())
            id
        }

        val deadline = System.currentTimeMillis() + 20000
        while (ids.any { manager.downloadIndex.getDownload(it)?.isTerminalState != true } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(0, manager.notMetRequirements)
        for (id in ids) {
            val download = manager.downloadIndex.getDownload(id)!!
            assertEquals(Download.STATE_COMPLETED, download.state)
            assertTrue(download.bytesDownloaded > 44)
            assertEquals(download.bytesDownloaded, cache.getCachedBytes(id, 0, -1))
        }

        // the group is notified once, when its last track has settled, with the book's title
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val extras = notifications[0].extras
        assertEquals(context.getString(R.string.exo_download_completed), extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The Quiet Lighthouse", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.download_done, notifications[0].smallIcon.resId)
        manager.release()
        cache.release()
    }

    private fun post(path: String, body: String, token: String?): JsonObject {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().decodeToString()).asJsonObject
    }
}
