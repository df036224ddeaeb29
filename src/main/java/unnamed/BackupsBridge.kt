package unnamed

// The backups screen's state under the names its coroutines use: status is its load state.
typealias NamedBackupAction = Restore

val BackupsUiState.status: BackupState
    get() = state

fun BackupsUiState.copy(status: BackupState): BackupsUiState =
    BackupsUiState(status, apiState, backups, backupLocation, autoBackupEnabled, backupSchedule, nextBackupDate, backupsToKeep, maxBackupSize)

// The rows and location of a fresh list (loaded) over this state, its schedule and limits kept; a list
// that could not be had leaves the rows and marks the state failed.
fun BackupsUiState.withList(loaded: BackupsUiState): BackupsUiState =
    if (loaded.status is ErrorStatus) copy(status = ErrorStatus)
    else BackupsUiState(loaded.status, apiState, loaded.backups, loaded.backupLocation, autoBackupEnabled, backupSchedule, nextBackupDate, backupsToKeep, maxBackupSize)
