package unnamed

// A screen is loading.
object LoadingStatus : LoadState, BackupState
