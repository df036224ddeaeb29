package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs the OpenID login step on the current state and stores the resulting state.
internal fun openIdLoginBlock(
    viewModel: ConnectionViewModel,
    event: LoginEvent
): suspend CoroutineScope.() -> Unit = {
    viewModel.stateFlow.value = applyOpenIdLoginRequest(
        viewModel.stateFlow.value,
        (event as OpenIdLoginRequested).redirectUri,
        viewModel.repository::startOpenIdLogin,
        viewModel.events::emit
    )
}

// Runs the login flow on the current state and stores the resulting state.
internal fun loginBlock(
    viewModel: ConnectionViewModel,
    event: LoginEvent
): suspend CoroutineScope.() -> Unit = {
    val request = event as LoginRequested
    viewModel.stateFlow.value = applyLoginRequest(
        viewModel.stateFlow.value,
        request.firstFlag,
        request.secondFlag,
        viewModel.repository::login,
        viewModel.repository::discoverLoginMethods,
        viewModel.repository::startOpenIdLogin,
        viewModel.repository::completeOpenIdLogin,
        viewModel.events::emit
    )
}
