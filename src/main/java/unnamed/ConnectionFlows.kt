package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// The login view model's coroutines and login steps (ConnectionViewModel, LoginFlowCoroutine.kt).

// The OpenID sign-in's address for the browser, told to the login screen.
data class OpenIdAuthorization(val url: String)

/**
 * The password login on the state's URL, username and password: firstFlag checks the server's login
 * methods first (and stops when it offers no local login); secondFlag is a re-login, which clears the
 * token status on success. Success gives LoadedState; a failure shows its message (BackupMessage).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun applyLoginRequest(
    current: Any?,
    firstFlag: Boolean,
    secondFlag: Boolean,
    login: suspend (String, String, String, AccessMode) -> Result<LoginResponse>,
    discoverLoginMethods: suspend (String) -> Result<List<LoginMethod>>,
    startOpenIdLogin: suspend (String, String) -> Result<String>,
    completeOpenIdLogin: suspend (String) -> Result<LoginResponse>,
    emit: suspend (Any?) -> Unit,
): LoginState {
    var state = current as LoginState
    if (UrlParser.parse(state.serverUrl) == null) {
        return state.with(error = ServerError.InvalidServerUrl, loadState = IdleState)
    }
    if (firstFlag) {
        state = withLoginMethods(state, discoverLoginMethods(state.serverUrl))
        if (LoginMethod.Local !in state.methods) return state.with(loadState = IdleState)
    }
    return login(state.serverUrl, state.username, state.password, state.access).fold(
        onSuccess = {
            state.with(backup = EmptyBackup.INSTANCE, password = "", loadState = LoadedState(),
                tokenStatus = if (secondFlag) null else state.tokenStatus)
        },
        onFailure = { state.with(backup = BackupMessage(messageOf(it)), loadState = IdleState) },
    )
}

// Starts the OpenID sign-in: the screen is told the browser's address; a failure shows its message.
suspend fun applyOpenIdLoginRequest(
    current: Any?,
    redirectUri: String,
    startOpenIdLogin: suspend (String, String) -> Result<String>,
    emit: suspend (Any?) -> Unit,
): LoginState {
    val state = current as LoginState
    return startOpenIdLogin(state.serverUrl, redirectUri).fold(
        onSuccess = {
            emit(OpenIdAuthorization(it))
            state.with(loadState = IdleState)
        },
        onFailure = { state.with(backup = BackupMessage(messageOf(it)), loadState = IdleState) },
    )
}

// The server's login methods on the state (MethodsLoaded), or MethodsUnconfirmed when they could not be read.
internal fun withLoginMethods(state: LoginState, result: Result<List<LoginMethod>>): LoginState = result.fold(
    onSuccess = { state.with(methods = it, methodState = MethodsLoaded(it), discoveryStatus = null) },
    onFailure = {
        state.with(methodState = null, discoveryStatus = if (state.access == AccessMode.LocalNetwork)
            DiscoveryStatus.MethodsUnconfirmedTryLocalNetwork else DiscoveryStatus.MethodsUnconfirmed)
    },
)

// Reloads the login methods of the state's URL, when it parses.
internal suspend fun refreshLoginMethods(model: ConnectionViewModel) {
    val url = (model.stateFlow.value as LoginState).serverUrl
    if (UrlParser.parse(url) == null) return
    model.updateLogin { it.with(methodState = MethodsLoading.INSTANCE) }
    val result = model.repository.discoverLoginMethods(url)
    model.updateLogin { if (it.serverUrl == url) withLoginMethods(it, result) else it }
}

// The local network permission's answer: granted clears the denial; otherwise the screen shows it.
fun onLocalNetworkPermission(model: ConnectionViewModel, granted: Boolean, permanentlyDenied: Boolean) {
    val status = when {
        granted -> null
        permanentlyDenied -> PermissionStatus.PermanentlyDenied
        else -> PermissionStatus.Denied
    }
    model.updateLogin { it.with(permission = status) }
}

internal inline fun ConnectionViewModel.updateLogin(change: (LoginState) -> LoginState) {
    while (true) {
        val value = stateFlow.value
        if (stateFlow.compareAndSet(value, change(value as LoginState))) return
    }
}

private fun messageOf(error: Throwable): String =
    (error as? HttpStatusException)?.body?.trim()?.takeUnless { it.isEmpty() } ?: error.message ?: error.toString()

private fun LoginState.with(
    backup: BackupState = this.backup,
    error: ServerError? = this.error,
    password: String = this.password,
    discoveryStatus: DiscoveryStatus? = this.discoveryStatus,
    methods: List<Any?> = this.methods,
    methodState: LoginMethodState? = this.methodState,
    tokenStatus: TokenStatus? = this.tokenStatus,
    permission: PermissionStatus? = this.permission,
    loadState: LoadState = this.loadState,
): LoginState = LoginState(backup, serverUrl, alternateUrl, notice, access, discoveryStatus, error, username, password,
    message, signUpRequest, methods, methodState, locked, tokenStatus, permission, loadState)

/**
 * The view model's start and screen coroutines: kind 0 the active config, 1 the stored config, 2 the
 * stored access mode, 3 the start URL's login methods, 4 ("use a different server or account" confirmed) signs out
 * and stores the entered server.
 */
class InitCoroutine(
    @JvmField val model: ConnectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run(): Any? = when (kind.toInt()) {
        0 -> model.settings.activeConfig(model.session)
        1 -> model.settings.storedConfig()
        2 -> model.settings.accessMode()
        3 -> refreshLoginMethods(model)
        else -> {
            model.repository.signOut?.run()
            val state = model.stateFlow.value as LoginState
            UrlParser.parse(state.serverUrl)?.let { model.settings.saveServer(it.url, state.access) }
        }
    }
}

// Kind 0 (screen refreshed) reloads the login methods; kind 1 follows the stored server address.
class EventCoroutine(
    @JvmField val model: ConnectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run(): Any? {
        if (kind.toInt() == 0) return refreshLoginMethods(model)
        StoredSession.serverUrls(model.settings.dataStore)?.collect {
            AppSettings.serverUrl = it
            if (it.isNotEmpty()) model.repository.serverUrl = it
        }
        return Unit
    }
}

// Kind 0 the OpenID sign-in, kind 1 the login (a plain RetryRequested is a login without flags); loading meanwhile.
class LoginFlowCoroutine(
    @JvmField val model: ConnectionViewModel,
    @JvmField val event: ServerEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        model.updateLogin { it.with(loadState = LoadingState.INSTANCE) }
        val block = if (kind.toInt() == 0) openIdLoginBlock(model, event)
        else loginBlock(model, event as? LoginRequested ?: LoginRequested(false, false))
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
