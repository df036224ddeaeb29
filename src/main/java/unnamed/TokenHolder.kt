package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The connection form's model (SwitchingProvider case 4): on connect, AuthSessionService (kind 2) signs in with the form's username and password and sends its events to config. */
class TokenHolder(service: AuthSessionService) : ConnectionScreenModel(MutableStateFlow(ConnectionState(SignInForm(null), "", "", ""))) {
    @Suppress("UNCHECKED_CAST")
    override val repository = ConnectionStateSource { current, events, completion ->
        suspend { service.validateSession(current, events as FlowCollector<Any>) }.startCoroutineUninterceptedOrReturn(completion)
    }

    // The sign-in events (LoginFailed, LoginCompleted).
    override val config = MutableSharedFlow<Any>()
}
