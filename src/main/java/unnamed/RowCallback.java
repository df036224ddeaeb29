/*
 * Action that reports one table name to the callback it receives; the kind byte chooses the name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Names the table whose queries a clear-all statement changed, for notifyQueries.
public final class RowCallback implements Action {
    public final byte kind;

    public RowCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object emit) {
        String table;
        // Only 27, 18 and 11 have their own names. Every other kind, including 0, reports
        // LibraryEntity.
        switch (kind) {
            case 27:
                table = "LocalSessionEntity";
                break;
            case 18:
                table = "ListeningStatEntity";
                break;
            case 11:
                table = "LibraryItemEntity";
                break;
            default:
                table = "LibraryEntity";
                break;
        }
        ((Function1) emit).invoke(table);
        return Unit.INSTANCE;
    }
}
