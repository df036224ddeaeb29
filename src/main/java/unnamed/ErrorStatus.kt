package unnamed

// The last request of the screen failed.
object ErrorStatus : BackupState
