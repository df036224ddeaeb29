package unnamed

// The database under the names other files give it.
typealias LibraryConfig = AppDatabase
typealias DatabaseProvider = AppDatabase
