/*
 * Deletes a set of podcast episodes in two phases. First, a MultiStepCoroutine runs for each id,
 * all concurrently in the caller's scope. Then the ids whose step succeeded are removed from
 * PodcastEpisodeEntity in one SQL statement and passed to the service queue. The ids that failed
 * are collected from the results and returned; when every id fails, the database and queue are not
 * touched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class BatchDeleteTask(
    private val notify: Boolean,
    private val ids: Set<String>,
    private val store: PodcastRepository,
    private val type: String
) {
    suspend fun run(
        scope: CoroutineScope,
    ): Set<String> {
        // Step 1: parallel CoroutineTasks
        val results = ids.map { id ->
            scope.async {
                // Every async is started before any is awaited, so all ids run at once; step is 1
                // when notify is set, otherwise 0.
                MultiStepCoroutine(
                    episodeId = id,
                    store = store,
                    type = type,
                    step = if (notify) 1 else 0,
                ).run()
            }
        }.awaitAll()

        // Step 2: filter failed IDs
        val failed = results
            .filter { !it.result.isSuccess }
            .mapTo(mutableSetOf()) { it.id }

        // For example, ids {a,b,c} with b failed deletes {a,c} and returns {b}.
        val successfulIds = ids - failed
        if (successfulIds.isEmpty()) {
            return failed
        }

        // Step 3: batched deletion
        val service = store.service
        val databases = service.databases
        val episodeIds: Collection<String> = successfulIds
        if (!episodeIds.isEmpty()) {
            val dao = databases.state
            val count = episodeIds.size
            // One "?" placeholder per id, e.g. "(?,?,?)".
            val placeholders = if (count == 0) {
                "()"
            } else {
                // The capacity fits the final text exactly, e.g. count 3 gives 7 characters for
                // "(?,?,?)".
                val builder = StringBuilder(count * 2 + 1)
                builder.append("(?")
                for (i in 0 until count - 1) {
                    builder.append(",?")
                }
                builder.append(')').toString()
            }
            dao.driver.execute(
                null,
                ("\n        |DELETE FROM PodcastEpisodeEntity\n        |WHERE id IN " + placeholders + "\n        ").trimMargin()
            ) {
                // Ids are bound in the set's iteration order, one per placeholder.
                episodeIds.forEachIndexed { index, episodeId ->
                    bindString(index, episodeId)
                }
            }
            // Signals observers of the PodcastEpisodeEntity table that its rows changed.
            dao.notifyQueries(-1088635086) { emit ->
                emit("PodcastEpisodeEntity")
            }
        }

        // Only the ids that were just deleted are enqueued.
        service.queue.enqueue(
            ids = successfulIds.toList()
        )

        return failed
    }
}
