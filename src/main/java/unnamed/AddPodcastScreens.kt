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

// The add-podcast form: the podcast's details, filled from its feed, and where it goes.
data class AddPodcastForm(
    val query: String = "",
    val results: List<PodcastSearchResult> = emptyList(),
    val feedUrl: String = "",
    val title: String = "",
    val author: String = "",
    val description: String = "",
    val language: String = "",
    val directoryName: String = "",
    val autoDownload: Boolean = false,
    val loaded: Boolean = false,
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
    val added by model.added.collectAsState()
    LaunchedEffect(added) { added?.let { model.added.value = null; onAdded(it) } }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        form.message?.let { Text(it) }
        Components.field(stringResource(R.string.editing_search_podcasts), form.query) { v -> model.change { it.copy(query = v) } }
        TextButton({ model.search() }, enabled = !form.working) { Text(stringResource(R.string.editing_search)) }
        form.results.forEach { r ->
            TextButton({ model.change { it.copy(feedUrl = r.feedUrl.orEmpty()) }; model.loadFeed() }) { Text(r.title) }
        }
        Components.field(stringResource(R.string.feed_url), form.feedUrl) { v -> model.change { it.copy(feedUrl = v) } }
        TextButton({ model.loadFeed() }, enabled = !form.working && form.feedUrl.isNotBlank()) { Text(stringResource(R.string.editing_load_feed)) }
        if (form.loaded) {
            podcastSettingsForm(form, model)
        }
    }
}

// The loaded podcast's settings: its details, the folder name and auto-download; create.
@Composable
fun podcastSettingsForm(form: AddPodcastForm, model: AddPodcastViewModel) {
    Components.field(stringResource(R.string.edit_item_title), form.title) { v -> model.change { it.copy(title = v) } }
    Components.field({ EditActionComposable(0).invoke(currentComposer, 0) }, form.author) { v -> model.change { it.copy(author = v) } }
    Components.field(stringResource(R.string.description), form.description) { v -> model.change { it.copy(description = v) } }
    Components.field(stringResource(R.string.editing_language), form.language) { v -> model.change { it.copy(language = v) } }
    Components.field(stringResource(R.string.editing_folder_name), form.directoryName) { v -> model.change { it.copy(directoryName = v) } }
    Row(Modifier.toggleable(form.autoDownload) { v -> model.change { it.copy(autoDownload = v) } }) {
        Text(stringResource(R.string.auto_download_episodes), Modifier.padding(end = 8.dp))
        Switch(form.autoDownload, null)
    }
    Button({ model.create() }, enabled = !form.working && form.title.isNotBlank() && form.directoryName.isNotBlank()) {
        Text(stringResource(R.string.editing_add_podcast))
    }
}

// The add-podcast view model over the server API and the local tables' repository (the new item is stored there).
class AddPodcastViewModel(@JvmField val api: ServerApi, @JvmField val library: LibraryRepository, @JvmField val libraryId: String) : BaseViewModel() {
    @JvmField val form = MutableStateFlow(AddPodcastForm())
    @JvmField val added = MutableStateFlow<String?>(null)

    fun change(edit: (AddPodcastForm) -> AddPodcastForm) {
        form.value = edit(form.value)
    }

    fun search() = work {
        api.searchPodcasts(form.value.query.trim(), "itunes").onSuccess { found -> change { it.copy(results = found) } }
    }

    // The feed's details into the form.
    fun loadFeed() = work {
        api.fetchPodcastFeed(PodcastFeedRequest(form.value.feedUrl.trim())).onSuccess { response ->
            val m = response.podcast.metadata
            change { it.copy(title = m.title, author = m.author.orEmpty(), description = m.description.orEmpty(),
                language = m.language.orEmpty(), directoryName = m.title, feedUrl = m.feedUrl ?: it.feedUrl, loaded = true) }
        }
    }

    // The podcast created in the library's first folder, then stored locally.
    fun create() = work {
        val f = form.value
        val folder = api.getLibraries().getOrNull()?.libraries?.map { it as Library }?.firstOrNull { it.id == libraryId }?.folders?.firstOrNull()
        val metadata = MediaMetadata(f.title.trim(), f.author.trim(), f.description, null, emptyList<String>(), f.feedUrl.trim(),
            null, null, null, null, f.language.ifBlank { null }, false, null)
        val path = (folder?.fullPath ?: "") + "/" + f.directoryName.trim()
        api.createPodcast(CreatePodcastRequest(path, folder?.id.orEmpty(), libraryId, PodcastMediaRequest(metadata, f.autoDownload)))
            .onSuccess { item -> library.saveItem(item, item.libraryId); added.value = item.id }
    }

    private fun work(call: suspend () -> Result<*>) {
        change { it.copy(working = true, message = null) }
        viewModelScope.launch {
            call().onFailure { e -> change { it.copy(message = e.message ?: e.toString()) } }
            change { it.copy(working = false) }
        }
    }
}
