package unnamed

import android.content.ClipboardManager
import androidx.compose.ui.platform.Clipboard
import kotlin.coroutines.Continuation

// ClipboardCopyContinuation's names joined to the real types: the message host is material3's SnackbarHostState,
// the clipboard holder Compose's Clipboard, whose system clipboard is its native ClipboardManager.
typealias MessageHostState = androidx.compose.material3.SnackbarHostState

typealias ClipboardHolder = Clipboard

typealias AndroidClipboardHolder = Clipboard

val Clipboard.host: Clipboard get() = this

fun Clipboard.systemClipboard(): ClipboardManager = nativeClipboard

object MessageFunctions {
    // SnackbarHostState.showSnackbar(message) for a hand-written state machine: COROUTINE_SUSPENDED or its result.
    @JvmStatic
    fun showMessage(state: MessageHostState, message: String, completion: Continuation<Any?>): Any? =
        SnackbarController.showSnackbar(state, message, null, completion, 12)
}
