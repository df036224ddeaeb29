/*
 * A statement binder: invoke receives the driver's prepared statement and binds one
 * ProgressEntity's nine fields to parameters 0 to 8, in the column order of the INSERT that
 * ProgressReplace runs with it.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a ProgressEntity's columns to its INSERT statement, in column order (kind 13).
 */
public final class ProgressBinder implements Function1<SqlPreparedStatement, Unit> {
    public final ProgressEntity entity;
    public final byte kind;

    public ProgressBinder(ProgressEntity entity, byte kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement statement) {
        ProgressEntity progress = entity;
        // Indexes start at 0 and follow the INSERT's column list exactly, so reordering either one
        // puts values in the wrong columns.
        statement.bindString(0, progress.id);
        statement.bindString(1, progress.libraryItemId);
        // episodeId is the one field that ProgressEntity treats as possibly null, and it is bound
        // as given.
        statement.bindString(2, progress.episodeId);
        statement.bindString(3, progress.mediaItemType);
        statement.bindDouble(4, progress.progress);
        statement.bindDouble(5, progress.duration);
        statement.bindDouble(6, progress.currentTime);
        // The finished flag is a long, so it is stored as an integer column value.
        statement.bindLong(7, progress.isFinished);
        statement.bindLong(8, progress.lastUpdate);
        return Unit.INSTANCE;
    }
}
