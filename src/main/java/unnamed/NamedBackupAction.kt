package unnamed

// Runs the named backup operation.
data class NamedBackupAction(val name: String) : BackupAction
