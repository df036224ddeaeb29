package dev.halim.shelfdroid

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BookEntity
import unnamed.CronSpec
import unnamed.MediaCache
import unnamed.ServerPrefs
import unnamed.SessionStore
import unnamed.SettingsStore
import unnamed.StoredAccount

// Local data: the settings store on the real DataStore, and the book queries on the real sqldelight driver.
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private fun <T> withStore(file: File, block: suspend (SessionStore, SettingsStore) -> T): T = runBlocking {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file }
        try {
            block(SessionStore(store), SettingsStore(store, null, null))
        } finally {
            job.cancelAndJoin()
        }
    }

    @Test
    fun settingsWrittenAreReadBackAfterTheStoreIsOpenedAgain() {
        val file = File(Files.createTempDirectory("prefs").toFile(), "settings.preferences_pb")
        withStore(file) { session, settings ->
            session.saveToken("token-1")
            suspendCoroutineUninterceptedOrReturn<Any?> { session.saveTokens("access-1", "refresh-1", it) }
            settings.saveServerSettings(CronSpec(serverVersion = "2.17.0", logLevel = 3))
        }
        withStore(file) { session, settings ->
            assertEquals(StoredAccount("access-1", "refresh-1"), session.account.first())
            assertEquals("token-1", session.changes.first()[SessionStore.TOKEN])
            assertEquals(ServerPrefs("2.17.0", 3, null), settings.values.first())
            // signing out drops the tokens, so no account is left
            session.clearSessionScopedData()
            assertNull(session.account.first())
        }
        withStore(file) { session, _ -> assertNull(session.account.first()) }
    }

    @Test
    fun aBookRowComesBackThroughItsMapperAndTheFlowFollowsItsDeletion() = runBlocking {
        val driver = AndroidSqliteDriver(BookSchema, RuntimeEnvironment.getApplication(), null)
        driver.execute(null, "INSERT INTO BookEntity(libraryItemId, media) VALUES (?, ?)", 2) {
            bindString(0, "li-1")
            bindString(1, "{\"duration\":12.5}")
        }
        val cache = MediaCache(driver, kotlinx.serialization.json.Json)
        val seen = mutableListOf<BookEntity?>()
        val watcher = launch(Dispatchers.Default) {
            cache.queries.selectById("li-1").asFlow().mapToOneOrNull(Dispatchers.Default).take(2).toList(seen)
        }
        withTimeout(10_000) { while (seen.isEmpty()) yield() }
        cache.deleteBook("li-1")
        withTimeout(10_000) { watcher.join() }
        assertEquals(listOf(BookEntity("li-1", "{\"duration\":12.5}"), null), seen)
        assertNull(cache.queries.selectById("li-1").executeAsOneOrNull())
        driver.close()
    }

    // Only the BookEntity table: the tree's schema code (MultiTypeHolder.createTables) is not in the build yet.
    private object BookSchema : SqlSchema<QueryResult.Value<Unit>> {
        override val version = 1L
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(null, "CREATE TABLE BookEntity (libraryItemId TEXT PRIMARY KEY NOT NULL, media TEXT NOT NULL)", 0)
            return QueryResult.Unit
        }
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: app.cash.sqldelight.db.AfterVersion) =
            QueryResult.Unit
    }
}
