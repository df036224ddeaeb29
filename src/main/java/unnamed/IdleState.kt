package unnamed

// Nothing is loading.
object IdleState : LoadState, BackupState
