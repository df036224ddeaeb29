package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

// The signed-in session in the settings store: the token, the account's tokens and the server prefs.
class SessionStore(@JvmField val dataStore: DataStore<Preferences>) {
    @JvmField val changes: Flow<Preferences> = dataStore.data

    @JvmField val account: Flow<StoredAccount?> = dataStore.data.map { prefs ->
        prefs[REFRESH_TOKEN]?.let { StoredAccount(prefs[ACCESS_TOKEN].orEmpty(), it) }
    }

    // The signed-in user as saveSession stores it (EncodedUserWriter), null while none is stored.
    @JvmField val user: ProgressFlow = ProgressFlow(dataStore.data)

    suspend fun saveToken(token: String) {
        dataStore.edit { it[TOKEN] = token }
    }

    suspend fun savePrefs(prefs: ServerPrefs) {
        dataStore.edit { ServerPrefs.write(it, prefs) }
    }

    fun saveTokens(accessToken: String, refreshToken: String, continuation: Continuation): Any? =
        (suspend {
            dataStore.edit {
                it[ACCESS_TOKEN] = accessToken
                it[REFRESH_TOKEN] = refreshToken
            }
            Unit as Any?
        }).startCoroutineUninterceptedOrReturn(continuation)

    fun clearSessionScopedData() {
        runBlocking {
            dataStore.edit {
                it.remove(TOKEN)
                it.remove(ACCESS_TOKEN)
                it.remove(REFRESH_TOKEN)
                it.remove(USER)
            }
        }
    }

    companion object {
        @JvmField val TOKEN = stringPreferencesKey("token")
        @JvmField val ACCESS_TOKEN = stringPreferencesKey("access_token")
        @JvmField val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        @JvmField val USER = stringPreferencesKey("user")
    }
}

// The signed-in account's tokens as kept in the settings store.
data class StoredAccount(@JvmField val accessToken: String, @JvmField val refreshToken: String?)

// Stores the signed-in user's JSON (a SessionUser) under SessionStore.USER; kind 0 is the only one used.
class EncodedUserWriter(@JvmField val encoded: String, completion: Continuation?, @JvmField val kind: Byte) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SessionStore.USER] = encoded
    }
}
