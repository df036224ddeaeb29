package unnamed

import androidx.compose.ui.focus.FocusRequester

// A field's ime action that moves the focus to the next field (kind 5: the library schedule's hour, to its minute).
class FocusNextLambda(@JvmField val next: FocusRequester, @JvmField val kind: Byte) : Action {
    override fun invoke(scope: Any?): Any? {
        next.requestFocus()
        return Unit
    }
}
