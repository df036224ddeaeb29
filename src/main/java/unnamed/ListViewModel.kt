/*
 * Holds a screen state of names in a mutable state cell and exposes it as a shared observable
 * state, turning user events into state copies or launched background jobs. Each synchronous
 * update reads the current NamesUiState, builds a copy and stores it with compareAndSet, retrying
 * if another writer changed the cell in between. Most actions are guarded: refresh, starting a
 * rename, requesting a delete and both confirmations do nothing while status is NamesLoading.
 * loadSortedNames fetches from the repository and stores the names sorted case-insensitively.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted

class ListViewModel(
    val repository: NamesRepository,
) : BaseViewModel() {
    // The component (SwitchingProvider case 21) hands in the custom metadata repository; this screen lists its tags.
    constructor(store: LibraryStore) : this(TagNames(store))

    /**
     * The cell is typed Any?, so every reader casts its value to NamesUiState; storing any other
     * type would make those casts throw.
     */
    val _uiState: MutableStateFlow<Any?> = StateCells.create(NamesUiState())
    val uiState: ObservableState

    init {
        val source = LaunchTask(this, null, 19)
        // Sharing stays active for 5000 ms after the last subscriber leaves and the replay cache
        // never expires (Long.MAX_VALUE); a fresh NamesUiState is passed as the initial value.
        uiState = SealedMarkers.stateIn(
            FlowOperation(source, _uiState, 19),
            ViewModelScopes.scopeOf(this),
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            NamesUiState(),
        )
    }

    fun refresh() {
        // Skips while a load is running, so repeated refresh calls do not launch overlapping jobs.
        if ((_uiState.value as NamesUiState).status is NamesLoading) return
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, LaunchTask(this, null, 29), 3)
    }

    fun handleEvent(event: NamesEvent) {
        // Refresh and retry both go through refresh, so they share its loading guard.
        if (event == RefreshNames) {
            refresh()
            return
        }
        if (event == RetryNames) {
            refresh()
            return
        }
        val state = _uiState
        if (event is StartRename) {
            if ((state.value as NamesUiState).status !is NamesLoading) {
                // Opening a rename records the name as both selection and draft, resets status to
                // idle and shows the rename dialog; for example StartRename("a") yields
                // selectedName = draftName = "a".
                do {
                    val value = state.value
                    val name = event.name
                } while (
                    !state.compareAndSet(
                        value,
                        (value as NamesUiState).copy(
                            status = NamesIdle,
                            selectedName = name,
                            draftName = name,
                            dialog = RenameDialog(name),
                        ),
                    )
                )
            }
        } else if (event is DraftChanged) {
            // Draft edits are stored even during loading, unlike the guarded dialog actions.
            do {
                val value = state.value
            } while (!state.compareAndSet(value, (value as NamesUiState).copy(draftName = event.text)))
        } else if (event is RequestDelete) {
            if ((state.value as NamesUiState).status !is NamesLoading) {
                do {
                    val value = state.value
                } while (
                    !state.compareAndSet(value, (value as NamesUiState).copy(dialog = DeleteDialog(event.name)))
                )
            }
        } else if (event == DismissDialog) {
            // Dismissing clears both selection and dialog but keeps draftName and status.
            do {
                val value = state.value
            } while (!state.compareAndSet(value, (value as NamesUiState).copy(selectedName = null, dialog = null)))
        } else if (event == ConfirmRename) {
            // Rename needs a selection; the draft is trimmed, so " b " is submitted as "b", and a
            // blank draft leaves the state unchanged without launching anything.
            val original = (state.value as NamesUiState).selectedName
            if (original != null) {
                val draft = (state.value as NamesUiState).draftName.trim()
                if (!draft.isBlank() && (state.value as NamesUiState).status !is NamesLoading) {
                    Coroutines.launch(
                        ViewModelScopes.scopeOf(this),
                        null,
                        SubmitTask(this, original, draft, null, 6),
                        3,
                    )
                    return
                }
            }
        } else if (event == ConfirmDelete) {
            // Delete confirmation acts only when the open dialog is a DeleteDialog with a non-null
            // name; otherwise the event is ignored.
            val dialog = (state.value as NamesUiState).dialog
            val deleteDialog = dialog as? DeleteDialog
            if (deleteDialog != null) {
                val name = deleteDialog.name
                if (name != null && (state.value as NamesUiState).status !is NamesLoading) {
                    Coroutines.launch(
                        ViewModelScopes.scopeOf(this),
                        null,
                        ActionTask(this, name, null, 11),
                        3,
                    )
                    return
                }
            }
        } else if (event == ClearStatus) {
            // Resets only the status to NamesIdle, leaving names, selection and dialog untouched.
            do {
                val value = state.value
            } while (!state.compareAndSet(value, (value as NamesUiState).copy(status = NamesIdle)))
        }
    }

    suspend fun loadSortedNames() {
        // Only a successful fetch updates the state; a failure leaves it unchanged here.
        repository.fetchNames().onSuccess { list ->
            // Retries until the sorted list is stored without a concurrent change in between.
            do {
                val value = _uiState.value
                val names = list.toList()
                // Case-insensitive order puts ["beta", "Alpha"] as ["Alpha", "beta"].
                val comparator = String.CASE_INSENSITIVE_ORDER
            } while (
                !_uiState.compareAndSet(value, (value as NamesUiState).copy(names = names.sortedWith(comparator)))
            )
        }
    }
}
