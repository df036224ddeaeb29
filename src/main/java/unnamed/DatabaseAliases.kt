package unnamed

// The database and its query holders under the names other files give them.
typealias LibraryConfig = AppDatabase
typealias DatabaseProvider = AppDatabase
typealias DatabaseQueries = LocalDataDao
