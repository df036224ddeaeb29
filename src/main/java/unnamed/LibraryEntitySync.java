/*
 * Mirrors a fetched list of libraries into the local LibraryEntity table from inside a
 * transaction. invoke takes the fetcher from receiver and the LibraryEntry list from argument, and
 * reads every stored id through the fetcher's localDataDao driver. It deletes each stored id that
 * is missing from the fetched list, then writes each fetched entry with INSERT OR REPLACE and
 * notifies that statement's queries. All deletes run before any insert. An empty fetched list
 * deletes every stored row and inserts nothing.
 */
package unnamed;

import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransactionWithoutReturn;
import app.cash.sqldelight.db.SqlDriver;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

/** The fetcher's write of the fetched libraries, run inside a transaction (moved out of ActionFunction, its kind 9). */
public final class LibraryEntitySync implements Action {
    public final Object receiver;
    public final Object argument;

    public LibraryEntitySync(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        // A wrong receiver or argument type fails here with a ClassCastException before anything
        // is read or written.
        LibraryItemsFetcher libraryItemsFetcher = (LibraryItemsFetcher) this.receiver;
        ArrayList entries = (ArrayList) this.argument;
        ((TransactionWithoutReturn) arg).getClass();
        LocalDataDao localDataDao = libraryItemsFetcher.localDataDao;
        SqlDriver sqlDatabase = (SqlDriver) localDataDao.driver;
        NameMapper nameMapper = new NameMapper((byte) 0);
        sqlDatabase.getClass();
        // Only membership matters for this list, not its order. For example, stored ids [a, b, c]
        // and fetched entries [b, d] make a and c stale; b is then replaced and d is inserted.
        Iterable storedIds = QueryKt.Query(-176377465, new String[]{"LibraryEntity"}, sqlDatabase, "LibraryEntity.sq", "allIds", "SELECT id FROM LibraryEntity\nORDER BY displayOrder ASC, id ASC", nameMapper).executeAsList();
        ArrayList currentIds = new ArrayList<>(ComposeUtils.sizeOrDefault(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            currentIds.add(((LibraryEntry) it.next()).id);
        }
        // Ids stored locally that are no longer in the fetched list
        ArrayList staleIds = new ArrayList();
        for (Object storedId : storedIds) {
            if (!currentIds.contains((String) storedId)) {
                staleIds.add(storedId);
            }
        }
        Iterator staleIt = staleIds.iterator();
        while (staleIt.hasNext()) {
            localDataDao.deleteById((String) staleIt.next());
        }
        Iterator entryIt = entries.iterator();
        while (entryIt.hasNext()) {
            LibraryEntry libraryEntry = (LibraryEntry) entryIt.next();
            libraryEntry.getClass();
            ((SqlDriver) localDataDao.driver).execute(54738665, "INSERT OR REPLACE INTO LibraryEntity(id, name, folders, isBookLibrary, displayOrder, icon)\nVALUES (?, ?, ?, ?, ?, ?)", 6, new EntryBinder(libraryEntry, (byte) 6));
            // The notification runs once per inserted entry, so observers of these queries can be
            // told several times in one sync.
            localDataDao.notifyQueries(54738665, new NameMapper((byte) 4));
        }
        return Unit.INSTANCE;
    }
}
