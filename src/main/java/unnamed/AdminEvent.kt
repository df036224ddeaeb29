package unnamed

// A library change (its kind, and the library; null for a full refresh), and the result published for it: the refreshed libraries and whether the refresh succeeded.
data class AdminEvent(val kind: EventKind, val library: LibraryRef?, val items: List<Any?> = emptyList(), val success: Boolean = true) {
    companion object {
        fun create(event: AdminEvent, items: List<Any?>, success: Boolean): AdminEvent =
            event.copy(items = items, success = success)
    }
}
