package unnamed

// State of an item list screen: the status of its last action and the items.
data class ItemListState(val status: Any?, val items: List<Any?>) {
    companion object {
        // A set mask bit keeps the state's value: bit 1 status, bit 2 items (bit 0 is a field not handed in here).
        @JvmStatic
        fun copyWith(state: ItemListState, status: Any?, items: List<Any?>?, mask: Int): ItemListState = state.copy(
            status = if (mask and 2 != 0) state.status else status,
            items = if (mask and 4 != 0) state.items else items!!,
        )
    }
}
