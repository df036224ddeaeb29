/*
 * Wraps a ServerApi to drive sign-in and the authentication settings screen. validateSession logs
 * in, reports the outcome as events and returns the next sign-in state. loadProviderConfig builds
 * the settings state from the server's settings plus the fields kept locally in
 * AuthLocalSettings.saved. resolveDiscovery fills the edited OpenID config from the issuer's
 * discovery result. saveAuthState sends only fields that differ from the saved config, stores the
 * locally kept fields, then rebuilds the state through loadProviderConfig. The remaining fetch
 * methods pass straight through to the API.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AuthSessionService(
    val authApi: ServerApi,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) {
    /**
     * LoginFailed asks to go back to the login form only for an ApiStatusException with code 400.
     * On success the method emits LoginCompleted and returns a new SignInState whose three string
     * fields are empty.
     */
    suspend fun validateSession(state: SignInState, events: FlowCollector<Any>): SignInState {
        val request = LoginRequest(state.username, state.password)
        val result = authApi.login(request, "true")
        val error = result.exceptionOrNull()
        if (error != null) {
            val badRequest = error is ApiStatusException && error.code == 400
            events.emit(LoginFailed(message = error.message, goBackToLogin = badRequest))
            // Returning here means LoginCompleted is never emitted after a LoginFailed in the same
            // call.
            return ConnectionState.copy(state, SignInForm(null), null, null, null, 14)
        }
        events.emit(LoginCompleted)
        return SignInState(SignedIn, "", "", "")
    }

    /**
     * Returns the state unchanged when there is no edited config. A blank issuer fails before any
     * network call, because the URL is trimmed first.
     */
    suspend fun resolveDiscovery(state: AuthSettingsState, submitted: AuthConfig): AuthSettingsState {
        val t = AuthOperation.Discovery
        val c = state.editedConfig ?: return state
        val url = submitted.adminPreviewConfig.issuerUrl.trim()
        if (url.isEmpty()) {
            return state.copy(mode = ReadyMode(c), status = OperationFailed(t, "Issuer URL is required."))
        }
        val discoveryResult = authApi.getOpenIdConfig(url)
        val error = discoveryResult.exceptionOrNull()
        if (error == null) {
            val discovered = discoveryResult.getOrThrow()
            val issuerOrNull = discovered.issuer
            val authorizationOrNull = discovered.authorizationEndpoint
            val tokenOrNull = discovered.tokenEndpoint
            val userinfoOrNull = discovered.userinfoEndpoint
            val endSessionOrNull = discovered.endSessionEndpoint
            val jwksOrNull = discovered.jwksUri
            // The list keeps the order the discovery result gives, minus duplicates and null or
            // blank entries, so first() below is the first usable one the server listed.
            val supportedAuthMethods = discovered.signingAlgorithms.distinct().filter { !it.isNullOrBlank() }

            // Discovered values only replace fields the user has not edited
            val currentSource = c.adminPreviewConfig
            // A field takes the discovered value only when the submitted form still matches the
            // current edited config and the discovered value is non-null. Otherwise the current
            // edited value is kept. For example, issuer "a" in both and discovered "b" gives "b".
            // The token method is replaced only when the discovered list is non-empty and lacks
            // the current value: with list [A, B], current C becomes A, while current B stays.
            val editedPreviewConfig = submitted.adminPreviewConfig
            val mergedConfig = currentSource.copy(
                issuerUrl = if (currentSource.issuerUrl == editedPreviewConfig.issuerUrl && issuerOrNull != null) issuerOrNull
                else currentSource.issuerUrl,
                authorizationEndpoint = if (currentSource.authorizationEndpoint == editedPreviewConfig.authorizationEndpoint && authorizationOrNull != null) authorizationOrNull
                else currentSource.authorizationEndpoint,
                tokenEndpoint = if (currentSource.tokenEndpoint == editedPreviewConfig.tokenEndpoint && tokenOrNull != null) tokenOrNull
                else currentSource.tokenEndpoint,
                userInfoEndpoint = if (currentSource.userInfoEndpoint == editedPreviewConfig.userInfoEndpoint && userinfoOrNull != null) userinfoOrNull
                else currentSource.userInfoEndpoint,
                endSessionEndpoint = if (currentSource.endSessionEndpoint == editedPreviewConfig.endSessionEndpoint && endSessionOrNull != null) endSessionOrNull
                else currentSource.endSessionEndpoint,
                jwksUri = if (currentSource.jwksUri == editedPreviewConfig.jwksUri && jwksOrNull != null) jwksOrNull
                else currentSource.jwksUri,
                tokenAuthMethod = if (currentSource.tokenAuthMethod == editedPreviewConfig.tokenAuthMethod &&
                    supportedAuthMethods.isNotEmpty() &&
                    currentSource.tokenAuthMethod !in supportedAuthMethods
                ) supportedAuthMethods.first()
                else currentSource.tokenAuthMethod,
            )
            val updatedProvider = c.copy(adminPreviewConfig = mergedConfig)
            // Mode and editedConfig both point at the merged provider, and validation is rerun
            // against the current base URL options.
            return state.copy(
                mode = ReadyMode(updatedProvider),
                editedConfig = updatedProvider,
                discoveredMethods = supportedAuthMethods,
                status = OperationSucceeded(t),
                validation = validateConfig(updatedProvider, state.baseUrlOptions),
            )
        }
        // On failure editedConfig is left as it was and only the status reports the error.
        return state.copy(mode = ReadyMode(c), status = OperationFailed(t, error.message))
    }

    /**
     * On failure the returned state has only a FailedMode and a Load failure status, with no
     * configs or options.
     */
    suspend fun loadProviderConfig(): AuthSettingsState {
        val result = authApi.getAuthSettings()
        val error = result.exceptionOrNull()
        if (error == null) {
            val dto = result.getOrThrow()
            val local = AuthLocalSettings.saved
            // Local sign-in counts as enabled only when the server's custom message is non-empty.
            val localEnabled = !dto.authLoginCustomMessage.isNullOrEmpty()
            // Names are trimmed and lowercased, so " OpenID " maps to OpenId. Unknown names are
            // dropped rather than failing the load.
            val configured = dto.authActiveAuthMethods.mapNotNull {
                when (it.trim().lowercase()) {
                    "local" -> AuthMethod.Local
                    "openid" -> AuthMethod.OpenId
                    else -> null
                }
            }
            // Null server values become "", while scopes, redirect base, sync flag and icon come
            // only from the locally saved settings.
            val preview = OpenIdSettings(
                issuerUrl = dto.authOpenIDIssuerURL ?: "",
                authorizationEndpoint = dto.authOpenIDAuthorizationURL ?: "",
                tokenEndpoint = dto.authOpenIDTokenURL ?: "",
                userInfoEndpoint = dto.authOpenIDUserInfoURL ?: "",
                endSessionEndpoint = dto.authOpenIDLogoutURL ?: "",
                jwksUri = dto.authOpenIDJwksURL ?: "",
                clientId = dto.authOpenIDClientID ?: "",
                clientSecret = dto.authOpenIDClientSecret ?: "",
                tokenAuthMethod = dto.authOpenIDTokenSigningAlgorithm ?: "",
                scopes = local.scopes,
                redirectBaseUrl = local.redirectBaseUrl,
                usernameClaim = local.usernameClaim ?: "",
                groupsClaim = dto.authOpenIDGroupClaim ?: "",
                autoCreateUsers = dto.authOpenIDAutoRegister,
                syncGroups = local.syncGroups,
                adminGroup = local.adminGroup ?: "",
                buttonLabel = dto.authOpenIDButtonText ?: "",
                iconUrl = local.iconUrl,
            )
            val provider = AuthConfig(
                isEnabled = localEnabled,
                localPath = dto.authLoginCustomMessage ?: "",
                enabledMethods = configured,
                adminPreviewConfig = preview,
            )
            val serverUrl = AppSettings.serverUrl
            // The fallback is "" plus the address parsed from the app's server URL, or the default
            // endpoint's address; distinct drops the second entry when that address is also "".
            val fallback = listOf("", (parseServerEndpoint(serverUrl) ?: ServerEndpoint.DEFAULT).address).distinct()
            val saveKey = local.redirectBaseUrl
            val fixedSaveKey =
                if (saveKey.isNullOrBlank()) null
                else saveKey

            // The saved redirect base comes first. For example, saved "X" with server address "Y"
            // gives ["X", "", "Y"], and a blank saved value gives ["", "Y"].
            val initialMethods = (listOf(fixedSaveKey ?: "") + fallback).distinct()
            // Saved and edited configs start identical, so a save right after loading finds
            // nothing to send.
            return AuthSettingsState(
                mode = ReadyMode(provider),
                savedConfig = provider,
                editedConfig = provider,
                baseUrlOptions = initialMethods,
                serverUrl = AppSettings.serverUrl,
                validation = validateConfig(provider, initialMethods),
            )
        }
        return AuthSettingsState(
            mode = FailedMode(error.message),
            status = OperationFailed(AuthOperation.Load, error.message),
        )
    }

    suspend fun fetchJwks(value: String): Result<Any?> {
        return authApi.fetchJwks(value)
    }

    /**
     * Returns the state unchanged when either config is missing. Validation errors stop the save
     * before any request is made.
     */
    suspend fun saveAuthState(state: AuthSettingsState): AuthSettingsState {
        val t = AuthOperation.Save
        val props = state.savedConfig ?: return state
        val provider = props.adminPreviewConfig
        val source = state.editedConfig ?: return state
        val action = source.adminPreviewConfig
        val localUiState = validateConfig(source, state.baseUrlOptions)
        if (localUiState.errors.isNotEmpty()) {
            return state.copy(validation = localUiState)
        }
        // Only changed values are sent; null marks a field as unchanged
        val editedPath = if (source.isEnabled) source.localPath else ""
        // The path is compared as it takes effect, with "" when disabled. A disabled config with
        // path "p" against a disabled saved one compares "" to "" and sends null.
        val localPath = if (editedPath == (if (props.isEnabled) props.localPath else "")) null else editedPath
        // Both method lists pass through canonicalMethods before comparing.
        val editedMethods = canonicalMethods(source.enabledMethods)
        val methods = if (editedMethods == canonicalMethods(props.enabledMethods)) null else editedMethods
        val secret = if (action.clientSecret == provider.clientSecret) null else action.clientSecret
        val payload = if (localPath == null && methods == null && !isProviderMetadataChanged(provider, action) && secret == null) {
            null
        } else {
            val methodNames = methods?.map {
                when (it) {
                    AuthMethod.Local -> "local"
                    AuthMethod.OpenId -> "openid"
                }
            }
            // Blank values are normalised to "", matching how loadProviderConfig turns missing
            // server values into "".
            val groupsClaim = if (action.groupsClaim.isNullOrBlank()) "" else action.groupsClaim
            val adminGroup = if (action.adminGroup.isNullOrBlank()) "" else action.adminGroup
            val buttonLabel = if (action.buttonLabel.isNullOrBlank()) "" else action.buttonLabel
            // Each argument is null unless it differs from the saved provider config.
            AuthConfigUpdate(
                localPath,
                methodNames,
                if (action.issuerUrl != provider.issuerUrl) action.issuerUrl else null,
                if (action.authorizationEndpoint != provider.authorizationEndpoint) action.authorizationEndpoint else null,
                if (action.tokenEndpoint != provider.tokenEndpoint) action.tokenEndpoint else null,
                if (action.userInfoEndpoint != provider.userInfoEndpoint) action.userInfoEndpoint else null,
                if (action.endSessionEndpoint != provider.endSessionEndpoint) action.endSessionEndpoint else null,
                if (action.jwksUri != provider.jwksUri) action.jwksUri else null,
                if (action.clientId != provider.clientId) action.clientId else null,
                secret,
                if (action.tokenAuthMethod != provider.tokenAuthMethod) action.tokenAuthMethod else null,
                if (action.scopes != provider.scopes) action.scopes else null,
                if (action.redirectBaseUrl != provider.redirectBaseUrl) action.redirectBaseUrl else null,
                if (action.usernameClaim != provider.usernameClaim) action.usernameClaim else null,
                if (groupsClaim != provider.groupsClaim) groupsClaim else null,
                if (action.autoCreateUsers != provider.autoCreateUsers) action.autoCreateUsers else null,
                if (action.syncGroups != provider.syncGroups) action.syncGroups else null,
                if (adminGroup != provider.adminGroup) adminGroup else null,
                if (buttonLabel != provider.buttonLabel) buttonLabel else null,
            )
        }
        // If nothing changed, no request is sent.
        if (payload == null) return state.copy(status = NothingToSave)
        // Computed before the request so it can be merged into providerChanged after the reload.
        val authChanged = isProviderMetadataChanged(provider, action)
        val payloadResult = authApi.updateAuthSettings(payload.toRequest())
        val errorOrNull = payloadResult.exceptionOrNull()
        // A failed request returns before the local settings are written.
        if (errorOrNull != null) {
            return state.copy(status = OperationFailed(t, errorOrNull.message))
        }
        // The settings the server does not keep are stored once the request went through.
        AuthLocalSettings.saved = AuthLocalSettings(action.scopes, action.redirectBaseUrl, action.usernameClaim, action.syncGroups, action.adminGroup, action.iconUrl)
        val payloadResponse = payloadResult.getOrThrow()
        // By this point the local settings have already been stored, even when the server reports
        // no update.
        if (!payloadResponse.updated) {
            return state.copy(status = SaveRejected)
        }
        // The reload replaces both configs with what the server now holds.
        val reloadedState = loadProviderConfig()
        // A successful reload keeps the discovered methods from before the save. providerChanged
        // stays true once set, and a failed reload is reported as a Save failure carrying the load
        // error message.
        return when (val loadErrorMode = reloadedState.mode) {
            is FailedMode -> reloadedState.copy(
                status = OperationFailed(t, loadErrorMode.message),
            )
            LoadingMode -> reloadedState
            is ReadyMode -> reloadedState.copy(
                discoveredMethods = state.discoveredMethods,
                status = OperationSucceeded(t),
                providerChanged = state.providerChanged || authChanged,
            )
        }
    }

    suspend fun fetchEndSession(value: String): Result<Any?> {
        return authApi.fetchEndSession(value)
    }

    suspend fun fetchCurrentUser(): Result<Any?> {
        return authApi.authorize("true")
    }
}
