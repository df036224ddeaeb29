package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack

// Admin screens: authentication, API keys, metadata providers, tags, genres, logs, scheduler.
object MetadataAdminScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = false

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
    }
}
