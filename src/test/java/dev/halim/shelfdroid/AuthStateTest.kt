/*
 * Checks that the session flow exposed by AppCore follows the token that SessionStore writes and
 * then clears. Both SessionStore and SettingsStore sit over one Preferences DataStore backed by a
 * temp file. The flow's first value is read three times: before sign-in, after saveToken and after
 * clearSessionScopedData. Each read sees the store's state at that moment.
 */
package dev.halim.shelfdroid

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.AppCore
import unnamed.SessionStore
import unnamed.SettingsStore

// The auth-state repository as AppComponent builds it (AppCore over the session and settings stores).
class AuthStateTest {
    @Test
    fun theAuthStateReportsTheSessionWrittenAndClearedThroughTheSessionStore() = runBlocking {
        // This job owns the DataStore's scope, and cancelling it in finally ends the store's IO
        // work so the test can return.
        val job = SupervisorJob()
        val file = File(Files.createTempDirectory("auth").toFile(), "settings.preferences_pb")
        // The same instance goes to both stores, so a token written through SessionStore is what
        // the repository's flow emits.
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file }
        try {
            val store = SessionStore(dataStore)
            val repository = AppCore(store, SettingsStore(dataStore, flowOf(true), null))
            // The unchecked cast treats third as the store's Preferences flow, so each emitted
            // value can be indexed by the token key.
            @Suppress("UNCHECKED_CAST")
            val session = repository.third as Flow<Preferences>
            // A freshly created temp directory holds no preferences file, so the token starts
            // absent.
            assertNull(session.first()[SessionStore.TOKEN])
            // signing in stores the token, which the repository's session flow then reports
            store.saveToken("token-1")
            assertEquals("token-1", session.first()[SessionStore.TOKEN])
            // signing out clears it again
            store.clearSessionScopedData()
            assertNull(session.first()[SessionStore.TOKEN])
        } finally {
            job.cancelAndJoin()
        }
    }
}
