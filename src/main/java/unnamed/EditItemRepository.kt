package unnamed

import android.content.ContentResolver
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonArray
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The item repository of the item editor: loads an item into the editor's state, saves its details, and runs
// its cover and tool calls, on the server first; a changed item is then read back into the local tables.
class EditItemRepository(@JvmField val api: ServerApi, @JvmField val library: LibraryRepository) {

    // The editor's state for the item on the server (its details, files, episodes and cover).
    suspend fun load(state: EditItemUiState): Result<EditItemUiState> = api.getItem(state.itemId).map { item ->
        val media = item.media
        val kind = if (media is Podcast) MediaKind.Podcast else MediaKind.Book
        val details = if (media is BookMedia) {
            val m = media.metadata
            Details(m.title.orEmpty(), m.subtitle.orEmpty(), m.authors.map { it.name }, m.narrators,
                m.series.map { SeriesEntry(it.name, it.sequence.orEmpty()) }, m.genres, media.tags, m.publishedYear.orEmpty(),
                m.publisher.orEmpty(), m.description.orEmpty(), m.isbn.orEmpty(), m.asin.orEmpty(), m.language.orEmpty(),
                m.explicit, m.abridged, "", "", "", "", "")
        } else {
            val m = (media as Podcast).metadata
            Details(m.title.orEmpty(), "", emptyList<String>(), emptyList<String>(), emptyList<Any>(), m.genres ?: emptyList<String>(),
                media.tags ?: emptyList<String>(), "", "", m.description.orEmpty(), "", "", "", false, false, m.author.orEmpty(),
                m.feedUrl.orEmpty(), m.itunesId?.toString().orEmpty(), m.releaseDate.orEmpty(), "")
        }
        val schedule = if (media is Podcast) PodcastScheduleForm(media.autoDownloadSchedule.orEmpty(), media.maxEpisodesToKeep.toString(),
            media.maxNewEpisodesToDownload.toString(), media.autoDownloadEpisodes) else PodcastScheduleForm()
        // a book's files are its audio files, named by their tracks
        val files = if (media is BookMedia) media.audioFiles.map { file ->
            EditFile(file.ino, media.tracks.firstOrNull { it.index == file.index }?.file?.filename ?: file.ino)
        } else emptyList()
        val episodes = if (media is Podcast) media.episodes else emptyList<Any>()
        val coverPath = if (media is BookMedia) media.coverPath else (media as Podcast).coverPath
        EditItemUiState(InitialBackupState.INSTANCE, item.id, kind, coverPath.orEmpty(), null, AudiobookSyncClient.baseUrl.trimEnd('/'), state.currentTab,
            details, details, schedule, schedule, state.scheduleMode, state.simpleScheduleBuilder, null, emptyList<Any>(), episodes,
            state.episodeUpdate, files, state.match, state.coverSearch, false, false, false, null, null, state.seriesSuggestions)
    }

    // Saves the details on the server (PATCH the item's media), then reads the item back into the local tables.
    suspend fun save(itemId: String, kind: MediaKind, details: Details): Result<Unit> {
        val metadata = if (kind == MediaKind.Podcast) JsonObject(mapOf(
            "title" to JsonPrimitive(details.title), "author" to JsonPrimitive(details.author),
            "description" to JsonPrimitive(details.description), "feedUrl" to JsonPrimitive(details.rssFeedUrl),
            "releaseDate" to JsonPrimitive(details.releaseDate), "genres" to strings(details.genres)))
        else JsonObject(mapOf(
            "title" to JsonPrimitive(details.title), "subtitle" to JsonPrimitive(details.subtitle),
            "authors" to JsonArray(details.authors.map { JsonObject(mapOf("name" to JsonPrimitive(it.toString()))) }),
            "narrators" to strings(details.narrators),
            "series" to JsonArray(details.series.map { (it as SeriesEntry).let { s -> JsonObject(mapOf("name" to JsonPrimitive(s.name), "sequence" to JsonPrimitive(s.sequence))) } }),
            "genres" to strings(details.genres), "publishedYear" to JsonPrimitive(details.publishedYear),
            "publisher" to JsonPrimitive(details.publisher), "description" to JsonPrimitive(details.description),
            "isbn" to JsonPrimitive(details.isbn), "asin" to JsonPrimitive(details.asin), "language" to JsonPrimitive(details.language),
            "explicit" to JsonPrimitive(details.explicit), "abridged" to JsonPrimitive(details.abridged)))
        return api.updateItemMedia(itemId, ItemMediaRequest(metadata, details.tags.map { it.toString() })).map { }.andStore(itemId)
    }

    // The cover upload's work (CoverUploadCoroutine): the picture read through the resolver and uploaded as the
    // item's cover, then the editor's state reloaded (as it was when the upload fails).
    fun load(state: EditItemUiState, uri: Uri, resolver: ContentResolver, settings: Any?, completion: Continuation<Any?>): Any? =
        suspend {
            val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            val part = MultipartBody.Part.createFormData("cover", "cover", bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
            api.uploadItemCover(state.itemId, part).map { }.andStore(state.itemId).fold({ load(state).getOrDefault(state) }, { state })
        }.startCoroutineUninterceptedOrReturn(completion)

    // Sets the cover from a picture's URL (the server fetches it).
    suspend fun coverFromUrl(itemId: String, url: String): Result<Unit> =
        api.uploadCoverFromUrl(itemId, CoverFromUrlRequest(url)).map { }.andStore(itemId)

    suspend fun removeCover(itemId: String): Result<Unit> = api.deleteItemCover(itemId).map { }.andStore(itemId)

    suspend fun scan(itemId: String): Result<Unit> = api.scanItem(itemId).andStore(itemId)

    suspend fun embed(itemId: String): Result<Unit> = api.embedMetadata(itemId)

    suspend fun deleteFile(itemId: String, ino: String): Result<Unit> = api.deleteItemFile(itemId, ino).andStore(itemId)

    // Deletes the item on the server (hard: its files too) and from the local tables.
    suspend fun deleteItem(itemId: String, hard: Boolean): Result<Unit> =
        api.deleteItem(itemId, if (hard) 1 else 0).onSuccess { library.deleteItem(itemId) }


    // The providers' matches for a book (by title and author) or a podcast (by its title).
    suspend fun searchMatch(kind: MediaKind, title: String, author: String): Result<MatchState> =
        if (kind == MediaKind.Podcast) api.searchPodcasts(title, "itunes").map { found ->
            PodcastSearchState(emptyList<Any>(), "itunes", title, found.map { r ->
                PodcastResult(r.title, r.artistName, r.feedUrl, r.id, r.releaseDate, r.explicit, r.cover, r.genres) }, null, true, false)
        } else api.searchBooks("google", title, author, null, null).map { found ->
            BookSearchState(emptyList<Any>(), "google", title, found, null, true, null, false)
        }

    // Applies the match: the item's details from the provider's best result (the server matches by the title and
    // author); then the item is read back into the local tables.
    suspend fun match(itemId: String, state: EditItemUiState): Result<Unit> {
        val details = state.details
        return api.matchItem(itemId, MatchItemRequest("google", details.title, details.authors.joinToString(), null, null, true)).map { }.andStore(itemId)
    }

    // Applies a podcast's reviewed match: its chosen fields (the matched values as edited in the review) and its
    // cover; then the item is read back into the local tables.
    suspend fun applyPodcastMatch(itemId: String, review: PodcastReview): Result<Unit> {
        val chosen = review.selectedFields
        val d = review.display
        val metadata = mutableMapOf<String, kotlinx.serialization.json.JsonElement>()
        if (PodcastField.Title in chosen) metadata["title"] = JsonPrimitive(d.title)
        if (PodcastField.Author in chosen) metadata["author"] = JsonPrimitive(d.author)
        if (PodcastField.Genres in chosen) metadata["genres"] = strings(review.match.genres)
        if (PodcastField.RssFeedUrl in chosen) metadata["feedUrl"] = JsonPrimitive(d.rssFeedUrl)
        if (PodcastField.ItunesId in chosen) metadata["itunesId"] = JsonPrimitive(d.itunesId?.toIntOrNull())
        if (PodcastField.ReleaseDate in chosen) metadata["releaseDate"] = JsonPrimitive(d.releaseDate)
        if (PodcastField.Explicit in chosen) metadata["explicit"] = JsonPrimitive(d.explicit)
        val cover = review.match.cover
        if (PodcastField.Cover in chosen && !cover.isNullOrBlank()) {
            api.uploadCoverFromUrl(itemId, CoverFromUrlRequest(cover)).exceptionOrNull()?.let { return Result.failure(it) }
        }
        return api.updateItemMedia(itemId, ItemMediaRequest(JsonObject(metadata))).map { }.andStore(itemId)
    }

    // The cover pictures found for the title and author.
    suspend fun searchCovers(title: String, author: String, kind: MediaKind): Result<List<String>> =
        api.searchCovers(title, author, "google", if (kind == MediaKind.Podcast) 1 else 0).map { it.results }

    // The server's verdict on a schedule's cron expression: null when it takes it, else the message to show.
    suspend fun checkCron(expression: String): String? =
        if (expression.isBlank()) "Invalid cron expression"
        else api.validateCron(ValidateCronRequest(expression.trim())).exceptionOrNull()?.let { "Invalid cron expression" }

    // Saves a podcast's download schedule and episode limits on the server (a limit that is not a number is left out).
    suspend fun saveSchedule(itemId: String, form: PodcastScheduleForm): Result<Unit> =
        api.updateItemMedia(itemId, ItemMediaRequest(null, null, null, form.autoDownloadEpisodes, form.cronExpression.trim(),
            form.maxEpisodesToKeepInput.trim().toIntOrNull(), form.maxNewEpisodesToDownloadInput.trim().toIntOrNull())).map { }.andStore(itemId)

    // The feed's episodes that the podcast does not hold yet (by title).
    suspend fun feedEpisodes(feedUrl: String, held: List<*>): Result<List<JsonObject>> {
        val titles = held.mapNotNull { (it as? Episode)?.title }.toSet()
        return api.fetchPodcastFeed(PodcastFeedRequest(feedUrl)).map { response ->
            response.podcast.episodes.filter { (it["title"] as? JsonPrimitive)?.content !in titles }
        }
    }

    // The server downloads the chosen feed episodes into the podcast; the item is then read back.
    suspend fun downloadEpisodes(itemId: String, episodes: List<JsonObject>): Result<Unit> =
        api.downloadEpisodes(itemId, episodes.map { e ->
            EpisodeDownloadRequest((e["title"] as? JsonPrimitive)?.content.orEmpty(), (e["description"] as? JsonPrimitive)?.content,
                (e["pubDate"] as? JsonPrimitive)?.content, e["enclosure"] as? JsonObject)
        }).andStore(itemId)

    private fun strings(list: List<*>) = JsonArray(list.map { JsonPrimitive(it.toString()) })

    private suspend fun Result<Unit>.andStore(itemId: String): Result<Unit> =
        if (isSuccess) library.searchAndStore(itemId, "").map { } else this
}

// A file of the item in the editor's Files list: its inode (the server's file id) and its name.
data class EditFile(@JvmField val ino: String, @JvmField val name: String)
