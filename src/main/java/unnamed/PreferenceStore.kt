package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The display settings in the settings store: the dark theme flag (config), the dynamic colour flag (state) and their writes.
class PreferenceStore(@JvmField val dataStore: DataStore<Preferences>) {
    @JvmField val settingsFlow: Flow<DisplaySettings> = dataStore.data.map { DisplaySettings.read(it) }

    @JvmField val config: Flow<Boolean> = settingsFlow.map { it.darkMode }

    @JvmField val state: Flow<Boolean> = settingsFlow.map { it.dynamicTheme }

    fun changes(): Flow<Preferences> = dataStore.data

    suspend fun saveSettings(settings: DisplaySettings) {
        dataStore.edit { DisplaySettings.write(it, settings) }
    }
}
