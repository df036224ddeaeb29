/*
 * Copies finished downloads of book batch tracks out of the media cache into shared storage.
 * onEvent handles only downloads that are completed, of kind "book_batch_track" and have both a
 * filename and a relative path. It then claims the request id in pendingKeys and starts an IO
 * coroutine that runs exportSpans. The id is released in finally, whether the copy succeeded or
 * not.
 */
package unnamed

import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BookBatchTracker(
    private val cache: Cache,
    private val exporter: DownloadFolderIndex
) : TrackListener {
    /**
     * SupervisorJob keeps one failed export coroutine from cancelling the others running in this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val pendingKeys = mutableSetOf<String>()

    override fun onEvent(source: DownloadManager, event: Download) {
        if (event.state != Download.STATE_COMPLETED) return
        val info = ShelfHelpers.parseItemJson(event)
        if (info.kind != "book_batch_track") return
        if (info.filename.isNullOrBlank()) return
        if (info.relativePath.isNullOrBlank()) return

        val relativePath = info.relativePath ?: return
        val filename = info.filename ?: return
        // A cache key is exported once at a time
        synchronized(pendingKeys) {
            // add returns false while the same id is still being exported, so a repeated
            // completion event is dropped.
            if (!pendingKeys.add(event.request.id)) return
        }

        scope.launch {
            try {
                exportSpans(event.request.id, relativePath, filename)
            } catch (e: IOException) {
                // The track stays in the cache; a later completion copies it again.
            } finally {
                // Releasing the key lets a later completion of the same id export it again.
                synchronized(pendingKeys) { pendingKeys.remove(event.request.id) }
            }
        }
    }

    suspend fun exportSpans(cacheKey: String, relativePath: String, filename: String) {
        exportCachedSpans(cache, cacheKey, exporter.scope) {
            SharedStorageWriter.writeBookFile(exporter, relativePath, filename, it)
        }
    }
}
