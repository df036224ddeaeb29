package unnamed

// The names of the list screen on the server: the list, renaming one and deleting one.
interface NamesRepository {
    suspend fun fetchNames(): Result<List<String>>

    suspend fun rename(from: String, to: String): Result<SuccessResult>

    suspend fun delete(name: String): Result<SuccessResult>
}

// The server's genres as the names list, over CustomMetadataRepository's genre calls.
@Suppress("UNCHECKED_CAST")
class GenreNames(private val repository: CustomMetadataRepository) : NamesRepository {
    override suspend fun fetchNames() = repository.fetchGenres().map { it as List<String> }

    override suspend fun rename(from: String, to: String) = repository.addGenre(from, to).map { it as SuccessResult }

    override suspend fun delete(name: String) = repository.fetchItem(name).map { it as SuccessResult }
}

// The server's tags as the names list, over CustomMetadataRepository's tag calls.
@Suppress("UNCHECKED_CAST")
class TagNames(private val repository: CustomMetadataRepository) : NamesRepository {
    override suspend fun fetchNames() = repository.fetchTags().map { it as List<String> }

    override suspend fun rename(from: String, to: String) = repository.addTag(from, to).map { it as SuccessResult }

    override suspend fun delete(name: String) = repository.createItem(name).map { it as SuccessResult }
}
