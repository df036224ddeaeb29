/*
 * Closeable handle that gives access to the DAO, file system, task queue and database.
 */
package unnamed;

public interface StorageHandle extends AutoCloseable {
    ItemDao getDao();

    FileSystemAccess getFileSystem();

    TaskQueue getTaskQueue();

    DatabaseHandle getDatabase();
}
