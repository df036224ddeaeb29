package unnamed

import kotlinx.coroutines.flow.SharingStarted

// Sharing that starts with the first subscriber and stops stopTimeout ms after the last one goes (kotlinx's
// SharingStarted.WhileSubscribed), as StateHolderViewModel shares its state.
class Timeout(stopTimeout: Long, replayExpiration: Long) : SharingStarted by SharingStarted.WhileSubscribed(stopTimeout, replayExpiration)
