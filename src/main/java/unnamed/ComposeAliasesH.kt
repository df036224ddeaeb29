package unnamed

// Renamed names of Compose runtime state types (and a StateFlow), as used from Kotlin.
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias StateRef = androidx.compose.runtime.State<Any?>
typealias ObservableState = kotlinx.coroutines.flow.StateFlow<Any?>
