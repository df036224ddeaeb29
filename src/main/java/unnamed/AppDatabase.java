package unnamed;

import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.Pair;

/**
 * The app's SQLDelight database over one driver: a transacter holding a query object per table, and the
 * column adapters of ListeningStatEntity (days, dayOfWeek) and UserEntity (type, librariesAccessible,
 * itemTagsAccessible).
 */
public final class AppDatabase extends TransacterImpl {
    public final Pair listeningStatEntityAdapter;
    public final CompositeValue userEntityAdapter;
    // LibraryEntity.sq, under both names its callers use
    public final LocalDataDao libraryQueries;
    public final LocalDataDao storage;
    // LibraryItemEntity.sq
    public final LocalDataDao itemQueries;
    // LocalSessionEntity.sq
    public final LocalDataDao localSessionDao;
    // ProgressEntity.sq (its statements run their own SQL over the driver)
    public final LocalDataDao progressQueries;

    public AppDatabase(SqlDriver driver, Pair listeningStatEntityAdapter, CompositeValue userEntityAdapter) {
        super(driver);
        this.listeningStatEntityAdapter = listeningStatEntityAdapter;
        this.userEntityAdapter = userEntityAdapter;
        this.libraryQueries = new LocalDataDao(driver, (byte) 2);
        this.storage = this.libraryQueries;
        this.itemQueries = new LocalDataDao(driver, (byte) 1);
        this.localSessionDao = new LocalDataDao(driver, (byte) 0);
        this.progressQueries = new LocalDataDao(driver, (byte) 3);
    }
}
