/*
 * Sends the edited user to the server and turns the outcome into a new edit state plus one-shot
 * events. updateUser gathers the eight permission flags, plus the account's invertTags, into a
 * PermissionsPayload. It wraps that with the account fields in a UserUpdatePayload and calls
 * UserApi.updateUser with the account id. A failure emits an error message and marks the state
 * UserSaveFailed. A success emits a saved message, then a done event, and marks it UserSaved.
 */
package unnamed

import java.util.Locale

// The users repository's update call, moved out unchanged from the R8-merged RepositoryCore (left out).
class UserUpdateCall(@JvmField var first: Any?) {

    suspend fun updateUser(state: UserEditState, events: EventSink): UserEditState {
        val permissions = state.permissions
        val canDownload = permissions.canDownload
        val canUpdate = permissions.canUpdate
        val canDelete = permissions.canDelete
        val canUpload = permissions.canUpload
        val canAccessExplicit = permissions.canAccessExplicit
        val canAccessAllLibraries = permissions.canAccessAllLibraries
        val canAccessAllTags = permissions.canAccessAllTags
        val canSelectTags = permissions.canSelectTags
        val account = state.account
        // invertTags comes from the account, not from the permissions, yet travels inside the
        // permissions payload.
        val invertTags = account.invertTags
        val payload = PermissionsPayload(
            canDownload, canUpdate, canDelete, canUpload, canAccessExplicit, canAccessAllLibraries,
            canAccessAllTags, canSelectTags, invertTags
        )
        val username = account.username
        val password = account.password
        val email = account.email
        // Locale.ROOT keeps the lowercased type independent of the device locale.
        val type = account.type.name.lowercase(Locale.ROOT)
        val isActive = account.isActive
        val libraries = account.libraries
        val tags = account.tags
        val request = UserUpdatePayload(payload, username, password, email, type, libraries, tags, isActive)
        // first must hold a UserApi by now, or this cast throws ClassCastException before any
        // request is sent.
        val result = (first as UserApi).updateUser(account.id, request)
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            // An exception without a message still emits an ErrorMessage, with empty text.
            val text = message ?: ""
            events.emit(ErrorMessage(text))
            return UserEditState.copyUser(state, UserSaveFailed.INSTANCE, null, null, 30)
        }
        // The saved message is emitted before the done event, so listeners see the confirmation
        // first.
        events.emit(SavedMessage())
        events.emit(DoneEvent.INSTANCE)
        return UserEditState.copyUser(state, UserSaved.INSTANCE, null, null, 30)
    }
}
