/*
 * Creates and upgrades the app's SQLite tables through the Android open-helper callback. On a new
 * database file the helper calls onCreate, which runs createTables to build ten tables and one
 * index at the layout of version 8. On an older file it calls onUpgrade, which hands both version
 * numbers to migrate. migrate wraps the same connection in a SQLDelight driver and applies, in
 * ascending order, each versioned step that lies between the old and the new version. The
 * after-version callbacks given to the constructor are kept in state as an array, and migrate
 * reads them back from there.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.Unit;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import app.cash.sqldelight.db.AfterVersion;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's schema (version 8) as the open helper's callback: createTables makes a fresh
 * database, migrate brings an older one up; state holds the after-version callbacks.
 */
public final class DatabaseSchema extends SupportSQLiteOpenHelper.Callback {
  /**
   * Passed to the Callback super constructor, so the open helper compares it with the version
   * stored in the file to choose between onCreate, onUpgrade or neither. Raising it needs a
   * matching step in migrate and the same layout in createTables.
   */
  public static final int VERSION = 8;
  /**
   * Typed Object but always holds the AfterVersion array from the constructor; migrate casts it
   * back to that type.
   */
  public final Object state;

  /**
   * Varargs, so a call with no callbacks stores an empty array rather than null.
   */
  public DatabaseSchema(AfterVersion... callbacks) {
    super(VERSION);
    this.state = callbacks;
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    createTables(db);
  }

  @Override
  public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    migrate(db, oldVersion, newVersion);
  }

  /**
   * Must give exactly the layout that migrate produces from any older version. For example,
   * LibraryItemEntity here matches the table rebuilt by the version-7 step, with duration REAL and
   * both author-order columns.
   */
  public void createTables(SupportSQLiteDatabase connection) {
    // Each execute passes a null identifier and no bound parameters, so every statement runs once
    // as plain SQL text.
    AndroidSqliteDriver openHelperProvider = new AndroidSqliteDriver(connection, 1);
    openHelperProvider.execute(null, "CREATE TABLE BookEntity (\n  libraryItemId TEXT PRIMARY KEY NOT NULL,\n  media TEXT NOT NULL\n)", 0, null);
    // UNIQUE(libraryItemId, time) rejects a second bookmark at the same position in the same item.
    openHelperProvider.execute(null, "CREATE TABLE BookmarkEntity(\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryItemId TEXT NOT NULL,\n  title TEXT NOT NULL DEFAULT '',\n  time INTEGER NOT NULL,\n  createdAt INTEGER NOT NULL,\n  UNIQUE(libraryItemId, time)\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE LibraryEntity(\n  id TEXT PRIMARY KEY NOT NULL,\n  name TEXT NOT NULL DEFAULT '',\n  folders TEXT NOT NULL,\n  isBookLibrary INTEGER NOT NULL DEFAULT 1,\n  displayOrder INTEGER NOT NULL DEFAULT 0,\n  icon TEXT NOT NULL DEFAULT 'audiobookshelf'\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE LibraryItemEntity (\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryId TEXT NOT NULL,\n  author TEXT NOT NULL DEFAULT '',\n  authorFirstLast TEXT NOT NULL DEFAULT '',\n  authorLastFirst TEXT NOT NULL DEFAULT '',\n  title TEXT NOT NULL DEFAULT '',\n  description TEXT NOT NULL DEFAULT '',\n  cover TEXT NOT NULL DEFAULT '',\n  updatedAt INTEGER NOT NULL DEFAULT 0,\n  rssFeed TEXT,\n  isBook INTEGER NOT NULL DEFAULT 1,\n  inoId TEXT NOT NULL DEFAULT '',\n  duration REAL NOT NULL DEFAULT 0,\n  addedAt INTEGER NOT NULL\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE ListeningStatEntity (\n    userId TEXT PRIMARY KEY NOT NULL,\n    totalTime INTEGER NOT NULL,\n    today INTEGER NOT NULL,\n    days TEXT,\n    dayOfWeek TEXT\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE LocalSessionEntity (\n  id TEXT NOT NULL PRIMARY KEY,\n  userId TEXT NOT NULL,\n  libraryId TEXT NOT NULL,\n  libraryItemId TEXT NOT NULL,\n  episodeId TEXT,\n  mediaType TEXT NOT NULL,\n  mediaMetadata TEXT NOT NULL,\n  chapters TEXT,\n  displayTitle TEXT NOT NULL,\n  displayAuthor TEXT NOT NULL,\n  coverPath TEXT NOT NULL,\n  duration REAL NOT NULL,\n  playMethod INTEGER NOT NULL,\n  mediaPlayer TEXT NOT NULL,\n  deviceInfo TEXT NOT NULL,\n  serverVersion TEXT NOT NULL,\n  date TEXT NOT NULL,\n  dayOfWeek TEXT NOT NULL,\n  timeListening INTEGER NOT NULL,\n  startTime REAL NOT NULL,\n  currentTime REAL NOT NULL,\n  startedAt INTEGER NOT NULL,\n  updatedAt INTEGER NOT NULL,\n  synced INTEGER NOT NULL\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE PodcastEntity (\n  libraryItemId TEXT PRIMARY KEY NOT NULL,\n  media TEXT NOT NULL\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE PodcastEpisodeEntity (\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryItemId TEXT NOT NULL,\n  episodeIndex INTEGER,\n  season TEXT,\n  episode TEXT,\n  episodeType TEXT,\n  title TEXT NOT NULL,\n  subtitle TEXT,\n  description TEXT,\n  enclosureUrl TEXT,\n  enclosureType TEXT,\n  enclosureLength TEXT,\n  pubDate TEXT,\n  audioFile TEXT NOT NULL,\n  audioTrack TEXT NOT NULL,\n  publishedAt INTEGER,\n  addedAt INTEGER NOT NULL,\n  updatedAt INTEGER NOT NULL\n)", 0, null);
    // The primary key is the item and episode pair, not id, so the same id can appear in more than
    // one row.
    openHelperProvider.execute(null, "CREATE TABLE ProgressEntity(\n  id TEXT NOT NULL,\n  libraryItemId TEXT NOT NULL DEFAULT '',\n  episodeId TEXT,\n  mediaItemType TEXT NOT NULL DEFAULT '',\n  progress REAL NOT NULL,\n  duration REAL NOT NULL,\n  currentTime REAL NOT NULL,\n  isFinished INTEGER NOT NULL DEFAULT 0,\n  lastUpdate INTEGER NOT NULL,\n  PRIMARY KEY (libraryItemId, episodeId)\n)", 0, null);
    openHelperProvider.execute(null, "CREATE TABLE UserEntity(\n  id TEXT PRIMARY KEY NOT NULL,\n  username TEXT NOT NULL,\n  email TEXT NOT NULL,\n  type TEXT NOT NULL,\n  isActive INTEGER NOT NULL,\n  lastSeen INTEGER,\n  latestSession TEXT,\n  permissions TEXT NOT NULL,\n  librariesAccessible TEXT NOT NULL,\n  itemTagsAccessible TEXT NOT NULL\n)", 0, null);
    // Lets a podcast's episodes be found by item id. The version-2 step creates the same index, so
    // upgraded and fresh files match.
    openHelperProvider.execute(null, "CREATE INDEX PodcastEpisodeEntity_libraryItemId\nON PodcastEpisodeEntity(libraryItemId)", 0, null);
    Unit.INSTANCE.getClass();
  }

  /**
   * Each block runs when oldVersion <= k < newVersion. For example, old 5 and new 8 run the steps
   * for 5, 6 and 7, in that order. The order matters: step 3 copies rssFeed, which step 1 adds.
   */
  public void migrate(SupportSQLiteDatabase connection, int oldVersion, int newVersion) {
    AndroidSqliteDriver database = new AndroidSqliteDriver(connection, 1);
    AfterVersion[] callbacks = (AfterVersion[]) Arrays.copyOf((AfterVersion[]) this.state, 0);
    ArrayList pending = new ArrayList();
    if (callbacks.length > 0) {
      AfterVersion callback = callbacks[0];
      throw null;
    }
    Iterator it = wk0.sortedWith(pending, new TaggedComparator((byte) 26)).iterator();
    // With no pending after-version callbacks, the versioned steps run directly.
    if (!it.hasNext()) {
      // When the versions are equal, no step runs.
      if (oldVersion < newVersion) {
        if (oldVersion <= 1 && newVersion > 1) {
          database.execute(null, "ALTER TABLE LibraryItemEntity\nADD COLUMN rssFeed TEXT", 0, null);
        }
        if (oldVersion <= 2 && newVersion > 2) {
          // Step 2 moves book media out of the item table. Non-book rows are deleted first, then
          // book media is copied into BookEntity, and only then is it blanked in
          // LibraryItemEntity. Blanking before the copy would leave BookEntity holding empty
          // strings.
          database.execute(null, "DELETE FROM LibraryItemEntity\nWHERE isBook = 0", 0, null);
          database.execute(null, "CREATE TABLE BookEntity (\n  libraryItemId TEXT PRIMARY KEY NOT NULL,\n  media TEXT NOT NULL\n)", 0, null);
          database.execute(null, "INSERT INTO BookEntity(libraryItemId, media)\nSELECT id, media\nFROM LibraryItemEntity\nWHERE isBook = 1", 0, null);
          database.execute(null, "UPDATE LibraryItemEntity\nSET media = ''\nWHERE isBook = 1", 0, null);
          database.execute(null, "CREATE TABLE PodcastEpisodeEntity (\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryItemId TEXT NOT NULL,\n  episodeIndex INTEGER,\n  season TEXT,\n  episode TEXT,\n  episodeType TEXT,\n  title TEXT NOT NULL,\n  subtitle TEXT,\n  description TEXT,\n  enclosureUrl TEXT,\n  enclosureType TEXT,\n  enclosureLength TEXT,\n  pubDate TEXT,\n  audioFile TEXT NOT NULL,\n  audioTrack TEXT NOT NULL,\n  publishedAt INTEGER,\n  addedAt INTEGER NOT NULL,\n  updatedAt INTEGER NOT NULL\n)", 0, null);
          database.execute(null, "CREATE INDEX PodcastEpisodeEntity_libraryItemId\nON PodcastEpisodeEntity(libraryItemId)", 0, null);
          database.execute(null, "CREATE TABLE PodcastEntity (\n  libraryItemId TEXT PRIMARY KEY NOT NULL,\n  media TEXT NOT NULL\n)", 0, null);
        }
        if (oldVersion <= 3 && newVersion > 3) {
          // SQLite's ALTER TABLE cannot drop or retype a column, so step 3 rebuilds the table by
          // copying, dropping and renaming. The new table leaves out media and declares duration
          // as TEXT. The INSERT column list has to match the columns of the new table.
          database.execute(null, "CREATE TABLE LibraryItemEntity_new (\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryId TEXT NOT NULL,\n  author TEXT NOT NULL DEFAULT '',\n  title TEXT NOT NULL DEFAULT '',\n  description TEXT NOT NULL DEFAULT '',\n  cover TEXT NOT NULL DEFAULT '',\n  updatedAt INTEGER NOT NULL DEFAULT 0,\n  rssFeed TEXT,\n  isBook INTEGER NOT NULL DEFAULT 1,\n  inoId TEXT NOT NULL DEFAULT '',\n  duration TEXT NOT NULL DEFAULT '',\n  addedAt INTEGER NOT NULL\n)", 0, null);
          database.execute(null, "INSERT INTO LibraryItemEntity_new(\n  id,\n  libraryId,\n  author,\n  title,\n  description,\n  cover,\n  updatedAt,\n  rssFeed,\n  isBook,\n  inoId,\n  duration,\n  addedAt\n)\nSELECT\n  id,\n  libraryId,\n  author,\n  title,\n  description,\n  cover,\n  updatedAt,\n  rssFeed,\n  isBook,\n  inoId,\n  duration,\n  addedAt\nFROM LibraryItemEntity", 0, null);
          database.execute(null, "DROP TABLE LibraryItemEntity", 0, null);
          database.execute(null, "ALTER TABLE LibraryItemEntity_new\nRENAME TO LibraryItemEntity", 0, null);
        }
        if (oldVersion <= 4 && newVersion > 4) {
          // The DEFAULT fills the new NOT NULL column for rows that already exist; the same holds
          // for icon in step 5.
          database.execute(null, "ALTER TABLE LibraryEntity\nADD COLUMN displayOrder INTEGER NOT NULL DEFAULT 0", 0, null);
        }
        if (oldVersion <= 5 && newVersion > 5) {
          database.execute(null, "ALTER TABLE LibraryEntity\nADD COLUMN icon TEXT NOT NULL DEFAULT 'audiobookshelf'", 0, null);
        }
        if (oldVersion <= 6 && newVersion > 6) {
          // Step 6 empties the item, book and podcast tables before adding the two author columns,
          // so no old row is left with the '' default in them.
          database.execute(null, "DELETE FROM PodcastEpisodeEntity", 0, null);
          database.execute(null, "DELETE FROM BookEntity", 0, null);
          database.execute(null, "DELETE FROM PodcastEntity", 0, null);
          database.execute(null, "DELETE FROM LibraryItemEntity", 0, null);
          database.execute(null, "ALTER TABLE LibraryItemEntity\nADD COLUMN authorFirstLast TEXT NOT NULL DEFAULT ''", 0, null);
          database.execute(null, "ALTER TABLE LibraryItemEntity\nADD COLUMN authorLastFirst TEXT NOT NULL DEFAULT ''", 0, null);
        }
        if (oldVersion <= 7 && newVersion > 7) {
          // Step 7 clears the book and podcast tables, drops LibraryItemEntity and recreates it
          // with duration REAL. This puts it back in line with createTables after step 3 had made
          // that column TEXT.
          database.execute(null, "DELETE FROM PodcastEpisodeEntity", 0, null);
          database.execute(null, "DELETE FROM BookEntity", 0, null);
          database.execute(null, "DELETE FROM PodcastEntity", 0, null);
          database.execute(null, "DROP TABLE LibraryItemEntity", 0, null);
          database.execute(null, "CREATE TABLE LibraryItemEntity (\n  id TEXT PRIMARY KEY NOT NULL,\n  libraryId TEXT NOT NULL,\n  author TEXT NOT NULL DEFAULT '',\n  authorFirstLast TEXT NOT NULL DEFAULT '',\n  authorLastFirst TEXT NOT NULL DEFAULT '',\n  title TEXT NOT NULL DEFAULT '',\n  description TEXT NOT NULL DEFAULT '',\n  cover TEXT NOT NULL DEFAULT '',\n  updatedAt INTEGER NOT NULL DEFAULT 0,\n  rssFeed TEXT,\n  isBook INTEGER NOT NULL DEFAULT 1,\n  inoId TEXT NOT NULL DEFAULT '',\n  duration REAL NOT NULL DEFAULT 0,\n  addedAt INTEGER NOT NULL\n)", 0, null);
        }
        Unit.INSTANCE.getClass();
      }
      Unit.INSTANCE.getClass();
      return;
    }
    it.next().getClass();
    KindDispatcher.throwClassCast();
  }
}
