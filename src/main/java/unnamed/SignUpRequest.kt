package unnamed

import kotlinx.serialization.Serializable

// The credentials the login screen was opened with; sent as the body of POST /login.
@Serializable
data class SignUpRequest(val username: String, val password: String)
