package unnamed

// A stored switch changed.
data class StoreToggleEvent(val enabled: Boolean) : ToggleEvent
