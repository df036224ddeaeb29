/*
 * Binds one stored string into an SQLDelight prepared statement, choosing the layout from a type
 * byte given at construction. invoke receives the statement as a plain Object and casts it. For
 * most types it binds the value as parameter 0, while type 3 binds a literal 1 and then the value.
 * Any other type throws IllegalArgumentException, so callers must pass one of the handled bytes.
 * Each handled case returns Unit.INSTANCE, the value a Kotlin Unit-returning function gives.
 */
package unnamed;

import kotlin.Unit;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** A statement's arguments: the id (or, for type 3, the flag 1 and the id) bound to its parameters. */
public final class StatementArgs implements Action {
    /**
     * Only 1, 2, 3, 4, 17, 18, 25 and 26 are handled; every other value makes invoke throw.
     */
    public final byte type;
    public final String value;

    /**
     * The value comes first here, although the fields are declared type first.
     */
    public StatementArgs(String value, byte type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        switch (b) {
            case 1: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                // Calling getClass() dereferences the binder, so a null argument fails with
                // NullPointerException before anything is bound.
                binder.getClass();
                // Binds value as the first statement parameter; cases 1, 2, 4, 17, 18, 25 and 26
                // do the same.
                binder.bindString(0, str);
                return unit;
            }
            case 2: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                binder.bindString(0, str);
                return unit;
            }
            case 3: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                // Binds constant 1 at index 0 and value at index 1, so the statement needs two
                // parameters.
                binder.bindLong(0, 1L);
                binder.bindString(1, str);
                return unit;
            }
            case 4: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                binder.bindString(0, str);
                return unit;
            }
            case 17: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                binder.bindString(0, str);
                return unit;
            }
            case 18: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                binder.bindString(0, str);
                return unit;
            }
            case 25: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                binder.bindString(0, str);
                return unit;
            }
            case 26: {
                SqlPreparedStatement binder = (SqlPreparedStatement) obj;
                binder.getClass();
                binder.bindString(0, str);
                return unit;
            }
            // An unhandled byte lands here; for example, new StatementArgs(id, (byte)
            // 5).invoke(stmt) throws with the message "no statement of type 5".
            default:
                throw new IllegalArgumentException("no statement of type " + b);
        }
    }
}
