package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Writes one boolean flag of a preferences DataStore.
class PreferenceWriter(@JvmField val dataStore: DataStore<Preferences>, @JvmField val key: Preferences.Key<Boolean>) {
    fun setFlag(enabled: Boolean, continuation: Continuation): Any? =
        (suspend {
            dataStore.edit { it[key] = enabled }
            Unit as Any?
        }).startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        // Puts one value of any type under its key.
        @Suppress("UNCHECKED_CAST")
        suspend fun put(dataStore: DataStore<Preferences>, key: Preferences.Key<*>, value: Any?) {
            dataStore.edit { it[key as Preferences.Key<Any?>] = value }
        }
    }
}
