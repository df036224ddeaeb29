package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack

// Item editing: the item and episode editors, adding a podcast.
object EditingScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = false

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
    }

    // The edit action of an item (episodeId null) or an episode, for a user who may update.
    @Composable
    fun editButton(backStack: NavBackStack<ShelfNavKey>, itemId: String, episodeId: String?) {
    }

    // Adding a podcast, from a podcast library on the home screen.
    @Composable
    fun addPodcastButton(backStack: NavBackStack<ShelfNavKey>, libraryId: String) {
    }
}
