/*
 * Tracks the media3 downloads the app knows about and ties each one to the track files recorded by
 * two file indexes. At construction, the stored download list is loaded into a state flow, the
 * other public flows are built on it, and a listener is then registered on the DownloadManager.
 * New downloads and most removals are sent as intents to the download service, with each request's
 * metadata packed as UTF-8 JSON. Track status combines a found file with the matching download's
 * state, and batch status is aggregated from the tracks. Before a re-download, old files are
 * deleted unless they belong to the item now playing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DownloadRepository(
    private val downloadManager: DownloadManager,
    private val mediaFormatter: ItemApiClient,
    statusMapper: DownloadLambda,
    private val downloadFolderIndex: DownloadFolderIndex,
    private val musicResolver: DownloadedEpisodeLocator,
    private val prefsRepo: PlaybackEventBus,
    private val sessionManager: PlayerStateHolder,
    private val appContext: Context,
) {
    /**
     * Filled from the stored download index when the object is built. Properties initialize in
     * declaration order, so this value exists before the init block registers the listener. If the
     * index read throws, this starts as an empty list.
     */
    internal val _downloads: MutableStateFlow<List<Download>> = MutableStateFlow(findFolder())
    @JvmField val combinedFlow =
        PrefEntry(downloadFolderIndex.versionFlow, musicResolver.indexVersionState, bothVersions, 25.toByte())
    /**
     * Read-only view of _downloads, so lookups through downloadFlow.value and _downloads.value see
     * the same list.
     */
    @JvmField val downloadFlow: StateFlow<List<Download>> = _downloads.asStateFlow()
    val stateFlow: sv3 = sv3(downloadFlow, 16)

    init {
        // The listener receives this repository and is registered only after every property above
        // has been set.
        downloadManager.addListener(DownloadListUpdater(this))
    }

    /**
     * For each batch, the index files are deleted first. Then every download whose id is the batch
     * id, or whose id starts with the batch id followed by "|", is removed through the service.
     * For example, with batch id "b1", the ids "b1" and "b1|3" are removed but "b10|3" is not.
     */
    suspend fun downloadItemFile(batches: ArrayList<DownloadBatch>): Unit {
        batches.forEach { batch ->
            downloadFolderIndex.deleteFiles(batch.title, batch.author, batch.paths)
            val activeFilenames = downloadFlow.value.map { it.request.id }
            // Matches either the exact id or ids of the form "<batch>|<track>"
            activeFilenames
                .filter { it == batch.id || it.substringBefore("|") == batch.id }
                .forEach { removeDownload(it) }
        }
        return Unit
    }

    fun listFolders(filenames: List<String>) {
        // Example: with filenames ["x"], the ids "a|x" and "x" are both removed, while "a|y"
        // stays.
        val activeFilenames = downloadFlow.value.map { it.request.id }
        activeFilenames.forEach {
            // A download is removed when the part of its id after "|" (the whole id without one) is
            // among the given filenames.
            if (it.substringAfter("|", it) in filenames) removeDownload(it)
        }
    }

    fun removeDownload(filename: String) {
        // Removal is requested from the download service by intent rather than done on the
        // DownloadManager here. This call therefore returns before the removal is carried out and
        // does not change the download list itself.
        appContext.startService(
            Intent().setClassName(appContext, DOWNLOAD_SERVICE)
                .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("content_id", filename),
        )
    }

    // Sign-out's reset (PlaybackCleaner): removes the downloads not finished yet; finished ones stay. (Guess: what
    // "transient" excludes.)
    fun clearTransientDownloads() {
        // Works on the current snapshot, and every download in any state other than
        // STATE_COMPLETED gets its own removal intent.
        _downloads.value.filter { it.state != Download.STATE_COMPLETED }.forEach { removeDownload(it.request.id) }
    }

    suspend fun readPath(
        bookId: String,
        episodeId: String,
        title: String?,
        tracks: List<AudioTrack>,
    ): BookDownloads {
        // Ids longer than 27 characters are cut to 27 and get "..." appended. Shorter ids
        // are used unchanged.
        val shortTitle = if (episodeId.length > 27) episodeId.take(27) + "..." else episodeId
        // The count is the denominator of each item's label. For episode id "ep1" with three
        // tracks, track index 2 is labelled "ep1 2/3". An episode id of 30 characters shows as its
        // first 27 characters followed by "...".
        val trackCount = tracks.size
        val trackFilenames = tracks.map { it.metadata.filename }
        // One index lookup covers all tracks, and a track counts as stored only when its filename
        // is a key of the returned map.
        val queueMap = downloadFolderIndex.findUris(episodeId, title, trackFilenames)
        val items = tracks.map { track ->
            val trackId = ItemApiClient.pipeJoin(bookId, track.index.toString())
            val status = resolveStatus(findDownload(trackId), queueMap.containsKey(track.metadata.filename))
            // Each track URL passes through requestWithToken before it goes into the item.
            val trackUrl = mediaFormatter.requestWithToken(track.contentUrl)
            DownloadItem(
                status,
                trackId,
                trackUrl,
                "$shortTitle ${track.index}/$trackCount",
                title ?: "",
                track.metadata.filename,
            )
        }
        // Overall status of the batch, derived from the status of its tracks
        val status: DownloadStatus = when {
            // The order of checks matters. An empty list passes both all() tests and yields Downloaded.
            // A batch with any Downloading track is Downloading even when others are Downloaded or NotDownloaded.
            // Only a mix of NotDownloaded and Downloaded with no Downloading gives PartlyDownloaded. For example,
            // [Downloaded, NotDownloaded, Downloaded] give PartlyDownloaded, and [Downloaded, Downloading] Downloading.
            items.all { it.status == Downloaded } -> Downloaded
            items.all { it.status == NotDownloaded } -> NotDownloaded
            items.any { it.status == Downloading } -> Downloading
            // This test does not exclude other statuses, so [Downloaded, NotDownloaded,
            // DownloadError] also gives PartlyDownloaded. A list that fails every test, such as
            // [NotDownloaded, DownloadError] or [Downloaded, DownloadError], ends as
            // DownloadError.
            items.any { it.status == NotDownloaded } && items.any { it.status == Downloaded } -> PartlyDownloaded
            else -> DownloadError
        }
        return BookDownloads(status, items)
    }

    suspend fun removeItems(
        title: String,
        batchId: String,
        tracks: List<DownloadItem>,
    ): Unit {
        // An empty list returns before the index is touched or any intent is sent.
        if (tracks.isEmpty()) return Unit
        // Blank filenames are dropped for the index call only. Every track still gets a removal
        // intent by its id, whether its filename is blank or not.
        val filenames = tracks.map { it.filename }.filter { it.isNotBlank() }
        downloadFolderIndex.deleteFiles(title, batchId, filenames)
        // The index is updated by filename, but downloads are removed by track id.
        tracks.forEach { removeDownload(it.id) }
        return Unit
    }

    suspend fun removeTrack(track: DownloadItem): Unit {
        val batchId = track.folder
        val trackFilename = track.filename
        // The file is deleted through musicResolver, not downloadFolderIndex as in removeItems,
        // and only when both folder and filename are present. The removal intent is sent either
        // way.
        if (batchId.isNotBlank() && trackFilename.isNotBlank()) {
            musicResolver.deleteFile(batchId, trackFilename)
        }
        removeDownload(track.id)
        return Unit
    }

    suspend fun updateFolderInfo(
        bookId: String,
        episodeId: String,
        title: String?,
        tracks: List<DownloadItem>,
    ): Unit {
        // An empty track list returns at once, so nothing is deleted or requeued.
        if (tracks.isEmpty()) return Unit
        val filenames = tracks.map { it.filename }.filter { it.isNotBlank() }
        // The folder is resolved before anything is deleted. The same uriPath is then deleted and
        // passed as relativePath in every new request.
        val uriPath = downloadFolderIndex.folderFor(episodeId, title, filenames)

        // The batch counts as in use only when isMedia() is true, the controls state reports
        // playing, and the playing item id equals bookId.
        val hasActiveSession =
            sessionManager.isMedia() &&
                (prefsRepo.controls.value as ControlState).isPlaying &&
                sessionManager.playingItemId == bookId

        if (hasActiveSession) {
            val syncedFiles = formatUris(episodeId, title, filenames)
            // If the batch in use already has any file in the index, the method returns without
            // deleting or requeuing anything. If no files are found, it continues.
            if (syncedFiles.isNotEmpty()) return Unit
        }

        downloadFolderIndex.deleteFolder(uriPath)

        tracks.forEach {
            // Existing downloads are removed on the DownloadManager directly, not through the
            // service, and only for ids found in the current snapshot.
            if (findDownload(it.id) != null) downloadManager.removeDownload(it.id)
        }

        // Only the first track (i == 0) is started in the foreground, and the rest use
        // startService. Every request carries the full batch metadata, so with three tracks each
        // one has trackCount 3 and the same relativePath.
        tracks.forEachIndexed { i, it ->
            sendDownloadBroadcast(
                trackId = it.id,
                trackUrl = it.url,
                meta = DownloadMeta(
                    episodeId, bookId, title,
                    "book_batch_track",
                    bookId, episodeId,
                    tracks.size, it.filename, uriPath,
                ),
                isSingle = i == 0,
            )
        }
        return Unit
    }

    suspend fun createDownloadJob(batches: DownloadItem): Unit {
        val batchId = batches.folder
        val trackId = batches.id
        val trackFilename = batches.filename

        // If either value is blank, a request with only title, id and folder (no file name) is sent,
        // and the index and session steps are skipped.
        if (batchId.isBlank() || trackFilename.isBlank()) {
            sendDownloadBroadcast(
                trackId = trackId,
                trackUrl = batches.url,
                meta = DownloadMeta(title = batches.title, openDetailId = trackId, secondaryLabel = batches.folder),
                isSingle = true,
            )
            return Unit
        }

        // This test requires sessionManager.isMedia() to be false, while updateFolderInfo requires it to
        // be true. The ids are compared after pipeJoin joins the session's two fields.
        val matchesSession =
            if (!sessionManager.isMedia() && (prefsRepo.controls.value as ControlState).isPlaying) {
                ItemApiClient.pipeJoin(sessionManager.playingItemId, sessionManager.playingEpisodeId) == trackId
            } else {
                false
            }
        // The playing track is skipped only if its file is also found. A playing track with no
        // file is still requeued.
        if (matchesSession && findUri(batchId, trackFilename) != null) return Unit

        // The old file is deleted through musicResolver, and any existing download for the id is
        // removed directly, before the new request is sent.
        musicResolver.deleteFile(batchId, trackFilename)

        if (findDownload(trackId) != null) downloadManager.removeDownload(trackId)

        sendDownloadBroadcast(
            trackId = trackId,
            trackUrl = batches.url,
            meta = DownloadMeta(title = batches.title, openDetailId = trackId, secondaryLabel = batchId, filename = trackFilename),
            isSingle = true,
        )
        return Unit
    }

    /**
     * Matches the request id exactly against the current snapshot and returns the first match or
     * null.
     */
    fun findDownload(filename: String): Download? = _downloads.value.find { it.request.id == filename }

    fun sendDownloadBroadcast(
        trackId: String,
        trackUrl: String,
        meta: DownloadMeta,
        isSingle: Boolean,
    ) {
        // The request id and the custom cache key are both the track id, so findDownload and
        // removeDownload reach this download by that same id.
        val downloadRequest = DownloadRequest.Builder(trackId, Uri.parse(trackUrl)).setCustomCacheKey(trackId).setData(
            JSONObject().apply {
                // JSONObject.put with a null value removes the key, so meta fields left null are
                // absent from the stored JSON rather than written as null.
                put("title", meta.title)
                put("openDetailId", meta.openDetailId)
                put("secondaryLabel", meta.secondaryLabel)
                put("kind", meta.kind)
                put("batchId", meta.batchId)
                put("batchTitle", meta.batchTitle)
                put("trackCount", meta.trackCount)
                put("filename", meta.filename)
                put("relativePath", meta.relativePath)
            }.toString().toByteArray(Charsets.UTF_8),
        ).build()
        // A stop_reason of 0 is Download.STOP_REASON_NONE, so the download is added without a stop
        // reason.
        val intent = Intent().setClassName(appContext, DOWNLOAD_SERVICE)
            .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
            .putExtra("foreground", isSingle)
            .putExtra("download_request", downloadRequest)
            .putExtra("stop_reason", 0)
        // Android requires a service started with startForegroundService to call startForeground
        // shortly after. Here that start is used only when isSingle is true.
        if (isSingle) appContext.startForegroundService(intent) else appContext.startService(
            intent
        )
    }

    fun findFolder(): List<Download> {
        // Any exception while reading the index yields an empty list, which also drops the
        // downloads read before the failure. The cursor is closed by use on both paths.
        return runCatching {
            buildList {
                downloadManager.downloadIndex.getDownloads().use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.download)
                    }
                }
            }
        }.getOrDefault(emptyList())
    }

    suspend fun createMediaIntent(
        bookId: String,
        episodeId: String,
        title: String?,
        track: AudioTrack,
    ): DownloadItem {
        // The download is looked up by bookId itself, not by a pipeJoin id as in readPath and
        // buildDownloadItem. The file is looked up by the track's filename in downloadFolderIndex.
        val existing = findDownload(bookId)
        val allFilenames = listOf(track.metadata.filename)
        val queueMap = downloadFolderIndex.findUris(episodeId, title, allFilenames)
        val uri = queueMap[track.metadata.filename]

        val isSynced = uri != null
        val filePath = resolveStatus(existing, isSynced)
        val trackUrl = mediaFormatter.requestWithToken(track.contentUrl)

        return DownloadItem(
            filePath,
            bookId,
            trackUrl,
            episodeId,
            title ?: "",
            track.metadata.filename,
        )
    }

    /**
     * Returns true when musicResolver finds a URI for the folder and filename. The download's
     * state is not checked.
     */
    suspend fun isQueued(
        bookId: String,
        filename: String,
    ): Boolean {
        val uri = musicResolver.findUri(bookId, filename)
        return uri != null
    }

    suspend fun buildDownloadItem(
        bookId: String,
        episodeId: String?,
        url: String,
        title: String,
        folder: String,
        filename: String,
    ): DownloadItem {
        val itemId = ItemApiClient.pipeJoin(bookId, episodeId)
        val existing = findDownload(itemId)
        // The file lookup is skipped, leaving uri null, when episodeId is null or the folder or
        // filename is blank.
        val uri =
            if (episodeId == null || folder.isBlank() || filename.isBlank()) {
                null
            } else {
                musicResolver.findUri(folder, filename)
            }
        // With no file found, a completed download gives DownloadError only when episodeId is set.
        // When episodeId is null, the completed state goes through statusOf instead.
        val status: DownloadStatus =
            if (uri != null) {
                Downloaded
            } else if (episodeId != null && existing != null && existing.state == Download.STATE_COMPLETED) {
                DownloadError
            } else {
                statusOf(existing?.state)
            }
        val itemUrl = mediaFormatter.requestWithToken(url)
        return DownloadItem(status, itemId, itemUrl, title, folder, filename)
    }

    /**
     * Converts each found Uri to its string form. Filenames with no file are absent from the
     * result.
     */
    suspend fun formatUris(
        bookId: String,
        episodeId: String?,
        filenames: List<String>,
    ): Map<String, String> {
        val uris = downloadFolderIndex.findUris(bookId, episodeId, filenames)
        return uris.mapValues { it.value.toString() }
    }

    suspend fun findUri(
        bookId: String,
        filename: String,
    ): String? = musicResolver.findUri(bookId, filename)?.toString()

    /**
     * Maps each track's index to the string URI of its file and leaves out tracks without one. If
     * two tracks share an index, the later one's URI is kept, because plus applies the pairs in
     * order.
     */
    suspend fun resultMap(
        bookId: String,
        episodeId: String,
        tracks: List<AudioTrack>,
    ): Map<*, *> {
        val trackFilenames = tracks.map { it.metadata.filename }

        val queueMap = downloadFolderIndex.findUris(bookId, episodeId, trackFilenames)

        return emptyMap<Int, String>().plus(
            tracks.mapNotNull { track ->
                val uri = queueMap[track.metadata.filename]?.toString() ?: return@mapNotNull null
                Pair(track.index, uri)
            },
        )
    }

    suspend fun findQueuedIds(
        bookId: String,
        items: ArrayList<PodcastEpisode>,
    ): Set<String> {
        // LinkedHashSet keeps the input order and holds one entry per id. Each item's file is
        // checked one after another with its own suspend call.
        val queuedIds = LinkedHashSet<String>()
        for (item in items) {
            if (isQueued(bookId, item.trackFilename)) queuedIds.add(item.id)
        }
        return queuedIds
    }

    /**
     * Used by readPath and createMediaIntent. buildDownloadItem applies the same rule inline,
     * except that it skips the completed check when episodeId is null.
     */
    fun resolveStatus(download: Download?, isSynced: Boolean): DownloadStatus {
        if (isSynced) return Downloaded
        // A completed download (state 3) maps to DownloadError. Any other state, or no download, goes
        // through statusOf.
        if (download != null && download.state == Download.STATE_COMPLETED) return DownloadError
        return statusOf(download?.state)
    }
}
