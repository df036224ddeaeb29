package unnamed

import kotlinx.serialization.Serializable

/** The login screen's texts from the server status: a custom message and the OpenID button. */
@Serializable
data class AuthFormData(
    val authLoginCustomMessage: String? = null,
    val authOpenIDButtonText: String? = null,
    val authOpenIDAutoLaunch: Boolean = false,
)
