package unnamed

import android.webkit.MimeTypeMap
import androidx.compose.foundation.MutatePriority
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.session.SessionToken
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransactionWithoutReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The pieces the bodies of CoroutineTask2 work on, one group per kind; calls take the caller's continuation.

// kind 0: a screen model that sends its payload through its service; no session yet means the payload is new.
interface StatusViewModel {
    val state: MutableStateFlow<Any?>
    val service: RefreshService
    val session: Any?
}

fun interface RefreshService {
    fun refresh(completion: Continuation<Any?>): Any?
}

data class PayloadAdded(val payload: Any?) : PendingEffect

data class PayloadUpdated(val payload: Any?) : PendingEffect

// kind 1: runs its handler on the target.
interface ActionRunner {
    val handler: Callback2
}

// kinds 2 and 3: library items fetched in a batch of ids or by one id.
interface LibraryItemSource {
    val api: ItemBatchApi

    fun fetch(id: String, completion: Continuation<Any?>): Any?
}

fun interface ItemBatchApi {
    fun batchRequest(request: BatchRequest, completion: Continuation<Any?>): Any?
}

// kinds 6 and 7: the users' listening stats, refreshed from the server and saved in one transaction.
interface UserRepository {
    val api: Any?
    val userQueries: Any?
    val statsQueries: Any?

    fun saveStats(stats: Any?)
}

class SaveStatsAction(
    @JvmField val stats: List<Any?>,
    @JvmField val repository: UserRepository,
    @JvmField val kind: Int,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        for (item in stats) repository.saveStats(item)
    }
}

object Transactions {
    fun transaction(queries: Transacter, body: (TransactionWithoutReturn) -> Unit) = queries.transaction(false, body)
}

// kind 9: loads the stats of a period with the current filter.
interface StatsViewModel {
    val repository: StatsLoader
    val filter: StateFlow<Any?>
    val events: Any?
}

fun interface StatsLoader {
    fun loadStats(filter: Any?, events: Any?, period: Any?, completion: Continuation<Any?>): Any?
}

interface EventSource {
    val events: Flow<Any?>
}

// kind 11: the navigation back stack.
interface BackStack {
    val entries: MutableList<Any?>
}

// kind 12: a network fetch of a remote file, its source and MIME type.
interface HttpReply {
    val body: Any?
    val headers: ReplyHeaders
}

fun interface ReplyHeaders {
    fun contentType(): String?
}

interface RemoteFetcher {
    val url: String

    fun readBody(body: Any, completion: Continuation<Any?>): Any?

    companion object {
        // The response's type, unless missing or generic text/plain; then the one of the URL's extension.
        fun mimeTypeOf(url: String, contentType: String?): String? {
            val type = contentType?.substringBefore(';')?.trim()
            if (!type.isNullOrEmpty() && !type.startsWith("text/plain")) return type
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.substringAfterLast('.', "").lowercase()) ?: type
        }
    }
}

typealias SourceHandle = okio.BufferedSource

enum class LoadSource { NETWORK }

data class FetchedSource(val source: SourceHandle, val mimeType: String?, val dataSource: LoadSource)

// kinds 13 and 25: scrolling through the scroll handle of a scrollable node.
interface ScrollHandle {
    fun scroll(priority: MutatePriority, block: Callback2, completion: Continuation<Any?>): Any?

    fun scrollByOffset(offset: Long, animated: Boolean, completion: Continuation<Any?>): Any?
}

interface ScrollController {
    val scrollHandle: ScrollHandle
}

interface ScrollNode {
    val scrollHandle: ScrollHandle
}

interface ScrollDelta {
    val reversed: Boolean
    val amount: Float
}

object Offsets {
    // An Offset(x, y) packed in one Long: x in the high 32 bits, y in the low ones.
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

// kind 14: a helper job that lives until it is cancelled, and the load it accompanies.
class BackgroundBlock(
    @JvmField val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(completion)
}

fun interface Loader {
    fun load(completion: Continuation<Any?>): Any?
}

// kinds 17 and 18: the playback position poller and the listener cleanup.
object TimeUnits {
    fun usToMs(timeUs: Long): Long = Util.usToMs(timeUs)
}

data class PlaybackProgress(val position: Long, val duration: Long)

class RemoveListenerAction(
    @JvmField val player: Player,
    @JvmField val listener: Player.Listener,
    @JvmField val progressJob: Ref.ObjectRef<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        player.removeListener(listener)
        (progressJob.element as Job?)?.cancel(null)
        progressJob.element = null
    }
}

// kind 19: saves one key/value entry.
interface EntryViewModel {
    val store: EntryStore
}

fun interface EntryStore {
    fun save(key: Any?, value: Any?, completion: Continuation<Any?>): Any?
}

data class KeyValueEntry(val key: Any?, val value: Any?)

// kind 20: runs a block with the scope as its receiver.
object ScopedCalls {
    fun invokeWith(scope: Any?, block: Callback2, completion: Continuation<Any?>): Any? = block.invoke(scope, completion)
}

// kind 21: loads the first page of a request.
fun interface PagedLoader {
    fun load(request: LoadRequest, page: Int, completion: Continuation<Any?>): Any?
}

interface LoadRequest

// kind 22: a pending request's answer handed to its callback, failures as RequestFailure.
interface PendingRequest {
    val deferred: Deferred<Any?>
    val context: Any?
}

fun interface PendingRequestCallback {
    fun onResult(request: PendingRequest, outcome: RequestOutcome)
}

class RequestOutcome(@JvmField val result: Result<Any?>) {
    companion object {
        fun of(result: Result<Any?>) = RequestOutcome(result)
    }
}

data class RequestFailure(val error: Exception)

object RequestOutcomes {
    // The awaited outcome as seen from the request's context (its result as is).
    @Suppress("UNUSED_PARAMETER")
    fun map(outcome: RequestOutcome, context: Any?): Result<Any?> = outcome.result
}

// kind 23: the app state's event bus, collected for an owner.
interface AppState {
    val eventBus: EventBus
}

interface EventBus {
    val flow: Flow<Any?>
}

class EventCollector(@JvmField val state: AppState, @JvmField val owner: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (owner as FlowCollector<Any?>).emit(value)
}

// kind 27: a message shown in the host.
interface UiMessage {
    val text: String
}

object Messages {
    fun toDisplay(message: UiMessage): String = message.text
}

// kind 28: connects to a media session.
fun interface PlayerConnector {
    fun connect(token: SessionToken, completion: Continuation<Any?>): Any?
}

// kind 29: the sync of unsent progress; enabled (whether any is unsent) is written before its worker runs.
interface PendingSync {
    var enabled: Boolean
    val worker: SyncWorker
}

fun interface SyncWorker {
    fun run(completion: Continuation<Any?>): Any?
}
