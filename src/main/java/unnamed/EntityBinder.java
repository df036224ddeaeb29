/*
 * Supplies the binding callback that sqldelight runs on an insert statement: invoke writes every
 * field of the held entity into its positional parameter, from index 0 upward, and returns Unit.
 * One instance binds one row, and both the entity and its layout are fixed at construction. The
 * index sequence has to follow the placeholder order of the statement it is used with, or values
 * land in the wrong columns.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the columns of one entity to an INSERT statement, in column order. Kind 8 binds a
 * LibraryItemEntity, any other kind a LocalSessionEntity.
 */
public final class EntityBinder implements Function1<SqlPreparedStatement, Unit> {
    public final Object entity;
    /**
     * Only 8 selects the library item layout; every other value takes the session branch, so the
     * entity must match the kind or the cast throws ClassCastException.
     */
    public final byte kind;

    public EntityBinder(Object entity, byte kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement statement) {
        switch (kind) {
            case 8: {
                LibraryItemEntity item = (LibraryItemEntity) entity;
                statement.bindString(0, item.id);
                statement.bindString(1, item.libraryId);
                statement.bindString(2, item.author);
                statement.bindString(3, item.authorFirstLast);
                statement.bindString(4, item.authorLastFirst);
                statement.bindString(5, item.title);
                statement.bindString(6, item.description);
                statement.bindString(7, item.cover);
                statement.bindLong(8, item.updatedAt);
                // rssFeed is the one nullable field of LibraryItemEntity; bindString takes the
                // null and binds SQL NULL.
                statement.bindString(9, item.rssFeed);
                statement.bindLong(10, item.isBook);
                statement.bindString(11, item.inoId);
                statement.bindDouble(12, item.duration);
                statement.bindLong(13, item.addedAt);
                return Unit.INSTANCE;
            }
            default: {
                // The session layout fills indexes 0 to 23, binding duration, startTime and
                // currentTime as doubles and playMethod, timeListening, startedAt, updatedAt and
                // synced as longs.
                LocalSessionEntity session = (LocalSessionEntity) entity;
                statement.bindString(0, session.id);
                statement.bindString(1, session.userId);
                statement.bindString(2, session.libraryId);
                statement.bindString(3, session.libraryItemId);
                statement.bindString(4, session.episodeId);
                statement.bindString(5, session.mediaType);
                statement.bindString(6, session.mediaMetadata);
                statement.bindString(7, session.chapters);
                statement.bindString(8, session.displayTitle);
                statement.bindString(9, session.displayAuthor);
                statement.bindString(10, session.coverPath);
                statement.bindDouble(11, session.duration);
                statement.bindLong(12, session.playMethod);
                statement.bindString(13, session.mediaPlayer);
                statement.bindString(14, session.deviceInfo);
                statement.bindString(15, session.serverVersion);
                statement.bindString(16, session.date);
                statement.bindString(17, session.dayOfWeek);
                statement.bindLong(18, session.timeListening);
                statement.bindDouble(19, session.startTime);
                statement.bindDouble(20, session.currentTime);
                statement.bindLong(21, session.startedAt);
                statement.bindLong(22, session.updatedAt);
                statement.bindLong(23, session.synced);
                return Unit.INSTANCE;
            }
        }
    }
}
