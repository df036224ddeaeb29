package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.halim.shelfdroid.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces that the open sessions screen (OpenSessionScreens) calls: the session list, the sheet of a picked session
// (its close item in SessionSheetContent), the loading and empty views, its restart lambdas and its message effect.

// The sheet's data: the picked session (none at first), which the sheet's close item (SessionCloseClick) reads as the
// listed session (a MediaItem) by its id. Equal only to itself, as a new pick is a new sheet.
class SessionSheetData(@JvmField val session: MediaRow? = null) : MediaItem(session?.id, null, null, null, null, null) {
    override fun equals(other: Any?) = this === other
    override fun hashCode() = System.identityHashCode(this)
}

@Suppress("UNCHECKED_CAST")
private fun compose(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)

private fun MediaRow.line() = listOfNotNull(user?.username, date).joinToString(" · ")

object SessionSheets {
    @OptIn(ExperimentalMaterial3Api::class)
    // The picked session's sheet, with the content given under it, while the sheet is shown; shown in place above the
    // list (material3's modal sheet never settles under the test host's looper).
    @JvmStatic
    @Composable
    fun sessionSheet(sheet: SheetState, data: SessionSheetData, content: Function2<Composer, Int, Any?>) {
        val session = data.session ?: return
        if (!sheet.isVisible) return
        val scope = rememberCoroutineScope()
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(session.displayTitle ?: session.id, style = MaterialTheme.typography.titleMedium)
                Text(session.line())
                content(currentComposer, 0)
                TextButton(onClick = { scope.launch { sheet.hide() } }) { ComposeContentLambda(0).invoke(this, currentComposer, 0) }
            }
        }
    }
}

object OpenSessionParts {
    @JvmField val loading: @Composable () -> Unit = { CircularProgressIndicator() }

    @JvmField val empty: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(stringResource(R.string.accadmin_no_sessions), Modifier.padding(16.dp))
    }
}

// The sheet's hiding (kind 24), a suspend lambda that CoroutineBuilders.launch starts.
@OptIn(ExperimentalMaterial3Api::class)
class SheetCoroutine(@JvmField val sheet: SheetState, @JvmField val completion: Continuation<*>?, @JvmField val kind: Byte) : Callback2 {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { sheet.hide() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

// The open sessions, each opening its sheet on itself.
@OptIn(ExperimentalMaterial3Api::class)
class SessionListLambda(
    @JvmField val state: OpenSessionState,
    @JvmField val scope: CoroutineScope,
    @JvmField val sheet: SheetState,
    @JvmField val sheetData: MutableState<SessionSheetData>,
    @JvmField val kind: Byte,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, changed: Int) = compose({
        Column {
            state.sessions.forEach {
                val session = it as MediaRow
                Column(Modifier.fillMaxWidth().clickable { sheetData.value = SessionSheetData(session); scope.launch { sheet.show() } }.padding(16.dp)) {
                    Text(session.displayTitle ?: session.id, style = MaterialTheme.typography.titleMedium)
                    Text(session.line())
                }
            }
        }
    }, composer)
}

// The restart of openSessionContent (kind 12: state, onEvent) or openSessionScreen (kind 11: view model, message host).
class SessionRestart(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind.toInt() == 12) {
            @Suppress("UNCHECKED_CAST")
            OpenSessionScreens.openSessionContent(first as OpenSessionState, second as Function1<Any?, Any?>, composer, changed or 1)
        } else {
            OpenSessionScreens.openSessionScreen(first as OpenSessionViewModel?, second as MessageHost, composer, changed or 1)
        }
    }
}

// The screen's message: a failed close shown by the message host (its message, else "… not found").
class SessionEffectLambda(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: State<*>,
    @JvmField val messageHost: MessageHost,
    @JvmField val notFound: String,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Callback2 {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend {
            val event = (state.value as OpenSessionState).event
            if (event is OpenSessionFailed) messageHost.show(event.message ?: notFound)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
