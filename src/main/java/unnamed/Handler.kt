package unnamed

import kotlin.coroutines.Continuation
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

// The book detail's state from the latest values of its five flows (StateHolderViewModel, through CombinedSource kind
// 22): the item's row with its book media, the item's progress row, the downloads and the download folders' versions
// (which only wake it: the tracks' downloads are read anew), and the signed-in user. The book's tracks' downloads come
// from the download repository (registry.state), as the book's title and author name its folder.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class Handler(private val registry: ModuleRegistry, private val id: String, completion: Continuation<*>?) :
    suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? {
        val (item, media) = values[0] as Pair<LibraryItemEntity?, BookMedia?>
        val progress = values[1] as ProgressEntity?
        val user = values[4] as SessionUser?
        if (item == null) {
            return UiState(null, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, false,
                false, null, null, null, 0x1fffff)
        }
        val meta = media?.metadata ?: BookMedia.Metadata()
        val duration = media?.duration ?: item.duration
        val current = progress?.currentTime ?: 0.0
        val feed = item.rssFeed?.let { (registry.source as LibraryRepository).store.json.decodeFromString(RssFeed.serializer(), it) }
        val generatedRssFeed = Pagination(feed?.id, feed?.feedUrl, feed?.let {
            FeedOwner(it.meta?.get("ownerName")?.jsonPrimitive?.contentOrNull, it.meta?.get("ownerEmail")?.jsonPrimitive?.contentOrNull,
                it.meta?.get("preventIndexing")?.jsonPrimitive?.booleanOrNull ?: false)
        })
        val tracks = media?.tracks.orEmpty().map { track ->
            // index, metadata (its file name) and contentUrl supplied
            AudioTrack(1 or 4 or (1 shl 18), track.index, "", TrackMetadata(1, track.file.filename, null, null, null, 0, 0, 0, 0),
                0, 0, 0, false, false, null, 0.0, 0, null, null, 0, null, null, null, 0.0, track.contentUrl ?: "")
        }
        val downloads = if (tracks.isEmpty()) BookDownloads(NotDownloaded, emptyList())
            else (registry.state as DownloadRepository).readPath(id, item.title, item.author, tracks)
        return UiState(ProvidedState.INSTANCE, ApiStates.Idle, item.author, meta.narratorName ?: meta.narrators.joinToString(),
            item.title, meta.subtitle ?: "", DateTimeConverter.formatDuration(duration, false),
            DateTimeConverter.formatDuration((duration - current).coerceAtLeast(0.0), false), item.cover, item.description,
            meta.publishedYear ?: "", meta.publisher ?: "", meta.genres.joinToString(), meta.language ?: "",
            ((progress?.progress ?: 0.0) * 100).toInt(), false, tracks.size == 1, user != null && (user.isAdmin || user.canUpdate),
            generatedRssFeed, Download(downloads.items.singleOrNull() ?: DownloadItem(downloads.status)), Downloads(downloads.items))
    }
}
