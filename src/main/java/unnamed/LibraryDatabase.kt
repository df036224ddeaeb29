package unnamed

// The database part that the book detail's view model reads its item's progress row from: the progress queries
// (AppDatabase.progressQueries).
class LibraryDatabase(@JvmField val dao: LocalDataDao)
