package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The listening sessions history (key ListeningSession): a page of the server's sessions, newest first, filtered by a
// user and by a date range (the day the session started, from and to in epoch milliseconds), with one or several
// deleted.
data class SessionHistoryState(
    @JvmField val sessions: List<MediaRow> = emptyList(),
    @JvmField val page: Int = 0,
    @JvmField val numPages: Int = 0,
    @JvmField val total: Int = 0,
    @JvmField val users: List<UserOption> = listOf(UserOption.ALL),
    @JvmField val user: UserOption = UserOption.ALL,
    @JvmField val from: Long? = null,
    @JvmField val to: Long? = null,
    @JvmField val selected: Set<String> = emptySet(),
    @JvmField val error: String? = null,
)

class SessionBinding(@JvmField val api: ServerApi) : BaseViewModel() {
    @JvmField val state = MutableStateFlow(SessionHistoryState())

    init {
        viewModelScope.launch {
            api.getUsers(null).onSuccess { r ->
                state.value = state.value.copy(users = listOf(UserOption.ALL) + r.users.map { UserOption(it.id, it.username) })
            }
            load(0)
        }
    }

    private suspend fun load(page: Int) {
        val s = state.value
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { c -> ServerApi.getSessionsByUpdatedAt(api, PER_PAGE, page, s.user.id, c) }
            as Result<SessionsResponse>
        result.onSuccess { r ->
            val rows = (r.sessions as List<*>).map { it as MediaRow }
                .filter { (s.from == null || it.startedAt >= s.from) && (s.to == null || it.startedAt < s.to + DAY) }
            state.value = state.value.copy(sessions = rows, page = r.page, numPages = r.numPages, total = r.total, error = null)
        }.onFailure { state.value = state.value.copy(error = it.message) }
    }

    fun page(page: Int) { viewModelScope.launch { load(page) } }

    fun filterUser(user: UserOption) {
        state.value = state.value.copy(user = user, selected = emptySet())
        page(0)
    }

    fun filterDates(from: Long?, to: Long?) {
        state.value = state.value.copy(from = from, to = to, selected = emptySet())
        page(0)
    }

    fun toggle(id: String) {
        val selected = state.value.selected
        state.value = state.value.copy(selected = if (id in selected) selected - id else selected + id)
    }

    fun delete(id: String) {
        viewModelScope.launch {
            api.deleteSession(id).onSuccess { load(state.value.page) }.onFailure { state.value = state.value.copy(error = it.message) }
        }
    }

    fun deleteSelected() {
        viewModelScope.launch {
            api.deleteSessions(DeleteSessionsRequest(state.value.selected.toList()))
                .onSuccess { state.value = state.value.copy(selected = emptySet()); load(state.value.page) }
                .onFailure { state.value = state.value.copy(error = it.message) }
        }
    }

    companion object {
        const val PER_PAGE = 10
        const val DAY = 24L * 60 * 60 * 1000
    }
}
