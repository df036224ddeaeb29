package unnamed;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// LibraryEntity query helpers: kind 0 reads the id column of a row, kind 4 names the table for notifyQueries.
public final class NameMapper implements Action {
    public final byte kind;

    public NameMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 0) {
            return ((SqlCursor) arg).getString(0);
        }
        ((Function1) arg).invoke("LibraryEntity");
        return Unit.INSTANCE;
    }
}
