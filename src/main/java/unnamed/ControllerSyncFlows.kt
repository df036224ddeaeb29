/*
 * Checks that sources and, when needed, credentials are set up, navigating to the first missing
 * step, or otherwise asking the service to verify or refresh the state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun collectSyncFlows(jw: ControllerViewModel) {
    val state = jw.state

    state.update { it.copy(status = CheckingStatus) }

    val current = state.value
    val flags = current.flags
    val config = current.config
    // A side counts as present when its flag is on or it has any folder; remote off with no remote
    // folders but local on goes to MissingRemoteDestination.
    val hasRemote = flags.remoteEnabled || config.remoteFolders.isNotEmpty()
    val hasLocal = current.flags.localEnabled || config.localFolders.isNotEmpty()

    val newDest = when {
        hasRemote && hasLocal -> ReadyDestination
        !hasRemote && !hasLocal -> NoSourcesDestination
        !hasRemote -> MissingRemoteDestination
        else -> MissingLocalDestination
    }

    if (newDest != ReadyDestination) {
        jw.navigate(newDest)
        return
    }

    // Without required credentials the state goes straight to verify; refresh is reached only once
    // username and password are both non-empty.
    if (!jw.credentialsRequired) {
        state.update { jw.service.verify(jw.state.value, jw.options) }
        return
    }

    val credentials = state.value.config
    val hasUsername = credentials.username.isNotEmpty()
    val hasPassword = credentials.password.isNotEmpty()

    val newDestination = when {
        hasUsername && hasPassword -> ReadyDestination
        !hasUsername && !hasPassword -> MissingCredentialsDestination
        !hasPassword -> MissingPasswordDestination
        else -> MissingUsernameDestination
    }

    if (newDestination != ReadyDestination) {
        jw.navigate(newDestination)
        return
    }

    state.update { jw.service.refresh(jw.state.value, jw.options) }
}
