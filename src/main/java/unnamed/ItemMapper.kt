package unnamed

// Two origins under one name: the book detail's query of its item's progress row (a ProgressQuery, which the player's
// progress also goes through, with its row mapper), and the libraries' socket listener's map of a library to its
// reference (toItem).
class ItemMapper(queries: LocalDataDao, id: String, mapper: (Any?) -> Any?) : ProgressQuery(queries, id, mapper) {
    companion object {
        @JvmStatic
        fun toItem(library: Library): LibraryRef = library.toLibraryRef()
    }
}
