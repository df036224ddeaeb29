/*
 * Builds a create-user request from the edit form and sends it through the UserApi held in first.
 * It maps the result to a new form status and emits events. A failure emits the error text and
 * yields UserCreateFailed. Success emits a saved message and then a done event, and yields
 * UserCreated. Both paths keep account and permissions.
 */
package unnamed

import java.util.Locale

// The users repository's create call, moved out unchanged from the R8-merged RepositoryCore (left out).
class UserCreateCall(@JvmField var first: Any?) {

    suspend fun createUser(state: UserEditState, events: EventSink): UserEditState {
        val permissions = state.permissions
        val account = state.account
        val payload = PermissionsPayload(
            permissions.canDownload, permissions.canUpdate, permissions.canDelete, permissions.canUpload,
            permissions.canAccessExplicit, permissions.canAccessAllLibraries, permissions.canAccessAllTags,
            permissions.canSelectTags, account.invertTags
        )
        val username = account.username
        val password = account.password
        val email = account.email
        // Locale.ROOT keeps the lowercasing the same on every device, e.g. USER becomes "user".
        val type = account.type.name.lowercase(Locale.ROOT)
        val isActive = account.isActive
        val libraries = account.libraries
        val tags = account.tags
        val request = UserCreatePayload(payload, username, email, type, password, libraries, tags, isActive)
        // first must hold a UserApi; any other value makes this cast throw.
        val result = (first as UserApi).createUser(request)
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            // A failure with no message is reported as an empty string.
            events.emit(ErrorMessage(message ?: ""))
            return UserEditState.copyUser(state, UserCreateFailed.INSTANCE, null, null, 30)
        }
        events.emit(SavedMessage())
        events.emit(DoneEvent.INSTANCE)
        return UserEditState.copyUser(state, UserCreated.INSTANCE, null, null, 30)
    }
}
