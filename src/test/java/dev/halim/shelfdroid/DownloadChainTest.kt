package dev.halim.shelfdroid

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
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
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.MediaServer
import unnamed.AudiobookSyncClient
import unnamed.BookBatchTracker
import unnamed.DownloadFolderIndex
import unnamed.DownloadNotifier
import unnamed.DownloadSettings
import unnamed.DownloadedEpisodeLocator
import unnamed.FileNamesKt
import unnamed.ItemApiClient
import unnamed.SpanExporter

// A book's tracks downloaded through a real media3 DownloadManager, built as the app builds it, with the app's listeners:
// the notifier, and the book and episode exporters that copy finished downloads into shared storage (MediaStore Downloads).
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

    @Before
    fun start() {
        // the manager's network requirement wants a validated network, which Robolectric's default one is not
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        sharedDownloads = Robolectric.setupContentProvider(SharedDownloads::class.java, MediaStore.AUTHORITY)
        val store = AudiobookSyncClient(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { File(dir, "s.preferences_pb") })
        // the listeners in the order the app adds them
        manager.addListener(DownloadNotifier(context, DownloadSettings(context), ItemApiClient(store, context)))
        manager.addListener(BookBatchTracker(cache, DownloadFolderIndex(context, FileNamesKt(), Dispatchers.IO)))
        manager.addListener(SpanExporter(cache, DownloadedEpisodeLocator(context, FileNamesKt(), Dispatchers.IO)))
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

        val folderIndex = DownloadFolderIndex(context, FileNamesKt(), Dispatchers.IO)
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
        manager.addDownload(DownloadRequest.Builder("li_p1|ep_1", Uri.parse(url)).setCustomCacheKey("li_p1|ep_1").setData(data).build())

        awaitSettled(listOf("li_p1|ep_1"))
        assertEquals(Download.STATE_COMPLETED, manager.downloadIndex.getDownload("li_p1|ep_1")!!.state)
        val files = awaitExported(1)
        assertEquals(setOf("Download/ShelfDroid/podcasts/Garden Hour/Seeds.mp3"), files.keys)
        assertArrayEquals(URL(url).readBytes(), files.values.single())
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
        while (sharedDownloads.published().size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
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

// MediaStore's Downloads collection as far as the exporters use it: rows with a relative path and a display name, a
// file behind each, is_pending set while it is written.
class SharedDownloads : ContentProvider() {
    private class Row(val values: ContentValues, val file: File)
    private val rows = ConcurrentHashMap<Long, Row>()
    private val nextId = AtomicLong()
    private val dir = Files.createTempDirectory("shared").toFile()

    fun published(): Map<String, ByteArray> = rows.values.filter { it.values.getAsInteger("is_pending") == 0 }
        .associate { it.values.getAsString("relative_path") + it.values.getAsString("_display_name") to it.file.readBytes() }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId.incrementAndGet()
        val row = Row(ContentValues(values), File(dir, id.toString()))
        rows[id] = row
        // Robolectric's resolver hands out this stream for the row (a provider's file descriptor can't be closed under Java 17)
        val rowUri = ContentUris.withAppendedId(uri, id)
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(rowUri) { FileOutputStream(row.file) }
        return rowUri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val prefix = args!!.single().removeSuffix("%")
        val cursor = MatrixCursor(projection)
        for ((id, row) in rows) {
            if (!row.values.getAsString("relative_path").startsWith(prefix)) continue
            cursor.addRow(projection!!.map { if (it == "_id") id else row.values.get(it) })
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        row.values.putAll(values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0
}
