package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json

// The data source of FeedViewModel (case 3, with the preferences: the backups screen) and of
// PodcastEditViewModel (case 6, with the repository bundle).
class Repository private constructor(
    @JvmField val api: ServerApi,
    @JvmField val reader: PrefsReader?,
    @JvmField val bundle: RepositoryBundle?,
) {
    constructor(api: ServerApi, reader: PrefsReader) : this(api, reader, null)
    constructor(api: ServerApi, bundle: RepositoryBundle) : this(api, null, bundle)

    // The backups screen's state from /api/backups: the backups as the screen lists them and where
    // they are kept (the schedule is not part of it); ErrorStatus when the list can't be had.
    suspend fun load(): BackupsUiState {
        val batch = api.listBackups().getOrNull() ?: return BackupsUiState(ErrorStatus, null, null, 124)
        val backups = MediaItemMapper(reader!!.prefs).collectEntries(batch)
        return BackupsUiState(DefaultState.INSTANCE, backups, batch.backupLocation ?: "", 112)
    }

    // Applies the backup with this id on the server; the state comes back marked done or failed.
    suspend fun perform(backupId: String, state: BackupsUiState): BackupsUiState =
        state.copy(status = if (api.applyBackup(backupId).isSuccess) DefaultState.INSTANCE else ErrorStatus)

    // The auto-backup schedule (StateUpdateCoroutine2 kind 1; empty turns it off): saved in the server's
    // settings, then the state shows the schedule, its next run and the limits the server answers with.
    fun runWith(cronExpression: String, state: BackupsUiState, continuation: Continuation): Any? =
        (suspend {
            val answer = api.updateSettings(SettingsRequest(backupSchedule = cronExpression)).getOrNull()
            if (answer?.success != true) {
                state.copy(status = ErrorStatus)
            } else {
                val spec = answer.serverSettings?.let { JSON.decodeFromJsonElement(CronSpec.serializer(), it) } ?: CronSpec(cronExpression)
                val entry = MediaItemMapper(reader!!.prefs).computeNextRun(ScheduleEntry(), spec)
                BackupsUiState(DefaultState.INSTANCE, state.apiState, state.backups, state.backupLocation, entry.hasSchedule,
                    entry.cronExpression, entry.nextRun, entry.backupsToKeep, entry.maxBackupSize)
            }
        }).startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        private val JSON = Json { ignoreUnknownKeys = true }


        // The component reads it only to initialise the class.
        @JvmField val COMPANION = Any()
    }
}
