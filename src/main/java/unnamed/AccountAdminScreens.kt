package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack

// Admin screens: users, listening sessions, open sessions, server settings, e-mail.
object AccountAdminScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = false

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
    }
}
