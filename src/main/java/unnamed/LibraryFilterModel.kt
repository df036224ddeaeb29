package unnamed

import kotlin.coroutines.Continuation

/** The library filter screen's model: a scan request saves the chosen option, then selection restarts at 0 (CoroutineTask2 kind 5). */
abstract class LibraryFilterModel : BaseViewModel() {
    abstract val store: SelectionStore

    abstract fun select(index: Int)
}

// Where the filter's chosen option is kept.
fun interface SelectionStore {
    fun saveSelection(code: String, completion: Continuation<Any?>): Any?
}

// A scan requested for one filter option.
data class RequestScan(val option: ScanOption)

data class ScanOption(val code: String)
