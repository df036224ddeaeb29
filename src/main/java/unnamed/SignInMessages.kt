package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// The login screen's messages: its snackbar, and the tree's effect on each new backup state of the login state
// (OpenIdSignInFlow kind 1): a failed sign-in's message (BackupMessage) is shown in the snackbar, then cleared
// (DoneEvent, which the view model reads as ClearError).
object SignInMessages {
    @JvmStatic
    @Composable
    fun messages(model: ConnectionViewModel, state: State<*>, scope: CoroutineScope) {
        val host = remember { SnackbarHostState() }
        val backup = (state.value as LoginState).backup
        LaunchedEffect(backup) {
            // the login form keeps its fields in the login state: a reset clears the password there
            val effect = OpenIdSignInFlow(model, ResettableField { model.handleEvent(PasswordChanged("")) }, ComposerRef { Unit },
                state as MutableState<*>, scope, host, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { effect.invoke(this, it) }
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { SnackbarHost(host) }
    }
}

// A login field that a BackupReset state clears (OpenIdSignInFlow kind 1).
fun interface ResettableField {
    fun clear()

    companion object {
        @JvmStatic
        fun reset(field: ResettableField) = field.clear()
    }
}

// The login state that asks the screen to clear its field (OpenIdSignInFlow kind 1); nothing in the build sets it.
object BackupReset : BackupState

// The blocks that OpenIdSignInFlow launches to show a message in the screen's snackbar: CoroutineBlock kind 13 a
// failed sign-in's message, EventBlock kind 25 the message of a notification rule's answer (event: the section
// that changed).
class CoroutineBlock(
    private val host: SnackbarHostState,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { host.showSnackbar(message) }.startCoroutineUninterceptedOrReturn(completion)
}

class EventBlock(
    private val host: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") event: SectionEvent,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { host.showSnackbar(message) }.startCoroutineUninterceptedOrReturn(completion)
}

// okhttp's Request.Builder under the tree's name (kind 12 of an R8-merged class; the only kind built).
class RequestBuilder(@Suppress("UNUSED_PARAMETER") kind: Byte) : okhttp3.Request.Builder()

// The query of the server's OpenID start (/auth/openid): PKCE S256 with the challenge, the redirect address and
// the state of the sign-in.
object OpenIdParams {
    @JvmStatic
    fun build(codeChallenge: String, redirectUri: String, state: String): String =
        "code_challenge=$codeChallenge&code_challenge_method=S256&redirect_uri=$redirectUri&state=$state&response_type=code"
}
