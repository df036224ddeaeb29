package unnamed

// Episode match search: the query, its results, whether a search runs or ran, and the last error.
data class SearchState(
    val query: String,
    val results: List<Any?>,
    val isSearching: Boolean,
    val searched: Boolean,
    val error: String?,
) {
    companion object {
        // A clear mask bit takes query (bit 0) from the argument and resets the other fields (bits 1 to 4).
        @JvmStatic
        fun copySearch(search: SearchState, query: String?, mask: Int): SearchState = SearchState(
            if (mask and 1 != 0) search.query else query!!,
            if (mask and 2 != 0) search.results else emptyList(),
            if (mask and 4 != 0) search.isSearching else false,
            if (mask and 8 != 0) search.searched else false,
            if (mask and 16 != 0) search.error else null,
        )
    }
}
