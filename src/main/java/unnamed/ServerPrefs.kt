/*
 * Moves the server version and log level in and out of a DataStore Preferences set under two keys.
 * The display mode is carried only in memory.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The server's version and log level as kept in the settings store, with the chosen display mode.
data class ServerPrefs(
    @JvmField val serverVersion: String?,
    @JvmField val logLevel: Int,
    @JvmField val displayMode: Any?,
) {
    companion object {
        @JvmField val VERSION = stringPreferencesKey("server_version")
        @JvmField val LOG_LEVEL = intPreferencesKey("server_log_level")

        /**
         * The log level alone decides presence: a store without LOG_LEVEL gives null even when
         * VERSION is set, and the display mode always comes back null.
         */
        fun read(prefs: Preferences): ServerPrefs? =
            prefs[LOG_LEVEL]?.let { ServerPrefs(prefs[VERSION], it, null) }

        fun write(prefs: MutablePreferences, value: ServerPrefs) {
            val version = value.serverVersion
            // A null version removes the key, because Preferences set takes no null; the display
            // mode is never written.
            if (version == null) prefs.remove(VERSION) else prefs[VERSION] = version
            prefs[LOG_LEVEL] = value.logLevel
        }
    }
}
