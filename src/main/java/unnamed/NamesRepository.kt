package unnamed

// The names of the list screen on the server.
interface NamesRepository {
    suspend fun fetchNames(): Result<List<String>>
}
