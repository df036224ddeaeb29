package unnamed

/** A sign-in method the server can offer. */
enum class AuthMethod { Local, OpenId }

/** The authentication settings operation a status reports on. */
enum class AuthOperation { Discovery, Load, Save }

/** Whether the authentication settings are loading, loaded, or failed to load. */
sealed interface AuthSettingsMode

data object LoadingMode : AuthSettingsMode

data class ReadyMode(val config: AuthConfig) : AuthSettingsMode

data class FailedMode(val message: String?) : AuthSettingsMode

/** A save found no change to send. */
data object NothingToSave

/** The server did not accept a save. */
data object SaveRejected

/** The admin's authentication settings screen: the saved and edited config and the last operation's status. */
data class AuthSettingsState(
    val mode: AuthSettingsMode = LoadingMode,
    val savedConfig: AuthConfig? = null,
    val editedConfig: AuthConfig? = null,
    val baseUrlOptions: List<String> = emptyList(),
    val serverUrl: String = "",
    val validation: Any? = null,
    val status: Any? = null,
    val discoveredMethods: List<String> = emptyList(),
    val providerChanged: Boolean = false,
)
