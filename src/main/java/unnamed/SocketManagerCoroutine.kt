package unnamed

import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Runs for the socket manager's lifetime: each server address and token that the socket signs in with (StoredSession's
 * socketSessions) goes to ActionHandler's kind 11 (SocketSessionCollector), which closes the socket when signed out and
 * opens it again on a change while it has subscribers.
 */
class SocketManagerCoroutine(@JvmField val manager: SocketManager, @JvmField val completion: Any?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessions = StoredSession.socketSessions(manager.prefs) ?: return
        sessions.collect(SocketSessionCollector(manager, 11))
    }
}

/** ActionHandler's kind 11, moved out: the socket manager (target) follows the session value it is handed. */
class SocketSessionCollector(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            11 -> {
                val s = value as String
                val manager = target as SocketManager
                // The old value is read and replaced under the lock, so two callers cannot both
                // see the same previous value.
                val previous = synchronized(manager.lock) {
                    val old = manager.current
                    manager.current = s
                    old
                }
                // The first value ever received is only stored and never starts or stops the
                // connection.
                if (previous != null) {
                    if (ij6.u0(s)) {
                        manager.stop()
                    } else if (previous != s && manager.status.a()) {
                        manager.stop()
                        if (manager.status.a()) manager.start()
                    } else if (!ij6.u0(s) && manager.status.a()) {
                        // The connection is read under the same lock that guards current.
                        val connection = synchronized(manager.lock) { manager.connection }
                        if (connection == null) manager.start()
                    }
                }
            }
        }
    }
}

// The names kind 11 reads on the manager: the last session value it was handed (the manager's url field), whether
// the socket has subscribers, the socket itself, and its disconnect and connect.
var SocketManager.current: String?
    get() = url
    set(value) {
        url = value
    }

val SocketManager.status: ConnectionController get() = connectionController

val SocketManager.connection get() = socket

fun SocketManager.stop() = disconnectSocket()

fun SocketManager.start() = connectSocket()

// The socket's state (the manager's SocketState) as the server's events tell it: connected on "connect", ready once the
// server has answered the "auth" with its "init", dropped on "disconnect" and "connect_error"; the server's tasks from
// task_started and task_finished, the last one of each library.
fun SocketManager.followState() {
    val state = socketFactory
    fun set(status: SocketStatus, ready: Boolean) = Emitter.Listener {
        state.status = status
        state.ready = ready
        state.changed()
    }
    fun task(finished: Boolean) = Emitter.Listener { args ->
        val task = args.firstOrNull() as? JSONObject ?: return@Listener
        val libraryId = task.optJSONObject("data")?.optString("libraryId")?.takeIf { it.isNotEmpty() } ?: return@Listener
        val status = if (!finished) TaskStatus.ACTIVE else if (task.optBoolean("isFailed")) TaskStatus.FAILED else TaskStatus.FINISHED
        synchronized(state) {
            state.tasks = (state.tasks as List<*>).filterIsInstance<ServerTask>().filter { it.libraryId != libraryId } +
                ServerTask(libraryId, status)
        }
        state.changed()
    }
    on(SocketEvent("connect"), set(SocketStatus.CONNECTED, false))
    on(SocketEvent("init"), set(SocketStatus.CONNECTED, true))
    on(SocketEvent("disconnect"), set(SocketStatus.DISCONNECTED, false))
    on(SocketEvent("connect_error"), set(SocketStatus.DISCONNECTED, false))
    on(SocketEvent("task_started"), task(false))
    on(SocketEvent("task_finished"), task(true))
}
