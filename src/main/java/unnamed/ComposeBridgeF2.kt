package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Placeable.PlacementScope calls whose real names are mangled (IntOffset, Dp) or default-masked.
object PlacementScopes {
    @JvmStatic
    fun placeRelative(scope: Placeable.PlacementScope, placeable: Placeable, packedOffset: Long) =
        with(scope) { placeable.placeRelative(IntOffset((packedOffset shr 32).toInt(), packedOffset.toInt())) }

    @JvmStatic
    fun placeRelative(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun placeRelativeWithLayer(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int,
            layerBlock: GraphicsLayerScope.() -> Unit) =
        with(scope) { placeable.placeRelativeWithLayer(x, y, layerBlock = layerBlock) }

    @JvmStatic
    fun roundToPx(scope: Placeable.PlacementScope, dp: Float): Int = with(scope) { dp.dp.roundToPx() }
}

// A selection packed as a compose TextRange (start high, end low 32 bits), as Java code reads it.
object SelectionRange {
    // Static field reads left where the TextRange class was initialised; the value is not used.
    @JvmField val sentinel = 0
    @JvmField val stable = 0

    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = toRange(first) == toRange(second)

    @JvmStatic
    fun format(packed: Long): String = toRange(packed).toString()

    private fun toRange(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt())
}

typealias SnackbarOutcome = androidx.compose.material3.SnackbarResult

// SnackbarHostState.showSnackbar for the hand-written state machines: withDismissAction and duration
// keep their defaults (the callers pass mask 12); returns COROUTINE_SUSPENDED or the SnackbarResult.
object SnackbarController {
    @JvmStatic
    fun showSnackbar(state: SnackbarHostState, message: String, actionLabel: String?,
            completion: Continuation<Any?>, mask: Int): Any? {
        val show: suspend () -> Any? = { state.showSnackbar(message, actionLabel) }
        return show.startCoroutineUninterceptedOrReturn(completion)
    }
}

typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
