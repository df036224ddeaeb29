/*
 * Resets playback, downloads, stored values, session data and a cache in a fixed order, and
 * reports the outcome as a Result instead of throwing.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

class PlaybackCleaner(
    playbackManager: PlaybackManager,
    downloadRepository: DownloadRepository,
    store: KeyValueStore,
    sessionStore: SessionStore,
    cache: ClearableCache,
) {
    val playbackReset: () -> Unit = playbackManager::clearCurrentPlayback
    val downloadReset: () -> Unit = downloadRepository::clearTransientDownloads
    val cacheClearer: suspend () -> Unit = store::clear
    val sessionReset: () -> Unit = sessionStore::clearSessionScopedData
    val stateReset: () -> Unit = cache::clear

    suspend fun clearAll(): Result<Unit> {
        // The first step that throws skips all later steps and becomes the failure result.
        return try {
            playbackReset()
            downloadReset()
            cacheClearer()
            sessionReset()
            stateReset()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
