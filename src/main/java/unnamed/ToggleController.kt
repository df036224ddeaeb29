package unnamed

// Owner of the toggle coroutines: the settings store they write.
class ToggleController(val settings: SettingsStore)
