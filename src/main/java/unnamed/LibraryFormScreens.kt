/*
 * Renders the add-or-edit library form and keeps it in step with a LibraryEditViewModel. Every
 * button or text change becomes a LibraryAction passed to the model's handleAction, and the
 * model's state comes back through collectAsState to redraw the form. A LaunchedEffect keyed on
 * the state's pendingEffect runs the effect handler, which gets the `back` callback so a finished
 * save can close the form. The folder browser part draws the state's browse value by its type and
 * sends its own navigate, pick and close actions through the same callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dev.halim.shelfdroid.R

// The key of the library form for an existing library (the edit action of the libraries screen).
data class EditLibrary(val libraryId: String) : ShelfNavKey

// The library form (new or edited) over LibraryEditViewModel, created through its assisted factory by the tree's
// creation callback (LibraryFormArguments kind 20): media type, name, icon, metadata provider, folders (typed or
// picked from the server's file system), the scan schedule, and save, which closes the form once the server has it.
object LibraryFormScreens {
    @Composable
    fun form(libraryId: String?, back: () -> Unit) {
        // Throws a NullPointerException when the composition has no ViewModelStoreOwner.
        val owner = LocalViewModelStoreOwner.current!!
        // A fresh view model each time the form opens (the store is the activity's).
        val opened = remember { System.nanoTime() }
        // The key joins the id and the remembered open time, for example "library-form-abc-123" or
        // "library-form-null-123" for a new library. Recomposition reuses that model, and a later
        // opening gets a new one.
        val model = viewModel<LibraryEditViewModel>(key = "library-form-$libraryId-$opened",
            extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner), LibraryFormArguments(libraryId, 20)))
        // The State object itself is kept, not just its value, because the effect runner below is
        // given it to read the current state.
        val collected = model.state.collectAsState()
        val value by collected
        // Assumes the model only ever emits LibraryEditState; any other value throws
        // ClassCastException here.
        val state = value as LibraryEditState
        // The single path from the UI into the model; every control below sends its request
        // through it.
        val act = { action: LibraryAction -> model.handleAction(action) }
        // The tree's effect runner: a saved form closes (the view model sets no open-by-id effect).
        LaunchedEffect(state.pendingEffect,
            LibraryEditEffects(model, ComposerRef { back() }, Action { }, collected, null, 3) as suspend CoroutineScope.() -> Unit)
        val details = state.library
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            // A null libraryId means a new library, so it picks the "new" title rather than the
            // "edit" one.
            Text(stringResource(if (libraryId == null) R.string.libform_new_title else R.string.libform_edit_title))
            if (state.isLoaded) Text(stringResource(R.string.libform_loading))
            (state.status as? LibraryFormError)?.let { Text(it.message) }
            // Each error entry's value is treated as a list and shown as one joined message line.
            state.errors.map.values.forEach { Text(joinMessages(it as List<*>)) }
            Text(stringResource(R.string.libform_media_type, details.type.toString()))
            // The media type can only be picked while creating; an existing library only shows its
            // type.
            if (libraryId == null) {
                Row {
                    TextButton({ act(ChangeMediaTypeRequest(MediaType.BOOK)) }) { Text(stringResource(R.string.libform_book)) }
                    TextButton({ act(ChangeMediaTypeRequest(MediaType.PODCAST)) }) { Text(stringResource(R.string.libform_podcast)) }
                }
            }
            OutlinedTextField(details.name, { act(SetNameRequest(it)) }, label = { EditActionComposable(4).invoke(currentComposer, 0) })
            OutlinedTextField(details.icon, { act(SetNoteRequest(it)) }, label = { Text(stringResource(R.string.libform_icon)) })
            // A provider not chosen yet shows as nothing after the colon.
            Text(stringResource(R.string.library_create_provider) + ": " + (details.provider ?: ""))
            // Provider buttons appear only once the list has loaded; an error shows its message,
            // and any other state shows the loading text.
            when (val issues = state.issues) {
                is ProviderListState -> Row {
                    issues.providers.forEach { item ->
                        val provider = item as ProviderInfo
                        // The test tag is "Provider " plus the id, so each button can be found by
                        // the provider it selects.
                        TextButton({ act(SelectProvider(provider.id)) }, Modifier.testTag("Provider " + provider.id)) { Text(provider.id) }
                    }
                }
                is ProviderListError -> Text(issues.message)
                else -> Text(stringResource(R.string.libform_loading))
            }
            Text(stringResource(R.string.libform_folders))
            // One row per folder, each with its own remove button tagged "Remove folder <path>".
            details.paths.forEach { path ->
                Row {
                    Text(path.toString())
                    TextButton({ act(RemoveFolderRequest(path as String)) }, Modifier.testTag("Remove folder $path")) {
                        Text(stringResource(R.string.library_remove_folder))
                    }
                }
            }
            OutlinedTextField(state.query, { act(SetSearchRequest(it)) }, label = { EditActionComposable(26).invoke(currentComposer, 0) })
            TextButton({ act(ClearQueryRequest.INSTANCE) }) { Text(stringResource(R.string.libform_add_folder)) }
            // Draws the server folder browser from state.browse; it is separate from the typed
            // folder field above.
            folderBrowser(state.browse, act)
            // the scan schedule: the tree's section
            val scheduleFocus = remember { FocusRequester() }
            // The schedule section takes a generic Action, so each value is cast back to
            // LibraryAction before it reaches the model.
            LibraryScheduleKt.scheduleSection(state, Action { act(it as LibraryAction) }, scheduleFocus, currentComposer, 0)
            // Disabled while the model is busy, so a save cannot be sent twice. The form closes
            // only through the effect, after the server has answered.
            TextButton({ act(SaveRequest.INSTANCE) }, enabled = !state.isBusy()) { Text(stringResource(R.string.libform_save)) }
        }
    }

    // The server's folders: each opened, or picked as a folder of the library.
    @Composable
    private fun folderBrowser(browse: Any?, act: (LibraryAction) -> Unit) {
        // The first matching branch wins. A loaded listing and a listing error are checked before
        // the general BrowseState case, and no browse state at all offers a button to start
        // browsing.
        when (browse) {
            is FolderListing -> {
                // A listing with no path is the top level, shown as "/".
                Text(browse.path ?: "/")
                browse.directories.forEach { dir ->
                    Row {
                        // Opening a folder lists its subfolders, while the button beside it picks
                        // that folder for the library.
                        TextButton({ act(NavigateFolderRequest(dir.path)) }, Modifier.testTag("Open " + dir.path)) { Text(dir.dirname) }
                        TextButton({ act(SelectFolderAction(dir.path)) }) { Text(stringResource(R.string.libform_pick_folder, dir.path)) }
                    }
                }
                TextButton({ act(ResetSelectionRequest.INSTANCE) }) { Text(stringResource(R.string.libform_close_browser)) }
            }
            is FolderListingError -> Text(browse.message)
            is BrowseState -> Text(stringResource(R.string.libform_loading))
            else -> TextButton({ act(SelectFirstFolderRequest.INSTANCE) }) { Text(stringResource(R.string.libform_browse)) }
        }
    }
}
