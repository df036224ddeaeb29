/*
 * Composes the editor for one item id from a view model taken out of the current
 * ViewModelStoreOwner under a per-item key. It collects the view model's state, message and
 * deleted flows, and turns most buttons into events sent through one EditItemEventHandler. A row
 * of tab buttons picks what fills the rest of the screen: a podcast match under review, the
 * schedule editor, or a scrolling column with cover, match or details. The feed-episode list is
 * the exception: it calls model.repository directly and keeps its fetched list, ticks and busy
 * flag in its own remembered state. onDeleted runs once the deleted flow turns true.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dev.halim.shelfdroid.R

// The item editor's root (in its plainest form): its tabs (details with the item's tools and files, cover, match,
// and a podcast's schedule, the tree's schedule editor) over the EditItemViewModel, every action an event to its handler (EditItemEventHandler).
object Components {
    @Composable
    fun editItem(key: EditItem, onDeleted: () -> Unit) {
        // The `!!` throws if the composition provides no ViewModelStoreOwner, so this must be
        // called inside an activity, fragment or navigation entry that sets one.
        val owner = LocalViewModelStoreOwner.current!!
        // The key gives each item its own view model in the owner's store; for example, item id
        // "abc" is stored under "EditItem:abc", and returning to the same item reuses it. The
        // extras carry a callback that casts the factory to Provider26 and creates the model with
        // the item id.
        val model: EditItemViewModel = viewModel(key = "EditItem:" + key.itemId,
            extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner)) { factory -> (factory as Provider26).create(key.itemId) })
        // Keyed on the model, so the handler is built again only if a different view model
        // instance comes back.
        val onEvent = remember(model) { EditItemEventHandler(model) }
        val state by model.stateFlow.collectAsState()
        val message by model.message.collectAsState()
        val deleted by model.deleted.collectAsState()
        // Keyed on the deleted value, so the effect restarts only when that value changes, and
        // onDeleted fires only for true; null or false do nothing.
        LaunchedEffect(deleted) { if (deleted == true) onDeleted() }
        // Any other state type fails here with a ClassCastException.
        val s = state as EditItemUiState
        // A review exists only when the match state is a podcast search and the Match tab is open.
        // On any other tab this is null, so a pending review stays in the state but is not shown.
        val review = (s.match as? PodcastSearchState)?.review.takeIf { s.currentTab == EditTab2.Match }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // Schedule is offered only for podcasts; a book gets every other entry in declaration
            // order.
            val tabs = EditTab2.entries.filter { it != EditTab2.Schedule || s.mediaKind == MediaKind.Podcast }
            Row {
                // The current tab's button is disabled. A click builds an EditTabClick that
                // forwards to onEvent and invokes it at once.
                tabs.forEach { tab -> TextButton({ EditTabClick(Action { onEvent.b(it) }, tab, 29).invoke() }, enabled = s.currentTab != tab) { tabLabel(tab) } }
            }
            (message as String?)?.let { Text(it) }
            // a podcast match under review: the tree's review column; a podcast's schedule: the tree's schedule editor
            // (both scroll themselves)
            if (review != null) podcastReview(s, review, onEvent)
            else if (s.currentTab == EditTab2.Schedule) ScheduleEditorComposables.scheduleEditor(s, onEvent, currentComposer, 0, 0)
            else Column(Modifier.verticalScroll(rememberScrollState())) {
                // Schedule is handled above, so Details is the fallback for every remaining tab.
                when (s.currentTab) {
                    EditTab2.Cover -> cover(s, onEvent)
                    EditTab2.Match -> match(s, onEvent)
                    else -> details(s, onEvent, model)
                }
            }
        }
    }

    // The podcast match's review (EditItemContent): each field's toggle, its matched value edited in place, then
    // Cancel (the review left) or Apply match.
    @Composable
    private fun ColumnScope.podcastReview(s: EditItemUiState, review: PodcastReview, onEvent: pf2) {
        // Builds a callback that ignores its argument and sends UpdatePodcastSearch with a
        // transform of the current search state. The transform keeps review.match from this
        // composition and the state's selected fields, and applies change to the state's display
        // draft. In the copy mask 0x6F, bit 4 is the only clear bit among the passed arguments, so
        // only the review is replaced.
        fun edit(change: (PodcastDraft) -> PodcastDraft): pf2 = object : pf2 {
            override fun b(p0: Any?): Any? = onEvent.b(UpdatePodcastSearch(object : pf2 {
                override fun b(p0: Any?): Any? = (p0 as PodcastSearchState).let {
                    PodcastSearchState.copy(it, null, null, null, null, PodcastReview(review.match, change(it.review.display), it.review.selectedFields), false, 0x6F)
                }
            }))
        }
        // Adapts edit to text input: the typed value arrives as the argument, is cast to String,
        // and the edit runs at once.
        fun text(change: (PodcastDraft, String) -> PodcastDraft): pf2 = object : pf2 {
            override fun b(p0: Any?): Any? = edit { change(it, p0 as String) }.b(null)
        }
        val onChange = object : pf2 { override fun b(p0: Any?): Any? = onEvent.b(ToggleRssField(p0 as PodcastField)) }
        val cancel = object : nf2 { override fun a(): Any? = onEvent.b(ToggleUnknownAction.INSTANCE) }
        val apply = object : nf2 { override fun a(): Any? = onEvent.b(ApplyAction.INSTANCE) }
        // The six editors cover title, author, feed URL, iTunes id, release date and explicit, in
        // that order. Each rebuilds the draft with one value swapped; for example, typing "x" in
        // the author field yields PodcastDraft(d.title, "x", d.rssFeedUrl, …). The content is
        // drawn into this ColumnScope.
        EditItemContent(review, s.itemId, s.isToolWorking, onChange, s.details,
            text { d, v -> PodcastDraft(v, d.author, d.rssFeedUrl, d.itunesId, d.releaseDate, d.explicit) },
            text { d, v -> PodcastDraft(d.title, v, d.rssFeedUrl, d.itunesId, d.releaseDate, d.explicit) },
            text { d, v -> PodcastDraft(d.title, d.author, v, d.itunesId, d.releaseDate, d.explicit) },
            text { d, v -> PodcastDraft(d.title, d.author, d.rssFeedUrl, v, d.releaseDate, d.explicit) },
            text { d, v -> PodcastDraft(d.title, d.author, d.rssFeedUrl, d.itunesId, v, d.explicit) },
            object : pf2 { override fun b(p0: Any?): Any? = edit { d -> PodcastDraft(d.title, d.author, d.rssFeedUrl, d.itunesId, d.releaseDate, p0 as Boolean) }.b(null) },
            cancel, apply).g(this, currentComposer, 0)
    }

    /**
     * Details and Match take their labels from EditActionComposable kinds 10 and 11; Cover and
     * Schedule use string resources.
     */
    @Composable
    private fun tabLabel(tab: EditTab2) = when (tab) {
        EditTab2.Details -> EditActionComposable(10).invoke(currentComposer, 0)
        EditTab2.Cover -> Text(stringResource(R.string.editing_cover))
        EditTab2.Match -> EditActionComposable(11).invoke(currentComposer, 0)
        EditTab2.Schedule -> Text(stringResource(R.string.editing_schedule))
    }

    // The details form, then the item's tools and files.
    @Composable
    private fun details(s: EditItemUiState, onEvent: pf2, model: EditItemViewModel) {
        val d = s.details
        // Only bit 0 is clear in the mask 0xFFFFE, so copy$default replaces the title alone and
        // keeps every other field. Subtitle uses 0xFFFFD (bit 1), author 0xF7FFF (bit 15) and
        // description 0xFFDFF (bit 9), each matching its value's argument position.
        field(stringResource(R.string.edit_item_title), d.title) { v -> onEvent.b(Envelope(detailsChange { Details.`copy$default`(it, v, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, 0xFFFFE) })) }
        // The second field edits the author for podcasts and the subtitle otherwise.
        if (s.mediaKind == MediaKind.Podcast) {
            field({ EditActionComposable(0).invoke(currentComposer, 0) }, d.author) { v -> onEvent.b(Envelope(detailsChange { Details.`copy$default`(it, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, v, null, null, null, null, 0xF7FFF) })) }
        } else {
            field({ EditActionComposable(6).invoke(currentComposer, 0) }, d.subtitle) { v -> onEvent.b(Envelope(detailsChange { Details.`copy$default`(it, null, v, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, 0xFFFFD) })) }
        }
        field(stringResource(R.string.description), d.description) { v -> onEvent.b(Envelope(detailsChange { Details.`copy$default`(it, null, null, null, null, null, null, null, null, null, v, null, null, null, false, false, null, null, null, null, null, 0xFFDFF) })) }
        Row {
            // While isSaving is true the button is disabled, so a second SaveAction cannot be sent
            // mid-save.
            Button({ onEvent.b(SaveAction.INSTANCE) }, enabled = !s.isSaving) { Text(stringResource(R.string.editing_save)) }
            TextButton({ onEvent.b(CancelAction.INSTANCE) }) { ComposeContentLambda(0).invoke(this, currentComposer, 0) }
        }
        Row {
            // Both tool buttons are disabled while isToolWorking is set.
            TextButton({ onEvent.b(RefreshAction.INSTANCE) }, enabled = !s.isToolWorking) { Text(stringResource(R.string.editing_rescan)) }
            TextButton({ onEvent.b(ChangeCoverFolder("embed")) }, enabled = !s.isToolWorking) { ComposeContentLambda(3).invoke(this, currentComposer, 0) }
        }
        val context = androidx.compose.ui.platform.LocalContext.current
        // the item's page of the server's web client, at its embed tool
        TextButton({ OpenManager(s, context).b("embed") }) { ComposeContentLambda(1).invoke(this, currentComposer, 0) }
        // The scope belongs to this composition, so a download launched here is cancelled if
        // details leaves composition.
        val scope = rememberCoroutineScope()
        // Remembered with no key, so it is built once per composition. It casts the application
        // context to ShelfdroidApplication and fails with a ClassCastException under any other
        // Application class.
        val files = remember { ItemApiClient((context.applicationContext as dev.halim.shelfdroid.ShelfdroidApplication).component.audiobookSyncClient(), context) }
        // With no files, the header and rows are skipped. Further down, the pending-delete prompt
        // names the file by its ino when that ino matches no listed file.
        if (s.libraryFiles.isNotEmpty()) {
            Text(stringResource(R.string.editing_files), Modifier.padding(top = 8.dp))
            s.libraryFiles.forEach { f ->
                val file = f as EditFile
                Row {
                    Text(file.name, Modifier.padding(end = 8.dp))
                    // Sends UpdateScheduleCron carrying this file's ino, and is disabled while a
                    // tool is running.
                    TextButton({ onEvent.b(UpdateScheduleCron(file.ino)) }, enabled = !s.isToolWorking) {
                        Text(stringResource(R.string.editing_delete_file, file.name))
                    }
                    // the file downloaded by the system, from its token URL
                    TextButton({ scope.launch { DownloadScreens.systemDownload(context, files.downloadItemFile(s.itemId, file.ino), file.name) } }) {
                        Text(stringResource(R.string.editing_download_file, file.name))
                    }
                }
            }
        }
        // a file to delete waits for its confirmation
        s.pendingDeleteFile?.let { pending ->
            Text(stringResource(R.string.editing_delete_file, s.libraryFiles.map { it as EditFile }.firstOrNull { it.ino == pending.ino }?.name ?: pending.ino))
            // The confirm button sends DismissAction and the cancel button sends
            // ClearScheduleCronAction.
            Row {
                Button({ onEvent.b(DismissAction.INSTANCE) }) { Text(stringResource(R.string.delete)) }
                TextButton({ onEvent.b(ClearScheduleCronAction.INSTANCE) }) { ComposeContentLambda(0).invoke(this, currentComposer, 0) }
            }
        }
        // Only podcasts get the feed-episode list.
        if (s.mediaKind == MediaKind.Podcast) feedEpisodes(s, model)
        TextButton({ onEvent.b(ResetAllAction.INSTANCE) }, enabled = !s.isToolWorking) { Text(stringResource(R.string.editing_delete_item)) }
    }

    // A podcast's feed episodes not yet in the library: tick some and the server downloads them.
    @Composable
    private fun feedEpisodes(s: EditItemUiState, model: EditItemViewModel) {
        val scope = rememberCoroutineScope()
        // Null means not fetched yet. Any list, even an empty one, shows its rows and the download
        // button.
        var episodes by remember { mutableStateOf<List<kotlinx.serialization.json.JsonObject>?>(null) }
        // Ticks are stored by title, so episodes sharing a title are ticked and downloaded
        // together.
        var checked by remember { mutableStateOf(setOf<String>()) }
        // While true, both the fetch and download buttons are disabled. run sets it before
        // launching and clears it after the call returns.
        var working by remember { mutableStateOf(false) }
        fun run(call: suspend () -> Unit) {
            working = true
            scope.launch { call(); working = false }
        }
        // A successful fetch replaces the list and clears every tick; a failure puts its message
        // into model.message, which editItem shows at the top. The button stays disabled while the
        // feed URL is blank.
        TextButton({ run { model.repository.feedEpisodes(s.details.rssFeedUrl, s.episodes).onSuccess { episodes = it; checked = emptySet() }.onFailure { model.message.value = it.message } } },
            enabled = !working && s.details.rssFeedUrl.isNotBlank()) { Text(stringResource(R.string.editing_feed_episodes)) }
        // A missing or non-primitive "title" gives the empty string.
        episodes?.forEach { e ->
            val title = (e["title"] as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty()
            Row(Modifier.toggleable(title in checked) { on -> checked = if (on) checked + title else checked - title }) {
                // The checkbox gets no handler of its own because the toggleable row takes the
                // clicks.
                Checkbox(title in checked, null)
                Text(title)
            }
        }
        if (episodes != null) {
            Button({
                // Read at click time, so the chosen episodes match the ticks shown at that moment.
                val chosen = episodes.orEmpty().filter { (it["title"] as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty() in checked }
                run {
                    // Success sets the list back to null, which hides the rows and this button;
                    // failure reports like the fetch does.
                    model.repository.downloadEpisodes(s.itemId, chosen).onSuccess { episodes = null; SwitchCoroutine(model, null, 7).run() }
                        .onFailure { model.message.value = it.message }
                }
            }, enabled = !working && checked.isNotEmpty()) { Text(stringResource(R.string.editing_download_episodes)) }
        }
    }

    // The cover: set from a URL, searched, removed.
    @Composable
    private fun cover(s: EditItemUiState, onEvent: pf2) {
        Text(s.coverUrl)
        // a picture picked from the device, read through the content resolver and uploaded
        val resolver = androidx.compose.ui.platform.LocalContext.current.contentResolver
        // The URI is null when the picker is cancelled, and then no event is sent.
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) onEvent.b(PickCover(uri, resolver)) }
        // The launcher opens the system picker filtered to image MIME types.
        TextButton({ pick.launch("image/*") }, enabled = !s.isCoverWorking) { Text(stringResource(R.string.editing_upload_cover)) }
        // Starts empty and survives recomposition, but is lost once the cover tab leaves
        // composition.
        val urlState = remember { mutableStateOf("") }
        val url by urlState
        // the typed URL kept by the tree's setter (ValueUpdater mode 10)
        val setUrl = remember(urlState) { ValueUpdater(urlState, 10) }
        field(stringResource(R.string.editing_cover_url), url) { setUrl.invoke(it) }
        Row {
            // Leading and trailing spaces are dropped before sending; a blank URL keeps the button
            // disabled.
            Button({ onEvent.b(CoverUrl(url.trim())) }, enabled = !s.isCoverWorking && url.isNotBlank()) { Text(stringResource(R.string.editing_set_cover)) }
            TextButton({ onEvent.b(ClearCoverAction.INSTANCE) }, enabled = !s.isCoverWorking) { Text(stringResource(R.string.editing_remove_cover)) }
        }
        TextButton({ onEvent.b(ClearCoverSearchAction.INSTANCE) }, enabled = !s.isCoverWorking) { Text(stringResource(R.string.editing_search_covers)) }
        // Nothing is listed while results is null. Each result's toString is both the label and
        // the URL sent.
        s.coverSearch.results?.forEach { found ->
            TextButton({ onEvent.b(CoverUrl(found.toString())) }) { Text(found.toString()) }
        }
    }

    // The match: search the providers, then apply the best match.
    @Composable
    private fun match(s: EditItemUiState, onEvent: pf2) {
        TextButton({ onEvent.b(ClearMatchAction.INSTANCE) }, enabled = !s.isToolWorking) { Text(stringResource(R.string.editing_search_match)) }
        // a podcast's results, each opened for review
        (s.match as? PodcastSearchState)?.results?.forEachIndexed { index, r ->
            TextButton({ onEvent.b(UpdateMatchScheduleNone(index)) }) { Text(stringResource(R.string.editing_review_match, (r as PodcastResult).title.orEmpty())) }
        }
        // A podcast search yields an empty list here, so its results show no apply button.
        val results = (s.match as? BookSearchState)?.results ?: emptyList<Any>()
        // The non-null parts are joined with " · "; for example, title "A", author null and
        // publisher "P" show "A · P".
        results.forEach { r ->
            Text((r as SearchBooksResult).let { listOfNotNull(it.title, it.author, it.publisher).joinToString(" · ") })
        }
        if (results.isNotEmpty()) {
            Button({ onEvent.b(ApplyAction.INSTANCE) }, enabled = !s.isToolWorking) { Text(stringResource(R.string.editing_apply_match)) }
        }
    }

    @Composable
    fun field(label: String, value: String, onChange: (String) -> Unit) = field({ Text(label) }, value, onChange)

    // a field under one of the tree's label slots
    @Composable
    fun field(label: @Composable () -> Unit, value: String, onChange: (String) -> Unit) {
        // The field is not single-line, so it can grow for long text such as the description.
        OutlinedTextField(value, onChange, Modifier.padding(vertical = 4.dp), label = label)
    }

    /**
     * Wraps a Details transform as the callback an Envelope carries; the incoming value must be a
     * Details.
     */
    private fun detailsChange(change: (Details) -> Details): pf2 = object : pf2 {
        override fun b(p0: Any?): Any? = change(p0 as Details)
    }
}
