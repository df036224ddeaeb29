package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The app's download service (ShelfDownloadService), named by class name so that this chain builds without the
// component the service reads its manager from.
const val DOWNLOAD_SERVICE = "dev.halim.shelfdroid.download.service.ShelfDownloadService"

// A file's download status as DownloadRepository reports it. Downloaded: the file is in shared storage; DownloadError:
// a finished download whose file is not there, or a failed one. (Guess: names and the state mapping of statusOf.)
sealed interface DownloadStatus
object NotDownloaded : DownloadStatus
object Downloading : DownloadStatus
object Downloaded : DownloadStatus
object PartlyDownloaded : DownloadStatus
object DownloadError : DownloadStatus

// The status of a media3 download state (null: no download).
fun statusOf(state: Int?): DownloadStatus = when (state) {
    null, Download.STATE_REMOVING -> NotDownloaded
    Download.STATE_COMPLETED -> Downloaded
    Download.STATE_FAILED -> DownloadError
    else -> Downloading
}

// One file to download (a book track or an episode): its download id, url, title, folder (a book's author, an
// episode's podcast title) and file name.
data class DownloadItem(
    val status: DownloadStatus = NotDownloaded,
    val id: String = "",
    val url: String = "",
    val title: String = "",
    val folder: String = "",
    val filename: String = "",
) : ViewSnapshot

// A book's downloads: the overall status and its tracks.
data class BookDownloads(val status: DownloadStatus, val items: List<DownloadItem>)

// A book whose downloads are dropped: id, title, author and its tracks' file names.
data class DownloadBatch(val id: String, val title: String, val author: String, val paths: List<String>)

// The JSON a download request carries (ItemMetadata reads it back).
data class DownloadMeta(
    val title: String? = null,
    val openDetailId: String? = null,
    val secondaryLabel: String? = null,
    val kind: String? = null,
    val batchId: String? = null,
    val batchTitle: String? = null,
    val trackCount: Int? = null,
    val filename: String? = null,
    val relativePath: String? = null,
)

// Keeps DownloadRepository's list in step with the manager: a changed download replaces its entry (or is added), a
// removed one goes.
class DownloadListUpdater(private val repository: DownloadRepository) : DownloadManager.Listener {
    override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
        val id = download.request.id
        repository._downloads.update { list ->
            if (list.any { it.request.id == id }) list.map { if (it.request.id == id) download else it } else list + download
        }
    }

    override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
        repository._downloads.update { list -> list.filter { it.request.id != download.request.id } }
    }
}

// Both index versions: the value changes whenever a book or an episode file is written or deleted.
val bothVersions: suspend (Any?, Any?) -> Any? = { books, episodes -> Pair(books, episodes) }

// A book's folder in shared storage (from its title, author and file names), on the index's dispatcher.
suspend fun DownloadFolderIndex.folderFor(title: String, author: String?, filenames: List<String>): String =
    withContext(scope) { resolveFolderPath(title, author, filenames) }

// The files of a book's folder found among these names, by name (the tree's body: DownloadFolderTasks case 0).
@Suppress("UNCHECKED_CAST")
suspend fun DownloadFolderIndex.findUris(title: String, author: String?, filenames: List<String>): Map<String, Uri> =
    withContext(scope, DownloadFolderTasks(this, title, author, filenames, null, 0) as suspend CoroutineScope.() -> Map<String, Uri>)

// Deletes these files from a book's folder.
suspend fun DownloadFolderIndex.deleteFiles(title: String, author: String?, filenames: List<String>): Int =
    withContext(scope) {
        val folder = resolveFolderPath(title, author, filenames)
        val deleted = filenames.mapNotNull { findUri(folder, it) }.sumOf { resolver.delete(it, null, null) }
        if (deleted > 0) invalidate()
        deleted
    }

// Deletes every file of a folder; a blank path deletes nothing (the tree's body: DownloadFolderDelete).
@Suppress("UNCHECKED_CAST")
suspend fun DownloadFolderIndex.deleteFolder(relativePath: String): Int =
    withContext(scope, DownloadFolderDelete(this, relativePath, null, 2) as suspend CoroutineScope.() -> Int)

// An episode's file in its podcast's folder, on the locator's dispatcher.
suspend fun DownloadedEpisodeLocator.findUri(podcast: String, filename: String): Uri? =
    withContext(dispatcher) { findDownloadUri(podcast, filename) }

// Deletes an episode's file; the index is rebuilt on the next lookup.
suspend fun DownloadedEpisodeLocator.deleteFile(podcast: String, filename: String) = withContext(dispatcher) {
    val uri = findDownloadUri(podcast, filename)
    if (uri != null && resolver.delete(uri, null, null) > 0) {
        cache = null
        indexVersion.value = (indexVersion.value as Int) + 1
    }
}

// The playing item and episode: the third and fourth fields of PlayerStateHolder's state, which DownloadRepository
// compares with download ids ("<item>" for a book, "<item>|<episode>" for an episode).
val PlayerStateHolder.playingItemId: String get() = (state.value as PlayerState).author ?: ""
val PlayerStateHolder.playingEpisodeId: String? get() = (state.value as PlayerState).itemId

// An episode's audio file name (its audio track's metadata.filename).
val PodcastEpisode.trackFilename: String
    get() = audioTrack?.get("metadata")?.jsonObject?.get("filename")?.jsonPrimitive?.contentOrNull ?: ""
