/*
 * Deletes every row from ten local tables in a fixed order, and after each delete tells that same
 * table's query holder to notify its listeners. The payload must be a ClearAllDao that supplies
 * one query holder per table: each holder's driver runs its DELETE, and the same holder then
 * receives the change notice with the identifier used for that statement.
 */
package unnamed;

import app.cash.sqldelight.db.SqlDriver;
import kotlin.Unit;

// Empties the ten local tables, each followed by its query notice: ActionTask's case 6, moved unchanged out of
// the R8-merged ActionTask (left out), whose other cases are unrelated. Sign-out runs it.
public final class ClearAllTask implements ComposerRef {
    /**
     * Held as Object and cast in invoke, so anything other than a ClearAllDao fails with
     * ClassCastException before any table is touched.
     */
    public final Object payload;

    public ClearAllTask(Object obj) {
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
                final ClearAllDao clearAllDao = (ClearAllDao) this.payload;
                // Each statement runs on its own, with no enclosing transaction in this method: if
                // one delete throws, tables earlier in the sequence stay emptied and the later
                // ones are left as they were.
                EntityQueries localSessions = clearAllDao.localSessions;
                ((SqlDriver) localSessions.driver).execute(1084542046, "DELETE FROM LocalSessionEntity", 0, null);
                // The identifier passed to notifyQueries is the one just given to execute, so the
                // notice is tied to this exact statement; a new callback object is built on every
                // run.
                localSessions.notifyQueries(1084542046, new RowCallback((byte) 27));
                EntityQueries progress = clearAllDao.progress;
                ((SqlDriver) progress.driver).execute(-694286948, "DELETE FROM ProgressEntity", 0, null);
                progress.notifyQueries(-694286948, new TableCallback((byte) 17));
                EntityQueries bookmarks = clearAllDao.bookmarks;
                ((SqlDriver) bookmarks.driver).execute(-940389389, "DELETE FROM BookmarkEntity", 0, null);
                bookmarks.notifyQueries(-940389389, new StatementCallback((byte) 24));
                EntityQueries listeningStats = clearAllDao.listeningStats;
                ((SqlDriver) listeningStats.driver).execute(-267349166, "DELETE FROM ListeningStatEntity", 0, null);
                listeningStats.notifyQueries(-267349166, new RowCallback((byte) 18));
                EntityQueries podcastEpisodes = clearAllDao.podcastEpisodes;
                ((SqlDriver) podcastEpisodes.driver).execute(-86050254, "DELETE FROM PodcastEpisodeEntity", 0, null);
                podcastEpisodes.notifyQueries(-86050254, new TableCallback((byte) 1));
                EntityQueries books = clearAllDao.books;
                ((SqlDriver) books.driver).execute(936844640, "DELETE FROM BookEntity", 0, null);
                books.notifyQueries(936844640, new StatementCallback((byte) 14));
                EntityQueries podcasts = clearAllDao.podcasts;
                ((SqlDriver) podcasts.driver).execute(-166596387, "DELETE FROM PodcastEntity", 0, null);
                podcasts.notifyQueries(-166596387, new ChangeCallback((byte) 28));
                EntityQueries libraryItems = clearAllDao.libraryItems;
                ((SqlDriver) libraryItems.driver).execute(490961715, "DELETE FROM LibraryItemEntity", 0, null);
                libraryItems.notifyQueries(490961715, new RowCallback((byte) 11));
                EntityQueries libraries = clearAllDao.libraries;
                ((SqlDriver) libraries.driver).execute(-1342181946, "DELETE FROM LibraryEntity", 0, null);
                libraries.notifyQueries(-1342181946, new RowCallback((byte) 1));
                EntityQueries users = clearAllDao.users;
                ((SqlDriver) users.driver).execute(-1425035970, "DELETE FROM UserEntity", 0, null);
                users.notifyQueries(-1425035970, new ResultCallback((byte) 22));
                // The result carries no data: returning at all means all ten deletes and notices
                // ran without throwing.
                return Unit.INSTANCE;
    }
}
