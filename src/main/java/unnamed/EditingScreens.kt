package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R
import dev.halim.shelfdroid.ShelfdroidApplication

// Item editing: the item and episode editors, adding a podcast.
object EditingScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = key is EditItem || key is EditEpisode || key is AddPodcast

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        when (key) {
            // a deleted item leaves the editor and the item's screens
            is EditItem -> Components.editItem(key) {
                backStack.removeAll { it is EditItem && it.itemId == key.itemId || it is Home && it.itemId == key.itemId || it is EpisodeKey && it.itemId == key.itemId }
            }
            // a deleted episode leaves the editor and the episode's screen
            is EditEpisode -> EditEpisodeScreen(key) {
                backStack.removeAll { it == key || it is EpisodeKey && it.itemId == key.itemId && it.episodeId == key.episodeId }
            }
            // the added podcast's editor opens in place of the form
            is AddPodcast -> addPodcastScreen(key) { itemId -> backStack.removeAt(backStack.lastIndex); backStack.add(EditItem(itemId)) }
        }
    }

    // The edit action of an item (episodeId null) or an episode, for a user who may update.
    @Composable
    fun editButton(backStack: NavBackStack<ShelfNavKey>, itemId: String, episodeId: String?) {
        val context = LocalContext.current
        val user by remember { (context.applicationContext as ShelfdroidApplication).component.connectionRepository().currentUser }.collectAsState(null)
        val u = user ?: return
        if (u.role == UserRole.ROOT || u.role == UserRole.ADMIN || u.permissions.canUpdate) {
            TextButton({ backStack.add(if (episodeId == null) EditItem(itemId) else EditEpisode(itemId, episodeId)) }) { Text(stringResource(R.string.edit)) }
        }
    }

    // Adding a podcast, from a podcast library on the home screen.
    @Composable
    fun addPodcastButton(backStack: NavBackStack<ShelfNavKey>, libraryId: String) {
        TextButton({ backStack.add(AddPodcast(libraryId)) }) { Text(stringResource(R.string.editing_add_podcast)) }
    }
}
