package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

// AuthSessionService's own types: its sign-in state and events, the update it builds, and the checks it runs.

/** The sign-in state AuthSessionService.validateSession takes and returns is the connection form's ConnectionState (status, username, password, message). */
typealias SignInState = ConnectionState

/** Sign-in status: signed in. */
data object SignedIn

/** Event: signing in succeeded. */
data object LoginCompleted

/** The OpenID settings the server's auth settings do not carry; the app keeps them for the process. */
data class AuthLocalSettings(
    val scopes: String? = null,
    val redirectBaseUrl: String? = null,
    val usernameClaim: String? = null,
    val syncGroups: Boolean = false,
    val adminGroup: String? = null,
    val iconUrl: String? = null,
) {
    companion object {
        @Volatile
        @JvmStatic
        var saved = AuthLocalSettings()
    }
}

/** A save's changes in the service's terms; null marks a field as unchanged. */
data class AuthConfigUpdate(
    val localPath: String?,
    val methods: List<String>?,
    val issuerUrl: String?,
    val authorizationEndpoint: String?,
    val tokenEndpoint: String?,
    val userInfoEndpoint: String?,
    val endSessionEndpoint: String?,
    val jwksUri: String?,
    val clientId: String?,
    val clientSecret: String?,
    val tokenAuthMethod: String?,
    val scopes: String?,
    val redirectBaseUrl: String?,
    val usernameClaim: String?,
    val groupsClaim: String?,
    val autoCreateUsers: Boolean?,
    val syncGroups: Boolean?,
    val adminGroup: String?,
    val buttonLabel: String?,
) {
    /** The part the server keeps, under the server's names; what the app does not edit stays null and is not sent. */
    fun toRequest() = UpdateAuthenticationSettingsRequest(
        localPath, methods?.let { ArrayList(it) }, issuerUrl, authorizationEndpoint, tokenEndpoint, userInfoEndpoint,
        jwksUri, endSessionEndpoint, clientId, clientSecret, tokenAuthMethod, null, null, buttonLabel, null, null,
        autoCreateUsers, groupsClaim, null,
    )
}

/** The problems that stop a save; empty when the config can be saved. */
data class AuthValidation(val errors: List<String>)

/** At least one method stays on; OpenID needs its provider's endpoints and client; the redirect base is one of the offered ones. */
fun validateConfig(config: AuthConfig, baseUrlOptions: List<String>): AuthValidation {
    val errors = mutableListOf<String>()
    if (canonicalMethods(config.enabledMethods).isEmpty()) errors += "At least one sign-in method is required."
    val openId = config.adminPreviewConfig
    if (AuthMethod.OpenId in config.enabledMethods) {
        if (openId.issuerUrl.isBlank()) errors += "Issuer URL is required."
        if (openId.authorizationEndpoint.isBlank()) errors += "Authorize URL is required."
        if (openId.tokenEndpoint.isBlank()) errors += "Token URL is required."
        if (openId.userInfoEndpoint.isBlank()) errors += "Userinfo URL is required."
        if (openId.jwksUri.isBlank()) errors += "JWKS URL is required."
        if (openId.clientId.isBlank()) errors += "Client ID is required."
        if (openId.clientSecret.isBlank()) errors += "Client secret is required."
    }
    val base = openId.redirectBaseUrl
    if (!base.isNullOrBlank() && base !in baseUrlOptions) errors += "Redirect base URL is not one of the offered ones."
    return AuthValidation(errors)
}

/** The methods without duplicates, in AuthMethod's order, so two lists compare by content. */
fun canonicalMethods(methods: List<Any?>): List<AuthMethod> = AuthMethod.entries.filter { it in methods }

/** Whether any OpenID setting that a save sends, other than the client secret, differs. */
fun isProviderMetadataChanged(saved: OpenIdSettings, edited: OpenIdSettings): Boolean =
    saved.copy(clientSecret = "", iconUrl = null) != edited.copy(clientSecret = "", iconUrl = null)

/** The server address of a server URL (scheme, host, port and path, without a trailing slash); null when it does not parse. */
fun parseServerEndpoint(url: String): ServerEndpoint? =
    url.trim().toHttpUrlOrNull()?.let { ServerEndpoint(it.toString().trimEnd('/')) }

private val providerClient by lazy { OkHttpClient() }

// The OpenID provider's own documents live outside the server, so they are read with a plain GET.
private suspend fun getProviderDocument(url: String): Result<Any?> = withContext(Dispatchers.IO) {
    runCatching {
        providerClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body?.string()
        }
    }
}

/** The provider's signing keys (JWKS document) as text. */
suspend fun ServerApi.fetchJwks(url: String): Result<Any?> = getProviderDocument(url)

/** The provider's end-session endpoint's answer as text. */
suspend fun ServerApi.fetchEndSession(url: String): Result<Any?> = getProviderDocument(url)
