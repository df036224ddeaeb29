/*
 * Tracks the controllers connected to one media session: a controller-to-key map, a key-to-tracker
 * map holding each controller's granted commands, result queue and pending tasks, and a weak link
 * to the session. The queries and updates call verifyThread, so they must run on the session
 * handler's looper. addTask only queues work; resetCommands starts the draining, and flushTasks
 * pauses at an unfinished result until TaskResumer continues it.
 */
package unnamed

import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionCommand
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

// A media session's connected controllers (kind 11), moved out of the R8-merged AppCore unchanged.
class ControllerRegistry {

    @JvmField
    var kind: Byte = 0

    /**
     * Maps each controller object to its ClientKey; its values are what getControllers lists.
     */
    @JvmField
    var first: Any? = null

    /**
     * Maps each ClientKey to its ResultTracker; a key missing here makes the queries below return
     * null or false.
     */
    @JvmField
    var second: Any? = null

    /**
     * Weak reference to the session, so any read may find it gone; the methods then skip their
     * session-dependent steps.
     */
    @JvmField
    var third: Any? = null

    /**
     * Null when the key has no tracker, for example after removeController.
     */
    fun getSessionQueue(key: ClientKey): SessionQueue? {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            return sr.queue
        }
        return null
    }

    fun isConnected(key: ClientKey): Boolean {
        verifyThread()
        return (second as PoStore).get(key) != null
    }

    /**
     * True only when the controller was granted the command, the session still exists and its
     * player currently offers it; granted but unavailable on the player gives false.
     */
    fun isCommandAvailable(key: ClientKey, command: Int): Boolean {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        val session = (third as WeakReference<*>).get() as SessionImpl?
        if (sr != null && sr.playerCommands.contains(command) && session != null) {
            session.ensureThread()
            if (session.player.availableCommands().contains(command)) {
                return true
            }
        }
        return false
    }

    fun hasSessionCommand(key: ClientKey, code: Int): Boolean {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            val commands = sr.commands
            // Code 0 is refused here, but only when a tracker exists; an unknown key returns false
            // before reaching this check.
            Checks.requireArgument("Use contains(Command) for custom command", code != 0)
            // Linear scan of the granted commands comparing only commandCode.
            for (command in commands.commands) {
                if ((command as SessionCommand).commandCode == code) {
                    return true
                }
            }
            return false
        }
        return false
    }

    fun hasCustomCommand(key: ClientKey, command: SessionCommand): Boolean {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            val commands = sr.commands.commands
            // A custom command also passes when CustomActions allows its action, even if it was
            // never granted.
            if (commands.contains(command) || CustomActions.isAllowed(command.customAction)) {
                return true
            }
        }
        return false
    }

    fun removeController(key: ClientKey) {
        verifyThread()
        // Drops the entries from both maps and releases the result queue; the session is notified
        // through its handler only if it still exists and isn't released.
        val sr = (second as PoStore).remove(key) as ResultTracker?
        if (sr != null) {
            (first as PoStore).remove(sr.key)
            sr.queue.release()
            val session = (third as WeakReference<*>).get() as SessionImpl?
            if (session != null && !session.isReleased()) {
                MediaUtil.postOrRun(session.handler, ControllerRemoval(session, key, 0.toByte()))
            }
        }
    }

    fun addController(controller: Any, key: ClientKey, commands: SessionCommands, playerCommands: CommandSet) {
        val trackers = second as PoStore
        verifyThread()
        val existing = getController(controller)
        // A new controller gets a fresh queue and snapshots of the timeline and tracks; with the
        // session gone both stay EMPTY, and tracks are read only when the player has command 30.
        if (existing == null) {
            (first as PoStore).put(controller, key)
            var timeline = TimelineState.EMPTY
            var tracks = TrackState.EMPTY
            val session = (third as WeakReference<*>).get() as SessionImpl?
            if (session != null) {
                session.ensureThread()
                val player = session.player
                timeline = player.timelineState()
                if (player.hasCommand(30)) {
                    tracks = player.trackState()
                }
            }
            trackers.put(key, ResultTracker(controller, SessionQueue(), commands, playerCommands, timeline, tracks))
            return
        }
        // An already known controller keeps its queue, tasks and snapshots; only the granted
        // commands are replaced, under the key it was first added with rather than the key passed
        // now.
        val sr = trackers.get(existing) as ResultTracker
        sr.commands = commands
        sr.playerCommands = playerCommands
    }

    fun verifyThread() {
        val session = (third as WeakReference<*>).get() as SessionImpl?
        if (session != null) {
            // Fails unless the caller's looper is the session handler's; with the session
            // collected no check is made.
            Checks.checkState(Looper.myLooper() == session.handler.looper)
        }
    }

    fun addTask(key: ClientKey, command: Int, task: ControllerTask) {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            // The pending flags are rebuilt through a builder with the command added and the task
            // is queued; nothing runs yet, and an unknown key drops both.
            val pending = sr.pendingFlags
            val builder = CommandSetBuilder(pending)
            builder.flags.add(command)
            sr.pendingFlags = builder.build()
            sr.tasks.add(task)
        }
    }

    fun flushTasks(sr: ResultTracker) {
        val session = (third as WeakReference<*>).get() as SessionImpl? ?: return
        verifyThread()
        var pending: PendingResult
        // Runs queued tasks while each result is already done; at the first unfinished one it
        // hooks TaskResumer on the direct executor and returns with running still true. An empty
        // queue clears running; a collected session returns without touching it.
        do {
            val task = sr.tasks.poll() as ControllerTask?
            if (task == null) {
                sr.running = false
                return
            }
            val reference = AtomicReference<Any?>()
            getController(sr.key)
            reference.set(task.run())
            pending = reference.get() as PendingResult
        } while (pending.isDone)
        pending.addListener(TaskResumer(this, session, sr, 2.toByte()), DirectExecutor.INSTANCE)
    }

    fun resetCommands(key: ClientKey) {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            // Hands the accumulated flags to a CommandReset queued behind the other tasks and
            // clears them; the running flag keeps a second call from draining the queue twice.
            // Example: addTask(k, 5, t) then resetCommands(k) queues [t, reset of {5}] and runs t
            // first.
            val pending = sr.pendingFlags
            sr.pendingFlags = CommandSet.EMPTY
            sr.tasks.add(CommandReset(this, key, pending))
            if (!sr.running) {
                sr.running = true
                flushTasks(sr)
                return
            }
        }
    }

    fun getControllers(): FixedList {
        verifyThread()
        // Lists the values of the controller map, that is the ClientKeys.
        return FixedList.fromCollection((first as PoStore).values)
    }

    fun getController(controller: Any?): ClientKey? {
        verifyThread()
        return (first as PoStore).get(controller) as ClientKey?
    }

    constructor(session: SessionImpl) {
        // Kind is fixed at 11; both maps start empty.
        kind = 11
        first = PoStore()
        second = PoStore()
        third = WeakReference(session)
    }
}
