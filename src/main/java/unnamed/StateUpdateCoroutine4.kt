/*
 * Waits for the repository's pending count, then loads users for slot using the current query's
 * filter text and providers, and posts the result.
 */
package unnamed

suspend fun stateUpdateCoroutine4(owner: UserListModel, slot: Int) {
    val holder = owner.state
    val repository = owner.repository
    val offset = awaitValue(repository.pending as PendingValue) as LoadedCount
    val prefix = (holder.stateFlow.value as UserListState).query.filter.text
    val providers = (holder.stateFlow.value as UserListState).query.providers
    val newState = repository.loadFilteredUsers(slot, offset.value, prefix, providers) as UserListState
    owner.results.post(newState)
}
