package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The RSS feeds screen's view model: the server's open feeds (LibraryFeedRepository), loaded when it is made and
// after a feed is closed (ServerApi.closeFeed); a refused close shows its error.
class RssFeedsViewModel(private val repository: LibraryFeedRepository, private val api: ServerApi) : BaseViewModel() {
    @JvmField val state = MutableStateFlow(FeedsUiState())

    init {
        load()
    }

    fun load() {
        viewModelScope.launch { state.value = repository.fetchLibrary() }
    }

    fun close(feedId: String) {
        viewModelScope.launch {
            api.closeRssFeed(feedId).onFailure { state.value = state.value.copy(state = ErrorDetail(it.message)) }.onSuccess { load() }
        }
    }
}
