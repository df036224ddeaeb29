/*
 * Groups per-database helpers: a Pool built on the given database plus seven ChangeCallback
 * objects, each created with its own code from 11 to 17. All are created once in the constructor
 * and never reassigned, so every caller shares these same instances.
 */
package unnamed;

public final class DatabaseDaos {
    public final Pool lock;
    public final ChangeCallback insertHandler;
    public final ChangeCallback updateHandler;
    public final ChangeCallback deleteHandler;
    public final ChangeCallback migrationHandler;
    public final ChangeCallback rollbackHandler;
    public final ChangeCallback queryHandler;
    public final ChangeCallback closeHandler;

    public DatabaseDaos(Database database) {
        this.lock = new Pool(database);
        this.insertHandler = new ChangeCallback((byte) 11);
        this.updateHandler = new ChangeCallback((byte) 12);
        this.deleteHandler = new ChangeCallback((byte) 13);
        this.migrationHandler = new ChangeCallback((byte) 14);
        this.rollbackHandler = new ChangeCallback((byte) 15);
        this.queryHandler = new ChangeCallback((byte) 16);
        this.closeHandler = new ChangeCallback((byte) 17);
    }
}
