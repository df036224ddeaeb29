package unnamed

// The names of the list screen on the server: the list, and renaming one entry (explicit continuation).
interface NamesRepository {
    suspend fun fetchNames(): Result<List<String>>

    fun renameListEntry(from: String, to: String, continuation: Continuation): Any?
}
