package unnamed

import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The book detail's item menu: the book marked finished (true), unfinished (false) or reset (null) on the server
// first (ServerApi.updateProgress), then in its local ProgressEntity row, which the detail's state follows; and whether
// that row says finished.
private val StateHolderViewModel.progressQueries: LocalDataDao
    get() = (registry.libraryDatabase as LibraryDatabase).dao

fun StateHolderViewModel.finished(): Flow<Boolean> =
    ItemMapper(progressQueries, id, DownloadKey(25)).asFlow().mapToOneOrNull(Dispatchers.IO)
        .map { (it as ProgressEntity?)?.isFinished == 1L }

fun StateHolderViewModel.setProgress(finishedValue: Boolean?, onFailure: (String?) -> Unit) {
    val repository = registry.source as LibraryRepository
    viewModelScope.launch {
        val duration = withContext(Dispatchers.IO) { repository.loadBookMedia(id)?.duration ?: repository.findItemEntity(id)?.duration ?: 0.0 }
        val request = when (finishedValue) {
            true -> UpdateProgressRequest(duration, duration, 1.0, true)
            false -> UpdateProgressRequest(null, null, null, false)
            null -> UpdateProgressRequest(0.0, duration, 0.0, false)
        }
        apiClient.updateProgress(id, "", request).onSuccess {
            withContext(Dispatchers.IO) { saveLocalProgress(request, duration) }
        }.onFailure { onFailure(it.message) }
    }
}

private fun StateHolderViewModel.saveLocalProgress(request: UpdateProgressRequest, duration: Double) {
    val queries = progressQueries
    val old = queries.rows(
        "SELECT id, progress, currentTime FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL", listOf(id)
    ) { Triple(it.getString(0)!!, it.getDouble(1)!!, it.getDouble(2)!!) }.firstOrNull()
    val currentTime = request.currentTime ?: old?.third ?: 0.0
    val progress = request.progress ?: old?.second ?: 0.0
    // the book's row has no episode id, which the primary key does not match on: the old row goes first
    queries.driver.execute(null, "DELETE FROM ProgressEntity WHERE libraryItemId = ? AND episodeId IS NULL", 1) {
        bindString(0, id)
    }
    queries.driver.execute(null,
        "INSERT OR REPLACE INTO ProgressEntity(id, libraryItemId, episodeId, mediaItemType, progress, duration, currentTime, isFinished, lastUpdate)\nVALUES (?, ?, NULL, 'book', ?, ?, ?, ?, ?)", 7) {
        bindString(0, old?.first ?: id)
        bindString(1, id)
        bindDouble(2, progress)
        bindDouble(3, duration)
        bindDouble(4, currentTime)
        bindLong(5, if (request.isFinished == true) 1L else 0L)
        bindLong(6, System.currentTimeMillis())
    }
    queries.notifyQueries(1) { emit -> emit("ProgressEntity") }
}
