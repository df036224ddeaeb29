package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack

// The app's settings, the account and the admin menu.
object SettingsScreens {
    // The server's admin screens, each under its label.
    private val adminEntries = listOf<Pair<String, ShelfNavKey>>(
        "Libraries" to Libraries.INSTANCE, "Backups" to Backups.INSTANCE,
        "Notifications" to AppriseNotificationSettings.INSTANCE, "RSS feeds" to RssFeeds.INSTANCE,
        "Users" to UsersSettings.INSTANCE, "Listening sessions" to ListeningSession.INSTANCE,
        "Open sessions" to OpenSession.INSTANCE, "Server settings" to ServerSettings.INSTANCE,
        "E-mail" to EmailManagement.INSTANCE, "Authentication" to AuthenticationSettings.INSTANCE,
        "API keys" to NavApiKeys.INSTANCE, "Metadata providers" to CustomMetadata.INSTANCE, "Tags" to Tag.INSTANCE,
        "Genres" to Genre.INSTANCE, "Logs" to Logs.INSTANCE, "Scheduler" to SchedulerAdmin(),
    )

    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = key is SettingsHome

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            adminEntries.forEach { (label, entry) ->
                TextButton(onClick = { backStack.add(entry) }) { Text(label) }
            }
        }
    }

    // The way to the settings from the home screen.
    @Composable
    fun menuButton(backStack: NavBackStack<ShelfNavKey>) {
        TextButton(onClick = { backStack.add(SettingsHome.INSTANCE) }) { Text("Settings") }
    }
}
