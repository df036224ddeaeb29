package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** The connection form's model: its state (a ConnectionState) is refreshed by its repository with its config (MultiStepCoroutine kind 1). */
abstract class ConnectionScreenModel(@JvmField val stateFlow: MutableStateFlow<Any?>) : BaseViewModel() {
    val state: MutableStateFlow<Any?>
        get() = stateFlow

    abstract val repository: ConnectionStateSource
    abstract val config: Any?
}

// Builds the next connection state from the current one and the config.
fun interface ConnectionStateSource {
    fun refresh(current: ConnectionState, config: Any?, completion: Continuation<Any?>): Any?
}
