package unnamed

import kotlinx.coroutines.CoroutineScope

// The book detail's generated RSS feed requests, as its view model launches them: kind 0 (Refresh) closes the open feed
// and refetches the item, kind 1 (Select) opens one with the sheet's choices (a blank owner left out). The item's row
// then carries the feed (or none) into the state; the requests' state goes back to Idle, or holds the failure's message.
@Suppress("UNUSED_PARAMETER")
class GeneratedFeedAction(
    private val model: StateHolderViewModel,
    private val action: UiAction,
    completion: Any?,
    private val kind: Byte,
) : PlayerCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        val repository = model.registry.source as LibraryRepository
        val result = if (kind.toInt() == 0) {
            val feedId = (model.state.value as UiState).generatedRssFeed.id
            if (feedId == null) Result.success(Unit) else repository.fetchRssFeed(model.id, feedId)
        } else {
            val options = (action as Select).options
            repository.openRssFeed(model.id, options.copy(ownerName = options.ownerName?.ifBlank { null },
                ownerEmail = options.ownerEmail?.ifBlank { null }))
        }
        model.uiState.value = result.fold({ Idle }, { OpenRssFeedFailure(it.message ?: it.toString()) })
    }
}
