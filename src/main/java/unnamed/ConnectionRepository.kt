package unnamed

import java.net.URI
import java.security.SecureRandom
import java.security.MessageDigest
import android.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sign-in against the server: its login methods, password login and the OpenID steps. A login stores the
 * server and access mode first (the API goes to the stored address), then the session's token. One instance
 * (AppComponent's) serves the login screen and OpenIdCallbackActivity: it holds the pending OpenID sign-in.
 */
class ConnectionRepository(
    @JvmField val api: ServerApi,
    @JvmField val settings: AppSettings,
    @JvmField val session: SessionStore,
) : OpenIdCallbackCoordinator {
    @JvmField var serverUrl: String = runBlocking { StoredSession.serverUrl(settings.dataStore) }

    // The sign-out that the login screen's "use a different server or account" runs (the component's).
    @JvmField var signOut: SignOut? = null

    // The local progress rows (the database's progress queries), which a sign-in replaces with the user's progress.
    @JvmField var progress: LocalDataDao? = null

    private val user = MutableStateFlow<ServerUser?>(null)
    val currentUser: Flow<ServerUser?> = user

    private var openIdState: String? = null
    private var codeVerifier: String? = null
    private var openIdServer: String? = null

    suspend fun discoverLoginMethods(url: String): Result<List<LoginMethod>> {
        val site = UrlParser.parse(url) ?: return Result.failure(IllegalArgumentException("Invalid server URL"))
        return api.getLoginStatus(site.buildUrl("/status", null), AuthTag.INSTANCE).map { status ->
            status.authMethods.mapNotNull { name -> LoginMethod.entries.firstOrNull { it.name.equals(name.toString(), true) } }
        }
    }

    suspend fun login(url: String, username: String, password: String, accessMode: AccessMode): Result<LoginResponse> {
        val site = UrlParser.parse(url) ?: return Result.failure(IllegalArgumentException("Invalid server URL"))
        settings.saveServer(site.url, accessMode)
        serverUrl = site.url
        return api.login(LoginRequest(username, password), "true").onSuccess { saveSession(it) }
    }

    // The address the browser opens to start an OpenID sign-in (PKCE S256); the callback comes to redirectUri.
    suspend fun startOpenIdLogin(url: String, redirectUri: String): Result<String> = runCatching {
        val site = UrlParser.parse(url) ?: throw IllegalArgumentException("Invalid server URL")
        val verifier = randomToken()
        val state = randomToken()
        codeVerifier = verifier
        openIdState = state
        openIdServer = site.url
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        site.buildUri("/auth/openid", OpenIdParams.build(challenge, redirectUri, state))
    }

    // Finishes the OpenID sign-in with the code of the callback address, if its state is the one sent; the server
    // it was started on is then stored as the app's server.
    suspend fun completeOpenIdLogin(callbackUrl: String): Result<LoginResponse> {
        val query = URI(callbackUrl).query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val code = query["code"]
        if (code.isNullOrEmpty() || query["state"] != openIdState) {
            return Result.failure(IllegalStateException("OpenID login failed: the callback does not match the request."))
        }
        val site = UrlParser.parse(openIdServer ?: serverUrl) ?: return Result.failure(IllegalArgumentException("Invalid server URL"))
        return api.openIdCallback(site.buildUrl("/auth/openid/callback", null), openIdState, code, codeVerifier, AuthTag.INSTANCE)
            .onSuccess {
                settings.saveServer(site.url, settings.accessMode())
                serverUrl = site.url
                saveSession(it)
            }
    }

    // The callback activity's redirect (CoroutineTask2 kind 15): only an address on redirectUri completes the
    // sign-in; a failure throws, so the activity stays open and does not restart the app.
    override fun handleCallback(url: String?, redirectUri: String, receivedAt: Long, completion: Continuation<Any?>): Any? =
        suspend {
            if (url == null || !url.startsWith(redirectUri)) throw IllegalStateException("OpenID login failed: the callback is not for $redirectUri.")
            completeOpenIdLogin(url).getOrThrow()
            Unit
        }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun saveSession(response: LoginResponse) {
        session.saveUser(response.user)
        // the server's version and log level, which the local session rows record (as the tree's saveSession stores them)
        session.savePrefs(ServerPrefs(response.serverSettings.serverVersion, response.serverSettings.logLevel, null))
        session.saveToken(response.user.accessToken ?: response.user.token.orEmpty())
        // the user's progress that the server sends with the sign-in replaces the local rows (the tree's ProgressReplace)
        progress?.replaceProgress(response.user.mediaProgress)
        user.value = response.user
    }

    private fun randomToken(): String = encode(ByteArray(32).also { SecureRandom().nextBytes(it) })

    private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

// The server's progress as the local progress row.
private fun MediaProgress.toRow() = ProgressEntity(id, libraryItemId, episodeId, mediaItemType, progress.toDouble(), duration.toDouble(),
    currentTime.toDouble(), if (isFinished) 1L else 0L, lastUpdate)

// The user's progress from the server replaces the local progress rows (the tree's ProgressReplace), at a sign-in and
// after a play session is closed.
internal suspend fun LocalDataDao.replaceProgress(progress: List<MediaProgress>) {
    val rows = ArrayList(progress.map { it.toRow() })
    withContext(Dispatchers.IO) { transaction(false) { ProgressReplace(CodecHolder(null, this@replaceProgress), rows, 26).invoke(this) } }
}
