/*
 * Runs the add-podcast flow against the server. loadPodcastFeed reads a feed and combines it with
 * the library's folders from the local cache into a draft for the form. addPodcast sends the
 * filled form to create the item and stores what the server returns. Both methods cast the untyped
 * fields back to their collaborators and turn a failed server result into a PodcastError draft.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import unnamed.NewPodcastDraft as PodcastDraft

// The add-podcast screen's server calls (kind 3), moved out unchanged from the R8-merged RepositoryCore (left out):
// first is the server API, second the holder of the local libraries' folders, third the local tables' repository.
class PodcastCalls {

    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Builds a CreatePodcastRequest from the draft and the form, sends it, and on success saves
     * the returned LibraryItem under the form's library before returning a created status that
     * carries the item id and feed URL.
     */
    suspend fun addPodcast(form: PodcastForm, draft: PodcastDraft): PodcastDraft {
        val folder = draft.folder
        // The path joins the folder path and directory name with "/", e.g. "/podcasts" and "Show"
        // give "/podcasts/Show".
        val path = folder.path + "/" + draft.directoryName
        val folderId = folder.id
        val title = draft.title
        val author = draft.author
        val description = draft.description
        // releaseDate, imageUrl, pageUrl and both ids come from the form, while the remaining
        // metadata comes from the draft.
        val releaseDate = form.releaseDate
        val genres = draft.genres
        val feedUrl = draft.feedUrl
        val imageUrl = form.imageUrl
        val pageUrl = form.pageUrl
        val itunesId = form.itunesId
        val artistId = form.artistId
        val language = draft.language
        val explicit = draft.explicit
        val type = draft.type
        val metadata = MediaMetadata(
            title, author, description, releaseDate, genres, feedUrl, imageUrl, pageUrl, itunesId, artistId,
            language, explicit, type
        )
        val autoDownload = draft.autoDownload
        val media = PodcastMediaRequest(metadata, autoDownload)
        val libraryId = form.libraryId
        val request = CreatePodcastRequest(path, folderId, libraryId, media)
        // The Result from createPodcast is read with isFailure and getOrNull rather than caught.
        val result = (first as ServerApi).createPodcast(request)
        // A failed Result yields null here, and so does a success whose value is null; both go to
        // the error branch below.
        val item = (if (result.isFailure) null else result.getOrNull()) as LibraryItem?
        if (item != null) {
            val itemStore = third as LibraryRepository
            // The item is saved locally before the created status is returned, so the local tables
            // hold it by then.
            itemStore.saveItem(item, form.libraryId)
            val created = CreatedPodcast(item.id, draft.feedUrl)
            val status = PodcastCreated(created)
            return PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
        }
        // On a null-valued success there is no exception, so the error status carries a null
        // message.
        val error = result.exceptionOrNull()
        val message = error?.message
        val status = PodcastError(message)
        return PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
    }

    suspend fun loadPodcastFeed(feedUrl: String, form: PodcastForm): PodcastDraft {
        var message: String? = null
        val result = (first as ServerApi).fetchPodcastFeed(PodcastFeedRequest(feedUrl))
        val feed = (if (result.isFailure) null else result.getOrNull()) as PodcastFeedResponse?
        if (feed != null) {
            val holder = second as PrefStringPref
            val folderCache = holder.content as FolderCache
            val libraryId = form.libraryId
            val queries = folderCache.queries
            val folderKey = QueryKeys.LIBRARY_FOLDERS
            val mapper = RowMapper(29.toByte())
            // fetchOne gives at most one cached row for the library; with none, folders stays
            // empty.
            val row = FolderQuery(queries, libraryId, mapper).fetchOne() as FolderRow?
            var folders: List<Any?> = emptyList()
            if (row != null) {
                // A folder list that fails to decode is treated as empty, which ends in "No
                // folders found".
                val decoded = runCatching {
                    val json = folderCache.json
                    val foldersJson = row.foldersJson
                    val serializer = FolderJson.serializer()
                    json.decode(ListSerializer(serializer), foldersJson) as List<*>
                }
                val items = decoded.getOrNull()
                if (items != null) {
                    // Each decoded FolderJson keeps only its id and path, as a Folder the form can
                    // offer.
                    folders = items.map { item ->
                        val folderJson = item as FolderJson
                        Folder(folderJson.id, folderJson.path)
                    }
                }
            }
            val draft: PodcastDraft
            // An empty list, whether from no row, a failed decode or a decoded empty list, becomes
            // an error even though the feed itself loaded.
            if (folders.isEmpty()) {
                val status = PodcastError("No folders found")
                draft = PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
            } else {
                val metadata = feed.podcast.metadata
                val title = metadata.title
                // Genres are split on commas and trimmed, so "News, Tech" gives ["News", "Tech"],
                // before normalizeTags.
                val genres = form.genres.split(",").map { it.trim() }
                // These genres come from the form's text, not from the feed; an empty field splits
                // to [""] before normalizeTags sees it.
                val cleanGenres = ListHelpers.normalizeTags(genres)
                val author = metadata.author
                val description = metadata.description
                val type = metadata.type
                val typeValue = type ?: "episodic"
                val language = metadata.language
                // Explicit only for the exact string "true". A missing type defaults to
                // "episodic".
                val explicit = metadata.explicit == "true"
                val feedLink = metadata.feedUrl
                // folders is non-empty on this branch, so firstOf always has an element to choose
                // from.
                val selected = ListHelpers.firstOf(folders) as Folder
                val ready = PodcastReady.INSTANCE
                // The error drafts pass mask 8190 (bits 1 to 12); this one passes 4096, only bit
                // 12, with real values in the other places, and title goes in twice.
                draft = PodcastDraft(
                    ready, title, author, description, cleanGenres, typeValue, language, explicit, feedLink,
                    folders, selected, title, 4096
                )
            }
            return draft
        }
        // Reached when the feed request failed or returned a null value; in the latter case
        // message stays null.
        val error = result.exceptionOrNull()
        if (error != null) {
            message = error.message
        }
        val status = PodcastError(message)
        return PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
    }

    constructor(api: ServerApi, holder: PrefStringPref, itemStore: LibraryRepository) {
        kind = 3
        first = api
        second = holder
        third = itemStore
    }
}
