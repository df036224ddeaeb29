package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Outcome of refreshing every library: the ids that refreshed and one error per failed library.
data class LoadResult(val successful: Set<String>, val errors: List<LibraryRefreshError>)

data class LibraryRefreshError(val libraryId: String, val error: Throwable)

// Runs block for every item at once; the first thrown error fails the whole Result.
suspend fun <T, R> mapConcurrently(items: List<T>, block: suspend (T) -> R): Result<List<R>> =
    try {
        Result.success(coroutineScope { items.map { async { block(it) } }.awaitAll() })
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        Result.failure(error)
    }

// Kotlin form of ServerApi.getItem$default: expanded is always 1.
suspend fun ServerApi.getItem(itemId: String, include: String? = null): Result<LibraryItem> =
    getItem(itemId, 1, include)

// Name under which the repository deletes a podcast item's episodes.
fun LocalDataDao.deleteByItemId(itemId: String) {
    deleteEpisodesByItemId(itemId)
}

// Instance form of ItemApiClient.pipeJoin, as the repository calls it.
fun ItemApiClient.pipeJoin(a: String, b: String?): String = ItemApiClient.pipeJoin(a, b)

// The repository's names for ServerApi's feed calls.
suspend fun ServerApi.openRssFeed(itemId: String, request: OpenFeedRequest): Result<OpenFeedResponse> =
    openFeed(itemId, request)

suspend fun ServerApi.closeRssFeed(feedId: String): Result<Unit> = closeFeed(feedId)
