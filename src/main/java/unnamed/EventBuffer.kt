package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// The read-only view of the library admin's published events.
fun <T> EventBuffer(channel: MutableSharedFlow<T>): SharedFlow<T> = channel.asSharedFlow()
