package unnamed

// The backups screen's state under the names its coroutines use: status is its load state.
typealias NamedBackupAction = Restore

val BackupsUiState.status: BackupState
    get() = state

fun BackupsUiState.copy(status: BackupState): BackupsUiState =
    BackupsUiState(status, apiState, backups, backupLocation, autoBackupEnabled, backupSchedule, nextBackupDate, backupsToKeep, maxBackupSize)
