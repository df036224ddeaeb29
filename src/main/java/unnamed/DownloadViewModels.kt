package unnamed

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// What a book or an episode downloads: a book's title, author (its folder) and tracks; an episode's title, podcast
// (its folder), file name and audio url.
sealed interface DownloadTarget
class BookTarget(val title: String, val author: String, val tracks: List<AudioTrack>) : DownloadTarget
class EpisodeTarget(val title: String, val podcast: String, val filename: String, val url: String) : DownloadTarget

// The download button's view model (assisted: the item and episode ids): the item from the server, its download
// status from DownloadRepository's flows (the manager's downloads and the shared folders' index versions), and the
// repository's download and removal.
@OptIn(ExperimentalCoroutinesApi::class)
class ItemDownloadViewModel(
    private val api: ServerApi,
    private val repository: DownloadRepository,
    private val itemId: String,
    private val episodeId: String?,
) : BaseViewModel() {
    private val target: StateFlow<DownloadTarget?> = flow {
        emit(load())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The book's tracks (or the episode) as the repository sees them now; null until the item is loaded.
    val state: StateFlow<BookDownloads?> = combine(target, repository.downloadFlow, repository.combinedFlow) { target, _, _ -> target }
        .mapLatest { target -> target?.let { status(it) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private suspend fun load(): DownloadTarget? {
        val item = api.getItem(itemId, 1, null).getOrNull() ?: return null
        if (episodeId == null) {
            val book = item.media as? BookMedia ?: return null
            val tracks = book.tracks.map { track ->
                // index, metadata (its file name) and contentUrl supplied
                AudioTrack(1 or 4 or (1 shl 18), track.index, "", TrackMetadata(1, track.file.filename, null, null, null, 0, 0, 0, 0),
                    0, 0, 0, false, false, null, 0.0, 0, null, null, 0, null, null, null, 0.0, track.contentUrl ?: "")
            }
            return BookTarget(book.metadata.title ?: "", book.metadata.authorName ?: "", tracks)
        }
        val podcast = (item.media as? Podcast)?.metadata?.title ?: ""
        val episode = api.getPodcastEpisode(itemId, episodeId).getOrNull() ?: return null
        val track = episode.audioTrack ?: return null
        val filename = track["metadata"]?.jsonObject?.get("filename")?.jsonPrimitive?.contentOrNull ?: ""
        return EpisodeTarget(episode.title, podcast, filename, track["contentUrl"]?.jsonPrimitive?.contentOrNull ?: "")
    }

    private suspend fun status(target: DownloadTarget): BookDownloads = when (target) {
        is BookTarget -> repository.readPath(itemId, target.title, target.author, target.tracks)
        is EpisodeTarget -> repository.buildDownloadItem(itemId, episodeId, target.url, target.title, target.podcast, target.filename)
            .let { BookDownloads(it.status, listOf(it)) }
    }

    // A book: its tracks queued into its folder; an episode: its file into its podcast's folder.
    fun download() {
        val target = target.value ?: return
        viewModelScope.launch {
            val downloads = status(target)
            when (target) {
                is BookTarget -> repository.updateFolderInfo(itemId, target.title, target.author, downloads.items)
                is EpisodeTarget -> repository.createDownloadJob(downloads.items.single())
            }
        }
    }

    fun remove() {
        val target = target.value ?: return
        viewModelScope.launch {
            val downloads = status(target)
            when (target) {
                is BookTarget -> repository.removeItems(target.title, target.author, downloads.items)
                is EpisodeTarget -> repository.removeTrack(downloads.items.single())
            }
        }
    }
}

// The assisted factory of the download button's view model (HiltViewModelFactory's slot of SwitchingProvider index 34).
interface ItemDownloadViewModelFactory {
    fun create(itemId: String, episodeId: String?): ItemDownloadViewModel
}

// One entry of the downloads list: a book (its tracks' downloads) or an episode.
class DownloadEntry(val id: String, val title: String, val subtitle: String, val downloads: List<Download>) {
    val metadata: ItemMetadata get() = ShelfHelpers.parseItemJson(downloads.first())
}

// The downloads list's view model: the manager's downloads, one entry per book (its tracks grouped by the book's id) or
// episode, and their removal (a book's files from its folder, an episode's from its podcast's).
class DownloadsViewModel(private val repository: DownloadRepository) : BaseViewModel() {
    val entries: StateFlow<List<DownloadEntry>> = repository.downloadFlow.map { downloads ->
        downloads.groupBy { ShelfHelpers.parseItemJson(it).let { meta -> if (meta.isGroup) meta.groupKey else it.request.id } }
            .map { (id, group) ->
                val meta = ShelfHelpers.parseItemJson(group.first())
                DownloadEntry(id ?: "", if (meta.isGroup) meta.subtitle() else meta.displayTitle(), meta.secondaryLabel ?: "", group)
            }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun remove(entry: DownloadEntry) {
        viewModelScope.launch {
            val meta = entry.metadata
            val items = entry.downloads.map { download ->
                DownloadItem(statusOf(download.state), download.request.id, download.request.uri.toString(), meta.displayTitle(),
                    meta.secondaryLabel ?: "", ShelfHelpers.parseItemJson(download).filename ?: "")
            }
            if (meta.isGroup) repository.removeItems(meta.subtitle(), meta.secondaryLabel ?: "", items)
            else repository.removeTrack(items.single())
        }
    }
}
