package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// The episode screen's state collector, moved unchanged out of the R8-merged ActionHandler (its kind 2): each
// EpisodeUiState loaded becomes the view model's state.
class EpisodeStateCollector(val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
                val state = value as EpisodeUiState
                (target as EpisodeViewModel).uiState.h(state)
    }
}

// MutableStateFlow.setValue under the name the collector calls it by.
fun MutableStateFlow<EpisodeUiState>.h(value: EpisodeUiState) {
    this.value = value
}
