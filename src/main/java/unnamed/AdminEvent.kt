package unnamed

// A library admin event, and the result published for it: the refreshed items and whether the refresh succeeded.
data class AdminEvent(val source: AdminEvent?, val items: List<Any?>, val success: Boolean) {
    companion object {
        fun create(event: AdminEvent, items: List<Any?>, success: Boolean): AdminEvent =
            AdminEvent(event, items, success)
    }
}
