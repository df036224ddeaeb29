package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

// String values under preference keys; a null value removes the key.
class KeyValueStore(@JvmField val dataStore: DataStore<Preferences>) {
    suspend fun put(key: Preferences.Key<String>, value: String?) {
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    suspend fun clear() {
        dataStore.edit { it.clear() }
    }
}
