package unnamed

import androidx.compose.ui.focus.FocusManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The login screen's effect (kind 3): asks for the local network permission whenever the local network
 * is the chosen access, and opens the OpenID sign-in page the view model tells it, clearing the focus.
 */
class PermissionEffectLambda(
    @JvmField val model: ConnectionViewModel,
    @JvmField val focusManager: FocusManager,
    @JvmField val onOpenSettings: Function0<Any?>,
    @JvmField val helper: ContextHelper,
    @JvmField val requester: PermissionRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : Callback2 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { run(scope as CoroutineScope) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    private suspend fun run(scope: CoroutineScope) {
        scope.launch {
            model.stateFlow.map { (it as LoginState).access }.distinctUntilChanged().collect {
                if (it == AccessMode.LocalNetwork) requester.requestPermission(RequestLambda.LOCAL_NETWORK)
            }
        }
        model.uiState.events.collect { event ->
            if (event is OpenIdAuthorization) {
                focusManager.clearFocus(false)
                helper.openUrl(event.url)
            }
        }
    }
}
