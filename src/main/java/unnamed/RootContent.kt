package unnamed

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.ShelfdroidApplication
import kotlinx.coroutines.flow.MutableStateFlow

// The root content: the login route while no session token is stored; once one is, a back stack of navigation keys
// that starts at the home screen, shows its top key and pops on back, over the player's bar.
object RootContent {
    @JvmStatic
    @Composable
    fun content(session: State<*>) {
        val prefs = session.value as Preferences?
        val token = prefs?.get(SessionStore.ACCESS_TOKEN).takeUnless { it.isNullOrEmpty() } ?: prefs?.get(SessionStore.TOKEN)
        if (token.isNullOrEmpty()) {
            val context = LocalContext.current
            // signing in stores the token, which brings the home screen: onLoggedIn has nothing left to do
            LoginScreens.loginScreen(ConnectionArgs(false, null), null,
                MessageHost { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }, {}, {}, currentComposer, 0)
            // each time the login route shows (after a sign-out too: its model outlives the session), its model reads the
            // server's sign-in methods again (ScreenRefreshed, which nothing sent)
            val owner = LocalViewModelStoreOwner.current!!
            LaunchedEffect(Unit) { ViewModelProvider(owner)[ConnectionViewModel::class.java].handleEvent(ScreenRefreshed.INSTANCE) }
        } else {
            val backStack = remember { NavBackStack<ShelfNavKey>(BrowsingScreens.start()) }
            val openedKey by opened.collectAsState()
            LaunchedEffect(openedKey) {
                openedKey?.let { backStack.add(it); opened.value = null }
            }
            // signed in: the live socket connects and the libraries' router listens while the session lasts
            val component = (LocalContext.current.applicationContext as ShelfdroidApplication).component
            DisposableEffect(component) {
                val subscription = (component.libraryAdminRepository.get() as LibraryAdminRepository).connect()
                onDispose { subscription.close() }
            }
            BackHandler(backStack.size > 1) { backStack.removeAt(backStack.lastIndex) }
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) { key(backStack.last()) { screen(backStack.last(), backStack) } }
                PlayerScreens.bar(backStack)
            }
        }
    }

    // A key to open from outside the screens (an intent): pushed onto the back stack once signed in.
    @JvmField val opened = MutableStateFlow<ShelfNavKey?>(null)

    // The top key of the back stack, shown by the screens that take it.
    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        when {
            BrowsingScreens.shows(key) -> BrowsingScreens.screen(key, backStack)
            SettingsScreens.shows(key) -> SettingsScreens.screen(key, backStack)
            PlayerScreens.shows(key) -> PlayerScreens.screen(key, backStack)
            DownloadScreens.shows(key) -> DownloadScreens.screen(key, backStack)
            EditingScreens.shows(key) -> EditingScreens.screen(key, backStack)
            LibraryAdminScreens.shows(key) -> LibraryAdminScreens.screen(key, backStack)
            AccountAdminScreens.shows(key) -> AccountAdminScreens.screen(key, backStack)
            MetadataAdminScreens.shows(key) -> MetadataAdminScreens.screen(key, backStack)
            else -> Text(key.toString(), Modifier.padding(16.dp))
        }
    }
}
