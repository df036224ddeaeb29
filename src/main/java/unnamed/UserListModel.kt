package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

// The users admin list (UsersSettings): the server's users with their listening stats, filtered by a name prefix
// and by types; stateUpdateCoroutine4 loads it once the repository has fetched the users.

// How many users the repository fetched from the server (what the list waits for).
class LoadedCount(@JvmField val value: Int)

// A count not yet loaded is null.
typealias PendingValue = StateFlow<LoadedCount?>

suspend fun awaitValue(pending: PendingValue): Any = pending.filterNotNull().first()

// The list's query: the name prefix typed and the user types shown (none: all).
data class UserQuery(@JvmField val filter: TextFieldValue = TextFieldValue(""), @JvmField val providers: Set<UserRole> = emptySet())

// A user on the list with its listening stats (null before they are fetched).
data class UserListEntry(@JvmField val user: ServerUser, @JvmField val stats: ListeningStats?)

data class UserListState(
    @JvmField val query: UserQuery = UserQuery(),
    @JvmField val users: List<UserListEntry> = emptyList(),
    @JvmField val total: Int = 0,
    @JvmField val error: String? = null,
)

// The list's state, posted by its loads.
class UserListStore {
    @JvmField val stateFlow = MutableStateFlow(UserListState())
    fun post(state: UserListState) { stateFlow.value = state }
}

// The users' repository: the server's users kept in UserEntity, their stats (CoroutineTask2 kinds 7 and 6) in
// ListeningStatEntity.
class UserListRepository(override val api: ServerApi, @JvmField val database: AppDatabase) : UserRepository, StatsDao {
    override val userQueries: Any? get() = database.libraryQueries
    override val statsQueries: Any? get() = database.libraryQueries
    @JvmField val pending = MutableStateFlow<LoadedCount?>(null)
    @JvmField var users: List<ServerUser> = emptyList()
    @JvmField var error: String? = null

    // Fetches the users, keeps them in UserEntity and refreshes their stats.
    suspend fun refresh() {
        val result = api.getUsers(null)
        error = result.exceptionOrNull()?.message
        users = result.getOrNull()?.users ?: emptyList()
        val driver = database.libraryQueries.driver
        database.libraryQueries.transaction(false) {
            driver.execute(null, "DELETE FROM UserEntity", 0, null)
            for (user in users) {
                driver.execute(null, "INSERT OR REPLACE INTO UserEntity(id, username, email, type, isActive, permissions, librariesAccessible, itemTagsAccessible) VALUES (?, ?, ?, ?, ?, '', '', '')", 5) {
                    bindString(0, user.id)
                    bindString(1, user.username)
                    bindString(2, user.email ?: "")
                    bindString(3, user.role.name.lowercase())
                    bindLong(4, if (user.isActive) 1L else 0L)
                }
            }
        }
        coroutineScope { (CoroutineTask2(this@UserListRepository, null, 7) as suspend CoroutineScope.() -> Unit)(this) }
        pending.value = LoadedCount(users.size)
    }

    override fun saveStats(stats: Any?) {
        val (id, response) = stats as Pair<*, *>
        insert(ListeningStatsCall.toListeningStats(id as String, response as ListeningStatsResponse))
    }

    override fun insert(stats: ListeningStats) {
        database.libraryQueries.driver.execute(null, "INSERT OR REPLACE INTO ListeningStatEntity(userId, totalTime, today, days, dayOfWeek) VALUES (?, ?, ?, ?, ?)", 5) {
            bindString(0, stats.userId)
            bindLong(1, stats.totalTime)
            bindLong(2, stats.today)
            bindString(3, Json.encodeToJsonElement(stats.days).toString())
            bindString(4, Json.encodeToJsonElement(stats.dayOfWeek).toString())
        }
    }

    // The first `limit` of the fetched users whose name starts with the prefix and whose type is shown, with their stats.
    fun loadFilteredUsers(limit: Int, count: Int, prefix: String, types: Set<UserRole>): UserListState {
        val driver = database.libraryQueries.driver
        val stats = Query(-1, arrayOf("ListeningStatEntity"), driver, "ListeningStatEntity.sq", "all",
            "SELECT userId, totalTime, today FROM ListeningStatEntity") { c ->
            ListeningStats(c.getString(0)!!, c.getLong(1)!!, c.getLong(2)!!, emptyMap(), emptyMap())
        }.executeAsList().associateBy { it.userId }
        val shown = users.take(count).filter { it.username.startsWith(prefix, true) && (types.isEmpty() || it.role in types) }
        return UserListState(UserQuery(TextFieldValue(prefix), types), shown.take(limit).map { UserListEntry(it, stats[it.id]) }, count, error)
    }
}

class UserListModel(api: ServerApi, database: AppDatabase) : BaseViewModel() {
    @JvmField val repository = UserListRepository(api, database)
    @JvmField val state = UserListStore()
    @JvmField val results = state

    init { reload() }

    // Fetches the users again (after an edit or a delete) and shows them.
    fun reload() {
        viewModelScope.launch {
            repository.pending.value = null
            launch { stateUpdateCoroutine4(this@UserListModel, PAGE) }
            repository.refresh()
        }
    }

    fun setFilter(text: String) {
        state.stateFlow.value = state.stateFlow.value.copy(query = state.stateFlow.value.query.copy(filter = TextFieldValue(text)))
        viewModelScope.launch { stateUpdateCoroutine4(this@UserListModel, PAGE) }
    }

    fun delete(id: String) {
        viewModelScope.launch {
            val result = repository.api.deleteUser(id)
            result.exceptionOrNull()?.let { state.post(state.stateFlow.value.copy(error = it.message)) } ?: reload()
        }
    }

    companion object {
        const val PAGE = 100
    }
}
