/*
 * Fetches one user's listening stats from the ServerApi held in first and stores a converted copy
 * through the StatsDao held in second. The raw result goes back to the caller.
 */
package unnamed

import android.util.Log

// The listening stats repository's refresh of one user, moved out unchanged from the R8-merged RepositoryCore
// (left out) with its conversion.
class ListeningStatsCall(@JvmField var first: Any?, @JvmField var second: Any?) {

    companion object {
        @JvmStatic
        fun toListeningStats(id: String, response: ListeningStatsResponse): ListeningStats {
            val total = response.total.toLong()
            val today = response.today.toLong()
            // Per-day and per-weekday values arrive as numbers of any type and are truncated to
            // Int through Double, so 12.9 becomes 12.
            val byDay = response.byDay.mapValues { (it.value as Number).toDouble().toInt() }
            val byWeekday = response.byWeekday.mapValues { (it.value as Number).toDouble().toInt() }
            return ListeningStats(id, total, today, byDay, byWeekday)
        }
    }

    suspend fun refreshListeningStats(id: String): Result<ListeningStatsResponse> {
        val result = (first as ServerApi).getListeningStats(id)
        // A failed result is logged and returned unchanged; only a non-null successful response is
        // written.
        val response = (if (!result.isFailure) result.getOrNull() else null) as ListeningStatsResponse?
        if (result.isFailure) {
            Log.e("ListeningStatsRepository", "refreshListeningStats(" + id + "): " + result.exceptionOrNull())
        }
        if (response != null) {
            (second as StatsDao).insert(toListeningStats(id, response))
        }
        return result
    }
}
