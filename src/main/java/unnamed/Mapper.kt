package unnamed

import kotlin.coroutines.Continuation

// The book detail's two-flow combines' transforms (PrefEntry kind 25): kind 0 pairs the item's row with its book
// media; kind 1 gives the state (UiState) the feed requests' state (the view model's ViewState) as its apiState.
@Suppress("UNUSED_PARAMETER")
class Mapper(arity: Int, completion: Continuation<*>?, @JvmField val kind: Byte) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind.toInt()) {
        0 -> Pair(first, second)
        else -> (first as UiState).withApiState(second as ApiState)
    }
}
