package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

// One library of the home screen (a tab): its id, name, kind and its items in the chosen order.
data class LibraryPage(val id: String, val name: String, val isBookLibrary: Boolean, val items: List<HomeItem>)

// An item of the home screen's list: the local row's id, title, author, cover and the progress (0..1).
data class HomeItem(val id: String, val title: String, val author: String, val cover: String, val isBook: Boolean,
    val progress: Double, val addedAt: Long)

// The local tables' reads that the browsing screens need (values as parameters).
fun <T> BaseQueries.rows(sql: String, args: List<String>, row: (SqlCursor) -> T): List<T> =
    driver.executeQuery(null, sql, { cursor ->
        val out = ArrayList<T>()
        while (cursor.next().value) out.add(row(cursor))
        QueryResult.Value(out)
    }, args.size) { args.forEachIndexed { i, a -> bindString(i, a) } }.value

// The home screen's view model: the catalogue synced from the server at every sign-in and on the refresh action
// (the libraries admin repository's sync: the libraries, then DeferredCallCoroutine's items), the libraries and their
// items read from the local tables, and the list/grid and sort preferences kept in the settings store.
class HomeScreenViewModel(private val component: AppComponent) : BaseViewModel() {
    private val database = component.userPreferences.get() as AppDatabase
    @Suppress("UNCHECKED_CAST")
    private val settings = component.preferencesProvider.get() as DataStore<Preferences>

    @JvmField val uiState = MutableStateFlow(HomeUiState(UserPreferences(null, 7), emptyList<LibraryPage>(), 17))

    init {
        viewModelScope.launch {
            settings.data.map { UserPreferences.read(it) }.distinctUntilChanged().collect { prefs ->
                uiState.update { HomeUiState.copy(it, null, prefs, 0, null, null, 29) }
                reload()
            }
        }
        // the view model outlives a sign-out (its store is the activity's): each sign-in syncs, not its creation
        viewModelScope.launch {
            settings.data.map { !it[SessionStore.ACCESS_TOKEN].isNullOrEmpty() || !it[SessionStore.TOKEN].isNullOrEmpty() }
                .distinctUntilChanged().filter { it }.collect { refresh() }
        }
    }

    // The server's libraries and items into the local tables, then shown.
    fun refresh() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { (component.libraryAdminRepository.get() as LibraryAdminRepository).sync() }
            reload()
            uiState.update { HomeUiState.copy(it, ProvidedState.INSTANCE, null, 0, null, null, 30) }
        }
    }

    // The local tables read again (after a refresh, a change of preferences, or a return from a detail).
    fun reload() {
        viewModelScope.launch {
            val prefs = uiState.value.prefs
            val pages = withContext(Dispatchers.IO) { pages(prefs) }
            uiState.update { state ->
                val active = pages.firstOrNull { it.id == state.activeLibraryId } ?: pages.firstOrNull()
                HomeUiState.copy(state, null, null, pages.indexOf(active).coerceAtLeast(0), active?.id, pages, 3)
            }
        }
    }

    fun selectLibrary(page: Int) {
        uiState.update { HomeUiState.copy(it, null, null, page, (it.librariesUiState[page] as LibraryPage).id, null, 19) }
    }

    fun switchListView(option: SwitchListView) = savePrefs(uiState.value.prefs.copy(isListView = option.isListView))

    fun sortBy(label: String) = savePrefs(uiState.value.prefs.copy(sort = label))

    private fun savePrefs(prefs: UserPreferences) {
        viewModelScope.launch { settings.edit { UserPreferences.write(it, prefs) } }
    }

    private fun pages(prefs: UserPreferences): List<LibraryPage> {
        val libraries = database.libraryQueries.rows(
            "SELECT id, name, isBookLibrary FROM LibraryEntity ORDER BY displayOrder ASC, id ASC", emptyList()
        ) { Triple(it.getString(0)!!, it.getString(1)!!, it.getLong(2)!! == 1L) }
        val progress = database.progressQueries.rows(
            "SELECT libraryItemId, progress FROM ProgressEntity WHERE episodeId IS NULL", emptyList()
        ) { it.getString(0)!! to it.getDouble(1)!! }.toMap()
        val sort = SortFields.parseSortField(prefs.sort)
        return libraries.map { (id, name, isBook) ->
            val items = database.itemQueries.selectByLibrary(id).executeAsList().map {
                HomeItem(it.id, it.title, it.author, it.cover, it.isBook == 1L, progress[it.id] ?: 0.0, it.addedAt)
            }
            LibraryPage(id, name, isBook, when (sort) {
                SortOption.Title -> items.sortedBy { it.title.lowercase() }
                SortOption.Author -> items.sortedBy { it.author.lowercase() }
                SortOption.Progress -> items.sortedByDescending { it.progress }
                else -> items.sortedByDescending { it.addedAt }
            })
        }
    }
}

// An item's detail (a book or a podcast): the item fetched from the server into the local tables, the book's
// metadata and progress as a BookUiState with its RSS feed, or the podcast's episodes; the progress actions
// (ServerApi.updateProgress, then the local ProgressEntity row) and the RSS feed's open and close
// (LibraryRepository.openRssFeed / fetchRssFeed).
class ItemDetailViewModel(private val component: AppComponent, args: ScreenArgs) : BaseViewModel() {
    @JvmField val id: String = args.id
    private val database = component.userPreferences.get() as AppDatabase
    private val repository = component.libraryRepository()
    private val api = (component.serverApi.get() as ServerApi)
    private val json = component.jsonCodec.get() as Json

    @JvmField val state = MutableStateFlow(BookUiState(DefaultState.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "",
        0, false, false, false, Pagination(127), Download(null, 63, null), Downloads(), 0x1fffff))
    @JvmField val isBook = MutableStateFlow<Boolean?>(null)
    @JvmField val libraryId = MutableStateFlow("")
    @JvmField val episodes = MutableStateFlow<List<EpisodeRow>>(emptyList())
    @JvmField val finished = MutableStateFlow(false)
    @JvmField val message = MutableStateFlow<String?>(null)
    // the item's open RSS feed (with its owner in its meta), or none
    @JvmField val feed = MutableStateFlow<RssFeed?>(null)

    init {
        viewModelScope.launch { withContext(Dispatchers.IO) { repository.searchAndStore(id, "rssfeed") } }
        // the item's local rows and its episodes' read again as they change (the fetch above, a sync, an editor's save)
        viewModelScope.launch {
            merge(repository.observeItem(id).distinctUntilChanged(),
                component.sessionBridge().episodesQuery(id).asFlow().mapToList(Dispatchers.IO).distinctUntilChanged()).collect { load() }
        }
    }

    private suspend fun load() {
        val item = withContext(Dispatchers.IO) { repository.findItemEntity(id) } ?: return
        libraryId.value = item.libraryId
        val progress = withContext(Dispatchers.IO) {
            database.progressQueries.rows(
                "SELECT progress, isFinished, currentTime, duration FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL", listOf(id)
            ) { listOf(it.getDouble(0)!!, it.getLong(1)!!.toDouble(), it.getDouble(2)!!, it.getDouble(3)!!) }.firstOrNull()
        }
        finished.value = progress != null && progress[1] == 1.0
        val feed = item.rssFeed?.let { json.decodeFromString(RssFeed.serializer(), it) }
        val rss = if (feed != null) Pagination(feed.id, feed.feedUrl) else Pagination(127)
        this.feed.value = feed
        if (item.isBook == 1L) {
            val media = withContext(Dispatchers.IO) { repository.loadBookMedia(id) }
            val meta = media?.metadata ?: BookMedia.Metadata()
            val duration = media?.duration ?: item.duration
            val current = progress?.get(2) ?: 0.0
            state.value = BookUiState(ProvidedState.INSTANCE, ApiStates.Idle, item.author, meta.narratorName ?: meta.narrators.joinToString(),
                item.title, meta.subtitle ?: "", DateTimeConverter.formatDuration(duration, false), DateTimeConverter.formatDuration((duration - current).coerceAtLeast(0.0), false), item.cover,
                item.description, meta.publishedYear ?: "", meta.publisher ?: "", meta.genres.joinToString(), meta.language ?: "",
                ((progress?.get(0) ?: 0.0) * 100).toInt(), false, (media?.tracks?.size ?: 0) == 1, true, rss,
                Download(null, 63, null), Downloads())
            isBook.value = true
        } else {
            state.value = BookUiState(ProvidedState.INSTANCE, ApiStates.Idle, item.author, "", item.title, "", "", "", item.cover,
                item.description, "", "", "", "", 0, false, false, true, rss, Download(null, 63, null), Downloads())
            episodes.value = withContext(Dispatchers.IO) { component.sessionBridge().episodesFor(id) }
                .sortedByDescending { it.publishedAt ?: 0L }
                .map { EpisodeRow(it.id, it.title, it.pubDate ?: "") }
            isBook.value = false
        }
    }

    // Mark finished (true), mark unfinished (false), or reset (null): on the server first, then in the local row.
    fun setProgress(finishedValue: Boolean?) {
        viewModelScope.launch {
            val duration = withContext(Dispatchers.IO) { repository.loadBookMedia(id)?.duration ?: repository.findItemEntity(id)?.duration ?: 0.0 }
            val request = when (finishedValue) {
                true -> UpdateProgressRequest(duration, duration, 1.0, true)
                false -> UpdateProgressRequest(null, null, null, false)
                null -> UpdateProgressRequest(0.0, duration, 0.0, false)
            }
            api.updateProgress(id, "", request).onSuccess {
                withContext(Dispatchers.IO) { saveLocalProgress(request, duration) }
                load()
            }.onFailure { message.value = it.message }
        }
    }

    private fun saveLocalProgress(request: UpdateProgressRequest, duration: Double) {
        val old = database.progressQueries.rows(
            "SELECT id, progress, currentTime FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL", listOf(id)
        ) { Triple(it.getString(0)!!, it.getDouble(1)!!, it.getDouble(2)!!) }.firstOrNull()
        val currentTime = request.currentTime ?: old?.third ?: 0.0
        val progress = request.progress ?: old?.second ?: 0.0
        // the book's row has no episode id, which the primary key does not match on: the old row goes first
        database.progressQueries.driver.execute(null, "DELETE FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL", 1) {
            bindString(0, id)
        }
        database.progressQueries.driver.execute(null,
            "INSERT OR REPLACE INTO ProgressEntity(id, libraryItemId, episodeId, mediaItemType, progress, duration, currentTime, isFinished, lastUpdate)\nVALUES (?, ?, NULL, 'book', ?, ?, ?, ?, ?)", 7) {
            bindString(0, old?.first ?: id)
            bindString(1, id)
            bindDouble(2, progress)
            bindDouble(3, duration)
            bindDouble(4, currentTime)
            bindLong(5, if (request.isFinished == true) 1L else 0L)
            bindLong(6, System.currentTimeMillis())
        }
        database.progressQueries.notifyQueries(1) { emit -> emit("ProgressEntity") }
    }

    fun openFeed(options: RssFeedOptions) {
        viewModelScope.launch {
            repository.openRssFeed(id, options.copy(ownerName = options.ownerName?.ifBlank { null },
                ownerEmail = options.ownerEmail?.ifBlank { null })).onFailure { message.value = it.message }
            load()
        }
    }

    fun closeFeed(feedId: String) {
        viewModelScope.launch {
            repository.fetchRssFeed(id, feedId).onFailure { message.value = it.message }
            load()
        }
    }
}

// An episode's screen: the episode loaded with GET /api/podcasts/{itemId}/episode/{episodeId}, with its podcast's
// title and cover from the local row, collected into its state by the tree's EpisodeStateCollector; loaded again
// whenever its local row changes (a sync, the editor's save).
class EpisodeViewModel(private val component: AppComponent, @JvmField val itemId: String, @JvmField val episodeId: String) : BaseViewModel() {
    @JvmField val uiState = MutableStateFlow(EpisodeUiState(DefaultState.INSTANCE, "", null, "", null, "", "", false, DownloadItem()))

    init {
        viewModelScope.launch {
            EpisodeQuery(component.sessionBridge().queries, episodeId, EntityConverter(5)).asFlow().mapToOneOrNull(Dispatchers.IO)
                .distinctUntilChanged().transform {
                val api = component.serverApi.get() as ServerApi
                val item = withContext(Dispatchers.IO) { component.libraryRepository().findItemEntity(itemId) }
                val progress = withContext(Dispatchers.IO) {
                    (component.userPreferences.get() as AppDatabase).progressQueries.rows(
                        "SELECT progress FROM ProgressEntity WHERE libraryItemId = ? AND episodeId = ?", listOf(itemId, episodeId)
                    ) { it.getDouble(0)!! }.firstOrNull()
                }
                api.getPodcastEpisode(itemId, episodeId).onSuccess { episode ->
                    emit(EpisodeUiState(ProvidedState.INSTANCE, episode.title, item?.title, episode.pubDate ?: "", item?.cover,
                        episode.description ?: "", progress?.let { "${(it * 100).toInt()}%" } ?: "", true, DownloadItem()))
                }
            }.collect(EpisodeStateCollector(this@EpisodeViewModel))
        }
    }
}
