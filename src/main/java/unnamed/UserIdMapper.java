package unnamed;

import app.cash.sqldelight.db.SqlCursor;

/**
 * TypeConverter case 24, moved out unchanged of that R8-merged class (left out): the row mapper of UserEntity's
 * allIds query (its id column).
 */
public final class UserIdMapper implements pf2
{
    public final byte kind;

    public UserIdMapper ( final byte kind ) {
        this.kind = kind;
    }

    @Override
    public final Object b ( final Object o ) {
                return pa5.j((SqlCursor)o, 0);
    }
}
