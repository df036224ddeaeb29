/*
 * Runs write statements against the local SQLDelight database through the driver. After each one
 * it calls notifyQueries with the same statement identifier, so queries that watch the affected
 * tables are refreshed. A small binder object built from the id or entity binds each statement's
 * arguments, and the integer after the SQL is the number of placeholders. mode matters only for
 * deleteById: 2 deletes library rows and any other value deletes local session rows.
 */
package unnamed;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.jvm.functions.Function1;

public final class LocalDataDao extends BaseQueries {
    public final byte mode;

    public LocalDataDao(SqlDriver database, byte mode) {
        super(database);
        this.mode = mode;
    }

    public QueryResult deleteById(String id) {
        byte currentMode = mode;
        // Rejects a null id with NullPointerException before any statement runs.
        id.getClass();
        switch (currentMode) {
            case 2:
                QueryResult bf = ((SqlDriver) driver).execute(1342073933, "DELETE FROM LibraryEntity WHERE id = ?", 1, (Function1) new StatementArgs(id, (byte) 1));
                notifyQueries(1342073933, new CursorMapper((byte) 2));
                return bf;
            default:
                QueryResult bf2 = ((SqlDriver) driver).execute(-738893643, "DELETE FROM LocalSessionEntity WHERE id = ?", 1, (Function1) new StatementArgs(id, (byte) 4));
                notifyQueries(-738893643, new CursorMapper((byte) 24));
                return bf2;
        }
    }

    public QueryResult deleteEpisodesByItemId(String itemId) {
        itemId.getClass();
        QueryResult bf = ((SqlDriver) driver).execute(232045603, "DELETE FROM PodcastEpisodeEntity\nWHERE libraryItemId = ?", 1, (Function1) new StatementArgs(itemId, (byte) 18));
        notifyQueries(232045603, new TableNotice((byte) 2));
        return bf;
    }

    /**
     * INSERT OR REPLACE overwrites a row that conflicts on a key, so saving the same bookmark
     * twice leaves one row; a null entity throws NullPointerException first.
     */
    public void upsertBookmark(BookmarkEntity entity) {
        entity.getClass();
        ((SqlDriver) driver).execute(676845532, "INSERT OR REPLACE INTO BookmarkEntity(id, libraryItemId, title, time, createdAt)\nVALUES (?, ?, ?, ?, ?)", 5, new ArgBinder(entity, (byte) 21));
        notifyQueries(676845532, new TableNotice((byte) 26));
    }

    /**
     * No null check comes before the insert; fourteen columns map to fourteen placeholders bound
     * from the entity.
     */
    public void upsertLibraryItem(LibraryItemEntity libraryItemEntity) {
        ((SqlDriver) driver).execute(202862748, "INSERT OR REPLACE INTO LibraryItemEntity(id, libraryId, author, authorFirstLast, authorLastFirst, title, description, cover, updatedAt, rssFeed, isBook, inoId, duration, addedAt)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 14, new EntityBinder(libraryItemEntity, (byte) 8));
        notifyQueries(202862748, new CursorMapper((byte) 10));
    }

    /**
     * Twenty-four placeholders, one per listed column, are bound from the session entity; a
     * conflicting existing row is replaced.
     */
    public void upsertLocalSession(LocalSessionEntity localSessionEntity) {
        ((SqlDriver) driver).execute(-931879087, "INSERT OR REPLACE INTO LocalSessionEntity(\n  id,\n  userId,\n  libraryId,\n  libraryItemId,\n  episodeId,\n  mediaType,\n  mediaMetadata,\n  chapters,\n  displayTitle,\n  displayAuthor,\n  coverPath,\n  duration,\n  playMethod,\n  mediaPlayer,\n  deviceInfo,\n  serverVersion,\n  date,\n  dayOfWeek,\n  timeListening,\n  startTime,\n  currentTime,\n  startedAt,\n  updatedAt,\n  synced\n) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 24, new EntityBinder(localSessionEntity, (byte) 15));
        notifyQueries(-931879087, new CursorMapper((byte) 21));
    }

    /**
     * Sets the synced column of one session row; both placeholders are bound by a binder built
     * only from the session id.
     */
    public void markSessionSynced(String sessionId) {
        sessionId.getClass();
        ((SqlDriver) driver).execute(-1099585221, "UPDATE LocalSessionEntity\nSET\n  synced = ?\nWHERE id = ?", 2, (Function1) new StatementArgs(sessionId, (byte) 3));
        notifyQueries(-1099585221, new CursorMapper((byte) 22));
    }
}
