/*
 * Edits one podcast episode. The composable finds or creates a view model keyed by the item and
 * episode ids, collects its state, message and deleted flows, and turns each field edit, save,
 * reset, delete, match search and match apply into a call on it. The view model loads the episode
 * once from init and keeps the loaded copy as original beside a working copy as edited. It runs
 * each server call in viewModelScope with isWorking raised, which disables the buttons. After a
 * successful save or delete it calls library.searchAndStore for the item, and delete also sets
 * deleted, which makes the screen call onDeleted.
 */
@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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

// The episode editor's root (in its plainest form): the episode's fields, saved on the server; delete the episode.
@Composable
fun EditEpisodeScreen(key: EditEpisode, onDeleted: () -> Unit) {
    val owner = LocalViewModelStoreOwner.current!!
    // The key joins both ids, so "EditEpisode:i1/e7" and "EditEpisode:i1/e8" get separate view
    // models, while reopening i1/e7 under the same store owner reuses the first. The extras
    // callback hands both ids to the Provider27 factory.
    val model: EditEpisodeViewModel = viewModel(key = "EditEpisode:" + key.itemId + "/" + key.episodeId,
        extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner)) { factory -> (factory as Provider27).create(key.itemId, key.episodeId) })
    val state by model.state.collectAsState()
    val message by model.message.collectAsState()
    val deleted by model.deleted.collectAsState()
    // Keyed on deleted, so it reruns each time the flag changes and calls onDeleted only once the
    // flag has turned true. The initial false does nothing.
    LaunchedEffect(deleted) { if (deleted) onDeleted() }
    val edited = state.edited
    Column(Modifier.padding(16.dp)) {
        message?.let { Text(it) }
        Components.field(stringResource(R.string.edit_item_title), edited.title.orEmpty()) { v -> model.edit { it.copy(title = v) } }
        // The subtitle label comes from EditActionComposable kind 6 rather than from a string
        // resource like the other fields.
        Components.field({ EditActionComposable(6).invoke(currentComposer, 0) }, edited.subtitle.orEmpty()) { v -> model.edit { it.copy(subtitle = v) } }
        Components.field(stringResource(R.string.description), edited.description.orEmpty()) { v -> model.edit { it.copy(description = v) } }
        Row {
            Button({ model.save() }, enabled = !state.isWorking) { Text(stringResource(R.string.editing_save)) }
            // Reset replaces edited with original. Because save moves the sent copy into original,
            // reset returns to the last saved values, or to the loaded ones before any save.
            TextButton({ model.edit { state.original } }) { ComposeContentLambda(0).invoke(this, currentComposer, 0) }
        }
        TextButton({ model.delete() }, enabled = !state.isWorking) { Text(stringResource(R.string.editing_delete_episode)) }
        // a match from the feed: searched by title, each found episode applied by its button
        Components.field(stringResource(R.string.editing_search_episode), state.search.query) { v -> model.query(v) }
        TextButton({ model.searchMatch() }, enabled = !state.isWorking) { Text(stringResource(R.string.editing_search_match)) }
        state.search.results.forEachIndexed { i, m ->
            val match = m as EpisodeMatch
            TextButton({ model.applyMatch(i) }, enabled = !state.isWorking) { Text(stringResource(R.string.editing_apply_episode_match, match.title)) }
        }
    }
}

// The episode editor's view model: the episode loaded from the server, its edits saved there and then in the local
// tables (the item read back); the episode deleted.
class EditEpisodeViewModel(@JvmField val api: ServerApi, @JvmField val library: LibraryRepository, itemId: String, episodeId: String) : BaseViewModel() {
    private val empty = EpisodeDetails(null, null, null, null, null, null, null, null)
    /**
     * Until the load in init succeeds, both original and edited hold the all-null details, and the
     * search starts with an empty query and no results.
     */
    @JvmField val state = MutableStateFlow(EpisodeEditState(itemId, episodeId, null, empty, empty, SearchState("", emptyList(), false, false, null)))
    @JvmField val message = MutableStateFlow<String?>(null)
    @JvmField val deleted = MutableStateFlow(false)

    init {
        // On success both copies are set to the loaded details, so anything typed before the load
        // returns is overwritten. On failure the message is the throwable's message as it is.
        viewModelScope.launch {
            api.getPodcastEpisode(itemId, episodeId).onSuccess { e ->
                val details = EpisodeDetails(e.season, e.episode, e.episodeType, e.publishedAt, e.title, e.subtitle, e.description, null)
                state.value = state.value.copy(original = details, edited = details)
            }.onFailure { message.value = it.message }
        }
    }

    // The match search and apply (the tree's, moved out of RepositoryCore).
    private val matcher = EpisodeMatchCall(api, api, LibraryItemCache(library))

    fun query(text: String) {
        state.value = state.value.copy(search = state.value.search.copy(query = text))
    }

    fun searchMatch() = matching { matcher.searchEpisodeMatches(it) }

    fun applyMatch(position: Int) = matching { matcher.applyEpisodeMatch(it, position) }

    /**
     * isWorking is raised before the launch, so the buttons disable at once. The result's state
     * then replaces the whole state with isWorking cleared, so an edit made while the call ran
     * survives only if the result carries it. Each event overwrites message, so the last one is
     * the one shown.
     */
    private fun matching(call: suspend (EpisodeEditState) -> EditResult) {
        state.value = state.value.copy(isWorking = true)
        viewModelScope.launch {
            val result = call(state.value)
            state.value = result.state.copy(isWorking = false)
            result.events.forEach { e ->
                when (e) {
                    is ErrorMessage -> message.value = e.message
                    is InfoMessage -> message.value = e.message
                }
            }
        }
    }

    fun edit(change: (EpisodeDetails) -> EpisodeDetails) {
        state.value = state.value.copy(edited = change(state.value.edited))
    }

    /**
     * Sends season, episode number, type, title, subtitle and description from the edited copy
     * read at the start. On success original becomes that copy, so edits made during the request
     * still differ from it.
     */
    fun save() = work {
        val s = state.value
        val e = s.edited
        api.updatePodcastEpisode(s.itemId, s.episodeId, UpdateEpisodeRequest(season = e.season, episode = e.episodeNumber, episodeType = e.episodeType, title = e.title, subtitle = e.subtitle, description = e.description))
            .onSuccess { library.searchAndStore(s.itemId, ""); state.value = state.value.copy(original = e) }
    }

    fun delete() = work {
        val s = state.value
        api.deleteEpisode(s.itemId, s.episodeId, 0).onSuccess { library.searchAndStore(s.itemId, ""); deleted.value = true }
    }

    /**
     * On failure the message falls back to toString when the throwable has no message, and
     * isWorking is cleared whether the call succeeded or failed.
     */
    private fun work(call: suspend () -> Result<*>) {
        state.value = state.value.copy(isWorking = true)
        viewModelScope.launch {
            call().onFailure { message.value = it.message ?: it.toString() }
            state.value = state.value.copy(isWorking = false)
        }
    }
}
