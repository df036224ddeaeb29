package dev.halim.shelfdroid

import android.app.Notification
import android.app.NotificationManager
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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.MediaServer
import stubs.SharedDownloads
import unnamed.AudioTrack
import unnamed.AudiobookSyncClient
import unnamed.BookBatchTracker
import unnamed.DOWNLOAD_SERVICE
import unnamed.DownloadFolderIndex
import unnamed.DownloadLambda
import unnamed.DownloadNotifier
import unnamed.DownloadRepository
import unnamed.DownloadSettings
import unnamed.Downloaded
import unnamed.DownloadedEpisodeLocator
import unnamed.FileNamesKt
import unnamed.ItemApiClient
import unnamed.NotDownloaded
import unnamed.PlaybackEventBus
import unnamed.PlayerStateHolder
import unnamed.SessionStore
import unnamed.SpanExporter
import unnamed.deleteFile

// A book's tracks downloaded through a real media3 DownloadManager, built as the app builds it, with the app's listeners:
// the notifier, and the book and episode exporters that copy finished downloads into shared storage (MediaStore Downloads, the host's).
@RunWith(RobolectricTestRunner::class)
class DownloadChainTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MediaServer.start(0)
    private val job = SupervisorJob()
    private val dir = Files.createTempDirectory("downloads").toFile()
    private val db = StandaloneDatabaseProvider(context)
    private val cache = SimpleCache(File(dir, "downloads"), NoOpCacheEvictor(), db)
    private val manager = DownloadManager(context, db, cache, OkHttpDataSource.Factory(OkHttpClient()), Executors.newFixedThreadPool(6))
    private lateinit var sharedDownloads: SharedDownloads
    // one folder index and one episode locator, as the app's singletons
    private val folderIndex = DownloadFolderIndex(context, FileNamesKt(), Dispatchers.IO)
    private val locator = DownloadedEpisodeLocator(context, FileNamesKt(), Dispatchers.IO)
    private val prefs = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { File(dir, "s.preferences_pb") }
    private val store = AudiobookSyncClient(prefs)

    @Before
    fun start() {
        // the device's validated network (the manager's requirement) and its MediaStore Downloads
        sharedDownloads = Host.of().downloads
        // the listeners in the order the app adds them
        manager.addListener(DownloadNotifier(context, DownloadSettings(context), ItemApiClient(store, context)))
        manager.addListener(BookBatchTracker(cache, folderIndex))
        manager.addListener(SpanExporter(cache, locator))
        manager.resumeDownloads()
    }

    @After
    fun stop() {
        manager.release()
        cache.release()
        job.cancel()
        server.stop()
    }

    @Test
    fun theTracksOfABookDownloadAreCopiedIntoTheBooksFolderAndTheNotifierPostsOneCompletedNotification() {
        val token = login()
        val tracks = post("/api/items/li_b1/play", """{"mediaPlayer":"test"}""", token).getAsJsonArray("audioTracks")
        assertEquals(2, tracks.size())

        val filenames = listOf("01.mp3", "02.mp3")
        val folder = folderIndex.resolveFolderPath("The Quiet Lighthouse", "Ada Park", filenames)

        // each track as the app requests it: id "<book>|<track>", the JSON metadata of a book batch in the data
        val urls = tracks.map { server.url() + (it as JsonObject).get("contentUrl").asString + "?token=" + token }
        val ids = urls.mapIndexed { i, url ->
            val id = "li_b1|${i + 1}"
            val data = JSONObject().put("title", "The Quiet Lighthouse").put("openDetailId", "li_b1").put("kind", "book_batch_track")
                .put("batchId", "li_b1").put("batchTitle", "The Quiet Lighthouse").put("trackCount", 2)
                .put("filename", filenames[i]).put("relativePath", folder).toString().toByteArray()
            manager.addDownload(DownloadRequest.Builder(id, Uri.parse(url)).setCustomCacheKey(id).setData(data).build())
            id
        }

        awaitSettled(ids)
        assertEquals(0, manager.notMetRequirements)
        for (id in ids) {
            val download = manager.downloadIndex.getDownload(id)!!
            assertEquals(Download.STATE_COMPLETED, download.state)
            assertTrue(download.bytesDownloaded > 44)
            assertEquals(download.bytesDownloaded, cache.getCachedBytes(id, 0, -1))
        }

        // each track is copied whole into the book's folder in Downloads, under its file name
        val files = awaitExported(2)
        assertEquals(setOf("Download/ShelfDroid/books/The Quiet Lighthouse_Ada Park/01.mp3", "Download/ShelfDroid/books/The Quiet Lighthouse_Ada Park/02.mp3"), files.keys)
        for (i in urls.indices) {
            assertArrayEquals(URL(urls[i]).readBytes(), files.getValue(folder + filenames[i]))
        }

        // the group is notified once, when its last track has settled, with the book's title
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val extras = notifications[0].extras
        assertEquals(context.getString(R.string.exo_download_completed), extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The Quiet Lighthouse", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.download_done, notifications[0].smallIcon.resId)
    }

    @Test
    fun aFinishedEpisodeDownloadIsCopiedIntoItsPodcastsFolder() {
        val token = login()
        val track = post("/api/items/li_p1/play/ep_1", """{"mediaPlayer":"test"}""", token).getAsJsonArray("audioTracks")[0]
        val url = server.url() + (track as JsonObject).get("contentUrl").asString + "?token=" + token
        val data = JSONObject().put("title", "Seeds").put("openDetailId", "li_p1|ep_1").put("secondaryLabel", "Garden Hour")
            .put("filename", "Seeds.mp3").toString().toByteArray()
        val request = DownloadRequest.Builder("li_p1|ep_1", Uri.parse(url)).setCustomCacheKey("li_p1|ep_1").setData(data).build()
        manager.addDownload(request)

        awaitSettled(listOf("li_p1|ep_1"))
        assertEquals(Download.STATE_COMPLETED, manager.downloadIndex.getDownload("li_p1|ep_1")!!.state)
        val files = awaitExported(1)
        assertEquals(setOf("Download/ShelfDroid/podcasts/Garden Hour/Seeds.mp3"), files.keys)
        assertArrayEquals(URL(url).readBytes(), files.values.single())

        // its file deleted and the episode downloaded again: it is copied again
        runBlocking { locator.deleteFile("Garden Hour", "Seeds.mp3") }
        assertEquals(emptySet<String>(), sharedDownloads.published().keys)
        manager.addDownload(request)
        assertEquals(setOf("Download/ShelfDroid/podcasts/Garden Hour/Seeds.mp3"), awaitExported(1).keys)
    }

    // The repository as SwitchingProvider2 id 21 builds it: the book's tracks as the server lists them go to the download
    // service as add intents (the first in the foreground), which land in the book's folder and then read back as downloaded.
    @Test
    fun theRepositoryQueuesABooksTracksWhoseFilesThenReadBackAsDownloaded() {
        val before = AudiobookSyncClient.baseUrl
        AudiobookSyncClient.baseUrl = server.url()
        try {
            runBlocking { SessionStore(prefs).saveToken(login()) }
            val repository = DownloadRepository(manager, ItemApiClient(store, context), DownloadLambda(16), folderIndex, locator,
                PlaybackEventBus(), PlayerStateHolder(), context)
            val serializer = AudioTrack.Companion.serializer() as KSerializer<AudioTrack>
            val tracks = post("/api/items/li_b1/play", """{"mediaPlayer":"test"}""", login()).getAsJsonArray("audioTracks")
                // the model has no null for a disc number the file name lacks: such keys are left out
                .map { track -> (track as JsonObject).apply { entrySet().filter { it.value.isJsonNull }.map { it.key }.forEach { remove(it) } } }
                .map { Json { ignoreUnknownKeys = true }.decodeFromString(serializer, it.toString()) }
            val book = runBlocking { repository.readPath("li_b1", "The Quiet Lighthouse", "Mara Voss", tracks) }
            assertEquals(NotDownloaded, book.status)
            assertEquals(listOf("li_b1|1", "li_b1|2"), book.items.map { it.id })

            runBlocking { repository.updateFolderInfo("li_b1", "The Quiet Lighthouse", "Mara Voss", book.items) }
            val intents = generateSequence { shadowOf(context).nextStartedService }.toList()
            assertEquals(listOf(true, false), intents.map { it.getBooleanExtra("foreground", false) })
            for (intent in intents) {
                assertEquals(DOWNLOAD_SERVICE, intent.component!!.className)
                // what the download service does with an add intent
                manager.addDownload(intent.getParcelableExtra("download_request")!!, intent.getIntExtra("stop_reason", 0))
            }
            awaitSettled(book.items.map { it.id })
            val folder = "Download/ShelfDroid/books/The Quiet Lighthouse_Mara Voss/"
            assertEquals(tracks.map { folder + it.metadata.filename }.toSet(), awaitExported(2).keys)
            assertEquals(Downloaded, runBlocking { repository.readPath("li_b1", "The Quiet Lighthouse", "Mara Voss", tracks) }.status)
        } finally {
            AudiobookSyncClient.baseUrl = before
        }
    }

    private fun awaitSettled(ids: List<String>) {
        val deadline = System.currentTimeMillis() + 20000
        while (ids.any { manager.downloadIndex.getDownload(it)?.isTerminalState != true } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    // The shared files whose write finished (is_pending cleared), by relative path + display name.
    private fun awaitExported(count: Int): Map<String, ByteArray> {
        val deadline = System.currentTimeMillis() + 10000
        // the main looper keeps running: the manager's last state change may be posted to it after awaitSettled
        while (sharedDownloads.published().size < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return sharedDownloads.published()
    }

    private fun login(): String =
        post("/login", """{"username":"root","password":"rootpass"}""", null).getAsJsonObject("user").get("accessToken").asString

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
