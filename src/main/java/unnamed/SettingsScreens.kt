/*
 * Draws the settings area in Compose. The screen method sends a navigation key to one of four
 * views: the home list, the account view, the password form, or a preference screen built from a
 * row of the settingsEntries table. The home view wraps the SettingsViewModel state and toggle
 * callbacks in SettingsContent, and items and footer draw the item and footer content objects.
 * Navigation pushes keys onto the shared back stack, either through Navigator or directly. Nothing
 * is drawn until the view model's state flow holds its first value.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R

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

    // The settings screens, each under its label, with the settings store's values that the tree writes for it
    // (ContinuationHandler's keys, the sync client's notify flag).
    private val settingsEntries = listOf<Triple<Int, ShelfNavKey, List<Pair<Int, Preferences.Key<*>>>>>(
        Triple(R.string.settings_playback, SettingsPlayback.INSTANCE,
            listOf(R.string.settings_rewind to PrefKeys.REWIND, R.string.settings_chapter to PrefKeys.CHAPTER)),
        Triple(R.string.settings_player, SettingsPlayer.INSTANCE, listOf(R.string.settings_loudness to PrefKeys.LOUDNESS)),
        Triple(R.string.settings_podcast, SettingsPodcast.INSTANCE, listOf(R.string.settings_sort to PrefKeys.SORT)),
        Triple(R.string.settings_listening_session, SettingsListeningSession.INSTANCE,
            listOf(R.string.settings_time_tracker to PrefKeys.TIME_TRACKER)),
        Triple(R.string.settings_notification, SettingsNotification.INSTANCE,
            listOf(R.string.settings_notify to PrefKeys.NOTIFY, R.string.settings_categories to PrefKeys.CATEGORIES)),
    )

    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = key is SettingsHome || key is Settings || key is Account || key is ChangePassword ||
        settingsEntries.any { it.second == key }

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        // viewModel() returns the instance already held by the current ViewModelStoreOwner, so
        // recomposition reuses one SettingsViewModel instead of creating a new one.
        val model = viewModel<SettingsViewModel>()
        // The state flow starts as null. Until it has a value, every branch below, including the
        // account and password views, draws nothing.
        val state = model.state.collectAsState().value ?: return
        // the screen's colours follow the theme
        Surface(Modifier.fillMaxSize()) {
            // The else branch uses first, which throws for a key that is neither one of the four
            // named screens nor a settingsEntries key. The shows method accepts exactly these
            // keys, so a key that passes shows never reaches that throw.
            when (key) {
                is Account -> account(state, backStack)
                is ChangePassword -> changePassword()
                is SettingsHome, is Settings -> home(model, state, backStack)
                else -> settingsScreen(settingsEntries.first { it.second == key }, state)
            }
        }
    }

    // The settings home: SettingsContent's list (entries, title, footer) over the settings state.
    @Composable
    private fun home(model: SettingsViewModel, state: SettingsState, backStack: NavBackStack<ShelfNavKey>) {
        val display = state.display
        val user = state.user
        // Each callback sends the negation of the value read in this composition. Two taps before
        // the next recomposition would both send the same value. With no user, the signed-in line
        // becomes an empty string while the user-type line stays null.
        val content = SettingsContent(Navigator(backStack), state, display,
            ComposerRef { model.onAction(SwitchDarkThemeAction(!display.darkMode)) },
            ComposerRef { model.setDynamicTheme(!display.dynamicTheme) },
            ComposerRef { model.onAction(SwitchListView(!display.flag3)) }, state.isAdmin,
            ComposerRef { model.onAction(SwitchAutoSelectFinished(!display.flag4)) },
            user?.let { stringResource(R.string.settings_signed_in_as, it.username) }.orEmpty(),
            user?.let { stringResource(R.string.settings_user_type, it.type.name) }, stringResource(R.string.settings_server, state.server),
            null, null, null)
        // content.invoke(this) lets SettingsContent add its rows to this LazyColumn's scope.
        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) { content.invoke(this) }
    }

    // SettingsItemsContent: the switches, the settings screens and the account, and the admin entries where enabled.
    @JvmStatic
    @Composable
    fun items(content: SettingsItemsContent) {
        val theme = content.theme
        Column {
            // The four switches and their callbacks line up in order. flag3 is the list view and
            // flag4 is auto-select finished, the same flags home negates for SwitchListView and
            // SwitchAutoSelectFinished.
            switch(R.string.settings_dark_theme, theme.darkMode, content.onDarkTheme)
            switch(R.string.settings_dynamic_color, theme.dynamicTheme, content.onDynamicColor)
            switch(R.string.settings_list_view, theme.flag3, content.onListView)
            switch(R.string.settings_auto_select_finished, theme.flag4, content.onAutoSelectFinished)
            TextButton(onClick = { content.navigator.navigate(Account.INSTANCE) }) { Text(stringResource(R.string.settings_account)) }
            // Destructuring keeps only the label and the key of each Triple. The preference list
            // in the third slot is used only by settingsScreen.
            settingsEntries.forEach { (label, key) ->
                TextButton(onClick = { content.navigator.navigate(key) }) { Text(stringResource(label)) }
            }
            if (content.enabled) {
                // Admin labels are literal strings, not string resources, so they are not drawn
                // from the resource file.
                adminEntries.forEach { (label, entry) ->
                    TextButton(onClick = { content.navigator.navigate(entry) }) { Text(label) }
                }
            }
        }
    }

    // A switch row: the row toggles, the switch shows the value.
    @Composable
    private fun switch(label: Int, checked: Boolean, onToggle: ComposerRef) {
        // toggleable on the whole row makes the full width tappable. Its onValueChange ignores the
        // new value and just fires the callback, which works out the negation itself.
        Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = { onToggle.invoke() }).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(label), Modifier.weight(1f))
            // A null onCheckedChange leaves the switch display-only, so a tap is handled once by
            // the row.
            Switch(checked, null)
        }
    }

    // FooterContent: its strings, a line each.
    @JvmStatic
    @Composable
    fun footer(content: FooterContent) {
        Column(Modifier.padding(vertical = 8.dp)) {
            // listOfNotNull drops absent fields in the order subtitle, url, host, path, message. A
            // footer with only a subtitle draws one line.
            listOfNotNull(content.subtitle, content.url, content.host, content.path, content.message).forEach { Text(it) }
        }
    }

    // A settings screen: its values in the settings store; the playback and player screens add the player's settings.
    @Composable
    private fun settingsScreen(entry: Triple<Int, ShelfNavKey, List<Pair<Int, Preferences.Key<*>>>>, state: SettingsState) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(entry.first), Modifier.padding(bottom = 8.dp))
            entry.third.forEach { (label, prefKey) ->
                val value = state.values[prefKey.name] ?: stringResource(R.string.settings_not_set)
                Text(stringResource(R.string.settings_setting_value, stringResource(label), value))
            }
            // Only the playback and player screens add the player's own settings below the stored
            // values.
            if (entry.second is SettingsPlayback || entry.second is SettingsPlayer) PlayerScreens.playerSettings()
        }
    }

    // The account: the signed-in user and server, the password change and sign-out.
    @Composable
    private fun account(state: SettingsState, backStack: NavBackStack<ShelfNavKey>) {
        // A separate AccountViewModel handles the actions. The user and server shown here come
        // from the settings state passed in.
        val model = viewModel<AccountViewModel>()
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            state.user?.let {
                Text(stringResource(R.string.settings_signed_in_as, it.username))
                Text(stringResource(R.string.settings_user_type, it.type.name))
            }
            Text(stringResource(R.string.settings_server, state.server))
            // The password form is pushed directly onto the back stack, not through Navigator.
            TextButton(onClick = { backStack.add(ChangePassword.INSTANCE) }) { Text(stringResource(R.string.settings_change_password)) }
            // signOut clears any password message before it launches the sign-out.
            TextButton(onClick = { model.signOut() }) { Text(stringResource(R.string.logout)) }
        }
    }

    // The password change: the current and the new password; the server's answer below.
    @Composable
    private fun changePassword() {
        val model = viewModel<AccountViewModel>()
        val message by model.passwordMessage.collectAsState()
        // The typed passwords live in remembered state, which lasts across recompositions of this
        // composable.
        var current by remember { mutableStateOf("") }
        var new by remember { mutableStateOf("") }
        // stringResource only works during composition, so the confirmation text is resolved here
        // and passed to the view model to show on success.
        val done = stringResource(R.string.settings_password_changed)
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.settings_change_password))
            passwordField(R.string.settings_current_password, current) { current = it }
            passwordField(R.string.settings_new_password, new) { new = it }
            TextButton(onClick = { model.changePassword(current, new, done) }) { Text(stringResource(R.string.settings_update_password)) }
            // On failure the message is the trimmed HTTP error body if it is not empty. Otherwise
            // it is the exception's message, or its text form.
            message?.let { Text(it) }
        }
    }

    @Composable
    private fun passwordField(label: Int, value: String, onChange: (String) -> Unit) {
        // PasswordVisualTransformation masks the typed characters, and KeyboardType.Password asks
        // for a password keyboard.
        OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) },
            visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
    }

    // The way to the settings from the home screen.
    @Composable
    fun menuButton(backStack: NavBackStack<ShelfNavKey>) {
        // A literal label, unlike the resource strings elsewhere. It pushes SettingsHome, which
        // screen draws as the home list.
        TextButton(onClick = { backStack.add(SettingsHome.INSTANCE) }) { Text("Settings") }
    }
}
