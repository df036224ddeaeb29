package unnamed

import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Copies each finished episode download out of the cache into the podcast's shared folder, where
 * DownloadedEpisodeLocator finds it. Book batch tracks are BookBatchTracker's. (Guess: an episode's
 * request names its podcast folder in secondaryLabel, as DownloadRepository's episode requests do.)
 */
class SpanExporter(
    private val cache: Cache,
    private val locator: DownloadedEpisodeLocator,
) : TrackListener {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val pendingKeys = mutableSetOf<String>()

    override fun onEvent(source: DownloadManager, event: Download) {
        if (event.state != Download.STATE_COMPLETED) return
        val info = ShelfHelpers.parseItemJson(event)
        if (info.isGroup) return
        val folder = info.secondaryLabel
        val filename = info.filename
        if (folder.isNullOrBlank() || filename.isNullOrBlank()) return
        synchronized(pendingKeys) {
            if (!pendingKeys.add(event.request.id)) return
        }
        scope.launch {
            try {
                exportCachedSpans(cache, event.request.id, locator.dispatcher) {
                    SharedStorageWriter.writeEpisodeFile(locator, folder, filename, it)
                }
            } catch (e: IOException) {
                // The episode stays in the cache; a later completion copies it again.
            } finally {
                synchronized(pendingKeys) { pendingKeys.remove(event.request.id) }
            }
        }
    }
}
