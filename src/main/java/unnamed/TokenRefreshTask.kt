// Suspend calls hand back Result values in raw (unboxed) form, so Result's published internals are used to read them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "CONFLICTING_INHERITED_JVM_DECLARATIONS")

package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The token refresh of TokenAuthenticator (variant 9 of the merged SuspendTask, moved out): reads the
 * stored refresh token, refreshes through the API, saves the new tokens and answers the request to retry.
 */
class TokenRefreshTask(authenticator: TokenAuthenticator, response: el5, completion: bu0?) : ml6(2, completion), dg2 {
    /**
     * Where the next resume continues: 1 after reading the stored account, 4 after the refresh
     * call, 6 after saving the tokens. 2, 3 and 5 follow a sign-out whose result is handed back as
     * is.
     */
    var label: Byte = 0
    /**
     * Keeps the new tokens across a suspended save so that step 6 can still build the retried
     * request.
     */
    var source: Any? = null
    val target: Any? = authenticator
    val extra: Any? = response

    /**
     * Binds a fresh task to the completion and runs it from label 0.
     */
    override fun h(scope: Any?, completion: Any?): Any? =
        (r(completion as bu0, scope) as TokenRefreshTask).t(Unit)

    override fun r(completion: bu0, value: Any?): bu0 = TokenRefreshTask(target as TokenAuthenticator, extra as el5, completion)

    override fun t(result: Any?): Any? = runVariant9(result)

    /**
     * Re-entered on each resume with the last suspension's result; label picks the branch.
     */
    private fun runVariant9(result: Any?): Any? {
        val r = target as TokenAuthenticator
        val l = r.sessionStore as SessionStore
        val suspended = rv0.COROUTINE_SUSPENDED
        val q: TokenPair
        // Tokens are already saved, so only the retried request is left to build.
        if (label.toInt() == 6) {
            q = source as TokenPair
            jj1.b0(result)
        } else {
            val refreshResult: Any?
            if (label.toInt() == 4) {
                jj1.b0(result)
                // The refresh call hands back a raw Result, which is unwrapped here.
                refreshResult = (result as Result<*>).value
            } else {
                val storedAccount: Any?
                when (label.toInt()) {
                    0 -> {
                        jj1.b0(result)
                        label = 1
                        storedAccount = po1.u(l.account, this)
                        if (storedAccount === suspended) return suspended
                    }
                    1 -> {
                        jj1.b0(result)
                        storedAccount = result
                    }
                    2, 3, 5 -> {
                        jj1.b0(result)
                        return result
                    }
                    else -> {
                        zc0.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val p = storedAccount as StoredAccount?
                val j = p?.refreshToken
                // With no account or no refresh token there is nothing to refresh. signOut answers
                // null, so the request is not retried.
                if (p == null || j == null) {
                    label = 2
                    return r.signOut(this)
                }
                if (ij6.u0(j)) {
                    label = 3
                    return r.signOut(this)
                }
                val api = (r.authApi as dj1).get() as AuthApi
                // The label is set before the call so that a suspended call resumes in the unwrap
                // branch.
                label = 4
                refreshResult = suspend { api.refreshAuth(j as String) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Any?>)
                if (refreshResult === suspended) return suspended
            }
            // A failed Result counts as no response and leads to a sign-out with label 5.
            val sr = (if (!Result<Any?>(refreshResult).isFailure) refreshResult else null) as RefreshResponse?
            if (sr == null) {
                label = 5
                return r.signOut(this)
            }
            q = sr.tokens
            // The tokens and label are stored before the save, which may suspend.
            source = q
            label = 6
            if (l.saveTokens(q.accessToken, q.refreshToken, this) === suspended) return suspended
        }
        // Copies the refused request with its Authorization header replaced; an access token "abc"
        // gives "Bearer abc".
        val requestBuilder = (extra as el5).k.a()
        requestBuilder.F("Authorization", "Bearer ${q.accessToken}")
        return ek5(requestBuilder)
    }
}
