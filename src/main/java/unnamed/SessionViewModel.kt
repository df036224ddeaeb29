package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// View model of the listening sessions screen (key ListeningSession): its UI state, the ItemsState that the tree's
// repository (SessionListSlots) loads, pages and deletes from (the server's sessions, newest first, filtered by a
// user); the date range picked on the screen (the day a session started, from and to in epoch milliseconds).
class SessionViewModel(val uiState: MutableStateFlow<Any?>) : BaseViewModel() {
    @JvmField var repository: SessionListSlots? = null
    @JvmField val dates = MutableStateFlow<Pair<Long?, Long?>>(null to null)

    // The users to filter by are those of UserEntity, which the users repository (the slots' lookup) fills first.
    constructor(repository: SessionListSlots) : this(MutableStateFlow<Any?>(ItemsState(LoadingStatus, null, null, null, 62))) {
        this.repository = repository
        viewModelScope.launch {
            (repository.lookup as UserListRepository).refresh()
            uiState.value = repository.loadUsers()
        }
    }

    private val state get() = uiState.value as ItemsState

    fun page(page: Int, user: UserOption? = null) {
        val filter = state.filter as UserFilter? ?: return
        viewModelScope.launch {
            val mode = (repository!!.factories as PreferenceStore).pageFlow.first().mode
            uiState.value = repository!!.loadPage(page, mode, (user ?: filter.selected).id, filter.options)
        }
    }

    fun filterUser(user: UserOption) = page(0, user)

    fun filterDates(from: Long?, to: Long?) {
        dates.value = from to to
    }

    fun toggle(id: String) {
        val names = state.selection.names
        val selection = SelectionState.copyOf(state.selection, if (id in names) names - id else names + id)
        uiState.value = ItemsState.copyOf(state, null, null, null, null, selection, 30)
    }

    fun delete(item: ListItem) {
        viewModelScope.launch { uiState.value = repository!!.deleteItem(state, item) }
    }

    fun deleteSelected() {
        viewModelScope.launch { uiState.value = repository!!.deleteItems(state, state.selection.names) }
    }

    companion object {
        const val DAY = 24L * 60 * 60 * 1000

        @JvmStatic
        fun create(api: ServerApi, database: AppDatabase, store: PreferenceStore) = SessionViewModel(sessionListSlots(api, database, store))
    }
}
