package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

// The users admin's edit state and the names its create and update calls (UserCreateCall, UserUpdateCall) use.

// A user's account fields on the edit form.
data class UserAccount(
    @JvmField val id: String = "",
    @JvmField val username: String = "",
    @JvmField val password: String = "",
    @JvmField val email: String = "",
    @JvmField val type: UserRole = UserRole.USER,
    @JvmField val isActive: Boolean = true,
    @JvmField val libraries: List<String> = emptyList(),
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val invertTags: Boolean = false,
)

// A user's permissions on the edit form.
data class UserPermissions(
    @JvmField val canDownload: Boolean = true,
    @JvmField val canUpdate: Boolean = false,
    @JvmField val canDelete: Boolean = false,
    @JvmField val canUpload: Boolean = false,
    @JvmField val canAccessExplicit: Boolean = true,
    @JvmField val canAccessAllLibraries: Boolean = true,
    @JvmField val canAccessAllTags: Boolean = true,
    @JvmField val canSelectTags: Boolean = false,
)

// The edit form of one user (a new one while the account's id is blank).
data class UserEditState(
    // null while editing; then the answer of the last save (UserCreated, UserSaved, UserCreateFailed, UserSaveFailed)
    @JvmField val status: Any? = null,
    @JvmField val account: UserAccount = UserAccount(),
    @JvmField val permissions: UserPermissions = UserPermissions(),
) {
    companion object {
        // The state with a new status; account and permissions kept (mask 30: both left as they are).
        @JvmStatic
        fun copyUser(state: UserEditState, status: Any?, account: UserAccount?, permissions: UserPermissions?, mask: Int): UserEditState =
            state.copy(status = status, account = account ?: state.account, permissions = permissions ?: state.permissions)
    }
}

// The saved message of a create or update.
class SavedMessage : Event

// The create and update requests from the edit form's fields and its permissions (PermissionsPayload).
private fun PermissionsPayload.json() = Json.encodeToJsonElement(PermissionsPayload.serializer(), this).jsonObject

fun UserCreatePayload(
    permissions: PermissionsPayload, username: String, email: String, type: String, password: String, libraries: List<String>,
    tags: List<String>, isActive: Boolean,
) = CreateUserRequest(username, password, email, type, isActive, permissions.json(), libraries, tags)

fun UserUpdatePayload(
    permissions: PermissionsPayload, username: String, password: String, email: String, type: String, libraries: List<String>,
    tags: List<String>, isActive: Boolean,
) = UpdateUserRequest(username, password.ifEmpty { null }, email, type, isActive, permissions.json(), libraries, tags)

// Where a user's listening stats are kept: the ListeningStatEntity table.
fun interface StatsDao {
    fun insert(stats: ListeningStats)
}
