package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import app.cash.sqldelight.TransactionWithoutReturn;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.Unit;

/**
 * ActionFunction case 26, moved out unchanged of that R8-merged class (left out): a transaction's body (arg) that
 * replaces every ProgressEntity row with the given ones (receiver: a holder whose second is the progress queries,
 * LocalDataDao; argument: the rows), each write noticed to the progress queries. The sign-in runs it on the user's
 * progress that the server sends with it.
 */
public final class ProgressReplace implements Action {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public ProgressReplace(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 26: {
                ArrayList entities = (ArrayList) this.argument;
                ((TransactionWithoutReturn) arg).getClass();
                BaseDao dao = (LocalDataDao) ((CodecHolder) this.receiver).second;
                ((SqlDriver) dao.driver).execute(-694286948, "DELETE FROM ProgressEntity", 0, null);
                dao.notifyQueries(-694286948, new EntityConverter((byte) 17));
                Iterator it = entities.iterator();
                while (it.hasNext()) {
                    ProgressEntity progressEntity = (ProgressEntity) it.next();
                    progressEntity.getClass();
                    ((SqlDriver) dao.driver).execute(-1554897197, "INSERT OR REPLACE INTO ProgressEntity(id, libraryItemId, episodeId, mediaItemType, progress, duration, currentTime, isFinished, lastUpdate)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 9, new ProgressBinder(progressEntity, (byte) 13));
                    dao.notifyQueries(-1554897197, new EntityConverter((byte) 23));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
