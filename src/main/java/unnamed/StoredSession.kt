package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Reads the signed-in token and the server address from the settings store that the app hands to the network classes. */
object StoredSession {
    @JvmStatic
    suspend fun token(store: Any?): String {
        val prefs = prefsOf(store) ?: return ""
        return tokenOf(prefs)
    }

    private fun tokenOf(prefs: Preferences): String =
        prefs[SessionStore.ACCESS_TOKEN].takeUnless { it.isNullOrEmpty() } ?: prefs[SessionStore.TOKEN].orEmpty()

    /** The server address that setServerUrl stored, or "" when none is set. */
    @JvmStatic
    suspend fun serverUrl(store: Any?): String = (prefsOf(store)?.get(PrefKeys.SERVER_URL) as String?).orEmpty()

    /** Each stored server address, as it changes. */
    @JvmStatic
    fun serverUrls(store: Any?): Flow<String>? = dataOf(store)?.map { (it[PrefKeys.SERVER_URL] as String?).orEmpty() }

    /** The server address and the token that the socket signs in with, as they change: "" while either is unset. */
    @JvmStatic
    fun socketSessions(store: Any?): Flow<String>? = dataOf(store)?.map {
        val address = (it[PrefKeys.SERVER_URL] as String?).orEmpty()
        val token = tokenOf(it)
        if (address.isEmpty() || token.isEmpty()) "" else "$address $token"
    }

    private suspend fun prefsOf(store: Any?): Preferences? = dataOf(store)?.first()

    @Suppress("UNCHECKED_CAST")
    private fun dataOf(store: Any?): Flow<Preferences>? = when (store) {
        is SessionStore -> store.dataStore.data
        is DataStore<*> -> store.data as Flow<Preferences>
        is SettingsSource -> dataOf(store.client)
        else -> null
    }
}
