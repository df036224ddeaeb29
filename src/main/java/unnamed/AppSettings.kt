package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

// The server connection kept in the settings store: its URL and access mode; serverUrl is the last one stored.
class AppSettings(@JvmField val dataStore: DataStore<Preferences>) {
    suspend fun storedConfig(): StoredConfig {
        val prefs = dataStore.data.first()
        return StoredConfig((prefs[URL] as String?)?.takeUnless { it.isBlank() }, accessModeOf(prefs))
    }

    suspend fun accessMode(): AccessMode = accessModeOf(dataStore.data.first())

    // The signed-in session's connection, or null when no token is stored.
    suspend fun activeConfig(session: SessionStore): ActiveConfig? {
        val token = StoredSession.token(session)
        if (token.isEmpty()) return null
        val stored = storedConfig()
        return ActiveConfig(stored.url, session.account.first() ?: StoredAccount(token, null), stored.accessMode)
    }

    suspend fun saveServer(url: String, accessMode: AccessMode) {
        dataStore.edit {
            it[URL] = url
            it[ACCESS_MODE] = accessMode.name
        }
        serverUrl = url
    }

    private fun accessModeOf(prefs: Preferences): AccessMode =
        AccessMode.entries.firstOrNull { it.name == prefs[ACCESS_MODE] } ?: AccessMode.Internet

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val URL = PrefKeys.SERVER_URL as Preferences.Key<String>
        @JvmField val ACCESS_MODE = stringPreferencesKey("access_mode")

        // ItemApiClient builds the token links (tracks, files, backups) on AudiobookSyncClient.baseUrl: it follows the
        // server address set here.
        @JvmStatic var serverUrl: String = ""
            set(value) {
                field = value
                if (value.isNotEmpty()) AudiobookSyncClient.baseUrl = value
            }
    }
}
