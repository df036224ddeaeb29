package dev.halim.shelfdroid

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.MediaServer
import unnamed.AppComponent
import unnamed.PrefKeys
import unnamed.ServerApi

/** Runs one ServerApi call (a suspend function answering a Result) to its end, for the Java tests. */
object ApiCall {
    @JvmStatic
    fun value(call: suspend () -> Result<Any?>): Any? = runBlocking { call() }.getOrThrow()

    @JvmStatic
    fun failure(call: suspend () -> Result<Any?>): Throwable? = runBlocking { call() }.exceptionOrNull()
}

/** The app's component, pointed at the stand-in server through its sync client and signed in there as root. */
suspend fun signedInComponent(server: MediaServer): AppComponent {
    val component = AppComponent(RuntimeEnvironment.getApplication())
    component.audiobookSyncClient().setServerUrl(server.url())
    @Suppress("UNCHECKED_CAST")
    NetworkChainTest.signInAsRoot(component.serverApi.get() as ServerApi, component.preferencesProvider.get() as DataStore<Preferences>)
    return component
}

/** The app's component with the stand-in server's address stored as the raw preference (setServerUrl's static base
 *  address left alone), signed in there as root. */
fun componentAt(server: MediaServer): AppComponent {
    val component = AppComponent(RuntimeEnvironment.getApplication())
    @Suppress("UNCHECKED_CAST")
    val store = component.preferencesProvider.get() as DataStore<Preferences>
    runBlocking { store.edit { (it as MutablePreferences)[PrefKeys.SERVER_URL] = server.url() } }
    NetworkChainTest.signInAsRoot(component.serverApi.get() as ServerApi, store)
    return component
}
