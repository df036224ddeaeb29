// Suspend calls hand back Result values in raw (unboxed) form, so Result's published internals are used to read them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "CONFLICTING_INHERITED_JVM_DECLARATIONS")

package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.time.DurationUnit
import app.cash.sqldelight.db.SqlDriver
/**
 * Nine unrelated coroutine bodies share this one class (the token refresh moved to TokenRefreshTask), and variant picks which one runs. The
 * fields source, target and extra are reused with a different meaning and type in each variant. A
 * new variant must be added in r, in t and in its own runner, all with the same number.
 */
class SuspendTask : ml6, dg2 {
    /**
     * Resume point of the running variant: 0 is the first entry, and each runner sets a new value
     * just before a suspending call so the next t call continues after that call. Any label a
     * runner does not handle falls to its else branch, which calls zc0.k and returns null.
     */
    var label: Byte = 0
    /**
     * Fixed at construction and copied unchanged by r. Any value above 7 reaches the last branch
     * in both r and t, so it runs as variant 8.
     */
    val variant: Byte
    /**
     * In variants 3 and 6 this holds the view model. In the other variants it keeps a value across
     * a suspension, such as the pending Throwable in 1 and 8, the read state in 2, the store or
     * remote in 5, or the scope in 7.
     */
    var source: Any? = null
    /**
     * Set by the first and third constructors. For variant 2, r fills it later from its value
     * argument, and variants 2 and 5 set it to null before their last suspension.
     */
    var target: Any? = null
    /**
     * Assigned in every constructor, so r can read it for every variant without checking for null
     * first.
     */
    val extra: Any?

    constructor(viewModel: id7, first: String, second: String, completion: bu0?, variant: Byte) : super(2, completion) {
        this.variant = variant
        source = viewModel
        target = first
        extra = second
    }

    /**
     * Used by variants 2 and 5, so source and target start as null; for variant 2, r then sets
     * target itself.
     */
    constructor(value: Any?, completion: bu0?, variant: Byte) : super(2, completion) {
        this.variant = variant
        extra = value
    }

    /**
     * Used by variants 0, 1, 4, 7 and 8; source starts as null, and r fills it for variant 7.
     */
    constructor(first: Any?, second: Any?, completion: bu0?, variant: Byte) : super(2, completion) {
        this.variant = variant
        target = first
        extra = second
    }

    /**
     * Always starts from a fresh copy made by r, so an instance that has already run is never
     * restarted. It passes Unit as the first result.
     */
    override fun h(scope: Any?, completion: Any?): Any? =
        (r(completion as bu0, scope) as SuspendTask).t(Unit)

    /**
     * Builds a new instance of the same variant from this one's fields. Its value argument is used
     * only by variants 2 and 7. For example, h(scope, completion) calls r(completion, scope), so
     * in variant 7 the scope given to h becomes the copy's source, which runVariant7 casts to
     * CoroutineScope.
     */
    override fun r(completion: bu0, value: Any?): bu0 {
        val second = extra
        return when (variant.toInt()) {
            0 -> SuspendTask(target as qp, second as jp, completion, 0)
            1 -> SuspendTask(target as ke4, second as ez6, completion, 1)
            2 -> {
                // This constructor has no slot for the collector, so the value is placed in target
                // after construction.
                val task = SuspendTask(second as y31, completion, 2)
                task.target = value
                task
            }
            3 -> SuspendTask(source as DetailViewModel, target as String, second as String, completion, 3)
            4 -> SuspendTask(target as RefreshViewModel, second as RefreshTrigger, completion, 4)
            5 -> SuspendTask(second as SessionSyncer, completion, 5)
            6 -> SuspendTask(source as ListScreenViewModel, target as String, second as String, completion, 6)
            7 -> {
                val task = SuspendTask(target as Job, second as dg2, completion, 7)
                task.source = value
                task
            }
            else -> SuspendTask(target as zr6, second as tr6, completion, 8)
        }
    }

    // Each variant is its own coroutine body; label holds the point to resume at.
    override fun t(result: Any?): Any? = when (variant.toInt()) {
        0 -> runVariant0(result)
        1 -> runVariant1(result)
        2 -> runVariant2(result)
        3 -> runVariant3(result)
        4 -> runVariant4(result)
        5 -> runVariant5(result)
        6 -> runVariant6(result)
        7 -> runVariant7(result)
        else -> runVariant8(result)
    }

    /**
     * Two paths depend on r.z. If it is present, z.a is called with label 1 and its op result is
     * handed to r.n. Otherwise a.b is called with label 2, and its tr2 result is mapped to an op
     * first. The flag given to r.m is true on the first path and false on the second.
     */
    private fun runVariant0(result: Any?): Any? {
        val s = extra as jp
        val r = target as qp
        val suspended = rv0.COROUTINE_SUSPENDED
        val imageResult: Any?
        when (label.toInt()) {
            0 -> {
                jj1.b0(result)
                val z = r.z
                if (z != null) {
                    val pr = r.m(s.b, true)
                    val a = s.a
                    label = 1
                    val state = z.a(a, pr, this)
                    // The suspended marker is compared by identity, so any other return value
                    // counts as a finished call.
                    if (state === suspended) return suspended
                    // This handles a z.a that returned without suspending; label 1 does the same
                    // work when the result arrives on resume.
                    r.n(state as op)
                    return Unit
                }
                val pr = r.m(s.b, false)
                val a = s.a
                source = r
                label = 2
                imageResult = a.b(pr, this)
                if (imageResult === suspended) return suspended
            }
            1 -> {
                jj1.b0(result)
                r.n(result as op)
                return Unit
            }
            2 -> {
                jj1.b0(result)
                imageResult = result
            }
            else -> {
                zc0.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only two result types are mapped. An xk6 becomes np, and a k22 becomes lp, where a null
        // image stays null instead of being passed to vj1.r. Any other type calls p54.m and
        // returns null without calling r.n.
        val tr = imageResult as tr2
        val state: op
        if (tr is xk6) {
            state = np(vj1.r(tr.a, tr.b.a), tr)
        } else if (tr is k22) {
            val image = tr.a
            state = lp(if (image != null) vj1.r(image, tr.b.a) else null, tr)
        } else {
            p54.m()
            return null
        }
        r.n(state)
        return Unit
    }

    /**
     * Works like try/finally. It sets r to TRUE and calls s.c with PreventUserInput. Then, whether
     * that call succeeded or threw, it runs kn1.k when s.b() is true, and afterwards it either
     * returns or rethrows.
     */
    private fun runVariant1(result: Any?): Any? {
        val r = target as ke4
        val s = extra as ez6
        val suspended = rv0.COROUTINE_SUSPENDED
        val failure: Throwable? = when (label.toInt()) {
            0 -> {
                jj1.b0(result)
                try {
                    val ci = r as MutableStateFlow<Any?>
                    // The flag is set before s.c, so the cleanup step below runs after a failure
                    // as well as after a success.
                    ci.value = java.lang.Boolean.TRUE
                    label = 1
                    if (s.c(MutatePriority.PreventUserInput, this) === suspended) return suspended
                    null
                } catch (e: Throwable) {
                    e
                }
            }
            // The try here mirrors the try in the first step, so a failure seen on resume goes
            // through the same cleanup path.
            1 -> try {
                jj1.b0(result)
                null
            } catch (e: Throwable) {
                e
            }
            2 -> {
                jj1.b0(result)
                return Unit
            }
            3 -> {
                // The failure saved before the label 3 suspension is rethrown only after kn1.k has
                // finished.
                val pending = source as Throwable
                jj1.b0(result)
                throw pending
            }
            else -> {
                zc0.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (failure != null) {
            // When s.b() is false, no cleanup call is made and the failure is thrown at once.
            if (s.b()) {
                source = failure
                label = 3
                if (kn1.k(r, i10(s, null, 1), this) === suspended) return suspended
            }
            throw failure
        }
        if (s.b()) {
            label = 2
            if (kn1.k(r, i10(s, null, 1), this) === suspended) return suspended
        }
        return Unit
    }

    /**
     * The data store's state is read through to.r0, and only an n21 state continues. Its b value
     * is emitted to the collector with label 2, and then a chain of flows is collected into the
     * same collector with label 3. A qf5 state throws its b, an m82 state ends with Unit, and w37
     * and fj4 report through zc0.k.
     */
    private fun runVariant2(result: Any?): Any? {
        val unit = Unit
        val dataStore = extra as y31
        val suspended = rv0.COROUTINE_SUSPENDED
        val state: xh6
        val collector: FlowCollector<Any?>
        // Label 2 is checked first because that step must restore the state and collector from
        // source and target instead of reading the state again.
        if (label.toInt() == 2) {
            state = source as n21
            collector = target as FlowCollector<Any?>
            jj1.b0(result)
        } else {
            val readState: Any?
            when (label.toInt()) {
                0 -> {
                    jj1.b0(result)
                    collector = target as FlowCollector<Any?>
                    target = collector
                    label = 1
                    readState = to.r0(dataStore.b.l(), p31(dataStore, null, 1), this)
                    if (readState === suspended) return suspended
                }
                1 -> {
                    collector = target as FlowCollector<Any?>
                    jj1.b0(result)
                    // On resume, the state read by to.r0 arrives as the result.
                    readState = result
                }
                3 -> {
                    jj1.b0(result)
                    return unit
                }
                else -> {
                    zc0.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            state = readState as xh6
            if (state !is n21) {
                if (state !is w37) {
                    if (state is qf5) throw state.b
                    if (state is m82) return unit
                    if (state is fj4) {
                        zc0.k("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    // Any state type not matched above ends here.
                    p54.m()
                    return null
                }
                zc0.k("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                return null
            }
            // Both values are saved because the label 2 branch needs them after the emit suspends.
            target = collector
            source = state
            label = 2
            if (collector.e(state.b, this) === suspended) return suspended
        }
        // Each stage wraps the one before it, so dataFlow is the outermost stage and the only one
        // collected. Reordering these lines changes what each stage receives.
        val stateFlow = dataStore.g.l as MutableStateFlow<Any?>
        val startedFlow = gv2(l7(dataStore, null, 4), stateFlow, 19)
        val combinedFlow = gv2(startedFlow, j31(2, null, 0), 20)
        val transformedFlow = b44(combinedFlow, k7(state, null, 5), 20)
        val limitedFlow = sv3(transformedFlow, 9)
        val dataFlow = b44(limitedFlow, k31(dataStore, null), 19)
        // Nothing after this point reads these fields, and a resume at label 3 only returns Unit,
        // so the task drops its references while collection runs.
        target = null
        source = null
        label = 3
        if (collector is jw6) throw collector.k
        val collected = dataFlow.j(collector, this)
        // A finished collection is reported as Unit; only the suspended marker is passed up.
        if ((if (collected !== suspended) unit else collected) === suspended) return suspended
        return unit
    }

    /**
     * First marks a rename as running, then calls renameDetail. A failure stores
     * DetailActionFailed with the message and action. A success sets StatusReady and
     * DetailActionDone, then refreshes with label 2.
     */
    private fun runVariant3(result: Any?): Any? {
        val action = DetailAction.Rename
        val q = source as DetailViewModel
        val suspended = rv0.COROUTINE_SUSPENDED
        val renameResult: Any?
        when (label.toInt()) {
            0 -> {
                jj1.b0(result)
                val c = q.uiState
                // Retries until c.g accepts the copy built from the value just read, so each
                // update starts from the latest state.
                while (true) {
                    val value = c.value
                    if (c.g(value, DetailUiState.copyWith(value as DetailUiState, null, DetailActionRunning(action), null, null, null, null, 29)))
                        break
                }
                val b = q.repository
                label = 1
                renameResult = b.renameDetail(target as String, extra as String, this)
                if (renameResult === suspended) return suspended
            }
            1 -> {
                jj1.b0(result)
                // On resume the Result arrives boxed, and its value is unwrapped so that both
                // paths hand the same form to the check below.
                renameResult = (result as Result<*>).value
            }
            2 -> {
                jj1.b0(result)
                return Unit
            }
            else -> {
                zc0.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Wrapping the raw value again lets exceptionOrNull tell a failure apart from a
        // RenameResult.
        val e = Result<Any?>(renameResult).exceptionOrNull()
        if (e != null) {
            val c = q.uiState
            while (true) {
                val value = c.value
                if (c.g(value, DetailUiState.copyWith(value as DetailUiState, null, DetailActionFailed(e.message, action), null, null, null, null, 61)))
                    break
            }
        } else {
            val m = renameResult as RenameResult
            val c1 = q.uiState
            while (true) {
                val value = c1.value
                if (c1.g(value, DetailUiState.copyWith(value as DetailUiState, StatusReady.INSTANCE, DetailActionDone(m.count, m.complete), null, null, null, null, 52)))
                    break
            }
            // A refresh happens only after a successful rename, and only once the state already
            // shows the rename as done.
            label = 2
            if (q.refresh(this) === suspended) return suspended
        }
        return Unit
    }

    /**
     * Runs up to three steps in order: notifyRequested, only for UserRequested; then
     * refresher.refresh, which gives the outcome; then d.finish. After these it sets the status to
     * Ready or to an Error carrying the outcome's message.
     */
    private fun runVariant4(result: Any?): Any? {
        val unit = Unit
        val r = target as RefreshViewModel
        val d = r.controller
        val suspended = rv0.COROUTINE_SUSPENDED
        val q: RefreshOutcome
        // Labels are checked from the latest step backwards, so each resume point skips the steps
        // already done.
        if (label.toInt() == 3) {
            q = source as RefreshOutcome
            jj1.b0(result)
        } else {
            val outcome: Any?
            if (label.toInt() == 2) {
                jj1.b0(result)
                outcome = result
            } else {
                when (label.toInt()) {
                    0 -> {
                        jj1.b0(result)
                        val s = extra as RefreshTrigger
                        // Label 1 is set even when the trigger needs no notification. In that case
                        // the code goes straight to the refresh, which sets label 2.
                        label = 1
                        if (s == RefreshTrigger.UserRequested &&
                            (d.notifier as RequestNotifier).notifyRequested(this) === suspended
                        ) return suspended
                    }
                    1 -> jj1.b0(result)
                    else -> {
                        zc0.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 2
                outcome = r.refresher.refresh(this)
                if (outcome === suspended) return suspended
            }
            q = outcome as RefreshOutcome
            // The outcome is kept in source because it is still needed after finish suspends.
            source = q
            label = 3
            if (d.finish(this) === suspended) return suspended
        }
        val c = r.uiState
        while (true) {
            val value = c.value
            val status: ScreenStatus = if (q.isSuccess()) {
                StatusReady.INSTANCE
            } else {
                // The message is null when q.error() returns null or the error has no message.
                StatusError(q.error()?.message)
            }
            if (c.g(value, RefreshUiState.copyWith(value as RefreshUiState, status, null, 0, null, null, 30))) break
        }
        return unit
    }

    /**
     * Marks the syncer as syncing, then reads the position on Dispatchers.Main. After that it
     * either writes the session and progress rows through SQL, when localOnly is set, or calls
     * remote.sync. Both paths end by resetting listened and clearing syncing.
     */
    private fun runVariant5(result: Any?): Any? {
        val cp = DurationUnit.SECONDS
        val suspended = rv0.COROUTINE_SUSPENDED
        if (label.toInt() == 3) {
            jj1.b0(result)
        } else {
            var localPath = false
            var store: LocalSessionStore? = null
            var remote: RemoteSessionSync? = null
            val item: PlaybackItem
            val position: Any?
            when (label.toInt()) {
                0 -> {
                    jj1.b0(result)
                    (extra as SessionSyncer).syncing = true
                    val s = extra as SessionSyncer
                    if (!s.localOnly) {
                        remote = s.remoteSync
                        item = s.item
                        source = remote
                        target = item
                        // The label records which path was chosen, 1 for local and 2 for remote,
                        // so the resumed branch can restore the right object from source and the
                        // item from target.
                        label = 2
                    } else {
                        localPath = true
                        store = s.localStore
                        item = s.item
                        source = store
                        target = item
                        label = 1
                    }
                    position = to.r0(Dispatchers.Main, y42(s.positionSource, null, 0), this)
                    if (position === suspended) return suspended
                }
                1 -> {
                    item = target as PlaybackItem
                    store = source as LocalSessionStore
                    localPath = true
                    jj1.b0(result)
                    position = result
                }
                2 -> {
                    item = target as PlaybackItem
                    remote = source as RemoteSessionSync
                    jj1.b0(result)
                    position = result
                }
                else -> {
                    zc0.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The integer division by 1000 drops the remainder. For example, a position of 125500
            // with an offsetSeconds of 30 gives a currentTime of 155.
            val longValue = (position as Number).toLong()
            val listened = (extra as SessionSyncer).listened
            if (localPath) {
                val localStore = store!!
                val currentTimeMillis = System.currentTimeMillis()
                val session = localStore.session
                val offsetSeconds = (session.position.value as SessionPosition).offsetSeconds
                val currentTime = longValue / 1000L + offsetSeconds
                val sessionQueries = localStore.sessionQueries
                val listenedSeconds = xo1.h(listened, cp)
                val sessionId = session.id()
                (sessionQueries.a as SqlDriver)
                    .execute(
                        -586932895,
                        "UPDATE LocalSessionEntity\nSET\n  currentTime = ?,\n  updatedAt = ?,\n  timeListening = ? + timeListening,\n  synced = 0\nWHERE id = ?",
                        4,
                        bp3(currentTime, currentTimeMillis, listenedSeconds, sessionId)
                    )
                // m is called with the same identifier that was passed to execute just above.
                sessionQueries.m(-586932895, ng3(25))
                val progressQueries = localStore.progressQueries
                // A session with no episode updates the progress row matched by libraryItemId
                // where episodeId is null. Otherwise the row is matched by episodeId.
                if (session.hasNoEpisode()) {
                    val libraryItemId = item.libraryItemId
                    (progressQueries.a as SqlDriver)
                        .execute(
                            -1802098214,
                            "UPDATE ProgressEntity\nSET currentTime = ?,\n    progress = ?/duration,\n    lastUpdate = ?\nWHERE libraryItemId = ? AND episodeId IS NULL",
                            4,
                            kc5(currentTime, currentTimeMillis, libraryItemId, 1)
                        )
                    progressQueries.m(-1802098214, y45(15))
                } else {
                    // The query text depends on whether episodeId is null ("IS" or "="), so
                    // execute gets null as its identifier here, while m still gets a fixed one.
                    // trimMargin removes the leading "|" margins.
                    val episodeId = item.episodeId
                    (progressQueries.a as SqlDriver)
                        .execute(
                            null,
                            (
                                "\n        |UPDATE ProgressEntity\n        |SET currentTime = ?,\n        |    progress = ?/duration,\n        |    lastUpdate = ?\n        |WHERE episodeId " +
                                    (if (episodeId == null) "IS" else "=") + " ? AND episodeId IS NOT NULL\n        "
                            ).trimMargin(),
                            4,
                            kc5(currentTime, currentTimeMillis, episodeId, 0)
                        )
                    progressQueries.m(352190597, y45(14))
                }
            } else {
                // These fields are cleared before sync suspends, because the label 3 resume goes
                // straight to the reset below.
                source = null
                target = null
                label = 3
                if (remote!!.sync(item, longValue, listened, this) === suspended) return suspended
            }
        }
        // Reached only when neither path threw, so listened and syncing are reset only after a
        // completed sync.
        val s = extra as SessionSyncer
        s.listened = ap1.R(0, cp)
        (extra as SessionSyncer).syncing = false
        return Unit
    }

    /**
     * Follows the same steps as variant 3, but uses ListUiState and renameListEntry. Its failed
     * state carries only the message, not the action.
     */
    private fun runVariant6(result: Any?): Any? {
        val q = source as ListScreenViewModel
        val suspended = rv0.COROUTINE_SUSPENDED
        val renameResult: Any?
        when (label.toInt()) {
            0 -> {
                jj1.b0(result)
                val c = q.uiState
                while (true) {
                    val value = c.value
                    if (c.g(value, ListUiState.copyWith(value as ListUiState, null, ListActionRunning(ListAction.Rename), null, null, null, null, 29)))
                        break
                }
                label = 1
                renameResult = q.repository.renameListEntry(target as String, extra as String, this)
                if (renameResult === suspended) return suspended
            }
            1 -> {
                jj1.b0(result)
                // This unwraps the boxed Result as in variant 3, so the check below sees the same
                // raw form on both paths.
                renameResult = (result as Result<*>).value
            }
            2 -> {
                jj1.b0(result)
                return Unit
            }
            else -> {
                zc0.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val e = Result<Any?>(renameResult).exceptionOrNull()
        if (e != null) {
            val c = q.uiState
            while (true) {
                val value = c.value
                if (c.g(value, ListUiState.copyWith(value as ListUiState, null, ListActionFailed(e.message), null, null, null, null, 61)))
                    break
            }
        } else {
            val m = renameResult as RenameResult
            val c1 = q.uiState
            while (true) {
                val value = c1.value
                if (c1.g(value, ListUiState.copyWith(value as ListUiState, StatusReady.INSTANCE, ListActionDone(m.count, m.complete), null, null, null, null, 52)))
                    break
            }
            label = 2
            if (q.refresh(this) === suspended) return suspended
        }
        return Unit
    }

    /**
     * Waits for the Job in target to complete, then calls s.h with the scope saved in source.
     */
    private fun runVariant7(result: Any?): Any? {
        val suspended = rv0.COROUTINE_SUSPENDED
        val q: CoroutineScope
        when (label.toInt()) {
            0 -> {
                jj1.b0(result)
                // The scope comes from r's value argument, that is, the scope that was passed to
                // h.
                q = source as CoroutineScope
                val r = target as Job
                source = q
                label = 1
                // Starts join with this task as the continuation and does not go through a
                // dispatcher first.
                if (r::join.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>) === suspended) return suspended
            }
            1 -> {
                q = source as CoroutineScope
                jj1.b0(result)
            }
            2 -> {
                jj1.b0(result)
                return Unit
            }
            else -> {
                zc0.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val s = extra as dg2
        // The scope is already passed to s.h, and a resume at label 2 only returns, so source is
        // no longer needed.
        source = null
        label = 2
        if (s.h(q, this) === suspended) return suspended
        return Unit
    }

    /**
     * Works like try/finally. It calls r.B.b if r.B is set, then s.a(r), then r.C.b whenever r.C
     * is set, using label 3 after a success or label 4 after a failure. The failure is rethrown
     * last.
     */
    private fun runVariant8(result: Any?): Any? {
        val r = target as zr6
        val suspended = rv0.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        var completed = false
        when (label.toInt()) {
            0 -> {
                jj1.b0(result)
                try {
                    val pf = r.B
                    if (pf != null) {
                        label = 1
                        if (pf.b(this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // A failure in r.B.b skips s.a, but r.C.b still runs below.
                    failure = e
                }
            }
            1 -> try {
                jj1.b0(result)
            } catch (e: Throwable) {
                failure = e
            }
            2 -> try {
                jj1.b0(result)
                // This marks that s.a already finished, so resuming at label 2 does not call it
                // again.
                completed = true
            } catch (e: Throwable) {
                failure = e
            }
            3 -> {
                jj1.b0(result)
                return Unit
            }
            4 -> {
                val pending = source as Throwable
                jj1.b0(result)
                throw pending
            }
            else -> {
                zc0.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // s.a is called only on a pass coming from step 0 or 1 that has no failure.
        if (failure == null && !completed) {
            try {
                val s = extra as tr6
                label = 2
                if (s.a(r, this) === suspended) return suspended
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            val pf = r.C
            if (pf != null) {
                // The failure is saved because a resume at label 4 must rethrow it after r.C.b
                // completes.
                source = failure
                label = 4
                if (pf.b(this) === suspended) return suspended
            }
            // This is reached when r.C is null, or when r.C.b returned without suspending.
            throw failure
        }
        val pf1 = r.C
        if (pf1 != null) {
            // On success, r.C.b is the last step, and a resume at label 3 returns Unit.
            label = 3
            if (pf1.b(this) === suspended) return suspended
        }
        return Unit
    }
}
