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
object RetryRequested : ServerEvent, Intent
object SubmitRequested : Intent
object OpenRequested : Intent
object ResetRequested : Intent
data class FilterChanged(val text: String) : Intent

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

// The login screen's events are the server events.
typealias LoginEvent = ServerEvent
typealias OpenIdLoginRequested = OpenIdLoginButtonPressed

// Counter of a scope changed.
data class ScopeEvent(val hash: Int, val count: Int, val value: Any?)

// Told when a field's expanded state should toggle.
fun interface ExpandedChangeListener {
    fun onExpandedChange()
}

// An action on one item.
data class ItemAction(val item: Any?)

// Playback status shown in the label.
data class PlaybackStatus(val playState: PlayState, val customLabel: String? = null)

// A plugin of the text renderer.
interface Plugin

// A destination shown as a screen on the back stack.
interface ScreenDestination

// Detail screen: a detail was requested for key.
data class DetailRequested(val key: Any?)

// Detail screen: an action failed.
data class DetailActionFailed(val message: String?, val action: Any?)

// A download succeeded; the message state to show.
data class DownloadSucceeded(val state: EditItemUiState, val file: DownloadedFile)

// An operation failed with this message.
data class OperationFailed(val operation: Any?, val message: String?)

// Removing an item failed with this message.
data class RemoveFailedStatus(val message: String?)

// Sync setup: the local side or the username is missing.
object MissingLocalDestination
object MissingUsernameDestination

// Actions on a list entry.
enum class ListAction { Rename, Delete }
