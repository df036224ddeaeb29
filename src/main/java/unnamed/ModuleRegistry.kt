package unnamed

import kotlinx.coroutines.flow.first

// The settings repository: the theme flags of the settings store and their writes. Built with a library repository,
// it is the book detail's (StateHolderViewModel's): the item's rows (source), its progress rows (libraryDatabase), the
// signed-in session (session) and the downloads (state). The player's slots (PlayerActionSlots) are a ModuleRegistry
// too, as the position follower (PositionFollower) reads them.
open class ModuleRegistry : RegistrySlots {
    @JvmField var libraryDatabase: Any? = null

    @JvmField var session: Any? = null

    @JvmField var state: Any? = null

    protected constructor()

    constructor(host: PreferenceStore, store: PreferenceStore) {
        source = host
        lookup = store
        cache = host.config
        factories = host.state
        pending = store.changes()
    }

    constructor(source: LibraryRepository, libraryDatabase: LibraryDatabase, session: SessionHolder, state: DownloadRepository) {
        this.source = source
        this.libraryDatabase = libraryDatabase
        this.session = session
        this.state = state
    }

    suspend fun setEnabledState(enabled: Boolean) {
        val store = lookup as PreferenceStore
        val current = store.settingsFlow.first()
        val updated = DisplaySettings.copyOf(current as DisplaySettings, enabled, false, false, false, 14)
        store.saveSettings(updated)
    }
}
