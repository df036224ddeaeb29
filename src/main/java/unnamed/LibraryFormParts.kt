package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.halim.shelfdroid.R
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

// The names that LibraryEditViewModel (the library form's view model) uses, written from its calls: its actions,
// the state updates they make, the states, and the work it launches on the server.

// The library form's assisted factory (slot 10): its owner hands out the catalogue repository that
// LibraryFormArguments kind 20 (the creation callback) gives the new view model.
internal class ScopeHolder(@JvmField val owner: Owner) {
    class Owner(@JvmField val provider: Provider<CatalogRepository>)
}

// The baseline of a library being edited: the form as loaded, and each folder's id by its path.
class LibraryEdit(@JvmField val original: LibraryDetails, @JvmField val folderIds: Map<String, String>)

// --- the actions (LibraryAction) without their own file ---
object LoadLibraryRequest : LibraryAction
data class SetNameRequest(@JvmField val name: String) : LibraryAction
data class SetNoteRequest(@JvmField val icon: String) : LibraryAction
data class SetScanRequest(@JvmField val coverAspectRatio: Int) : LibraryAction
data class SetScanModeRequest(@JvmField val disableWatcher: Boolean) : LibraryAction
data class SetSearchRequest(@JvmField val query: String) : LibraryAction
data class ToggleRequest(@JvmField val enabled: Boolean) : LibraryAction
data class ToggleFlagRequest(@JvmField val mode: ScheduleMode) : LibraryAction
data class ToggleSomethingRequest(@JvmField val cron: String) : LibraryAction
data class SetIntervalRequest(@JvmField val interval: IntervalType) : LibraryAction
// The simple schedule's parts (the hour and minute as typed).
data class SetFlagRequest(@JvmField val weekday: Int) : LibraryAction
data class SetOptionRequest(@JvmField val interval: IntervalType) : LibraryAction
data class SetRuleRequest(@JvmField val weekdays: Set<Int>) : LibraryAction
data class SetLimitRequest(@JvmField val hour: String, @JvmField val minute: String) : LibraryAction
data class SetHourRequest(@JvmField val hour: String) : LibraryAction
data class SetMinuteRequest(@JvmField val minute: String) : LibraryAction
// The book scanner's switches.
data class SetTitleRequest(@JvmField val audiobooksOnly: Boolean) : LibraryAction
data class SetSubtitleRequest(@JvmField val skipMatchingMediaWithAsin: Boolean) : LibraryAction
data class SetAuthorRequest(@JvmField val skipMatchingMediaWithIsbn: Boolean) : LibraryAction
data class SetNarratorRequest(@JvmField val epubsAllowScriptedContent: Boolean) : LibraryAction
data class SetPublisherRequest(@JvmField val hideSingleBookSeries: Boolean) : LibraryAction
data class SetLanguageRequest(@JvmField val onlyShowLaterBooksInContinueSeries: Boolean) : LibraryAction

// --- the states without their own file ---
// No folder is being browsed.
object SelectionOption
// The schedule has not been checked since its last change.
object FilterOption
// The screen is to close (its work saved, or left without changes).
object LibraryFormExit : PendingEffect
// A folder's subfolders as the server lists them.
data class FolderListing(@JvmField val path: String?, @JvmField val directories: List<FileSystemDirectory>)
// A failed browse, load, provider list, save or schedule check, with the server's message.
data class FolderListingError(@JvmField val path: String?, @JvmField val message: String)
data class LibraryFormError(@JvmField val message: String) : LoadState
data class ProviderListError(@JvmField val message: String) : ProviderState
data class ScheduleRefused(@JvmField val message: String) : ScheduleStatus

// --- the state updates ---
internal fun LibraryDetails.change(
    type: MediaType = this.type, name: String = this.name, icon: String = this.icon, paths: List<*> = this.paths,
    provider: String? = this.provider, folderIds: Map<*, *>? = this.folderIds, scan: ScanSettings = this.scan,
    podcast: PodcastSettings = this.podcast, schedule: ScheduleConfig = this.schedule, precedence: List<*> = this.precedence,
) = LibraryDetails(type, name, icon, paths, provider, folderIds, scan, podcast, schedule, precedence)

internal fun ScanSettings.change(
    coverAspectRatio: Int = this.coverAspectRatio, disableWatcher: Boolean = this.disableWatcher,
    audiobooksOnly: Boolean = this.audiobooksOnly, skipAsin: Boolean = this.skipMatchingMediaWithAsin,
    skipIsbn: Boolean = this.skipMatchingMediaWithIsbn, epubsScripted: Boolean = this.epubsAllowScriptedContent,
    hideSingle: Boolean = this.hideSingleBookSeries, onlyLater: Boolean = this.onlyShowLaterBooksInContinueSeries,
    high: Int? = this.high, low: Int? = this.low,
) = ScanSettings(coverAspectRatio, disableWatcher, audiobooksOnly, skipAsin, skipIsbn, epubsScripted, hideSingle, onlyLater, high, low)

internal fun PodcastSettings.change(
    coverAspectRatio: Int = this.coverAspectRatio, disableWatcher: Boolean = this.disableWatcher,
    region: String = this.podcastSearchRegion, high: Int? = this.high, low: Int? = this.low,
) = PodcastSettings(coverAspectRatio, disableWatcher, region, high, low)

internal fun ScheduleConfig.change(
    enabled: Boolean = this.enabled, mode: ScheduleMode = this.mode, simple: SimpleSchedule = this.simpleConfig,
    cron: String? = this.customCron,
) = ScheduleConfig(enabled, mode, simple, cron)

internal fun SimpleSchedule.change(
    interval: IntervalType = this.intervalType, weekdays: Set<Int> = this.weekdays, hour: String = this.hour, minute: String = this.minute,
) = SimpleSchedule(interval, weekdays, hour, minute)

// An update of the form (LibraryDetails), or of the state for kind 6 (the typed folder path).
class LibraryActionWrapper(@JvmField val action: LibraryAction, @JvmField val kind: Byte) : Action {
    override fun invoke(input: Any?): Any? = when (kind.toInt()) {
        6 -> LibraryEditState.copy(input as LibraryEditState, false, false, null, null, null, null,
            (action as SetSearchRequest).query, null, null, null, false, null, null, false, null, 65534 and 128.inv())
        // Kinds 11 and 14 to 18: the simple schedule (StateActionWrapper kind 13).
        11 -> (input as SimpleSchedule).change(hour = (action as SetLimitRequest).hour, minute = action.minute)
        14 -> (input as SimpleSchedule).let { val day = (action as SetFlagRequest).weekday; it.change(weekdays = if (day in it.weekdays) it.weekdays - day else it.weekdays + day) }
        15 -> (input as SimpleSchedule).change(interval = (action as SetOptionRequest).interval)
        16 -> (input as SimpleSchedule).change(weekdays = (action as SetRuleRequest).weekdays)
        17 -> (input as SimpleSchedule).change(hour = (action as SetHourRequest).hour)
        18 -> (input as SimpleSchedule).change(minute = (action as SetMinuteRequest).minute)
        // Kinds 1, 3, 4, 5, 23 and 24: the book scanner's switches (StateActionWrapper kind 12).
        23 -> (input as ScanSettings).change(audiobooksOnly = (action as SetTitleRequest).audiobooksOnly)
        24 -> (input as ScanSettings).change(skipAsin = (action as SetSubtitleRequest).skipMatchingMediaWithAsin)
        1 -> (input as ScanSettings).change(skipIsbn = (action as SetAuthorRequest).skipMatchingMediaWithIsbn)
        3 -> (input as ScanSettings).change(epubsScripted = (action as SetNarratorRequest).epubsAllowScriptedContent)
        4 -> (input as ScanSettings).change(hideSingle = (action as SetPublisherRequest).hideSingleBookSeries)
        5 -> (input as ScanSettings).change(onlyLater = (action as SetLanguageRequest).onlyShowLaterBooksInContinueSeries)
        // Kind 19: the schedule (EditTabAction kind 0).
        19 -> (input as ScheduleConfig).let { it.change(simple = it.simpleConfig.change(interval = (action as SetIntervalRequest).interval)) }
        else -> (input as LibraryDetails).let { d ->
            when (kind.toInt()) {
                0 -> d.change(name = (action as SetNameRequest).name)
                2 -> d.change(icon = (action as SetNoteRequest).icon)
                7 -> d.change(paths = d.paths.filter { it != (action as RemoveFolderRequest).path })
                8 -> d.change(provider = (action as SelectProvider).providerId)
                9 -> d.change(scan = d.scan.change(coverAspectRatio = (action as SetScanRequest).coverAspectRatio))
                10 -> d.change(podcast = d.podcast.change(coverAspectRatio = (action as SetScanRequest).coverAspectRatio))
                12 -> d.change(scan = d.scan.change(disableWatcher = (action as SetScanModeRequest).disableWatcher))
                13 -> d.change(podcast = d.podcast.change(disableWatcher = (action as SetScanModeRequest).disableWatcher))
                20 -> d.change(schedule = d.schedule.change(enabled = (action as ToggleRequest).enabled))
                21 -> d.change(schedule = d.schedule.change(mode = (action as ToggleFlagRequest).mode))
                22 -> d.change(schedule = d.schedule.change(cron = (action as ToggleSomethingRequest).cron))
                else -> throw IllegalArgumentException("kind $kind")
            }
        }
    }
}

// Kind 12 applies its update to the book scanner settings, kind 13 to the simple schedule.
class StateActionWrapper(@JvmField val update: Action, @JvmField val kind: Byte) : Action {
    override fun invoke(input: Any?): Any? {
        val d = input as LibraryDetails
        return if (kind.toInt() == 12) d.change(scan = update(d.scan) as ScanSettings)
        else d.change(schedule = d.schedule.change(simple = update(d.schedule.simpleConfig) as SimpleSchedule))
    }
}

// Kind 0: the update given applied to the form's schedule; 1: the tab shown; 2: the media type.
class EditTabAction(@JvmField val value: Any?, @JvmField val kind: Byte) : Action {
    override fun invoke(input: Any?): Any? = when (kind.toInt()) {
        0 -> (input as LibraryDetails).let { it.change(schedule = (value as Action)(it.schedule) as ScheduleConfig) }
        1 -> LibraryEditState.copy(input as LibraryEditState, false, false, null, null, null, null, null, value as EditTab,
            null, null, false, null, null, false, null, 65534 and 256.inv())
        else -> (input as LibraryDetails).change(type = value as MediaType)
    }
}

// The finish threshold (percent complete) of both kinds of settings.
class CountRequest(@JvmField val count: Int, @JvmField val kind: Byte) : Action {
    override fun invoke(input: Any?): Any? =
        (input as LibraryDetails).let { it.change(scan = it.scan.change(high = count), podcast = it.podcast.change(high = count)) }
}

// The scanner's metadata precedence taken from the folder metadata checklist.
class PrecedenceAction(@JvmField val spec: FolderMetadataSpec, @JvmField val kind: Byte) : Action {
    override fun invoke(input: Any?): Any? = (input as LibraryDetails).change(
        precedence = FolderMetadataSpec.metadataChecklist.items.map { val item = it as ChecklistItem; ScannerPrecedence(item.key, item.enabled) })
}

// sendUpdate's base: the state after a form update, as it is (applyUpdate already cleared the errors).
class StateTransform(@JvmField val kind: Byte) : Action {
    override fun invoke(input: Any?): Any? = input
}

// The form's state as the screen collects it: the library (or the new form's providers) loaded at the start.
class CombineSource(@JvmField val start: ScopeAction, @JvmField val source: Flow<*>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        start.run()
        source.collect { collector.emit(it) }
    }
}

class ScopeAction(@JvmField val model: LibraryEditViewModel, completion: Continuation<*>?, @JvmField val kind: Byte) {
    fun run() = model.handleAction(LoadLibraryRequest)
}

// --- the view model's work on the server ---
@Suppress("UNCHECKED_CAST")
abstract class LibraryFormWork(@JvmField val model: LibraryEditViewModel) : (Any?, Any?) -> Any? {
    abstract suspend fun run()

    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    protected val api: ServerApi get() = model.repository.api

    protected fun update(transform: (LibraryEditState) -> LibraryEditState) {
        val state = model.mutableState as MutableStateFlow<Any?>
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, transform(value as LibraryEditState))) return
        }
    }

    // The state with the given fields (by their copy bits) taken from the arguments.
    protected fun LibraryEditState.with(bits: Int, isLoaded: Boolean = false, library: LibraryDetails? = null,
                                        issues: ProviderState? = null, browse: Any? = null, editTab: EditTab? = null,
                                        errors: FolderMap? = null, focus: ValidationField? = null, dirty: Boolean = false,
                                        status: LoadState? = null, settings: Any? = null, effect: PendingEffect? = null) =
        LibraryEditState.copy(this, isLoaded, false, library, issues, browse, null, null, editTab, errors, focus, dirty, status,
            settings, false, effect, 65534 and bits.inv())

    // Saved: the library becomes the baseline, and the screen closes.
    protected fun saved(library: Library) {
        val edit = libraryEdit(library)
        model.library = edit
        update { it.with(DIRTY or STATUS or EFFECT, status = LoadedState(), effect = LibraryFormExit) }
    }

    protected fun failed(error: Throwable) =
        update { it.with(STATUS, status = LibraryFormError(error.message ?: error.toString())) }

    companion object {
        const val IS_LOADED = 2
        const val LIBRARY = 8
        const val ISSUES = 16
        const val BROWSE = 32
        const val TAB = 256
        const val ERRORS = 512
        const val FOCUS = 1024
        const val DIRTY = 2048
        const val STATUS = 4096
        const val SETTINGS = 8192
        const val EFFECT = 32768
    }
}

// The server's library as the form: its type, name, icon, folders, provider, settings and scan schedule (an
// expression of the server's is shown in Advanced mode).
internal fun libraryEdit(library: Library): LibraryEdit {
    val s = library.settings ?: JsonObject(emptyMap())
    fun int(key: String) = (s[key] as? JsonPrimitive)?.intOrNull
    fun bool(key: String) = (s[key] as? JsonPrimitive)?.booleanOrNull ?: false
    val cron = (s["autoScanCronExpression"] as? JsonPrimitive)?.contentOrNull
    val precedence = (s["metadataPrecedence"])?.jsonArray?.map { ScannerPrecedence(it.jsonPrimitive.content, true) }
    val folderIds = library.folders.associate { it.fullPath to (it.id ?: "") }
    val details = LibraryDetails(
        when (library.mediaType) { "book" -> MediaType.BOOK; "podcast" -> MediaType.PODCAST; else -> MediaType.UNKNOWN },
        library.name, library.icon, library.folders.map { it.fullPath }, library.provider, folderIds,
        ScanSettings(int("coverAspectRatio") ?: 1, bool("disableWatcher"), bool("audiobooksOnly"), bool("skipMatchingMediaWithAsin"),
            bool("skipMatchingMediaWithIsbn"), bool("epubsAllowScriptedContent"), bool("hideSingleBookSeries"),
            bool("onlyShowLaterBooksInContinueSeries"), int("markAsFinishedPercentComplete"), int("markAsFinishedTimeRemaining")),
        PodcastSettings(int("coverAspectRatio") ?: 1, bool("disableWatcher"), (s["podcastSearchRegion"] as? JsonPrimitive)?.contentOrNull ?: "us",
            int("markAsFinishedPercentComplete"), int("markAsFinishedTimeRemaining")),
        if (cron == null) ScheduleConfig(null, null, 15) else ScheduleConfig(true, ScheduleMode.Advanced, SimpleSchedule(), cron),
        precedence ?: ScannerDefaults.PRECEDENCE,
    )
    return LibraryEdit(details, folderIds)
}

// The form's settings as the server takes them.
internal fun LibraryDetails.settingsJson(): JsonObject = buildJsonObject {
    val book = type == MediaType.BOOK
    put("coverAspectRatio", if (book) scan.coverAspectRatio else podcast.coverAspectRatio)
    put("disableWatcher", if (book) scan.disableWatcher else podcast.disableWatcher)
    if (book) {
        put("audiobooksOnly", scan.audiobooksOnly)
        put("skipMatchingMediaWithAsin", scan.skipMatchingMediaWithAsin)
        put("skipMatchingMediaWithIsbn", scan.skipMatchingMediaWithIsbn)
        put("epubsAllowScriptedContent", scan.epubsAllowScriptedContent)
        put("hideSingleBookSeries", scan.hideSingleBookSeries)
        put("onlyShowLaterBooksInContinueSeries", scan.onlyShowLaterBooksInContinueSeries)
        put("metadataPrecedence", kotlinx.serialization.json.JsonArray(precedence.map { it as ScannerPrecedence }.filter { it.enabled }.map { JsonPrimitive(it.key) }))
    } else {
        put("podcastSearchRegion", podcast.podcastSearchRegion)
    }
    put("markAsFinishedPercentComplete", if (book) scan.high else podcast.high)
    put("markAsFinishedTimeRemaining", if (book) scan.low else podcast.low)
    put("autoScanCronExpression", schedule.cronName()?.let { JsonPrimitive(it) } ?: JsonNull)
}

internal fun mediaTypeName(type: MediaType) = if (type == MediaType.PODCAST) "podcast" else "book"

private fun folderJson(id: String?, path: String) = buildJsonObject { if (id != null) put("id", id); put("fullPath", path) }

// Kind 27 creates the library of the form; 28 loads the library edited; 29 lists the metadata providers of a media type.
class LibraryTask(model: LibraryEditViewModel, @JvmField val argument: Any?, completion: Continuation<*>?, @JvmField val kind: Byte) :
    LibraryFormWork(model) {
    override suspend fun run() {
        when (kind.toInt()) {
            27 -> {
                val d = argument as LibraryDetails
                api.createLibrary(CreateLibraryRequest(d.name.trim(), d.paths.map { folderJson(null, GeneralUtils.normalizePath(it as String)) },
                    mediaTypeName(d.type), d.icon, d.provider, d.settingsJson()))
                    .onSuccess { saved(it) }.onFailure { failed(it) }
            }
            28 -> {
                val id = argument as String
                api.getLibraries().mapCatching { r -> r.libraries.map { it as Library }.first { it.id == id } }
                    .onSuccess { library ->
                        val edit = libraryEdit(library)
                        model.library = edit
                        update { it.with(IS_LOADED or LIBRARY or DIRTY, library = edit.original) }
                        model.changeMediaType(edit.original.type)
                    }
                    .onFailure { e -> update { it.with(IS_LOADED or STATUS, status = LibraryFormError(e.message ?: e.toString())) } }
            }
            else -> {
                val type = argument as MediaType
                val key = if (type == MediaType.PODCAST) "podcasts" else "books"
                api.getSearchProviders()
                    .onSuccess { r ->
                        // Each provider is the server's {value, text}; its value is the id.
                        val providers = r.providers?.get(key)?.jsonArray
                            ?.map { ProviderInfo(((it as JsonObject)["value"] as JsonPrimitive).content) } ?: emptyList()
                        update { it.with(ISSUES, issues = ProviderListState(providers)) }
                    }
                    .onFailure { e -> update { it.with(ISSUES, issues = ProviderListError(e.message ?: e.toString())) } }
            }
        }
    }
}

// A folder's subfolders from the server's file system, kept only when no newer browse has started.
class FetchTask(model: LibraryEditViewModel, @JvmField val path: String?, @JvmField val generation: Int, completion: Continuation<*>?) :
    LibraryFormWork(model) {
    override suspend fun run() {
        val result = api.getFileSystem(path ?: "", path?.count { it == '/' } ?: 0)
        if (model.generation != generation) return
        result.onSuccess { r -> update { it.with(BROWSE, browse = FolderListing(path, r.directories.map { d -> d as FileSystemDirectory })) } }
            .onFailure { e -> update { it.with(BROWSE, browse = FolderListingError(path, e.message ?: e.toString())) } }
    }
}

// The schedule's expression checked by the server; a valid one is saved when asked.
class ScheduleTask(model: LibraryEditViewModel, @JvmField val cron: String, @JvmField val state: LibraryEditState,
                   @JvmField val saveAfter: Boolean, completion: Continuation<*>?) : LibraryFormWork(model) {
    override suspend fun run() {
        model.repository.resolveAccount(cron)
            .onSuccess {
                update { it.with(SETTINGS, settings = ImportFilter.INSTANCE) }
                if (saveAfter) model.saveLibrary(state.library)
            }
            .onFailure { e ->
                val message = (e as? BadRequestError)?.let { it.body } ?: e.message ?: e.toString()
                update {
                    it.with(SETTINGS or ERRORS or TAB or FOCUS, settings = ScheduleRefused(message.toString()), editTab = EditTab.SCHEDULE,
                        errors = FolderMap(mapOf(ValidationField.SCHEDULE to listOf(ValidationError.SCHEDULE_INVALID))),
                        focus = ValidationField.SCHEDULE)
                }
            }
    }
}

// The loaded (saved) state acknowledged: the form is idle again.
class LoadedTask(model: LibraryEditViewModel, @JvmField val loaded: LoadedState, completion: Continuation<*>?, @JvmField val kind: Byte) :
    LibraryFormWork(model) {
    override suspend fun run() = update { it.with(STATUS, status = IdleState) }
}

// The library updated on the server with what differs from the baseline (its folders keep their ids).
class LibraryFormSave(model: LibraryEditViewModel, @JvmField val libraryId: String, @JvmField val baseline: LibraryEdit,
                        @JvmField val details: LibraryDetails, completion: Continuation<*>?, @JvmField val kind: Byte) :
    LibraryFormWork(model) {
    override suspend fun run() {
        val original = baseline.original
        val name = details.name.trim()
        val paths = details.paths.map { GeneralUtils.normalizePath(it as String) }
        val originalSettings = original.settingsJson()
        val settings = details.settingsJson().filter { (k, v) -> originalSettings[k] != v }
        api.updateLibrary(libraryId, UpdateLibraryRequest(
            name = name.takeIf { it != original.name },
            icon = details.icon.takeIf { it != original.icon },
            provider = details.provider.takeIf { it != null && it != original.provider },
            folders = paths.takeIf { it != original.paths.map { p -> GeneralUtils.normalizePath(p as String) } }
                ?.map { folderJson(baseline.folderIds[it], it) },
            settings = settings.takeIf { it.isNotEmpty() }?.let { JsonObject(it) },
        )).onSuccess { saved(it) }.onFailure { failed(it) }
    }
}

// The form's validation errors as it words them, from the resources.
private val validationMessages = mapOf(
    ValidationError.NAME_REQUIRED to R.string.libform_name_required,
    ValidationError.MEDIA_TYPE_REQUIRED to R.string.libform_media_type_required,
    ValidationError.PROVIDER_REQUIRED to R.string.libform_provider_required,
    ValidationError.PROVIDER_UNAVAILABLE to R.string.libform_provider_unavailable,
    ValidationError.FOLDERS_REQUIRED to R.string.libform_folders_required,
    ValidationError.DUPLICATE_FOLDER to R.string.libform_duplicate_folder,
    ValidationError.OVERLAPPING_FOLDER to R.string.libform_overlapping_folder,
    ValidationError.INVALID_FINISH_THRESHOLD to R.string.libform_finish_threshold_invalid,
    ValidationError.SCANNER_PRECEDENCE_REQUIRED to R.string.libform_precedence_required,
    ValidationError.SCHEDULE_REQUIRED to R.string.libform_schedule_required,
    ValidationError.SCHEDULE_INVALID to R.string.libform_schedule_invalid,
)

// A field's errors as one text, a message a line (what LibraryScheduleKt calls ComposeHelpers.joinMessages).
@Composable
fun joinMessages(errors: List<*>): String = errors.map { stringResource(validationMessages.getValue(it as ValidationError)) }.joinToString("\n")
