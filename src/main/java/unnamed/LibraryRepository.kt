/*
 * Keeps a local SQL copy of library items in step with the server and with a work queue. Server
 * items come in through searchAndStore or refreshLibrary, are turned into LibraryItemEntity rows
 * by toEntity, and are written with their book or podcast media by runAfterTransaction. Before
 * local rows are dropped, refreshItems, updateFeedLinks and syncItem read the book media and
 * episodes still stored, and tell the queue what to remove or sync. deleteItem is the one path
 * that clears an item's row, media, podcast and episodes. loadLibraryIds drives a full refresh: it
 * drops items of unknown libraries, then refreshes each library concurrently.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.nullable

/**
 * Business logic for library management: refresh, sync, delete, and data loading.
 */
class LibraryRepository(
    private val api: ServerApi,
    config: LibraryConfig,
    private val idBuilder: ItemApiClient,
    private val json: JsonConverter,
    private val queue: WorkQueue,
    @JvmField val store: CombinedSource,
    private val mediaCache: MediaCache,
    private val databases: Store,
    private val episodeStore: EpisodeStore,
) {
    /**
     * Both query sets are taken once from config; every item read and write in this class goes
     * through itemDatabase.
     */
    private val itemDatabase = config.itemQueries
    private val libraryDatabase = config.libraryQueries

    // The podcast rows' store, which PlaybackSessionSyncer reads podcasts through.
    val podcastCache: Store get() = databases

    /**
     * Returns null when no BookEntity row exists; the stored JSON is decoded with a nullable
     * serializer, so a stored null also gives null.
     */
    fun loadBookMedia(mediaId: String): BookMedia? {
        return mediaCache.queries.selectById(mediaId).executeAsOneOrNull()?.let {
            mediaCache.json.decode(BookMedia.serializer().nullable, it.media)
        }
    }

    fun findItemEntity(itemId: String): LibraryItemEntity? {
        return itemDatabase.selectById(itemId).executeAsOneOrNull()
    }

    /**
     * Returns rows present locally but missing from fresh. For example, local ids {a, b, c} and
     * fresh {b} give [a, c]. Only removed items whose book media still decodes become CoverEntry
     * values for the queue, so this must run before those rows are deleted.
     */
    suspend fun refreshItems(
        libraryId: String,
        fresh: List<LibraryItemEntity>,
    ): List<LibraryItemEntity> {
        // Book and podcast rows are compared; only books (with cached media) go to the queue below.
        // Nothing is written to the database; the caller deletes the returned rows.
        val existing = itemDatabase.selectByLibrary(libraryId).executeAsList()
        val freshIds = fresh.map { it.id }.toSet()
        val deleted = existing.filter { it.id !in freshIds }
        // With nothing removed, the queue is not called at all.
        if (deleted.isEmpty()) return emptyList()

        val entries = deleted.mapNotNull { item ->
            val bookMedia = loadBookMedia(item.id) ?: return@mapNotNull null
            CoverEntry(
                item.id,
                item.title,
                item.author,
                bookMedia.tracks.map { it.file.filename },
            )
        }
        queue.removeBooks(entries)

        return deleted
    }

    /**
     * The queue is told about the item first, using the media still on disk. Then the item and its
     * media are deleted locally and cleared from the store, whatever branch ran.
     */
    suspend fun syncItem(itemId: String) {
        val item = itemDatabase.selectById(itemId).executeAsOneOrNull()

        // A book whose media row is missing reaches neither queue call and is just deleted below.
        if (item != null && item.isBook == 1L) {
            val bookMedia = loadBookMedia(itemId)
            if (bookMedia != null) {
                val books = bookMedia.tracks
                val title = item.title
                val id = item.id
                val author = item.author
                val items = books.map { book ->
                    val bookId = if (books.size == 1) id else idBuilder.pipeJoin(id, book.index.toString())
                    QueueItem(bookId, 29, book.file.filename)
                }
                queue.syncBook(title, author, items)
            }
        } else {
            queue.removeItem(itemId)
        }

        // deleteItem opens no transaction of its own, so callers wrap it to remove the item and
        // its media together.
        itemDatabase.transaction { deleteItem(itemId) }
        store.clearItem(itemId)
    }

    /**
     * Collects the library ids of all local items that are not in libraryIds, without duplicates,
     * and deletes every item of each. For example, items in L1, L2, L2 and L3 with libraryIds {L1}
     * give [L2, L3].
     */
    suspend fun deleteItemsNotIn(libraryIds: Set<String>) {
        // Libraries that still have local items but are no longer known
        val localIds = Query(
            1716342430,
            arrayOf("LibraryItemEntity"),
            itemDatabase.driver,
            "LibraryItemEntity.sq",
            "all",
            "SELECT LibraryItemEntity.id, LibraryItemEntity.libraryId, LibraryItemEntity.author, LibraryItemEntity.authorFirstLast, LibraryItemEntity.authorLastFirst, LibraryItemEntity.title, LibraryItemEntity.description, LibraryItemEntity.cover, LibraryItemEntity.updatedAt, LibraryItemEntity.rssFeed, LibraryItemEntity.isBook, LibraryItemEntity.inoId, LibraryItemEntity.duration, LibraryItemEntity.addedAt FROM LibraryItemEntity",
        ) { cursor ->
            LibraryItemEntity(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4)!!,
                cursor.getString(5)!!,
                cursor.getString(6)!!,
                cursor.getString(7)!!,
                cursor.getLong(8)!!,
                cursor.getString(9),
                cursor.getLong(10)!!,
                cursor.getString(11)!!,
                cursor.getDouble(12)!!,
                cursor.getLong(13)!!,
            )
        }.executeAsList()
            .asSequence()
            .map { it.libraryId }
            .filter { it !in libraryIds }
            .distinct()
            .toList()
        for (orphanId in localIds) {
            refreshItemsSync(orphanId)
        }
    }

    fun updateFeedLinks(libraryId: String, libraryItems: List<LibraryItem>) {
        // Only podcast rows (isBook == 0) are kept, since only they have stored episodes.
        val libraryIds = itemDatabase.selectByLibrary(libraryId).executeAsList().filter { it.isBook == 0L }

        // Episode IDs stored locally for the podcasts of this library
        val existingFeedIds = libraryIds.flatMap { item ->
            episodeStore.episodesFor(item.id)
        }.map { it.id }.toSet()

        // Episode IDs the server still reports
        val newFeedIds = libraryItems.mapNotNull {
            (it.media as? Podcast)?.episodes?.filterIsInstance<PodcastEpisode>()
        }.flatten().map { it.id }

        // Episodes stored locally but no longer reported are removed from the queue. For example,
        // local {e1, e2, e3} and server {e2} give [e1, e3]. This reads episodeStore, so it must
        // run before runAfterTransaction replaces the episodes.
        val allFeedIds = (existingFeedIds - newFeedIds.toSet()).toList()
        queue.removeEpisodes(allFeedIds)
    }

    /**
     * A failed close call is returned as is. If closing worked but refetching the item fails, the
     * local feed is cleared by hand, and success is still returned.
     */
    suspend fun fetchRssFeed(itemId: String, feedId: String): Result<Unit> {
        api.closeRssFeed(feedId)
            .onFailure { return Result.failure(it) }
        if (searchAndStore(itemId, "rssfeed").isFailure) {
            setItemError(itemId, null)
        }
        return Result.success(Unit)
    }

    /**
     * Removes the item row, its book media, its podcast row and its episodes. notifyQueries tells
     * SQLDelight listeners on LibraryItemEntity that the table changed, so flows such as
     * observeItem re-run.
     */
    fun deleteItem(itemId: String) {
        itemDatabase.driver.execute(-1960014720, "DELETE FROM LibraryItemEntity WHERE id = ?", 1) {
            bindString(0, itemId)
        }
        itemDatabase.notifyQueries(-1960014720) { emit -> emit("LibraryItemEntity") }
        mediaCache.deleteBook(itemId)
        databases.deletePodcast(itemId)
        episodeStore.queries.deleteByItemId(itemId)
    }

    fun observeItem(itemId: String): FlowMapper<LibraryItemEntity?> {
        // asFlow re-runs selectById whenever its table is notified, so the flow emits null once
        // the row is gone.
        return FlowMapper(itemDatabase.selectById(itemId).asFlow(), Dispatchers.IO, 1)
    }

    fun saveItem(item: LibraryItem, libraryId: String) {
        // The item row and its media writes share one transaction.
        itemDatabase.transaction { runAfterTransaction(item, libraryId) }
    }

    /**
     * Writes an item and its book or podcast media to the local database.
     */
    fun runAfterTransaction(item: LibraryItem, libraryId: String) {
        val ld = episodeStore.queries

        val itemId = item.id
        val itemMedia = item.media

        // Expects to run inside a transaction, as saveItem and refreshLibrary call it.
        itemDatabase.upsertLibraryItem(toEntity(item, libraryId))

        // Each branch deletes the other media kind for the same id, so an item that changes
        // between book and podcast leaves no stale rows.
        if (itemMedia is BookMedia) {
            val bookQueries = mediaCache.queries
            val row = BookEntity(itemId, mediaCache.json.encode(BookMedia.serializer(), itemMedia))
            bookQueries.driver.execute(
                -1948138097,
                "INSERT OR REPLACE INTO BookEntity(libraryItemId, media)\nVALUES (?, ?)",
                2,
            ) {
                bindString(0, row.libraryItemId)
                bindString(1, row.media)
            }
            bookQueries.notifyQueries(-1948138097) { emit -> emit("BookEntity") }
            databases.deletePodcast(itemId)
            ld.deleteByItemId(itemId)
        } else {
            // Any media that is not BookMedia is cast to Podcast; another type would throw
            // ClassCastException here.
            val podcastMedia = itemMedia as Podcast
            mediaCache.deleteBook(itemId)
            val podcastQueries = databases.queries
            // Store the podcast without its episodes; those are written separately
            val stripped = podcastMedia.copy(libraryItemId = itemId, episodes = emptyList())
            val row = PodcastEntity(itemId, databases.json.encode(PodcastSerializer.INSTANCE, stripped))
            podcastQueries.driver.execute(
                186837810,
                "INSERT OR REPLACE INTO PodcastEntity (libraryItemId, media) VALUES (?, ?)",
                2,
            ) {
                bindString(0, row.libraryItemId)
                bindString(1, row.media)
            }
            podcastQueries.notifyQueries(186837810) { emit -> emit("PodcastEntity") }
            val episodes = podcastMedia.episodes
            // Episodes are replaced as a whole inside their own transaction, so the old list is
            // not merged with the new one.
            ld.transaction { episodeStore.replaceEpisodes(itemId, episodes) }
        }
    }

    /**
     * Opens an RSS feed for an item and refreshes the item afterwards.
     */
    suspend fun openRssFeed(itemId: String, options: RssFeedOptions): Result<RssFeed> {
        // Without a selected server, a fixed default URL is sent as the server address.
        val serverUrl = readSetting(SelectedServer)?.url ?: "https://audiobooks.dev/"
        val metadata = FeedMetadata(options.ownerName, options.ownerEmail, options.preventIndexing)
        val request = OpenFeedRequest(serverUrl, options.slug, metadata)
        val response = api.openRssFeed(itemId, request)
            .getOrElse { return Result.failure(it) }
        // If refetching the item fails, the returned feed is written to the local row directly, so
        // the item still shows the open feed.
        if (searchAndStore(itemId, "rssfeed").isFailure) {
            setItemError(itemId, response.feed)
        }
        return Result.success(response.feed)
    }

    /**
     * Stores the given RSS feed (or none) on the local item.
     */
    fun setItemError(itemId: String, feed: RssFeed?) {
        // Does nothing when the item is not stored locally; a null feed clears the rssFeed column.
        val item = findItemEntity(itemId) ?: return
        val feedJson = if (feed != null) json.encode(RssFeed.serializer(), feed) else null
        itemDatabase.upsertLibraryItem(item.copy(rssFeed = feedJson))
    }

    /**
     * Fetches an item from the server and stores it locally.
     */
    suspend fun searchAndStore(itemId: String, include: String): Result<LibraryItem> {
        // The item is saved only on success, under the libraryId the server returns; a failure is
        // returned unchanged.
        return api.getItem(itemId, include).onSuccess { fetched ->
            saveItem(fetched, fetched.libraryId)
        }
    }

    /**
     * Refreshes a single library: fetches its items from the server, stores them
     * and removes local items the server no longer has.
     */
    suspend fun refreshLibrary(libraryId: String): Result<Unit> {
        return try {
            // A library with no items on the server returns early, and its local items stay in
            // place.
            val itemIds = fetchRemoteIds(libraryId)
                .getOrElse { return Result.failure(it) }
            if (itemIds.isEmpty()) return Result.success(Unit)

            // A failure on any single item fails the whole library refresh, and nothing is
            // written.
            val fetched = mapConcurrently(itemIds) { itemId -> api.getItem(itemId).getOrThrow() }
            if (fetched.isFailure) {
                return Result.failure(requireNotNull(fetched.exceptionOrNull()))
            }
            val result = fetched.getOrThrow()

            val libraryItems = result.map { item ->
                toEntity(item, libraryId)
            }

            // The order matters: updateFeedLinks and refreshItems read episodes and book media
            // that the transaction below deletes or replaces.
            updateFeedLinks(libraryId, result)

            val deletedItems = refreshItems(libraryId, libraryItems)

            // Deleting removed items and upserting every fetched item share one transaction, so
            // readers never see a half-refreshed library.
            itemDatabase.transaction {
                deletedItems.forEach { deleteItem(it.id) }
                result.forEach { runAfterTransaction(it, libraryId) }
            }

            Result.success(Unit)
        } catch (error: Throwable) {
            // Cancellation is rethrown so it reaches the caller's scope; any other error becomes a
            // failed Result.
            if (error is CancellationException) throw error
            Result.failure(error)
        }
    }

    /**
     * Refreshes every library concurrently.
     * Returns the IDs that refreshed and the failures separately.
     */
    suspend fun loadLibraryIds(): LoadResult {
        // Ids come ordered by displayOrder, then id.
        val libraryIds = Query(
            -176377465,
            arrayOf("LibraryEntity"),
            libraryDatabase.driver,
            "LibraryEntity.sq",
            "allIds",
            "SELECT id FROM LibraryEntity\nORDER BY displayOrder ASC, id ASC",
        ) { cursor -> cursor.getString(0)!! }.executeAsList()
        val libraryIdSet = libraryIds.toSet()

        // Items of libraries that are no longer stored are removed before any refresh starts.
        deleteItemsNotIn(libraryIdSet)

        val results = coroutineScope {
            // refreshLibrary turns errors into failed Results, so one failing library does not
            // cancel its siblings. awaitAll keeps input order, so results[i] belongs to
            // libraryIds[i].
            libraryIds.map { libraryId -> async { refreshLibrary(libraryId) } }.awaitAll()
        }

        val errors = results.withIndex().map { (i, r) ->
            r.exceptionOrNull()?.let { LibraryRefreshError(libraryIds[i], it) }
        }.filterNotNull()

        // A successful Result<Unit> holds Unit, which is not null, so each successful library id
        // is kept.
        val successful = results.withIndex().map { (i, r) ->
            if (r.getOrNull() != null) libraryIds[i] else null
        }.filterNotNull()

        return LoadResult(successful.toSet(), errors)
    }

    /**
     * Fetches the IDs of all items of a library from the server.
     */
    suspend fun fetchRemoteIds(libraryId: String): Result<List<String>> {
        // All five optional query arguments are passed as null.
        return api.getLibraryItems(libraryId, null, null, null, null, null).map { result ->
            result.libraryItems.map { it.id }
        }
    }

    /**
     * Removes all local items of a library.
     */
    fun refreshItemsSync(libraryId: String) {
        // All deletions share one transaction, and the store entries are cleared only after it
        // commits.
        val itemIds = itemDatabase.selectByLibrary(libraryId).executeAsList().map { it.id }
        if (itemIds.isNotEmpty()) {
            itemDatabase.transaction { itemIds.forEach { deleteItem(it) } }
            for (itemId in itemIds) {
                store.clearItem(itemId)
            }
        }
    }

    /**
     * Converts a server item to a LibraryItemEntity for local storage.
     */
    fun toEntity(item: LibraryItem, libraryId: String): LibraryItemEntity {
        val itemMedia = item.media
        val itemId = item.id
        if (itemMedia is BookMedia) {
            val meta = itemMedia.metadata
            // A null or blank authorName falls back to the authors' names joined with ", ". For
            // example, authors A and B give "A, B", which is also used for the last-first sort
            // name when authorNameLastFirst is blank.
            val name = meta.authorName?.takeUnless { it.isBlank() }
                ?: meta.authors.joinToString { it.name }
            val sortName = meta.authorNameLastFirst?.takeUnless { it.isBlank() } ?: name
            // Takes the ino of the first audio file, or an empty string when there are no audio
            // files.
            val inoId = itemMedia.audioFiles.firstOrNull()?.ino ?: ""
            val title = meta.title ?: ""
            val description = meta.description ?: ""
            return LibraryItemEntity(
                id = itemId,
                libraryId = libraryId,
                author = name,
                authorFirstLast = name,
                authorLastFirst = sortName,
                title = title,
                description = description,
                cover = idBuilder.coverUrl(itemId, item.updatedAt),
                updatedAt = item.updatedAt,
                rssFeed = if (item.rssFeed != null) json.encode(RssFeed.serializer(), item.rssFeed) else null,
                isBook = 1L,
                inoId = inoId,
                duration = itemMedia.duration ?: 0.0,
                addedAt = item.addedAt,
            )
        }
        // Podcast rows leave both author-order columns and inoId empty and store a duration of
        // 0.0.
        val meta = (itemMedia as Podcast).metadata
        return LibraryItemEntity(
            id = itemId,
            libraryId = libraryId,
            author = meta.author ?: "",
            authorFirstLast = "",
            authorLastFirst = "",
            title = meta.title ?: "",
            description = meta.description ?: "",
            cover = idBuilder.coverUrl(itemId, item.updatedAt),
            updatedAt = item.updatedAt,
            rssFeed = if (item.rssFeed != null) json.encode(RssFeed.serializer(), item.rssFeed) else null,
            isBook = 0L,
            inoId = "",
            duration = 0.0,
            addedAt = item.addedAt,
        )
    }

    /**
     * Stores an item under its own library.
     */
    fun persistItem(item: LibraryItem) {
        // Unlike saveItem, the library comes from the item itself.
        saveItem(item, item.libraryId)
    }
}
