/*
 * Supplies the sqldelight binding callback for one library row: invoke writes the held entry's six
 * fields into parameters 0 to 5 and returns Unit, binding isBookLibrary and displayOrder as longs.
 * The index order must match the placeholder order of the insert it serves.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Binds a LibraryEntry to the LibraryEntity insert, in column order.
public final class EntryBinder implements Function1<SqlPreparedStatement, Unit> {
    public final LibraryEntry entry;
    public final byte kind;

    public EntryBinder(LibraryEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement statement) {
        statement.bindString(0, entry.id);
        statement.bindString(1, entry.name);
        statement.bindString(2, entry.folders);
        statement.bindLong(3, entry.isBookLibrary);
        statement.bindLong(4, entry.displayOrder);
        statement.bindString(5, entry.icon);
        return Unit.INSTANCE;
    }
}
