package unnamed

// The state of a paged list of the server's users or items: load status, items, paging, filter and selection.
class ItemsState(
    val status: Any?,
    val items: List<*>,
    val paging: Any?,
    val filter: Any?,
    val selection: SelectionState,
) {
    // A set bit of mask (2 items, 4 paging, 8 filter, 32 selection) takes the default for that value.
    constructor(status: Any?, items: List<*>?, paging: Any?, filter: Any?, mask: Int) : this(
        status,
        if (mask and 2 != 0 || items == null) emptyList<Any?>() else items,
        if (mask and 4 != 0) null else paging,
        if (mask and 8 != 0) null else filter,
        SelectionState(emptySet<Any?>(), false),
    )

    override fun equals(other: Any?): Boolean =
        other is ItemsState && status == other.status && items == other.items && paging == other.paging &&
            filter == other.filter && selection == other.selection

    override fun hashCode(): Int = listOf(status, items, paging, filter, selection).hashCode()

    companion object {
        // A set bit i + 1 of mask keeps the state's own value for the i-th argument.
        fun copyOf(s: ItemsState, status: Any?, items: List<*>?, paging: Any?, filter: Any?, selection: SelectionState?, mask: Int) =
            ItemsState(
                if (mask and 2 != 0) s.status else status,
                if (mask and 4 != 0 || items == null) s.items else items,
                if (mask and 8 != 0) s.paging else paging,
                if (mask and 16 != 0) s.filter else filter,
                if (mask and 32 != 0 || selection == null) s.selection else selection,
            )
    }
}
