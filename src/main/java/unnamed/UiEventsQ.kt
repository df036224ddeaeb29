package unnamed

// Screen events, statuses and small states of the app's screens that only Kotlin code names.

// Names screen events.
object ClearStatus : NamesEvent
object ConfirmRename : NamesEvent
object DismissDialog : NamesEvent

// Names screen: a load is running.
object NamesLoading

// Names screen: the rename dialog, seeded with the current name.
data class RenameDialog(val name: String)

// Item search screen intents.
object RetryRequested : ServerEvent
object SubmitRequested
object OpenRequested
object ResetRequested
data class FilterChanged(val text: String)

// Metadata provider screen intents.
data class DescriptionChanged(val value: String) : MetadataProviderIntent
data class ProviderSelected(val id: String, val selected: Boolean) : MetadataProviderIntent

// Player actions without data.
object ResumeAction : PlayerAction
object BookmarkAction : PlayerAction

// Cache events: an image was stored.
sealed interface CancelEvent
object ImageEntry : CancelEvent

// Library list: no filter set.
object NoFilters

// Nothing is loading.
object IdleState : LoadState, BackupState

// Podcast screen: the podcast has loaded.
object Loaded

// Marking an item finished failed.
object MarkFinishedFailed

// A pointer gesture was cancelled.
object GestureCancelled

// A request failed.
class StatusFailed

// Logs screen: loading failed with this message.
data class FailedStatus(val message: String?) : ApiState
