package unnamed

import androidx.media3.common.Player
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// The app's view models, stores and query lambdas as SuspendTask's bodies use them.

// The base of the view models whose bodies it runs.
typealias id7 = androidx.lifecycle.ViewModel

// g = compareAndSet of a view model's state.
fun MutableStateFlow<Any?>.g(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

// The detail screen: its state, the rename call of its repository, and its refresh.
abstract class DetailViewModel : BaseViewModel() {
    abstract val uiState: MutableStateFlow<Any?>
    abstract val repository: Repository

    abstract fun refresh(continuation: Continuation): Any?

    interface Repository {
        fun renameDetail(from: String, to: String, continuation: Continuation): Any?
    }
}

data class DetailUiState(
    val status: Any?,
    val actionState: Any?,
    val items: Any?,
    val selection: Any?,
    val query: Any?,
    val dialog: Any?,
) {
    companion object {
        // Null arguments keep the old value.
        @JvmStatic
        fun copyWith(s: DetailUiState, status: Any?, actionState: Any?, items: Any?, selection: Any?, query: Any?, dialog: Any?, mask: Int) =
            DetailUiState(status ?: s.status, actionState ?: s.actionState, items ?: s.items, selection ?: s.selection, query ?: s.query, dialog ?: s.dialog)
    }
}

// What a rename changed: how many entries, and whether all of them.
data class RenameResult(val count: Int, val complete: Boolean)

// The list screen whose rename body SuspendTask runs (ListUiState; not the names list of ListViewModel.kt).
abstract class ListScreenViewModel : BaseViewModel() {
    abstract val uiState: MutableStateFlow<Any?>
    abstract val repository: Repository

    abstract fun refresh(continuation: Continuation): Any?

    interface Repository {
        fun renameListEntry(from: String, to: String, continuation: Continuation): Any?
    }
}

// The list screen's action is running / finished.
data class ListActionRunning(val action: ListAction)
data class ListActionDone(val count: Int, val complete: Boolean)

// A screen refreshed on request: its controller (notifier, finish) and the refresh itself.
abstract class RefreshViewModel : BaseViewModel() {
    abstract val uiState: MutableStateFlow<Any?>
    abstract val controller: Controller
    abstract val refresher: Refresher

    interface Controller {
        val notifier: Any?
        fun finish(continuation: Continuation): Any?
    }

    interface Refresher {
        fun refresh(continuation: Continuation): Any?
    }
}

enum class RefreshTrigger { UserRequested }

interface RequestNotifier {
    fun notifyRequested(continuation: Continuation): Any?
}

interface RefreshOutcome {
    fun isSuccess(): Boolean
    fun error(): Throwable?
}

// Progress of the playing item, kept in the local tables or sent to the server.
interface LocalSessionStore {
    val session: Session
    val sessionQueries: BaseQueries
    val progressQueries: BaseQueries

    interface Session {
        val position: StateFlow<Any?>
        fun id(): String
        fun hasNoEpisode(): Boolean
    }
}

data class SessionPosition(val offsetSeconds: Long)

interface RemoteSessionSync {
    fun sync(item: PlaybackItem, position: Long, listened: Duration, continuation: Continuation): Any?
}

// a = the driver, m = notifyQueries with a table lambda.
val BaseQueries.a: Any get() = driver

fun BaseQueries.m(identifier: Int, tables: (Any?) -> Any?) = notifyQueries(identifier) { emit -> tables(emit) }

// The player position, read on the player's thread.
class y42(val a: Any?, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = (a as Player).currentPosition
}

object xo1 {
    fun h(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}

object ap1 {
    fun R(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

// Binders: bp3 for the local session update, kc5 for the progress update (currentTime is also the progress numerator).
class bp3(val currentTime: Long, val updatedAt: Long, val listened: Long, val id: String) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindDouble(0, currentTime.toDouble())
        statement.bindLong(1, updatedAt)
        statement.bindLong(2, listened)
        statement.bindString(3, id)
    }
}

class kc5(val currentTime: Long, val lastUpdate: Long, val id: String?, val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindDouble(0, currentTime.toDouble())
        statement.bindDouble(1, currentTime.toDouble())
        statement.bindLong(2, lastUpdate)
        statement.bindString(3, id)
    }
}

// Table lambdas for notifyQueries: ng3 25 names LocalSessionEntity, y45 14 and 15 ProgressEntity.
class ng3(val kind: Int) : pf2 {
    override fun b(emit: Any?): Any? = (emit as (Any?) -> Any?)("LocalSessionEntity")
}

class y45(val kind: Int) : (Any?) -> Any? {
    override fun invoke(emit: Any?): Any? = (emit as (Any?) -> Any?)("ProgressEntity")
}
