package unnamed

// A preference switch changed.
data class PreferenceToggleEvent(val enabled: Boolean) : ToggleEvent
