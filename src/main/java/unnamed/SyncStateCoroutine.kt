package unnamed

import kotlinx.coroutines.flow.update

suspend fun syncState(feed: FeedViewModel, action: BackupAction) {
    val state = feed.state
    // LoadingStatus is set first, so perform receives a state already marked as loading.
    state.update { it.copy(status = LoadingStatus) }
    // The action must be a NamedBackupAction; any other subtype throws here and leaves status at
    // LoadingStatus.
    val result = feed.repository.perform((action as NamedBackupAction).name, state.value)
    if (result.status !is ErrorStatus) {
        state.update { result }
        return
    }
    // On failure the state is reloaded and kept marked as failed
    state.update { feed.repository.load().copy(status = ErrorStatus) }
}

suspend fun collectSyncFlows(jw: ControllerViewModel) {
    val state = jw.state

    state.update { it.copy(status = CheckingStatus) }

    val current = state.value
    val flags = current.flags
    val config = current.config
    // A side counts as present if its flag is enabled or it has at least one folder.
    val hasRemote = flags.remoteEnabled || config.remoteFolders.isNotEmpty()
    val hasLocal = current.flags.localEnabled || config.localFolders.isNotEmpty()

    val newDest = when {
        hasRemote && hasLocal -> ReadyDestination
        !hasRemote && !hasLocal -> NoSourcesDestination
        !hasRemote -> MissingRemoteDestination
        else -> MissingLocalDestination
    }

    // Navigating away leaves status at CheckingStatus.
    if (newDest != ReadyDestination) {
        jw.navigate(newDest)
        return
    }

    // Without required credentials, username and password are never checked.
    if (!jw.credentialsRequired) {
        state.update { jw.service.verify(jw.state.value, jw.options) }
        return
    }

    val credentials = state.value.config
    val hasUsername = credentials.username.isNotEmpty()
    val hasPassword = credentials.password.isNotEmpty()

    // Both empty gives MissingCredentials; only an empty password gives MissingPassword.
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
