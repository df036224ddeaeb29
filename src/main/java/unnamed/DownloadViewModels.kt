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

// What an episode downloads: its title, podcast (its folder), file name and audio url.
class EpisodeTarget(val title: String, val podcast: String, val filename: String, val url: String)

// An episode's download button's view model (assisted: the item and episode ids; a book's download is its detail's,
// StateHolderViewModel's): the episode from the server, its download status from DownloadRepository's flows (the
// manager's downloads and the shared folders' index versions), and the repository's download and removal.
@OptIn(ExperimentalCoroutinesApi::class)
class ItemDownloadViewModel(
    private val api: ServerApi,
    private val repository: DownloadRepository,
    private val itemId: String,
    private val episodeId: String?,
) : BaseViewModel() {
    private val target: StateFlow<EpisodeTarget?> = flow {
        emit(load())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The episode as the repository sees it now; null until it is loaded.
    val state: StateFlow<BookDownloads?> = combine(target, repository.downloadFlow, repository.combinedFlow) { target, _, _ -> target }
        .mapLatest { target -> target?.let { status(it) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private suspend fun load(): EpisodeTarget? {
        val item = api.getItem(itemId, 1, null).getOrNull() ?: return null
        if (episodeId == null) return null
        val podcast = (item.media as? Podcast)?.metadata?.title ?: ""
        val episode = api.getPodcastEpisode(itemId, episodeId).getOrNull() ?: return null
        val track = episode.audioTrack ?: return null
        val filename = track["metadata"]?.jsonObject?.get("filename")?.jsonPrimitive?.contentOrNull ?: ""
        return EpisodeTarget(episode.title, podcast, filename, track["contentUrl"]?.jsonPrimitive?.contentOrNull ?: "")
    }

    private suspend fun status(target: EpisodeTarget): BookDownloads =
        repository.buildDownloadItem(itemId, episodeId, target.url, target.title, target.podcast, target.filename)
            .let { BookDownloads(it.status, listOf(it)) }

    // The episode's file into its podcast's folder.
    fun download() {
        val target = target.value ?: return
        viewModelScope.launch { repository.createDownloadJob(status(target).items.single()) }
    }

    fun remove() {
        val target = target.value ?: return
        viewModelScope.launch { repository.removeTrack(status(target).items.single()) }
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
