package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs the OpenID login step on the current state and stores the resulting state.
internal fun openIdLoginBlock(
    viewModel: LoginViewModel,
    event: LoginEvent
): suspend CoroutineScope.() -> Unit = {
    viewModel.state.value = applyOpenIdLoginRequest(
        viewModel.state.value,
        (event as OpenIdLoginRequested).redirectUri,
        viewModel.repository::startOpenIdLogin,
        viewModel.events::emit
    )
}

// Runs the login flow on the current state and stores the resulting state.
internal fun loginBlock(
    viewModel: LoginViewModel,
    event: LoginEvent
): suspend CoroutineScope.() -> Unit = {
    val request = event as LoginRequested
    viewModel.state.value = applyLoginRequest(
        viewModel.state.value,
        request.firstFlag,
        request.secondFlag,
        viewModel.repository::login,
        viewModel.repository::discoverLoginMethods,
        viewModel.repository::startOpenIdLogin,
        viewModel.repository::completeOpenIdLogin,
        viewModel.events::emit
    )
}
