package dev.halim.shelfdroid

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.db.AfterVersion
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
import unnamed.BaseQueries
import unnamed.CronSpec
import unnamed.CursorMapper
import unnamed.EntityBinder
import unnamed.LibraryItemEntity
import unnamed.LocalSessionEntity
import unnamed.ServerPrefs
import unnamed.SessionStore
import unnamed.SettingsStore
import unnamed.StoredAccount

// Local data: the settings store on the real DataStore, and rows on the real sqldelight driver.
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
    fun rowsBoundByTheAppsBindersComeBackThroughItsMappersAndTheQueryFlowFollows() = runBlocking {
        val driver = AndroidSqliteDriver(Tables, RuntimeEnvironment.getApplication(), null)
        val queries = BaseQueries(driver)
        val all = Query(1716342430, arrayOf("LibraryItemEntity"), driver, "LibraryItemEntity.sq", "all", SELECT_ITEMS) {
            CursorMapper(6).invoke(it) as LibraryItemEntity
        }
        val seen = mutableListOf<List<LibraryItemEntity>>()
        val watcher = launch(Dispatchers.Default) { all.asFlow().mapToList(Dispatchers.Default).take(2).toList(seen) }
        withTimeout(10_000) { while (seen.isEmpty()) yield() }
        val item = LibraryItemEntity("li-1", "lib-1", "Ann Author", "Ann Author", "Author, Ann", "A Book", "About", "/c.jpg",
            1_700_000_000_000, null, 1, "ino-1", 3600.5, 1_600_000_000_000)
        driver.execute(202862748, INSERT_ITEM, 14, EntityBinder(item, 8))
        queries.notifyQueries(202862748, CursorMapper(10))
        withTimeout(10_000) { watcher.join() }
        assertEquals(listOf(emptyList(), listOf(item)), seen)

        // a session's nullable episode and chapters columns survive the binder and the mapper
        val session = LocalSessionEntity("s-1", "u-1", "lib-1", "li-1", null, "book", "{}", null, "A Book", "Ann Author",
            "/c.jpg", 3600.5, 1, "exo", "{}", "2.17.0", "2026-12-15", "Tuesday", 42, 10.0, 52.0, 1L, 2L, 0)
        driver.execute(-931879087, INSERT_SESSION, 24, EntityBinder(session, 15))
        val unsynced = Query(1016833989, arrayOf("LocalSessionEntity"), driver, "LocalSessionEntity.sq", "allNotSync", SELECT_UNSYNCED) {
            CursorMapper(23).invoke(it) as LocalSessionEntity
        }
        assertEquals(listOf(session), unsynced.executeAsList())
        driver.close()
    }

    // The two tables as the tree's schema code makes them (MultiTypeHolder.createTables is not in the build yet).
    private object Tables : SqlSchema<QueryResult.Value<Unit>> {
        override val version = 1L
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(null, "CREATE TABLE LibraryItemEntity (id TEXT PRIMARY KEY NOT NULL, libraryId TEXT NOT NULL, " +
                "author TEXT NOT NULL DEFAULT '', authorFirstLast TEXT NOT NULL DEFAULT '', authorLastFirst TEXT NOT NULL DEFAULT '', " +
                "title TEXT NOT NULL DEFAULT '', description TEXT NOT NULL DEFAULT '', cover TEXT NOT NULL DEFAULT '', " +
                "updatedAt INTEGER NOT NULL DEFAULT 0, rssFeed TEXT, isBook INTEGER NOT NULL DEFAULT 1, inoId TEXT NOT NULL DEFAULT '', " +
                "duration REAL NOT NULL DEFAULT 0, addedAt INTEGER NOT NULL)", 0)
            driver.execute(null, "CREATE TABLE LocalSessionEntity (id TEXT NOT NULL PRIMARY KEY, userId TEXT NOT NULL, " +
                "libraryId TEXT NOT NULL, libraryItemId TEXT NOT NULL, episodeId TEXT, mediaType TEXT NOT NULL, mediaMetadata TEXT NOT NULL, " +
                "chapters TEXT, displayTitle TEXT NOT NULL, displayAuthor TEXT NOT NULL, coverPath TEXT NOT NULL, duration REAL NOT NULL, " +
                "playMethod INTEGER NOT NULL, mediaPlayer TEXT NOT NULL, deviceInfo TEXT NOT NULL, serverVersion TEXT NOT NULL, " +
                "date TEXT NOT NULL, dayOfWeek TEXT NOT NULL, timeListening INTEGER NOT NULL, startTime REAL NOT NULL, " +
                "currentTime REAL NOT NULL, startedAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL, synced INTEGER NOT NULL)", 0)
            return QueryResult.Unit
        }
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit
    }

    // The app's statements (LocalDataDao, LibraryRepository, PlaybackSessionSyncer), which are not in the build yet.
    private companion object {
        const val ITEM_COLUMNS = "id, libraryId, author, authorFirstLast, authorLastFirst, title, description, cover, updatedAt, " +
            "rssFeed, isBook, inoId, duration, addedAt"
        const val SESSION_COLUMNS = "id, userId, libraryId, libraryItemId, episodeId, mediaType, mediaMetadata, chapters, " +
            "displayTitle, displayAuthor, coverPath, duration, playMethod, mediaPlayer, deviceInfo, serverVersion, date, dayOfWeek, " +
            "timeListening, startTime, currentTime, startedAt, updatedAt, synced"
        const val SELECT_ITEMS = "SELECT $ITEM_COLUMNS FROM LibraryItemEntity"
        const val INSERT_ITEM = "INSERT OR REPLACE INTO LibraryItemEntity($ITEM_COLUMNS)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        const val SELECT_UNSYNCED = "SELECT $SESSION_COLUMNS FROM LocalSessionEntity WHERE synced = 0"
        const val INSERT_SESSION = "INSERT OR REPLACE INTO LocalSessionEntity($SESSION_COLUMNS) " +
            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
    }
}
