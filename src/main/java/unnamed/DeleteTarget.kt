package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** An item list screen's model that removes items by id (CoroutineTask2 kind 24); state holds an ItemListState. */
abstract class DeleteTarget : BaseViewModel() {
    abstract val state: MutableStateFlow<Any?>
    abstract val repository: ItemRemover
}

// Removes one item on the server; the result is a Result.
fun interface ItemRemover {
    fun remove(id: String, completion: Continuation<Any?>): Any?
}

// An entry of the list, matched by id.
interface ListItem {
    val id: String
}
