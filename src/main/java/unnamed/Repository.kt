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
        return BackupsUiState(ProvidedState.INSTANCE, backups, batch.backupLocation ?: "", 112)
    }

    // Applies the backup with this id on the server; the state comes back marked done (the screen has its data) or failed.
    suspend fun perform(backupId: String, state: BackupsUiState): BackupsUiState =
        state.copy(status = if (api.applyBackup(backupId).isSuccess) ProvidedState.INSTANCE else ErrorStatus)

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
                BackupsUiState(ProvidedState.INSTANCE, state.apiState, state.backups, state.backupLocation, entry.hasSchedule,
                    entry.cronExpression, entry.nextRun, entry.backupsToKeep, entry.maxBackupSize)
            }
        }).startCoroutineUninterceptedOrReturn(continuation)

    // A new backup (POST /api/backups) or one deleted: the server answers with the list, which replaces
    // the screen's rows; the state is marked failed (rows kept) when the call fails.
    suspend fun create(state: BackupsUiState): BackupsUiState = listed(api.getBackups(), state)

    suspend fun delete(backupId: String, state: BackupsUiState): BackupsUiState = listed(api.deleteBackup(backupId), state)

    private suspend fun listed(answer: Result<ItemBatch>, state: BackupsUiState): BackupsUiState {
        val batch = answer.getOrNull() ?: return state.copy(status = ErrorStatus)
        return state.withList(BackupsUiState(ProvidedState.INSTANCE, MediaItemMapper(reader!!.prefs).collectEntries(batch), batch.backupLocation ?: state.backupLocation, 112))
    }

    // The largest backup the server makes, in GB, saved in its settings; the state shows what it answers.
    suspend fun updateMaxBackupSize(sizeGb: Int, state: BackupsUiState): BackupsUiState {
        val answer = api.updateSettings(SettingsRequest(maxBackupSize = sizeGb)).getOrNull()
        if (answer?.success != true) return state.copy(status = ErrorStatus)
        val size = answer.serverSettings?.let { JSON.decodeFromJsonElement(CronSpec.serializer(), it).maxBackupSize } ?: sizeGb
        return BackupsUiState(ProvidedState.INSTANCE, state.apiState, state.backups, state.backupLocation, state.autoBackupEnabled,
            state.backupSchedule, state.nextBackupDate, state.backupsToKeep, size)
    }

    companion object {
        private val JSON = Json { ignoreUnknownKeys = true }


        // The component reads it only to initialise the class.
        @JvmField val COMPANION = Any()
    }
}
