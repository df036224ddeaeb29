package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

// The item editor's work (the coroutines that EditItemEventHandler launches) and the small names it reads.

// A launched piece of the editor's work: launch() runs its body as the coroutine's block.
abstract class EditItemWork(@JvmField val model: EditItemViewModel) : (Any?, Any?) -> Any? {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    protected val state: MutableStateFlow<Any?> get() = model.stateFlow as MutableStateFlow<Any?>
    protected val current: EditItemUiState get() = state.value as EditItemUiState

    protected fun update(transform: (EditItemUiState) -> EditItemUiState) {
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, transform(value as EditItemUiState))) return
        }
    }

    // Marks the tool (or cover, or saving) work running or done.
    protected fun working(saving: Boolean, cover: Boolean, tool: Boolean) = update {
        EditItemUiState.copy(it, null, null, null, null, null, null, null, null, null, null, null, null, saving, cover, tool,
            null, null, KEEP_ALL and (0x100000 or 0x200000 or 0x400000).inv())
    }

    // Reloads the item from the server into the editor, keeping the tab and the search states; false when it fails.
    protected suspend fun reload(): Boolean {
        val loaded = model.repository.load(current).getOrElse { model.message.value = it.message ?: it.toString(); return false }
        state.value = loaded
        return true
    }

    // The outcome of a call: reloaded when it worked, its message shown when not.
    protected suspend fun finish(result: Result<Unit>) {
        result.onSuccess { reload() }.onFailure { model.message.value = it.message ?: it.toString() }
        working(false, false, false)
    }

    companion object {
        const val KEEP_ALL = 0x3FFFFFF
    }
}

// The editor's actions without data (SwitchCoroutine kinds): 1 opens the match search, 2 removes the cover, 3 and 7
// reset (reload the item), 4 searches the match, 6 cancels (the details back to the saved ones), 8 searches
// covers, 9 deletes the item, 10 deletes the file waiting for its
// confirmation, 11 rescans, 0 applies the match (a podcast's: the reviewed one).
class SwitchCoroutine(model: EditItemViewModel, completion: Continuation<*>?, @JvmField val kind: Byte) : EditItemWork(model) {
    override suspend fun run() {
        val itemId = current.itemId
        val repository = model.repository
        when (kind.toInt()) {
            0 -> {
                // a podcast's reviewed match applies its chosen fields; the review is then left
                val review = (current.match as? PodcastSearchState)?.review
                working(false, false, true)
                if (review == null) finish(repository.match(itemId, current))
                else finish(repository.applyPodcastMatch(itemId, review).onSuccess { update { EditItemReducer.discardDraft(it) } })
            }
            1, 4 -> {
                val details = current.details
                working(false, false, true)
                val match = repository.searchMatch(current.mediaKind, details.title, if (current.mediaKind == MediaKind.Podcast) details.author else details.authors.joinToString())
                match.onSuccess { found -> update { EditItemUiState.copy(it, null, null, null, null, null, null, null, null, null, null, found, null, false, false, false, null, null, KEEP_ALL and 0x40000.inv()) } }
                    .onFailure { model.message.value = it.message ?: it.toString() }
                working(false, false, false)
            }
            2 -> { working(false, true, false); finish(repository.removeCover(itemId)) }
            3, 7 -> reload()
            6 -> update { EditItemUiState.copy(it, null, null, it.originalDetails, null, null, null, null, null, null, null, null, null, false, false, false, null, null, KEEP_ALL and 0x80.inv()) }
            8 -> {
                val search = current.coverSearch
                working(false, true, false)
                repository.searchCovers(search.title ?: current.details.title, search.author ?: current.details.authors.joinToString(), current.mediaKind)
                    .onSuccess { urls -> update { EditItemUiState.copy(it, null, null, null, null, null, null, null, null, null, null, null,
                        CoverSearch.copy(it.coverSearch, urls, null, null, null, null, null, 0x3E), false, false, false, null, null, KEEP_ALL and 0x80000.inv()) } }
                    .onFailure { model.message.value = it.message ?: it.toString() }
                working(false, false, false)
            }
            9 -> {
                working(false, false, true)
                repository.deleteItem(itemId, true).onSuccess { model.deleted.value = true }.onFailure { model.message.value = it.message ?: it.toString() }
                working(false, false, false)
            }
            10 -> {
                val file = current.pendingDeleteFile ?: return
                working(false, false, true)
                update { EditItemUiState.copy(it, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, KEEP_ALL and 0x1000000.inv()) }
                finish(repository.deleteFile(itemId, file.ino))
            }
            11 -> { working(false, false, true); finish(repository.scan(itemId)) }
            else -> { working(false, false, true); finish(repository.embed(itemId)) }
        }
    }
}

// The open tab saved (kind 6): the details, or a podcast's schedule once the server takes its cron expression (a
// refused one is shown and nothing is saved); on the server, then in the local tables.
class StateActionCoroutine(model: Any?, completion: Continuation<*>?, @JvmField val kind: Byte) : EditItemWork(model as EditItemViewModel) {
    override suspend fun run() {
        val state = current
        if (state.currentTab == EditTab2.Schedule) {
            val error = if (state.schedule.autoDownloadEpisodes) model.repository.checkCron(state.schedule.cronExpression) else null
            update { EditItemUiState.copy(it, null, null, null, null, null, null, null, null, error, null, null, null, error == null, false, false, null, null, KEEP_ALL and 0x2000.inv() and 0x100000.inv()) }
            if (error == null) finish(model.repository.saveSchedule(state.itemId, state.schedule))
        } else {
            working(true, false, false)
            finish(model.repository.save(state.itemId, state.mediaKind, state.details))
        }
    }
}

// The cover set from a picture's URL.
class CoverUrlCoroutine(model: EditItemViewModel, @JvmField val url: String, completion: Continuation<*>?, @JvmField val kind: Byte) : EditItemWork(model) {
    override suspend fun run() {
        working(false, true, false)
        finish(model.repository.coverFromUrl(current.itemId, url))
    }
}

// The tool of the given name run on the item ("scan", "embed").
class CoverCoroutine(model: EditItemViewModel, @JvmField val folder: String, completion: Continuation<*>?, @JvmField val kind: Byte) : EditItemWork(model) {
    override suspend fun run() {
        working(false, false, true)
        finish(if (folder == "scan") model.repository.scan(current.itemId) else model.repository.embed(current.itemId))
    }
}

// The editor's tab for the tab asked (a podcast has no match of a book's kind; a book no schedule).
object TabMapper {
    @JvmStatic
    fun map(tab: EditTab2, kind: MediaKind): EditTab2 = if (tab == EditTab2.Schedule && kind != MediaKind.Podcast) EditTab2.Details else tab
}

// Names in one text, split at commas.
object StringLists {
    @JvmStatic
    fun splitList(text: String): java.util.ArrayList<String> =
        java.util.ArrayList(text.split(",").map { it.trim() }.filter { it.isNotEmpty() })
}

// A field-set transform handed on (kinds 2 and 3: the podcast's and the book's).
class ActionMapper(@JvmField val function: pf2, @JvmField val kind: Byte) : pf2 {
    override fun b(p0: Any?): Any? = function.b(p0)
}

// The schedule form's copy as the event handler calls it: a transform of the whole form, or the auto-download switch
// (b), the cron expression (c) and the new episodes' limit (d) where given.
object ScheduleForm {
    @JvmStatic
    fun copy(form: PodcastScheduleForm, a: Any?, b: Any?, c: Any?, d: Any?, mask: Int): PodcastScheduleForm =
        if (a is Function1<*, *>) (a as Function1<Any?, Any?>).invoke(form) as PodcastScheduleForm
        else PodcastScheduleForm((c as? String) ?: form.cronExpression, form.maxEpisodesToKeepInput,
            (d as? String) ?: form.maxNewEpisodesToDownloadInput, (b as? Boolean) ?: form.autoDownloadEpisodes)
}

// The schedule's mode switched: the new mode, and the simple draft of the form's cron expression (the default draft
// when the expression is none that a simple schedule stands for).
class ScheduleModeResult(@JvmField val autoDownloadEpisodes: ScheduleMode, @JvmField val cronExpression: SimpleScheduleBuilder)

object ScheduleUtils {
    @JvmStatic
    fun transform(form: PodcastScheduleForm, mode: ScheduleMode, current: ScheduleMode): ScheduleModeResult =
        ScheduleModeResult(mode, StringFormatter.fromCron(form.cronExpression) ?: SimpleScheduleBuilder(null, 15))
}

class UpdateEpisode(@JvmField val transform: Any?) : UiEvent
class UpdateCoverSearchProvider(@JvmField val provider: String?) : UiEvent
// The cron expression typed (the editor's cron field sends it as UrlChanged, one of these).
open class UpdateScheduleBuilderKind(@JvmField val kind: Any?) : UiEvent
class SelectBookMatch(@JvmField val index: Int) : UiEvent

// The values of a book match under review (BookMatchDraftUpdate's transform hands them back).
data class MatchDraftValues(@JvmField val record: BookMatchRecord, @JvmField val draft: BookMatchDraft, @JvmField val fields: Set<*>) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = this
}

// The cover upload's end: the cover no longer working.
object EditorStateMapper {
    @JvmStatic
    fun finishLoading(state: EditItemUiState): EditItemUiState = EditItemUiState.copy(state, null, null, null, null, null, null, null,
        null, null, null, null, null, false, false, false, null, null, EditItemWork.KEEP_ALL and 0x200000.inv())
}

typealias EditorViewModel = EditItemViewModel
