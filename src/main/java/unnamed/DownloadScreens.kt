package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R
import kotlinx.coroutines.cancel

// Downloads for offline use: the download buttons and the downloads list.
object DownloadScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = key is AbsDownloads

    // The downloads list: each downloaded book (its tracks) or episode, with its removal.
    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        val model: DownloadsViewModel = viewModel()
        val entries by model.entries.collectAsState()
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.downloads_title), style = MaterialTheme.typography.titleLarge)
            if (entries.isEmpty()) Text(stringResource(R.string.downloads_empty), Modifier.padding(vertical = 8.dp))
            entries.forEach { entry ->
                Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(entry.title, style = MaterialTheme.typography.titleMedium)
                        Text(entry.subtitle, style = MaterialTheme.typography.bodySmall)
                    }
                    // each remove button is told apart by its entry's title
                    TextButton(onClick = { model.remove(entry) }, modifier = Modifier.testTag("Remove " + entry.title)) {
                        Text(stringResource(R.string.download_remove))
                    }
                }
            }
        }
    }

    // The download button of an episode: its download status, the download while it is not downloaded, the removal once
    // it is.
    @Composable
    fun downloadButton(itemId: String, episodeId: String?) {
        val owner = checkNotNull(LocalViewModelStoreOwner.current)
        val model = viewModel<ItemDownloadViewModel>(owner, "download $itemId $episodeId",
            extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner)) { (it as ItemDownloadViewModelFactory).create(itemId, episodeId) })
        val state by model.state.collectAsState()
        downloadStatus(state?.status ?: return, model::download, model::remove)
    }

    // A download status over its actions: the download while it is not downloaded, the removal once it is (or partly
    // is); a book's detail shows its own with this.
    @Composable
    fun downloadStatus(status: DownloadStatus, download: () -> Unit, remove: () -> Unit) {
        Column {
            Text(stringResource(when (status) {
                NotDownloaded -> R.string.download_status_not_downloaded
                Downloading -> R.string.exo_download_downloading
                Downloaded -> R.string.download_status_downloaded
                PartlyDownloaded -> R.string.download_status_partly_downloaded
                DownloadError -> R.string.exo_download_failed
            }))
            if (status != Downloaded && status != Downloading) {
                TextButton(onClick = download) { Text(stringResource(R.string.exo_download_description)) }
            }
            if (status == Downloaded || status == PartlyDownloaded) {
                TextButton(onClick = remove) { Text(stringResource(R.string.download_remove)) }
            }
        }
    }

    // Hands a link (a backup's, an item's library file) to the system download manager, saved under the title in the
    // public Download folder: SystemDownload (DispatchTask case 13) reads the context through a backups view model's
    // settings (an AppModule over the context, as SwitchingProvider case 3 builds it) and the link from its pending
    // item. The view model here only carries the context (no repository); its scope is closed at once.
    fun systemDownload(context: Context, url: String, title: String) {
        val model = FeedViewModel(null, MultiTypeHolder(AppModule(context.applicationContext, false), 27.toByte()))
        SystemDownload(model, mutableStateOf<ItemRecord?>(ItemRecord("", title, "", "", null, url))).invoke()
        model.viewModelScope.cancel()
    }

    // The way to the downloads list from the home screen.
    @Composable
    fun menuButton(backStack: NavBackStack<ShelfNavKey>) {
        TextButton(onClick = { backStack.add(AbsDownloads()) }) { Text(stringResource(R.string.downloads_title)) }
    }
}
