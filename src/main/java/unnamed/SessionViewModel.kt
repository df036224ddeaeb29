package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// View model of the listening sessions screen: its UI state.
class SessionViewModel(val uiState: MutableStateFlow<Any?>) : ViewModel()
