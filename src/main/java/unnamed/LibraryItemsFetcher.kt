/*
 * Fetches library items from the server API and, on success, writes them to local storage before
 * returning them, wrapped in Result. storeItems turns each item into a LibraryEntry and runs a
 * LibraryEntitySync for the batch against localDataDao. syncItems runs the fetch and keeps only
 * whether it succeeded.
 */
package unnamed


import java.util.concurrent.CancellationException
import kotlin.Result
import kotlinx.serialization.builtins.ListSerializer

class LibraryItemsFetcher(
	private val serverApi: ServerApi,
	databaseProvider: DatabaseProvider,
	private val jsonCodec: JsonCodec
) {
	@JvmField val localDataDao: LocalDataDao = databaseProvider.storage

	suspend fun fetchItems(): Result<List<RemoteLibraryItem>> {
		val result = serverApi.fetchLibraryItems()
		val error = result.exceptionOrNull()

		return if (error != null) {
			Result.failure(error)
		} else {
			// A storage error in this block fails the whole call, even though the fetch itself
			// succeeded.
			try {
				val value = result.getOrThrow().items
				storeItems(value)
				Result.success(value)
			} catch (throwable: Throwable) {
				// Rethrown so that coroutine cancellation propagates instead of becoming a failure
				// Result.
				if (throwable is CancellationException) throw throwable
				Result.failure(throwable)
			}
		}
	}

	fun storeItems(items: List<RemoteLibraryItem>) {
		val entities = items.map { item ->
			val id = item.id
			val libraryId = item.name
			val mediaData = item.folders
			val json = jsonCodec.encodeToString(ListSerializer(FolderEntry.serializer()), mediaData)
			LibraryEntry(
				id,
				libraryId,
				json,
				if (item.mediaType == "book") 1L else 0L,
				item.displayOrder.toLong(),
				if (item.source.isBlank()) "audiobookshelf" else item.source
			)
		}

		LibraryEntitySync(this, entities).also {
			StorageUtils.execute(localDataDao, it)
		}
	}

	suspend fun syncItems(): Result<Unit> =
		fetchItems().fold(
			onSuccess = { items -> Result.success(Unit) },
			onFailure = { error -> Result.failure(error) }
		)
}
