package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by refreshing the tokens with the stored refresh token (TokenRefreshTask) and
 * retrying once with the new access token; without a usable refresh token it signs out.
 */
class TokenAuthenticator(@JvmField val authApi: Any?, store: Any?) : Authenticator {
    // SwitchingProvider2 hands in the settings client (a SettingsSource); the tokens live in its DataStore.
    @Suppress("UNCHECKED_CAST")
    @JvmField val sessionStore: Any? = if (store is SettingsSource) SessionStore(store.client as DataStore<Preferences>) else store

    override fun authenticate(route: Route?, response: Response): Request? {
        // A retried request that is refused again is not retried a second time.
        if (response.priorResponse != null) return null
        // A refused refresh call is not answered with another refresh, which would loop.
        if (response.request.header("x-refresh-token") != null) return null
        // The refresh reads the stored account from the session store; without one there is nothing to refresh.
        if (sessionStore !is SessionStore) return null
        return runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> TokenRefreshTask(this@TokenAuthenticator, response, null).h(null, c) }
        } as Request?
    }

    /** Clears the stored session; the refused request is then not retried. */
    fun signOut(continuation: Continuation<*>): Any? {
        (sessionStore as? SessionStore)?.clearSessionScopedData()
        return null
    }
}
