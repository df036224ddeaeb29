package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookBatchTracker(
    private val cache: h96,
    private val exporter: SpanExporter
) : rj1 {
    /**
     * SupervisorJob keeps one failed export from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val pendingKeys = mutableSetOf<String>()

    override fun e(source: tj1, event: lj1) {
        if (event.b != 3) return
        val info = TrackInfoParser.parse(event)
        if (info.type != "book_batch_track") return
        if (info.batchId.isNullOrBlank()) return
        if (info.trackId.isNullOrBlank()) return

        val key = info.trackId ?: return
        val batchId = info.batchId ?: return
        // Each cache key is exported only once
        synchronized(pendingKeys) {
            if (!pendingKeys.add(event.a.k)) return
        }

        scope.launch {
            exportSpans(event.a.k, key, batchId)
        }
    }

    suspend fun exportSpans(cacheKey: String, trackId: String, batchId: String) {
        val sortedFiles = cache.g(cacheKey).sortedWith(SpanComparator(9))
        if (sortedFiles.isEmpty()) throw IOException("No cached spans found for $cacheKey")

        // -1 when the content length is unknown
        val contentLength = ht0.a(cache.h(cacheKey))
        val counter = Ref.LongRef()
        val body = SpanWriter(sortedFiles, cacheKey, counter, 0)
        // The upload runs on the exporter's dispatcher, not on this scope's IO dispatcher.
        withContext(exporter.dispatcher) {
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
