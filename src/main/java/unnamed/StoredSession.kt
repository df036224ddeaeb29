package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/** Reads the signed-in token from the settings store that the app hands to the network classes. */
object StoredSession {
    @JvmStatic
    suspend fun token(store: Any?): String {
        val prefs = prefsOf(store) ?: return ""
        return prefs[SessionStore.ACCESS_TOKEN].takeUnless { it.isNullOrEmpty() } ?: prefs[SessionStore.TOKEN].orEmpty()
    }

    private suspend fun prefsOf(store: Any?): Preferences? = when (store) {
        is SessionStore -> store.dataStore.data.first()
        is DataStore<*> -> store.data.first() as? Preferences
        is AudiobookSyncClient -> prefsOf(store.client as Any?)
        else -> null
    }
}
