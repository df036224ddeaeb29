package unnamed

import kotlinx.coroutines.CoroutineScope

// The names that the libraries' socket listener (LibraryEventListener, ActionFunction kind 5 moved out) uses.

// The server's library events, by their wire names.
sealed class ItemKey(@JvmField val name: String)

object KeyAdded : ItemKey("library_added")

object KeyUpdated : ItemKey("library_updated")

object KeyRemoved : ItemKey("library_removed")

// A library change read off the socket: its type, the library, and the hash of its encoded form.
class ChangeKind(@JvmField val type: ChangeType, @JvmField val library: LibraryRef, @JvmField val hash: Int) {
    @Suppress("UNUSED_PARAMETER")
    constructor(type: ChangeType, library: LibraryRef, hash: Int, mask: Int) : this(type, library, hash)

    fun toEvent() = AdminEvent(EventKind.valueOf(type.name), library)
}

// The router's change handed to its onChange (kind 1).
@Suppress("UNUSED_PARAMETER")
class ChangeTask(private val router: LibraryEventRouter, private val change: ChangeKind, completion: Continuation?,
                 @JvmField val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = router.onChange(change.toEvent())
}
