package unnamed

import kotlinx.coroutines.flow.first

// The settings repository: the theme flags of the settings store and their writes. The player's slots
// (PlayerActionSlots) are a ModuleRegistry too, as the position follower (PositionFollower) reads them.
open class ModuleRegistry : RegistrySlots {
    protected constructor()

    constructor(host: PreferenceStore, store: PreferenceStore) {
        source = host
        lookup = store
        cache = host.config
        factories = host.state
        pending = store.changes()
    }

    suspend fun setEnabledState(enabled: Boolean) {
        val store = lookup as PreferenceStore
        val current = store.settingsFlow.first()
        val updated = DisplaySettings.copyOf(current as DisplaySettings, enabled, false, false, false, 14)
        store.saveSettings(updated)
    }
}
