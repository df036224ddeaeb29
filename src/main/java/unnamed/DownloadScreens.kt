package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack

// Downloads for offline use: the download buttons and the downloads list.
object DownloadScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = false

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
    }

    // The download button of a book (episodeId null) or an episode.
    @Composable
    fun downloadButton(itemId: String, episodeId: String?) {
    }

    // Hands a link (a backup's, an item's library file) to the system download manager.
    fun systemDownload(context: android.content.Context, url: String, title: String) {
    }

    // The way to the downloads list from the home screen.
    @Composable
    fun menuButton(backStack: NavBackStack<ShelfNavKey>) {
    }
}
