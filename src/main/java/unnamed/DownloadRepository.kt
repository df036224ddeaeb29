package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import dev.halim.shelfdroid.download.service.ShelfDownloadService
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow

class DownloadRepository(
    private val downloadManager: tj1,
    private val mediaFormatter: am2,
    statusMapper: DownloadLambda,
    private val downloadFolderIndex: m40,
    private val musicResolver: m45,
    private val prefsRepo: nz4,
    private val sessionManager: z15,
    private val appContext: Context,
) {
    /**
     * This is initialised from findFolder() before downloadFlow and stateFlow, because both are
     * built on top of _downloads.
     */
    private val _downloads: MutableStateFlow<Any?> = ds0.l(findFolder())
    val combinedFlow =
        xk(downloadFolderIndex.e, musicResolver.e, fk1(3, null), 25.toByte())
    val downloadFlow: vf5 = ap1.h(_downloads)
    val stateFlow: sv3 = sv3(downloadFlow, 16.toByte())

    init {
        // This runs after every property initialiser, so the listener never sees a half-built
        // coordinator.
        downloadManager.e.add(yj1(this))
    }

    suspend fun downloadItemFile(batches: ArrayList<c40>): Unit {
        batches.forEach { batch ->
            to.r0(
                downloadFolderIndex.b,
                k40(downloadFolderIndex, batch.b, batch.c, batch.d, null, 0.toByte()),
            )
            // This is re-read for each batch, after that batch's index update.
            val activeFilenames = downloadFlow.k.value.map { it.a.k }
            // Matches either the exact id or ids of the form "<batch>|<track>"
            activeFilenames
                .filter { it == batch.a || ij6.K0(it, "|") == batch.a }
                .forEach { removeDownload(it) }
        }
        return Unit
    }

    fun listFolders(filenames: List<String>) {
        val activeFilenames = downloadFlow.k.value.map { it.a.k }
        activeFilenames.forEach {
            // A download is removed when the value ij6.H0 derives from its id with "|" is among
            // the given filenames.
            if (ij6.H0(it, "|", it) in filenames) removeDownload(it)
        }
    }

    fun removeDownload(filename: String) {
        // Removal always starts the service in the background.
        appContext.startService(
            Intent(appContext, ShelfDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("content_id", filename),
        )
    }

    suspend fun readPath(
        bookId: String,
        episodeId: String,
        title: String?,
        tracks: List<ls>,
    ): cd4 {
        // Ids longer than 27 characters are cut with ij6.N0 and get "..." appended. Shorter ids
        // are used unchanged.
        val shortTitle = if (episodeId.length > 27) ij6.N0(episodeId, 27) + "..." else episodeId
        val trackCount = tracks.size
        val trackFilenames = tracks.map { it.c.a }
        val queueMap = to.r0(
            downloadFolderIndex.b,
            l40(downloadFolderIndex, episodeId, title, trackFilenames, null, 0.toByte()),
        ) as Map<String, Uri>
        val items = tracks.map { track ->
            val trackId = am2.l(bookId, track.a.toString())
            val status = resolveStatus(findDownload(trackId), queueMap.containsKey(track.c.a))
            val trackUrl = mediaFormatter.k(track.s)
            bl1(
                status,
                trackId,
                trackUrl,
                "$shortTitle ${track.a}/$trackCount",
                title ?: "",
                track.c.a,
            )
        }
        // Overall status of the batch, derived from the status of its tracks
        val status: al1 = when {
            // The order of checks matters. An empty list passes both all() tests and yields uk1.a.
            // A batch with any vk1.a track is vk1.a even when others are uk1.a or wk1.a. Only a
            // mix of wk1.a and uk1.a with no vk1.a gives xk1.a. For example, statuses [uk1, wk1,
            // uk1] give xk1.a, and [uk1, vk1] give vk1.a.
            items.all { it.a == uk1.a } -> uk1.a
            items.all { it.a == wk1.a } -> wk1.a
            items.any { it.a == vk1.a } -> vk1.a
            items.any { it.a == wk1.a } && items.any { it.a == uk1.a } -> xk1.a
            else -> zk1.a
        }
        return cd4(status, items)
    }

    suspend fun removeItems(
        title: String,
        batchId: String,
        tracks: List<bl1>,
    ): Unit {
        // An empty list returns before the folder index is touched.
        if (tracks.isEmpty()) return Unit
        val filenames = tracks.map { it.f }.filter { !ij6.u0(it) }
        to.r0(
            downloadFolderIndex.b,
            k40(downloadFolderIndex, title, batchId, filenames, null, 0.toByte()),
        )
        // The index is updated by filename (f), but downloads are removed by track id (b).
        tracks.forEach { removeDownload(it.b) }
        return Unit
    }

    suspend fun removeTrack(track: bl1): Unit {
        val batchId = track.e
        val trackFilename = track.f
        if (!ij6.u0(batchId) && !ij6.u0(trackFilename)) {
            to.r0(
                musicResolver.b,
                l45(musicResolver, track.e, trackFilename, null, 0.toByte()),
            )
        }
        removeDownload(track.b)
        return Unit
    }

    suspend fun updateFolderInfo(
        bookId: String,
        episodeId: String,
        title: String?,
        tracks: List<bl1>,
    ): Unit {
        // An empty list returns before any index lookup or session check.
        if (tracks.isEmpty()) return Unit
        val filenames = tracks.map { it.f }.filter { !ij6.u0(it) }
        val uriPath = to.r0(
            downloadFolderIndex.b,
            k40(downloadFolderIndex, episodeId, title, filenames, null, 1.toByte()),
        ) as String

        val hasActiveSession =
            sessionManager.c() &&
                prefsRepo.a.value.a &&
                ux2.x(sessionManager.a.value.c, bookId)

        if (hasActiveSession) {
            val syncedFiles = formatUris(episodeId, title, filenames)
            // When the book is the active session and the index already has files for it, the
            // method returns here. The folder is then not cleared and nothing is re-downloaded.
            if (syncedFiles.isNotEmpty()) return Unit
        }

        // The folder is cleared only after the session check, so an in-use book keeps its files.
        to.r0(downloadFolderIndex.b, k7(downloadFolderIndex, uriPath, null, 2.toByte()))

        tracks.forEach {
            if (findDownload(it.b) != null) downloadManager.c(it.b)
        }

        // Only the first track (i == 0) is sent with startForegroundService and foreground = true.
        // Every later track in the batch uses plain startService.
        tracks.forEachIndexed { i, it ->
            sendDownloadBroadcast(
                trackId = it.b,
                trackUrl = it.c,
                meta = wj1(
                    episodeId, bookId, title,
                    "book_batch_track",
                    bookId, episodeId,
                    tracks.size, it.f, uriPath,
                ),
                isSingle = i == 0,
            )
        }
        return Unit
    }

    suspend fun createDownloadJob(batches: bl1): Unit {
        val batchId = batches.e
        val trackId = batches.b
        val trackFilename = batches.f

        // If either value fails the check, a request with code 504 and a null filename is sent,
        // and the index and session steps are skipped.
        if (ij6.u0(batchId) || ij6.u0(trackFilename)) {
            sendDownloadBroadcast(
                trackId = trackId,
                trackUrl = batches.c,
                meta = wj1(504, batches.d, trackId, batches.e, null),
                isSingle = true,
            )
            return Unit
        }

        // This test requires sessionManager.c() to be false, while updateFolderInfo requires it to
        // be true. The ids are compared after am2.l joins the session's two fields.
        val matchesSession =
            if (!sessionManager.c() && prefsRepo.a.value.a) {
                am2.l(sessionManager.a.value.c, sessionManager.a.value.d) == trackId
            } else {
                false
            }
        if (matchesSession && findUri(batchId, trackFilename) != null) return Unit

        to.r0(musicResolver.b, l45(musicResolver, batchId, trackFilename, null, 0.toByte()))

        if (findDownload(trackId) != null) downloadManager.c(trackId)

        sendDownloadBroadcast(
            trackId = trackId,
            trackUrl = batches.c,
            meta = wj1(368, batches.d, trackId, batchId, trackFilename),
            isSingle = true,
        )
        return Unit
    }

    fun findDownload(filename: String): lj1? = _downloads.getValue().find { it.a.k == filename }

    fun sendDownloadBroadcast(
        trackId: String,
        trackUrl: String,
        meta: wj1,
        isSingle: Boolean,
    ) {
        val downloadRequest = rk1(
            trackId,
            Uri.parse(trackUrl),
            null,
            fi5.o,
            null,
            trackId,
            JSONObject().apply {
                put("title", meta.a)
                put("openDetailId", meta.b)
                put("secondaryLabel", meta.c)
                put("kind", meta.d)
                put("batchId", meta.e)
                put("batchTitle", meta.f)
                put("trackCount", meta.g)
                put("filename", meta.h)
                put("relativePath", meta.i)
            }.toString().toByteArray(yh0.a),
            null,
            null,
        )
        val intent = Intent(appContext, ShelfDownloadService::class.java)
            .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
            .putExtra("foreground", isSingle)
            .putExtra("download_request", downloadRequest)
            .putExtra("stop_reason", 0)
        if (isSingle) appContext.startForegroundService(intent) else appContext.startService(
            intent
        )
    }

    fun findFolder(): List<lj1> {
        // Any exception while reading discards the rows read so far and returns an empty list.
        // use() closes the cursor either way.
        return runCatching {
            buildList {
                downloadManager.b.g().use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cb1.e(cursor.k))
                    }
                }
            }
        }.getOrDefault(emptyList())
    }

    suspend fun createMediaIntent(
        bookId: String,
        episodeId: String,
        title: String?,
        track: ls,
    ): bl1 {
        val existing = findDownload(bookId)
        val allFilenames = listOf(track.c.a)
        val queueMap = to.r0(
            downloadFolderIndex.b,
            l40(downloadFolderIndex, episodeId, title, allFilenames, null, 0.toByte()),
        ) as Map<String, Uri>
        val uri = queueMap[track.c.a]

        val isSynced = uri != null
        val filePath = resolveStatus(existing, isSynced)
        val trackUrl = mediaFormatter.k(track.s)

        return bl1(
            filePath,
            bookId,
            trackUrl,
            episodeId,
            title ?: "",
            track.c.a,
        )
    }

    suspend fun isQueued(
        bookId: String,
        filename: String,
    ): Boolean {
        val uri = to.r0(musicResolver.b, l45(musicResolver, bookId, filename, null, 1.toByte()))
        return uri != null
    }

    suspend fun buildDownloadItem(
        bookId: String,
        episodeId: String?,
        url: String,
        title: String,
        folder: String,
        filename: String,
    ): bl1 {
        val itemId = am2.l(bookId, episodeId)
        val existing = findDownload(itemId)
        val uri =
            if (episodeId == null || ij6.u0(folder) || ij6.u0(filename)) {
                null
            } else {
                to.r0(
                    musicResolver.b,
                    l45(musicResolver, folder, filename, null, 1.toByte()),
                ) as Uri?
            }
        val status: al1 =
            if (uri != null) {
                uk1.a
            } else if (episodeId != null && existing != null && existing.b == 3) {
                zk1.a
            } else {
                kt0.E(existing?.b)
            }
        val itemUrl = mediaFormatter.k(url)
        return bl1(status, itemId, itemUrl, title, folder, filename)
    }

    suspend fun formatUris(
        bookId: String,
        episodeId: String?,
        filenames: List<String>,
    ): Map<String, String> {
        val uris = to.r0(
            downloadFolderIndex.b,
            l40(downloadFolderIndex, bookId, episodeId, filenames, null, 0.toByte()),
        ) as Map<String, Uri>
        return uris.mapValues { it.value.toString() }
    }

    suspend fun findUri(
        bookId: String,
        filename: String,
    ): String? = (
        to.r0(
            musicResolver.b,
            l45(musicResolver, bookId, filename, null, 1.toByte()),
        ) as Uri?
        )?.toString()

    suspend fun resultMap(
        bookId: String,
        episodeId: String,
        tracks: List<ls>,
    ): Map<*, *> {
        val trackFilenames = tracks.map { it.c.a }

        val queueMap = to.r0(
            downloadFolderIndex.b,
            l40(downloadFolderIndex, bookId, episodeId, trackFilenames, null, 0.toByte()),
        ) as Map<String, Uri>

        return qw3.J(
            tracks.mapNotNull { track ->
                val uri = queueMap[track.c.a]?.toString() ?: return@mapNotNull null
                Pair(track.a, uri)
            },
        )
    }

    suspend fun findQueuedIds(
        bookId: String,
        items: ArrayList<t45>,
    ): Set<String> {
        // LinkedHashSet keeps the order of items and collapses repeated ids.
        val queuedIds = LinkedHashSet<String>()
        for (item in items) {
            // One resolver lookup runs per item, one after another.
            if (isQueued(bookId, item.m.c.a)) queuedIds.add(item.b)
        }
        return queuedIds
    }

    fun resolveStatus(download: lj1?, isSynced: Boolean): al1 {
        if (isSynced) return uk1.a
        // A download whose state field is 3 maps to zk1.a. Any other state, or no download, goes
        // through kt0.E.
        if (download != null && download.b == 3) return zk1.a
        return kt0.E(download?.b)
    }
}
