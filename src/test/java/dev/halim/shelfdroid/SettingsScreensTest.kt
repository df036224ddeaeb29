/*
 * Drives MainActivity under Robolectric through the Start helpers to check the settings screen,
 * the account screen and the admin entries against a MediaServer on a free port. Each test starts
 * its own server, stops it in a finally block and signs in through Start.signedIn. It then
 * alternates Start.act taps or typing with Start.settle, which returns the screen's texts once
 * they stop changing. Beyond the UI, the tests read the app's state directly: the component's
 * settings cache, its preferences DataStore through SessionStore, and table row counts through its
 * SQL driver. Raw HTTP calls with a fresh OkHttpClient show what the server still accepts.
 */
package dev.halim.shelfdroid

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import stubs.MediaServer
import unnamed.AppComponent
import unnamed.AppSettings
import unnamed.ConnectionArgs
import unnamed.ConnectionViewModel
import unnamed.ScreenDismissed
import unnamed.SessionStore

// The app settings, the account and sign-out, and the admin menu, reached from MainActivity's root content on the
// stand-in server.
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Every admin menu label: the user test asserts that none of them shows for a plain user and
     * that all of them show for root, so a new admin entry must be added here for both checks to
     * cover it.
     */
    private val adminLabels = listOf("Libraries", "Backups", "Notifications", "RSS feeds", "Users", "Listening sessions",
        "Open sessions", "Server settings", "E-mail", "Authentication", "API keys", "Metadata providers", "Tags", "Genres",
        "Logs", "Scheduler")

    @Test
    fun theDarkThemeSwitchedOffIsStoredAndStillOffAfterARelaunch() {
        // server.url() reports the address the server actually took, and every later step types or
        // calls that address.
        val server = MediaServer.start(0)
        try {
            val activity = Start.signedIn(server, "root", "rootpass")
            // the root paints the theme's background under the home screen, which paints none of its own
            assertEquals(darkColorScheme().background.toArgb(), background(activity))
            Start.act(activity, "Settings", null)
            Start.settle(activity)
            // The switch starts on, which matches the dark background asserted just above.
            assertEquals(ToggleableState.On, toggle(activity, "Dark theme"))
            Start.act(activity, "Dark theme", null)
            Start.settle(activity)
            assertEquals(ToggleableState.Off, toggle(activity, "Dark theme"))
            // the flag that the root content's theme follows
            assertFalse(runBlocking { (component(activity).settingsRepository().cache as Flow<*>).first() } as Boolean)

            // Start.launch destroys the first activity before building this one, so the light
            // background and the off switch here come from the stored flag, not from the destroyed
            // activity's state.
            val relaunched = Start.launch()
            Start.settle(relaunched)
            assertEquals(lightColorScheme().background.toArgb(), background(relaunched))
            Start.act(relaunched, "Settings", null)
            Start.settle(relaunched)
            assertEquals(ToggleableState.Off, toggle(relaunched, "Dark theme"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theAccountChangesThePasswordAndSignsOutOfTheServerAndTheLocalData() {
        val server = MediaServer.start(0)
        try {
            val activity = Start.signedIn(server, "root", "rootpass")
            val component = component(activity)
            runBlocking {
                // Fetching and storing the catalogue before the sign-out gives the later row
                // counts something to drop; the check below keeps the sign-out assertions from
                // passing on an empty database.
                component.libraryItemsFetcher().fetchItems().getOrThrow()
                component.itemStore().refresh()
            }
            assertTrue(count(component, "LibraryItemEntity") > 0)
            Start.act(activity, "Settings", null)
            Start.settle(activity)
            Start.act(activity, "Account", null)
            var texts = Start.settle(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Signed in as root", "Type: Root", "Server: " + server.url())))

            Start.act(activity, "Change password", null)
            Start.settle(activity)
            // A wrong current password must be refused with "Invalid password"; the retry below
            // retypes only the current password, since the new password field still holds "next".
            Start.act(activity, "Current password", "wrong")
            Start.act(activity, "New password", "next")
            Start.settle(activity)
            Start.act(activity, "Update password", null)
            texts = Start.settle(activity)
            assertTrue(texts.toString(), texts.contains("Invalid password"))
            Start.act(activity, "Current password", "rootpass")
            Start.settle(activity)
            Start.act(activity, "Update password", null)
            assertTrue(Start.settle(activity).contains("Password changed"))
            // Logging in directly over HTTP shows that the server itself took the change: the new
            // password gives 200 and the old one 401.
            assertEquals(200, login(server, "root", "next"))
            assertEquals(401, login(server, "root", "rootpass"))

            // The tokens are read before logging out because the sign-out clears SessionStore's
            // account, and they are needed afterwards to probe the server.
            val account = runBlocking { SessionStore(dataStore(component)).account.first()!! }
            Host.back(activity)
            Start.settle(activity)
            Start.act(activity, "Log out", null)
            texts = Start.settle(activity)
            assertTrue(texts.toString(), texts.contains("Server address") && texts.contains("Log in"))
            // the server's session is gone: neither token is taken
            assertEquals(401, call(server, Request.Builder().url(server.url() + "/api/libraries").header("Authorization", "Bearer " + account.accessToken)))
            assertEquals(401, call(server, Request.Builder().url(server.url() + "/auth/refresh").header("x-refresh-token", account.refreshToken!!)
                .post(ByteArray(0).toRequestBody())))
            // and so are the local data
            assertTrue(runBlocking { SessionStore(dataStore(component)).account.first() } == null)
            // Each listed table must be empty after the sign-out; the table name is the assertion
            // message, so a failure names the table that kept rows.
            listOf("LocalSessionEntity", "ProgressEntity", "BookmarkEntity", "ListeningStatEntity", "PodcastEpisodeEntity",
                "BookEntity", "PodcastEntity", "LibraryItemEntity", "LibraryEntity", "UserEntity").forEach {
                assertEquals(it, 0L, count(component, it))
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aUserSeesNoAdminEntriesWhileRootSeesThemAllAfterSheSignsOutForAnotherAccount() {
        val server = MediaServer.start(0)
        try {
            val activity = Start.signedIn(server, "lena", "lena")
            Start.act(activity, "Settings", null)
            var texts = Start.settle(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Dark theme", "Account")))
            assertTrue(texts.toString(), adminLabels.none { it in texts })

            Start.act(activity, "Account", null)
            assertTrue(Start.settle(activity).containsAll(listOf("Signed in as lena", "Type: User")))
            // the login screen's "use a different server or account" confirmed (ScreenDismissed) signs out too
            val component = component(activity)
            val dataStore = dataStore(component)
            // The view model is built over the component's own repository and the same DataStore,
            // so handling ScreenDismissed clears the data the running activity reads.
            ConnectionViewModel(component.connectionRepository(), AppSettings(dataStore), SessionStore(dataStore), ConnectionArgs(false, null))
                .handleEvent(ScreenDismissed.INSTANCE)
            assertTrue(Start.settle(activity).contains("Log in"))
            assertTrue(runBlocking { SessionStore(dataStore).account.first() } == null)
            // Signs in again on the same activity, the same steps Start.signedIn performs after a
            // launch.
            Start.act(activity, "Server address", server.url())
            Start.act(activity, "Username", "root")
            Start.act(activity, "Password", "rootpass")
            Start.settle(activity)
            Start.act(activity, "Log in", null)
            // the new sign-in syncs the catalogue that the sign-out dropped
            texts = Start.settle(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Audiobooks", "Podcasts", "Salt and Signal")))
            Start.act(activity, "Settings", null)
            texts = Start.settle(activity)
            assertTrue(texts.toString(), texts.containsAll(adminLabels))
        } finally {
            server.stop()
        }
    }

    // The colour last painted over the whole window (the default graphics mode records the views' drawing).
    private fun background(activity: Activity): Int {
        // Draws the decor view into a canvas and walks the canvas shadow's recorded rect draws,
        // keeping the last one that is exactly window-sized. The last one wins because later fills
        // paint over earlier ones. last throws if no window-sized rect was drawn.
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        root.draw(canvas)
        val drawn = Shadows.shadowOf(canvas)
        return (0 until drawn.rectPaintHistoryCount).map { drawn.getDrawnRect(it) }
            .last { it.rect.width() == root.width.toFloat() && it.rect.height() == root.height.toFloat() }.paint.color
    }

    // The on/off state of the switch row labelled so.
    private fun toggle(activity: Activity, label: String): ToggleableState = Start.nodes(activity).first { node ->
        node.config.contains(SemanticsProperties.ToggleableState) && LoginScreenTest.texts(own(node)).contains(label)
    }.config[SemanticsProperties.ToggleableState]

    /**
     * The node itself plus whatever LoginScreenTest.collect gathers under it, so toggle matches a
     * switch by the label texts of its own subtree.
     */
    private fun own(node: SemanticsNode): List<SemanticsNode> = ArrayList<SemanticsNode>().also { LoginScreenTest.collect(node, it) }

    private fun component(activity: Activity) = (activity.application as ShelfdroidApplication).component

    @Suppress("UNCHECKED_CAST")
    private fun dataStore(component: AppComponent) = component.preferencesProvider.get() as DataStore<Preferences>

    /**
     * Runs count(*) on the named table through the component's driver. The name is spliced into
     * the SQL, so it must be one of the entity table names used above. The mapper moves to the
     * single result row before reading column 0.
     */
    private fun count(component: AppComponent, table: String): Long =
        (component.preferencesStore.get() as SqlDriver).executeQuery(null, "SELECT count(*) FROM $table", { cursor ->
            cursor.next()
            QueryResult.Value(cursor.getLong(0)!!)
        }, 0).value

    /**
     * The JSON body is built by string interpolation, so usernames and passwords containing quotes
     * would break it; only the status code is returned.
     */
    private fun login(server: MediaServer, username: String, password: String) = call(server, Request.Builder().url(server.url() + "/login")
        .post("""{"username":"$username","password":"$password"}""".toRequestBody("application/json".toMediaType())))

    /**
     * Each call uses a new client, and use closes the response once its status code is read.
     */
    private fun call(server: MediaServer, request: Request.Builder): Int = OkHttpClient().newCall(request.build()).execute().use { it.code }
}
