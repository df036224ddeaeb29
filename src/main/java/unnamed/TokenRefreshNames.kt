package unnamed

import okhttp3.Request
import okhttp3.Response

// The okhttp and dagger types of the token refresh under build A's short names.
typealias el5 = Response
typealias dj1 = dagger.Lazy<*>

// k = the refused request, a = newBuilder, F = header (replacing), ek5 = build.
val Response.k: Request get() = request
fun Request.a(): Request.Builder = newBuilder()
fun Request.Builder.F(name: String, value: String): Request.Builder = header(name, value)
fun ek5(builder: Request.Builder): Request = builder.build()

// auth/refresh answers the sign-in payload; the new tokens come with its user.
typealias RefreshResponse = LoginResponse

val LoginResponse.tokens: TokenPair get() = TokenPair(user.accessToken.orEmpty(), user.refreshToken.orEmpty())
