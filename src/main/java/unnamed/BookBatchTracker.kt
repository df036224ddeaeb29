package unnamed

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookBatchTracker(
    private val cache: Cache,
    private val exporter: DownloadFolderIndex
) : TrackListener {
    /**
     * SupervisorJob keeps one failed export from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val pendingKeys = mutableSetOf<String>()

    override fun onEvent(source: DownloadManager, event: Download) {
        if (event.state != 3) return
        val info = TrackInfoParser.parse(event)
        if (info.type != "book_batch_track") return
        if (info.batchId.isNullOrBlank()) return
        if (info.trackId.isNullOrBlank()) return

        val key = info.trackId ?: return
        val batchId = info.batchId ?: return
        // Each cache key is exported only once
        synchronized(pendingKeys) {
            if (!pendingKeys.add(event.request.id)) return
        }

        scope.launch {
            exportSpans(event.request.id, key, batchId)
        }
    }

    suspend fun exportSpans(cacheKey: String, trackId: String, batchId: String) {
        val sortedFiles = cache.getCachedSpans(cacheKey).sortedWith(SpanComparator(9))
        if (sortedFiles.isEmpty()) throw IOException("No cached spans found for $cacheKey")

        // -1 when the content length is unknown
        val contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(cacheKey))
        val counter = Ref.LongRef()
        val body = SpanWriter(sortedFiles, cacheKey, counter, 0)
        // The upload runs on the exporter's dispatcher, not on this scope's IO dispatcher.
        withContext(exporter.scope) {
            exporter.upload(trackId, batchId, body)
        }

        // The check runs only after the upload. With a length of 1024 and 1000 counted bytes, this
        // throws even though the upload already finished.
        if (contentLength != -1L) {
            val exported = counter.element
            if (exported != contentLength) {
                throw IOException("Expected $contentLength bytes for $cacheKey but exported $exported")
            }
        }
    }
}
