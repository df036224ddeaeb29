package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dev.halim.shelfdroid.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The add-podcast screen's key: the podcast library the new podcast goes in.
data class AddPodcast(@JvmField val libraryId: String) : ShelfNavKey

// The add-podcast form (the tree's PodcastForm, as its calls read it): the search, the feed URL, and the picked result's
// details that go with the new podcast (genres as typed text); the podcast itself is the draft (NewPodcastDraft).
data class PodcastForm(
    val libraryId: String,
    val query: String = "",
    val results: List<PodcastSearchResult> = emptyList(),
    val feedUrl: String = "",
    val genres: String = "",
    val releaseDate: String? = null,
    val imageUrl: String? = null,
    val pageUrl: String? = null,
    val itunesId: Int? = null,
    val artistId: Int? = null,
    val working: Boolean = false,
    val message: String? = null,
)

// The add-podcast screen (in its plainest form): search podcasts or enter a feed URL, load the feed; the loaded podcast
// in the tree's form (PodcastSettingsContent), create the podcast; it then stands in the library and its editor opens.
@Composable
fun addPodcastScreen(key: AddPodcast, onAdded: (String) -> Unit) {
    val owner = LocalViewModelStoreOwner.current!!
    val model: AddPodcastViewModel = viewModel(key = "AddPodcast:" + key.libraryId,
        extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner)) { factory -> (factory as Provider28).create(key.libraryId) })
    val form by model.form.collectAsState()
    val draft by model.draft.collectAsState()
    val added by model.added.collectAsState()
    LaunchedEffect(added) { added?.let { model.added.value = null; onAdded(it) } }
    val ready = draft?.takeIf { it.selectedFolder != null }
    Column(if (ready == null) Modifier.verticalScroll(rememberScrollState()).padding(16.dp) else Modifier) {
        form.message?.let { Text(it) }
        (draft?.status as? PodcastError)?.let { Text(it.message.orEmpty()) }
        if (ready != null) {
            val focus = remember { List(7) { FocusRequester() } }
            PodcastSettingsContent(focus[0], ready, Action { model.onEvent(it) }, LocalFocusManager.current, focus[1], focus[2],
                focus[3], focus[4], focus[5], focus[6]).invoke(currentComposer, 0)
        } else {
            Components.field(stringResource(R.string.editing_search_podcasts), form.query) { v -> model.change { it.copy(query = v) } }
            TextButton({ model.search() }, enabled = !form.working) { Text(stringResource(R.string.editing_search)) }
            form.results.forEach { r ->
                TextButton({ model.pick(r) }) { Text(r.title) }
            }
            Components.field(stringResource(R.string.feed_url), form.feedUrl) { v -> model.change { it.copy(feedUrl = v) } }
            TextButton({ model.loadFeed() }, enabled = !form.working && form.feedUrl.isNotBlank()) {
                Text(stringResource(R.string.editing_load_feed))
            }
        }
    }
}

// The add-podcast form's events as the tree's content sends them: a field's text by its byte (PodcastSettingsContent's z6),
// the genres (ha1.l), the folder picked (i82), the auto-download switch (d7) and save (i6).
class PodcastTextChange(@JvmField val field: Byte, @JvmField val text: String)
class PodcastGenresChange(@JvmField val genres: List<String>)
class PodcastFolderPick(@JvmField val folder: Folder)
class PodcastAutoDownload(@JvmField val on: Boolean)
object PodcastSave

// The add-podcast view model: the search over the server API; the feed load and the creation through the tree's calls
// (PodcastCalls: the feed's details and the library's folders from the local tables into the draft, the podcast created
// in the picked folder and stored in the local tables).
class AddPodcastViewModel(@JvmField val api: ServerApi, @JvmField val calls: PodcastCalls, @JvmField val libraryId: String) : BaseViewModel() {
    @JvmField val form = MutableStateFlow(PodcastForm(libraryId))
    @JvmField val draft = MutableStateFlow<NewPodcastDraft?>(null)
    @JvmField val added = MutableStateFlow<String?>(null)

    fun change(edit: (PodcastForm) -> PodcastForm) {
        form.value = edit(form.value)
    }

    fun edit(change: (NewPodcastDraft) -> NewPodcastDraft) {
        draft.value = draft.value?.let(change)
    }

    fun onEvent(event: Any?): Any? = when (event) {
        is PodcastTextChange -> edit { d ->
            when (event.field.toInt()) {
                0 -> d.copy(author = event.text)
                1 -> d.copy(feedUrl = event.text)
                2 -> d.copy(description = event.text)
                3 -> d.copy(language = event.text)
                4 -> d.copy(title = event.text)
                else -> d.copy(directoryName = event.text)
            }
        }
        is PodcastGenresChange -> edit { it.copy(genres = event.genres) }
        is PodcastFolderPick -> edit { it.copy(selectedFolder = event.folder) }
        is PodcastAutoDownload -> edit { it.copy(autoDownload = event.on) }
        PodcastSave -> create()
        else -> Unit
    }

    fun search() = work {
        api.searchPodcasts(form.value.query.trim(), "itunes").onSuccess { found -> change { it.copy(results = found) } }
    }

    // A search result picked: its feed and details go with the new podcast, and its feed is loaded.
    fun pick(result: PodcastSearchResult) {
        change {
            it.copy(feedUrl = result.feedUrl.orEmpty(), genres = result.genres.joinToString(", "), releaseDate = result.releaseDate,
                imageUrl = result.cover, pageUrl = result.pageUrl, itunesId = result.id.toIntOrNull(), artistId = result.artistId?.toIntOrNull())
        }
        loadFeed()
    }

    fun loadFeed() = work {
        runCatching { draft.value = calls.loadPodcastFeed(form.value.feedUrl.trim(), form.value) }
    }

    fun create() = work {
        runCatching {
            val made = calls.addPodcast(form.value, draft.value!!)
            val status = made.status
            if (status is PodcastCreated) added.value = status.podcast.id else draft.value = draft.value?.copy(status = status)
        }
    }

    private fun work(call: suspend () -> Result<*>) {
        change { it.copy(working = true, message = null) }
        viewModelScope.launch {
            call().onFailure { e -> change { it.copy(message = e.message ?: e.toString()) } }
            change { it.copy(working = false) }
        }
    }
}
