package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

// The users admin's edit view model (key Users): one user to create (userId null) or edit, with its listening stats;
// made by its assisted factory (HiltViewModelFactory's creation callback) for the user's id.
class UserEditViewModel(@JvmField val userId: String?, @JvmField val api: ServerApi, database: AppDatabase) : BaseViewModel() {
    @JvmField val state = MutableStateFlow(UserEditState(account = UserAccount(id = userId ?: "")))
    @JvmField val stats = MutableStateFlow<ListeningStats?>(null)
    @JvmField val message = MutableStateFlow<String?>(null)
    // Set once a save or a delete is done: the screen goes back to the list.
    @JvmField val done = MutableStateFlow(false)
    private val statsStore = UserListRepository(api, database)
    private val events = EventSink { event ->
        when (event) {
            is ErrorMessage -> message.value = event.message
            is DoneEvent -> done.value = true
        }
    }

    // The form as the screen opens (the view model outlives it: one per activity and user): a blank one for a new user,
    // else the user and its stats as the server has them.
    fun load() {
        state.value = UserEditState(account = UserAccount(id = userId ?: ""))
        message.value = null
        done.value = false
        if (userId != null) viewModelScope.launch {
            api.getUser(userId).onSuccess { user ->
                val p = user.permissions ?: JsonObject(emptyMap())
                fun flag(key: String, default: Boolean) = p[key]?.jsonPrimitive?.booleanOrNull ?: default
                state.value = UserEditState(
                    account = UserAccount(user.id, user.username, "", user.email ?: "",
                        UserRole.entries.firstOrNull { it.name.equals(user.type, true) } ?: UserRole.USER,
                        user.isActive, user.librariesAccessible, user.itemTagsSelected, flag("selectedTagsNotAccessible", false)),
                    permissions = UserPermissions(flag("download", true), flag("update", false), flag("delete", false),
                        flag("upload", false), flag("accessExplicitContent", true), flag("accessAllLibraries", true),
                        flag("accessAllTags", true)),
                )
            }.onFailure { message.value = it.message }
            ListeningStatsCall(api, statsStore).refreshListeningStats(userId).onSuccess {
                stats.value = ListeningStatsCall.toListeningStats(userId, it)
            }
        }
    }

    // The server's libraries, for the library access.
    fun libraries(): Flow<List<Library>> = flow { api.getLibraries().onSuccess { r -> emit(r.libraries.map { it as Library }) } }

    fun editAccount(change: (UserAccount) -> UserAccount) { state.value = state.value.copy(account = change(state.value.account)) }
    fun editPermissions(change: (UserPermissions) -> UserPermissions) { state.value = state.value.copy(permissions = change(state.value.permissions)) }

    fun save() {
        viewModelScope.launch {
            state.value = if (state.value.account.id.isEmpty()) UserCreateCall(api).createUser(state.value, events)
            else UserUpdateCall(api).updateUser(state.value, events)
        }
    }

    fun delete() {
        viewModelScope.launch {
            api.deleteUser(state.value.account.id).onSuccess { done.value = true }.onFailure { message.value = it.message }
        }
    }
}
