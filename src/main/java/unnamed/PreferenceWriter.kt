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
}
