/*
 * Fills the bookmark INSERT from one entity by binding five parameters in column order, with the
 * two times as longs, and returns Unit as the sqldelight binder callback requires.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a BookmarkEntity to the bookmark INSERT (id, libraryItemId, title, time, createdAt).
 */
public final class ArgBinder implements Function1<SqlPreparedStatement, Unit> {
    public final BookmarkEntity entity;
    public final byte kind;

    public ArgBinder(BookmarkEntity entity, byte kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement statement) {
        // Indices start at 0 and must follow the statement's placeholder order, or values land in
        // the wrong columns.
        statement.bindString(0, entity.entryId);
        statement.bindString(1, entity.libraryItemId);
        statement.bindString(2, entity.title);
        statement.bindLong(3, entity.time);
        statement.bindLong(4, entity.createdAt);
        return Unit.INSTANCE;
    }
}
