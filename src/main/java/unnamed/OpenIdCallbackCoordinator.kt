package unnamed

import kotlin.coroutines.Continuation

/** Finishes an OpenID sign-in from the redirect URL the callback activity receives (CoroutineTask2 kind 15). */
interface OpenIdCallbackCoordinator {
    fun handleCallback(url: String?, redirectUri: String, receivedAt: Long, completion: Continuation<Any?>): Any?
}
