/*
 * Wraps a Preferences DataStore. values and enabled are flows that map each snapshot of the
 * store's data. saveServerSettings overwrites the server prefs from a CronSpec. setEnabled writes
 * the enabled flag through a continuation-style entry point that non-suspending callers can use.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The app's settings in the settings store: the server prefs and the enabled flag.
class SettingsStore(
    @JvmField val dataStore: DataStore<Preferences>,
    @JvmField val config: Any?,
    @JvmField val preferences: Any?,
) {
    @JvmField val values: Flow<ServerPrefs?> = dataStore.data.map { ServerPrefs.read(it) }

    /**
     * A key that was never set reads as false.
     */
    @JvmField val enabled: Flow<Boolean> = dataStore.data.map { it[ENABLED] ?: false }

    suspend fun saveServerSettings(settings: CronSpec) {
        // Only serverVersion and logLevel come from settings. The third server-prefs value is
        // passed as null.
        dataStore.edit { ServerPrefs.write(it, ServerPrefs(settings.serverVersion, settings.logLevel, null)) }
    }

    /**
     * startCoroutineUninterceptedOrReturn returns the result at once if the edit finishes without
     * suspending. Otherwise it returns the suspension marker and resumes continuation later.
     */
    fun setEnabled(enabled: Boolean, continuation: Continuation): Any? =
        (suspend {
            dataStore.edit { it[ENABLED] = enabled }
            Unit as Any?
        }).startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        @JvmField val ENABLED = booleanPreferencesKey("enabled")
    }
}
