package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each API request to the server address set in the app, in place of the placeholder base
 * URL the API is built with, and adds the stored access token as a Bearer Authorization header.
 * Requests tagged with AuthTag go out as they are.
 */
class AuthInterceptor(@JvmField val store: Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.tag(AuthTag::class.java) != null) return chain.proceed(request)
        val builder = request.newBuilder().url(rebase(request.url))
        if (request.header("Authorization") == null) {
            val token = token()
            if (!token.isNullOrEmpty()) builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    private fun rebase(url: HttpUrl): HttpUrl {
        if (url.host != PLACEHOLDER_HOST) return url
        val base = runBlocking { StoredSession.serverUrl(store) }.toHttpUrlOrNull() ?: return url
        val prefix = base.encodedPath.trimEnd('/')
        return base.newBuilder()
            .encodedPath(prefix + url.encodedPath)
            .encodedQuery(url.encodedQuery)
            .build()
    }

    private fun token(): String = runBlocking { StoredSession.token(store) }

    companion object {
        const val PLACEHOLDER_HOST = "api.example"
    }
}
