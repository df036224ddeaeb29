/*
 * Reads and writes the settings DataStore. settingsFlow decodes every Preferences snapshot into
 * DisplaySettings, config and state narrow it to its two flags, and saveSettings writes a whole
 * DisplaySettings back in one edit. pageFlow and savePage keep a page mode and an optional user id
 * under two keys of their own. Every flow is mapped from dataStore.data, so an edit to any key
 * makes each of them emit again.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The display settings in the settings store: the dark theme flag (config), the dynamic colour flag (state) and their writes;
// the listening sessions list's page selection (pageFlow, savePage).
class PreferenceStore(@JvmField val dataStore: DataStore<Preferences>) {
    @JvmField val settingsFlow: Flow<DisplaySettings> = dataStore.data.map { DisplaySettings.read(it) }

    @JvmField val config: Flow<Boolean> = settingsFlow.map { it.darkMode }

    @JvmField val state: Flow<Boolean> = settingsFlow.map { it.dynamicTheme }

    fun changes(): Flow<Preferences> = dataStore.data

    suspend fun saveSettings(settings: DisplaySettings) {
        dataStore.edit { DisplaySettings.write(it, settings) }
    }

    /**
     * An unset mode reads as 10 and an unset user as null, so an empty store gives
     * PageSelection(10, null).
     */
    @JvmField val pageFlow: Flow<PageSelection> = dataStore.data.map { PageSelection(it[PAGE_MODE] ?: 10, it[PAGE_USER]) }

    suspend fun savePage(selection: PageSelection) {
        dataStore.edit {
            it[PAGE_MODE] = selection.mode
            // A null user id removes the key instead of storing a value, and pageFlow then reads
            // it back as null.
            if (selection.userId == null) it.remove(PAGE_USER) else it[PAGE_USER] = selection.userId
        }
    }

    companion object {
        @JvmField val PAGE_MODE = intPreferencesKey("sessions_items_per_page")
        @JvmField val PAGE_USER = stringPreferencesKey("sessions_user")
    }
}
