package unnamed

// The keys of the local queries that the tree names.
object QueryKeys {
    const val LIBRARY_FOLDERS = "LibraryEntity.sq:folders"
}
