package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack

// Playback: the play buttons, the player's bar under every screen, the player and its sheets.
object PlayerScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = false

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
    }

    // The play button of a book (episodeId null) or an episode.
    @Composable
    fun playButton(itemId: String, episodeId: String?) {
    }

    // The player's settings, on the playback and player settings screens.
    @Composable
    fun playerSettings() {
    }

    // Under every signed-in screen: the mini player while something plays.
    @Composable
    fun bar(backStack: NavBackStack<ShelfNavKey>) {
    }
}
