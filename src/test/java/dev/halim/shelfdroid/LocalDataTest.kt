package dev.halim.shelfdroid

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppDatabase
import unnamed.AudiobookSyncClient
import unnamed.CompositeValue
import unnamed.CredentialsBody
import unnamed.CronSpec
import unnamed.CursorMapper
import unnamed.DatabaseSchema
import unnamed.EntityConverter
import unnamed.EpisodeStore
import unnamed.LibraryItemEntity
import unnamed.LocalDataDao
import unnamed.LocalSessionEntity
import unnamed.ModuleRegistry
import unnamed.PodcastEpisode
import unnamed.PreferenceStore
import unnamed.ProgressEntity
import unnamed.ServerPrefs
import unnamed.SessionStore
import unnamed.SettingsStore
import unnamed.StoredAccount
import unnamed.ValueCodec
import unnamed.selectById
import unnamed.selectByLibrary

// Local data: the settings store on the real DataStore, and rows on the real sqldelight driver.
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private val context = RuntimeEnvironment.getApplication()

    // The database file opened as the app opens it: the framework open helper with the tree's schema as its callback.
    private fun openHelper(name: String?, callback: SupportSQLiteOpenHelper.Callback = DatabaseSchema()) =
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build())

    private fun SupportSQLiteDatabase.strings(sql: String): List<String> = query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "NULL" } else null }.toList()
    }

    // Every table and index with its columns (name, type, not null, default, key), as SQLite reports them.
    private fun SupportSQLiteDatabase.shape(): Map<String, List<String>> =
        strings("SELECT name FROM sqlite_master WHERE type IN ('table', 'index') AND name NOT LIKE 'sqlite%' AND name != 'android_metadata' ORDER BY name")
            .associateWith { strings("PRAGMA table_info($it)") + strings("PRAGMA index_info($it)") }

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
    fun theDarkThemeSetThroughTheSettingsRepositoryComesBackThroughItsThemeFlow() = runBlocking {
        val job = SupervisorJob()
        val file = File(Files.createTempDirectory("theme").toFile(), "settings.preferences_pb")
        val prefs = PreferenceStore(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file })
        val settings = ModuleRegistry(prefs, prefs)
        try {
            // unset, the flags read as the root content starts them: dark theme on, dynamic colour off
            assertEquals(true, (settings.cache as Flow<*>).first())
            settings.setEnabledState(false)
            assertEquals(false, (settings.cache as Flow<*>).first())
            assertEquals(false, (settings.factories as Flow<*>).first())
        } finally {
            job.cancelAndJoin()
        }
    }

    private fun <T> withSyncClient(file: File, block: suspend (AudiobookSyncClient) -> T): T = runBlocking {
        val job = SupervisorJob()
        try {
            block(AudiobookSyncClient(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file }))
        } finally {
            job.cancelAndJoin()
        }
    }

    @Test
    fun theSyncClientsServerAddressDeviceIdAndSignInAreReadBackThroughItsFlowsAfterTheStoreIsOpenedAgain() {
        val file = File(Files.createTempDirectory("sync").toFile(), "settings.preferences_pb")
        val before = AudiobookSyncClient.baseUrl
        try {
            // a URL is stored as parsed (trimmed, trailing slash dropped, port kept); the device id is made once
            val deviceId = withSyncClient(file) { client ->
                client.setServerUrl("  https://books.example:8443/abs/ ")
                client.signIn("u-1", "Ann")
                client.getOrCreateDeviceId()
            }
            assertEquals("https://books.example:8443/abs", AudiobookSyncClient.baseUrl)
            withSyncClient(file) { client ->
                assertEquals("https://books.example:8443/abs", client.serverUrl.first())
                assertEquals(CredentialsBody("u-1", "Ann"), client.loginFlow.first())
                assertEquals(deviceId, client.getOrCreateDeviceId())
                // anything that is not an http(s) URL is stored trimmed, as typed
                client.setServerUrl(" books ")
                assertEquals("books", client.serverUrl.first())
            }
            assertEquals(22, deviceId.length)
        } finally {
            AudiobookSyncClient.baseUrl = before
        }
    }

    @Test
    fun rowsWrittenThroughTheAppsQueriesComeBackThroughItsMappersAndTheQueryFlowFollows() = runBlocking {
        val driver = AndroidSqliteDriver(openHelper(null))
        val dao = LocalDataDao(driver, 0)
        val all = Query(1716342430, arrayOf("LibraryItemEntity"), driver, "LibraryItemEntity.sq", "all", SELECT_ITEMS) {
            CursorMapper(6).invoke(it) as LibraryItemEntity
        }
        val seen = mutableListOf<List<LibraryItemEntity>>()
        val watcher = launch(Dispatchers.Default) { all.asFlow().mapToList(Dispatchers.Default).take(2).toList(seen) }
        withTimeout(10_000) { while (seen.isEmpty()) yield() }
        val item = LibraryItemEntity("li-1", "lib-1", "Ann Author", "Ann Author", "Author, Ann", "A Book", "About", "/c.jpg",
            1_700_000_000_000, null, 1, "ino-1", 3600.5, 1_600_000_000_000)
        dao.upsertLibraryItem(item)
        withTimeout(10_000) { watcher.join() }
        assertEquals(listOf(emptyList(), listOf(item)), seen)

        // a session's nullable episode and chapters columns survive the binder and the mapper; marked synced it leaves the
        // unsynced list; deleteById drops it, but in mode 2 it deletes libraries and leaves sessions alone
        val session = LocalSessionEntity("s-1", "u-1", "lib-1", "li-1", null, "book", "{}", null, "A Book", "Ann Author",
            "/c.jpg", 3600.5, 1, "exo", "{}", "2.17.0", "2026-12-15", "Tuesday", 42, 10.0, 52.0, 1L, 2L, 0)
        dao.upsertLocalSession(session)
        val unsynced = Query(1016833989, arrayOf("LocalSessionEntity"), driver, "LocalSessionEntity.sq", "allNotSync", SELECT_UNSYNCED) {
            CursorMapper(23).invoke(it) as LocalSessionEntity
        }
        val sessions = Query(0, arrayOf("LocalSessionEntity"), driver, "LocalSessionEntity.sq", "count", "SELECT count(*) FROM LocalSessionEntity") {
            it.getLong(0)!!
        }
        assertEquals(listOf(session), unsynced.executeAsList())
        dao.markSessionSynced("s-1")
        assertEquals(emptyList<LocalSessionEntity>(), unsynced.executeAsList())
        LocalDataDao(driver, 2).deleteById("s-1")
        assertEquals(1L, sessions.executeAsOne())
        dao.deleteById("s-1")
        assertEquals(0L, sessions.executeAsOne())
        driver.close()
    }

    @Test
    fun theDatabasesQueryObjectsWriteInsideItsTransactionsAndTheirListenersHearOfACommitOnly() {
        val driver = AndroidSqliteDriver(openHelper(null))
        // built as the app component builds it: the driver and the two tables' column adapters
        val db = AppDatabase(driver, ValueCodec(0) to ValueCodec(0), CompositeValue(ValueCodec(2), ValueCodec(1), ValueCodec(1), 23))
        val inLibrary = db.itemQueries.selectByLibrary("lib-1")
        var notified = 0
        inLibrary.addListener { notified++ }
        val item = LibraryItemEntity("li-1", "lib-1", "Ann Author", "Ann Author", "Author, Ann", "A Book", "About", "/c.jpg",
            1_700_000_000_000, null, 1, "ino-1", 3600.5, 1_600_000_000_000)
        // a rolled-back write leaves no row and wakes nobody; a committed one is heard once, after the commit
        db.transaction { db.itemQueries.upsertLibraryItem(item); rollback() }
        assertEquals(0, notified)
        assertEquals(emptyList<LibraryItemEntity>(), inLibrary.executeAsList())
        db.transaction {
            db.itemQueries.upsertLibraryItem(item)
            db.itemQueries.upsertLibraryItem(item.copy(id = "li-2", libraryId = "lib-2"))
            assertEquals(0, notified)
        }
        assertEquals(1, notified)
        assertEquals(listOf(item), inLibrary.executeAsList())
        assertEquals("lib-2", db.itemQueries.selectById("li-2").executeAsOne().libraryId)
        assertNull(db.itemQueries.selectById("li-3").executeAsOneOrNull())
        driver.close()
    }

    @Test
    fun aVersionOneDatabaseIsMigratedByTheSchemasStepsToWhatAFreshInstallGets() {
        val fresh = openHelper("fresh.db")
        val expected = fresh.writableDatabase.shape()
        // the version-1 file: the tables that no step touches as createTables makes them, the two that changed as they were then
        val untouched = fresh.writableDatabase.strings("SELECT sql FROM sqlite_master WHERE type = 'table' " +
            "AND name IN ('BookmarkEntity', 'ListeningStatEntity', 'LocalSessionEntity', 'ProgressEntity', 'UserEntity')")
        fresh.close()
        val file = context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            (untouched + LIBRARY_V1 + ITEM_V1).forEach(db::execSQL)
            db.execSQL("INSERT INTO LibraryEntity(id, name, folders, isBookLibrary) VALUES ('lib-1', 'Books', '[]', 1)")
            db.execSQL("INSERT INTO LibraryItemEntity(id, libraryId, title, isBook, inoId, duration, addedAt, media) " +
                "VALUES ('b-1', 'lib-1', 'A Book', 1, 'i1', '3600', 1, 'book-media'), ('p-1', 'lib-1', 'A Show', 0, 'i2', '0', 2, 'show-media')")
            db.version = 1
        }
        // up to version 3 first: only the book's media moves to BookEntity, the podcast item goes, and media is blanked
        val toThree = openHelper("old.db", object : SupportSQLiteOpenHelper.Callback(3) {
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                DatabaseSchema().migrate(db, oldVersion, newVersion)
        })
        assertEquals(listOf("b-1|book-media"), toThree.writableDatabase.strings("SELECT libraryItemId, media FROM BookEntity"))
        assertEquals(listOf("b-1|"), toThree.writableDatabase.strings("SELECT id, media FROM LibraryItemEntity"))
        toThree.close()
        // then on to the current version by the schema itself: the tables of a fresh install; libraries kept with the new
        // columns' defaults, cached items dropped (the author columns came in empty)
        val helper = openHelper("old.db")
        val db = helper.writableDatabase
        assertEquals(DatabaseSchema.VERSION, db.version)
        assertEquals(expected, db.shape())
        assertEquals(listOf("lib-1|Books|0|1"), db.strings("SELECT id, name, displayOrder, " +
            "icon = trim((SELECT dflt_value FROM pragma_table_info('LibraryEntity') WHERE name = 'icon'), '''') FROM LibraryEntity"))
        assertEquals(emptyList<String>(), db.strings("SELECT id FROM LibraryItemEntity UNION ALL SELECT libraryItemId FROM BookEntity"))
        helper.close()
    }

    @Test
    fun progressRowsComeBackThroughTheProgressMapperAndTheirNoticeWakesProgressQueries() {
        val driver = AndroidSqliteDriver(openHelper(null))
        val progress = Query(0, arrayOf("ProgressEntity"), driver, "ProgressEntity.sq", "all", SELECT_PROGRESS) {
            EntityConverter(12).invoke(it) as ProgressEntity
        }
        var notified = 0
        progress.addListener { notified++ }
        // a book's progress has no episode: the nullable column comes back null, the doubles and longs in their places
        val row = ProgressEntity("pr-1", "li-1", null, "book", 0.25, 3600.0, 900.0, 0, 1_700_000_000_000)
        driver.execute(-1554897197, INSERT_PROGRESS, 9) {
            bindString(0, row.id); bindString(1, row.libraryItemId); bindString(2, row.episodeId); bindString(3, row.mediaItemType)
            bindDouble(4, row.progress); bindDouble(5, row.duration); bindDouble(6, row.currentTime)
            bindLong(7, row.isFinished); bindLong(8, row.lastUpdate)
        }
        // the write's notice (as the login payload's progress replacement sends it) names ProgressEntity
        LocalDataDao(driver, 0).notifyQueries(-1554897197, EntityConverter(23))
        assertEquals(1, notified)
        assertEquals(listOf(row), progress.executeAsList())
        driver.close()
    }

    @Test
    fun theEpisodeStoreReplacesAnItemsEpisodesAsAWholeAndReadsThemBackAsTheServersModel() {
        val driver = AndroidSqliteDriver(openHelper(null))
        val store = EpisodeStore(LocalDataDao(driver, 0), Json)
        val track = buildJsonObject { put("index", JsonPrimitive(1)) }
        val first = PodcastEpisode(id = "e-1", index = 1, title = "One", pubDate = "Mon", audioTrack = track, addedAt = 5, updatedAt = 6)
        val second = PodcastEpisode(id = "e-2", title = "Two", publishedAt = 7)
        store.queries.transaction { store.replaceEpisodes("li-1", listOf(first, second)) }
        store.queries.transaction { store.replaceEpisodes("li-2", listOf(second.copy(id = "e-3"))) }
        // a second replacement leaves exactly the new set under the item, and the other item's rows alone
        store.queries.transaction { store.replaceEpisodes("li-1", listOf(first)) }
        val rows = store.episodesFor("li-1")
        assertEquals(listOf("e-1"), rows.map { it.id })
        assertEquals(first.copy(libraryItemId = "li-1"), store.toEpisode(rows.single()))
        assertEquals(listOf("e-3"), store.episodesFor("li-2").map { it.id })
        driver.close()
    }

    private companion object {
        // The two tables at version 1, as the migration steps find them (no rssFeed, the author columns or media's move yet).
        const val LIBRARY_V1 = "CREATE TABLE LibraryEntity(\n  id TEXT PRIMARY KEY NOT NULL,\n  name TEXT NOT NULL DEFAULT '',\n  " +
            "folders TEXT NOT NULL,\n  isBookLibrary INTEGER NOT NULL DEFAULT 1\n)"
        const val ITEM_V1 = "CREATE TABLE LibraryItemEntity (\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryId TEXT NOT NULL,\n  " +
            "author TEXT NOT NULL DEFAULT '',\n  title TEXT NOT NULL DEFAULT '',\n  description TEXT NOT NULL DEFAULT '',\n  " +
            "cover TEXT NOT NULL DEFAULT '',\n  updatedAt INTEGER NOT NULL DEFAULT 0,\n  isBook INTEGER NOT NULL DEFAULT 1,\n  " +
            "inoId TEXT NOT NULL DEFAULT '',\n  duration TEXT NOT NULL DEFAULT '',\n  addedAt INTEGER NOT NULL,\n  media TEXT NOT NULL\n)"
        // The app's reads (LibraryRepository, PlaybackSessionSyncer), whose query classes are not in the build yet.
        const val ITEM_COLUMNS = "id, libraryId, author, authorFirstLast, authorLastFirst, title, description, cover, updatedAt, " +
            "rssFeed, isBook, inoId, duration, addedAt"
        const val SESSION_COLUMNS = "id, userId, libraryId, libraryItemId, episodeId, mediaType, mediaMetadata, chapters, " +
            "displayTitle, displayAuthor, coverPath, duration, playMethod, mediaPlayer, deviceInfo, serverVersion, date, dayOfWeek, " +
            "timeListening, startTime, currentTime, startedAt, updatedAt, synced"
        const val SELECT_ITEMS = "SELECT $ITEM_COLUMNS FROM LibraryItemEntity"
        const val SELECT_PROGRESS = "SELECT id, libraryItemId, episodeId, mediaItemType, progress, duration, currentTime, isFinished, " +
            "lastUpdate FROM ProgressEntity"
        // The write of the progress replacement after sign-in (ActionFunction), which is not in the build yet.
        const val INSERT_PROGRESS = "INSERT OR REPLACE INTO ProgressEntity(id, libraryItemId, episodeId, mediaItemType, progress, " +
            "duration, currentTime, isFinished, lastUpdate)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
        const val SELECT_UNSYNCED = "SELECT $SESSION_COLUMNS FROM LocalSessionEntity WHERE synced = 0"
    }
}
