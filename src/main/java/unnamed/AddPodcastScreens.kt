package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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

// The add-podcast screen (in its plainest form): search podcasts or enter a feed URL, load the feed, fill the form,
// create the podcast; it then stands in the library and its editor opens.
@Composable
fun addPodcastScreen(key: AddPodcast, onAdded: (String) -> Unit) {
    val owner = LocalViewModelStoreOwner.current!!
    val model: AddPodcastViewModel = viewModel(key = "AddPodcast:" + key.libraryId,
        extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner)) { factory -> (factory as Provider28).create(key.libraryId) })
    val form by model.form.collectAsState()
    val draft by model.draft.collectAsState()
    val added by model.added.collectAsState()
    LaunchedEffect(added) { added?.let { model.added.value = null; onAdded(it) } }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        form.message?.let { Text(it) }
        (draft?.status as? PodcastError)?.let { Text(it.message.orEmpty()) }
        Components.field(stringResource(R.string.editing_search_podcasts), form.query) { v -> model.change { it.copy(query = v) } }
        TextButton({ model.search() }, enabled = !form.working) { Text(stringResource(R.string.editing_search)) }
        form.results.forEach { r ->
            TextButton({ model.pick(r) }) { Text(r.title) }
        }
        Components.field(stringResource(R.string.feed_url), form.feedUrl) { v -> model.change { it.copy(feedUrl = v) } }
        TextButton({ model.loadFeed() }, enabled = !form.working && form.feedUrl.isNotBlank()) { Text(stringResource(R.string.editing_load_feed)) }
        draft?.takeIf { it.selectedFolder != null }?.let { podcastSettingsForm(it, form, model) }
    }
}

// The loaded podcast's settings: its details, the folder name and auto-download; create.
@Composable
fun podcastSettingsForm(draft: NewPodcastDraft, form: PodcastForm, model: AddPodcastViewModel) {
    Components.field(stringResource(R.string.edit_item_title), draft.title.orEmpty()) { v -> model.edit { it.copy(title = v) } }
    Components.field({ EditActionComposable(0).invoke(currentComposer, 0) }, draft.author.orEmpty()) { v -> model.edit { it.copy(author = v) } }
    Components.field(stringResource(R.string.description), draft.description.orEmpty()) { v -> model.edit { it.copy(description = v) } }
    Components.field(stringResource(R.string.editing_language), draft.language.orEmpty()) { v -> model.edit { it.copy(language = v) } }
    Components.field(stringResource(R.string.editing_folder_name), draft.directoryName.orEmpty()) { v -> model.edit { it.copy(directoryName = v) } }
    Row(Modifier.toggleable(draft.autoDownload) { v -> model.edit { it.copy(autoDownload = v) } }) {
        Text(stringResource(R.string.auto_download_episodes), Modifier.padding(end = 8.dp))
        Switch(draft.autoDownload, null)
    }
    Button({ model.create() }, enabled = !form.working && !draft.title.isNullOrBlank() && !draft.directoryName.isNullOrBlank()) {
        Text(stringResource(R.string.editing_add_podcast))
    }
}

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
