package unnamed

import kotlinx.serialization.Serializable

/** An access token with the refresh token issued with it. */
@Serializable
data class TokenPair(val accessToken: String, val refreshToken: String)
