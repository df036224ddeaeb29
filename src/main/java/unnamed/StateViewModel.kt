/*
 * Keeps a screen's items, query, selection, filter and status in a private MutableStateFlow and
 * exposes it as stateFlow. handleIntent turns each intent into either a state update or a launched
 * call on source. Most branches return early while status is LoadingStatus. Item lists come only
 * from source.loadItems.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateViewModel(
    private val source: Sanitizable
) : BaseViewModel() {
    // The component (SwitchingProvider case 7) hands in the custom metadata repository; this screen lists its genres.
    constructor(store: LibraryStore) : this(GenreNames(store))

    private val state = MutableStateFlow(ItemsViewState())
    /**
     * onStart reloads items each time upstream collection starts, so if the last subscriber has
     * been gone for over five seconds, the next subscriber triggers a new load.
     */
    val stateFlow = state
        .onStart { loadSortedItems() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ItemsViewState())

    fun handleIntent(intent: Intent) {
        when (intent) {
            RefreshRequested, RetryRequested -> refreshIfIdle()
            is SearchChanged -> {
                if (state.value.status is LoadingStatus) return
                state.update {
                    it.copy(
                        status = IdleStatus,
                        query = intent.text,
                        selected = intent.text,
                        filter = SearchFilter(intent.text)
                    )
                }
            }
            is SortChanged -> state.update { it.copy(selected = intent.text) }
            is FilterChanged -> {
                if (state.value.status is LoadingStatus) return
                state.update { it.copy(filter = UriFilter(intent.text)) }
            }
            ClearRequested -> state.update { it.copy(query = null, filter = null) }
            SubmitRequested -> {
                // Submit needs a non-null query and a non-blank trimmed selection, so "  rock " is
                // sent as "rock" while "   " sends nothing.
                val query = state.value.query ?: return
                val selected = state.value.selected.trim()
                if (selected.isBlank() || state.value.status is LoadingStatus) return
                viewModelScope.launch { source.submit(query, selected) }
            }
            OpenRequested -> {
                // Only a UriFilter carries a uri, so a SearchFilter or no filter ends here.
                val uri = (state.value.filter as? UriFilter)?.uri ?: return
                if (state.value.status is LoadingStatus) return
                viewModelScope.launch { source.open(uri) }
            }
            ResetRequested -> {
                state.update { it.copy(status = IdleStatus) }
            }
        }
    }

    fun refreshIfIdle() {
        if (state.value.status is LoadingStatus) return
        viewModelScope.launch { loadSortedItems() }
    }

    suspend fun loadSortedItems() {
        // A failed load leaves items as they were, while a successful load of [b, A, b] stores [A,
        // b].
        source.loadItems().onSuccess { values ->
            state.update { it.copy(items = values.distinct().sortedWith(String.CASE_INSENSITIVE_ORDER)) }
        }
    }
}
