package unnamed

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.ContentMetadata
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Writes a cache key's spans, in the order given, into the stream and adds the bytes to counter. */
class SpanWriter(
    private val spans: List<CacheSpan>,
    private val cacheKey: String,
    private val counter: Ref.LongRef,
    @JvmField val kind: Int,
) : StreamWriter {
    override fun write(output: OutputStream) {
        for (span in spans) {
            val file = span.file ?: throw IOException("Cached span without a file for $cacheKey")
            file.inputStream().use { counter.element += it.copyTo(output) }
        }
    }
}

/**
 * Copies a finished download out of the cache: write gets the spans of cacheKey in position
 * order and runs on the dispatcher given.
 */
suspend fun exportCachedSpans(
    cache: Cache,
    cacheKey: String,
    dispatcher: CoroutineDispatcher,
    write: (StreamWriter) -> Unit,
) {
    val sortedFiles = cache.getCachedSpans(cacheKey).sortedBy { it.position }
    if (sortedFiles.isEmpty()) throw IOException("No cached spans found for $cacheKey")

    // -1 when the content length is unknown
    val contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(cacheKey))
    val counter = Ref.LongRef()
    val body = SpanWriter(sortedFiles, cacheKey, counter, 0)
    // The write runs on the given dispatcher, not on the caller's.
    withContext(dispatcher) {
        write(body)
    }

    // The check runs only after the write. With a length of 1024 and 1000 counted bytes, this
    // throws even though the file was already written.
    if (contentLength != -1L) {
        val exported = counter.element
        if (exported != contentLength) {
            throw IOException("Expected $contentLength bytes for $cacheKey but exported $exported")
        }
    }
}
