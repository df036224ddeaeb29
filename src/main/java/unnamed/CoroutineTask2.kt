/*
 * Runs one of several resumable suspend blocks, chosen by kind, with subject and target holding
 * the captured inputs. invoke makes a fresh task through create and then runs that task's
 * invokeSuspend. Most branches take two entries. On the first entry a branch does its setup, sets
 * flag and calls a suspending function with this task as the continuation. If that call returns
 * COROUTINE_SUSPENDED, the branch returns the same marker and is entered again later with the
 * call's result; the flag path then takes that result and finishes. Between entries the three
 * fields are the only state kept, which is why some branches overwrite or clear subject before
 * they suspend.
 */
package unnamed


import androidx.media3.session.SessionToken
import androidx.media3.common.Timeline
import androidx.media3.common.Player
import android.content.Intent
import android.util.Log
import android.view.textclassifier.TextClassifier
import dev.halim.shelfdroid.auth.OpenIdCallbackActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.cash.sqldelight.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation
import app.cash.sqldelight.db.SqlDriver

/**
 * Shared suspend block for several callers: [kind] selects the work, [flag] records
 * that the block has already suspended once (except for kind 11, where it is a captured value).
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class CoroutineTask2 : SuspendLambdaBase, Callback2 {

    /**
     * Read by invoke, create and invokeSuspend. Only the first constructor sets 11. create turns
     * any value outside 0..28 into 29, and invokeSuspend handles 29 in its else branch.
     */
    val kind: Byte
    /**
     * Fixed for the life of the task and copied unchanged by create. Its type depends on kind, for
     * example a String id for kinds 3 and 6 and a Player for kind 18.
     */
    val target: Any?
    var subject: Any? = null
    /**
     * Set to true just before each suspending call, so the next entry reads result instead of
     * repeating the setup. A task made by create starts false, except for kind 11, where the value
     * is copied.
     */
    var flag: Boolean = false

    /**
     * Every constructor passes arity 2 to the base, which matches invoke's two parameters.
     */
    constructor(backStack: BackStack, flag: Boolean, destination: ScreenDestination, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 11
        subject = backStack
        this.flag = flag
        target = destination
    }

    /**
     * Leaves subject null. For kinds 2, 7, 12, 14, 18, 23 and 29, create then fills subject with
     * the argument given to invoke.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used for kinds whose subject is fixed when the task is built. create also uses it for the
     * other kinds in 0..28, which drops the invoke argument for those kinds.
     */
    constructor(subject: Any?, target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.target = target
    }

    /**
     * p1 is the input value and p2 the continuation. For kinds 10, 17 and 20 the branch result is
     * thrown away and COROUTINE_SUSPENDED is returned. Kind 11 always returns Unit. All other
     * kinds return the branch result as it is.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // A new task per call gives each run its own flag and subject. Reusing this instance after
        // a run would send the next call straight into the flag path.
        val task = create(p2 as Continuation<Any?>, p1) as CoroutineTask2
        return when (kind.toInt()) {
            10, 17, 20 -> {
                task.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            11 -> {
                task.invokeSuspend(Unit)
                Unit
            }
            else -> task.invokeSuspend(Unit)
        }
    }

    /**
     * Example: a kind 3 task with a repository subject and target "abc" gives a new task with the
     * same subject and target and flag false. The value argument is ignored in that case.
     */
    public override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            2, 7, 12, 14, 18, 23 -> {
                val task = CoroutineTask2(target, completion, kind)
                task.subject = value
                task
            }
            11 -> CoroutineTask2(subject as BackStack, flag, target as ScreenDestination, completion)
            in 0..28 -> CoroutineTask2(subject, target, completion, kind)
            else -> {
                // Any kind outside 0..28 becomes 29. The else branch of invokeSuspend then expects
                // the value stored here to be a Pair.
                val task = CoroutineTask2(target, completion, 29)
                task.subject = value
                task
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        // Each suspending call's return value is compared with this marker by identity.
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Sets a loading status, calls service.refresh, then sets a success status or a
            // pending status, depending on the Result.
            0 -> {
                val model = subject as StatusViewModel
                val outcome: Result<Any?>
                if (flag) {
                    // Every branch passes result through ResultChecks.throwOnFailure before using
                    // it, on both the first entry and the resumed entry.
                    ResultChecks.throwOnFailure(result)
                    outcome = result as Result<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = model.state
                    var value: Any?
                    // retry until the state update wins the compare-and-set
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, RequestUiState.copy(value as RequestUiState, false, false, null, null, null, null, null, null, null, null,
                            false, LoadingStatus, null, false, null, 61439)))
                    val service = model.service
                    // Setting flag before the call means that a resume with refresh's Result goes
                    // to the branch above and skips a second loading update.
                    flag = true
                    val returned = service.refresh(this)
                    if (returned === suspended) {
                        return suspended
                    }
                    outcome = returned as Result<Any?>
                }
                // The payload comes from target cast to PendingStatus. It is used in both outcomes
                // below.
                val payload = (target as PendingStatus).payload
                // On success the status becomes SuccessStatus, with PayloadAdded when
                // model.session is null and PayloadUpdated otherwise. On failure it becomes
                // PendingStatus(payload) again. Each update retries its compare-and-set against a
                // freshly read value.
                if (outcome.exceptionOrNull() == null) {
                    val state = model.state
                    var value: Any?
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, RequestUiState.copy(value as RequestUiState, false, false, null, null, null, null, null, null, null, null,
                            false, SuccessStatus, null, false, if (model.session == null) PayloadAdded(payload) else PayloadUpdated(payload), 28671)))
                } else {
                    val state = model.state
                    var value: Any?
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, RequestUiState.copy(value as RequestUiState, false, false, null, null, null, null, null, null, null, null,
                            false, PendingStatus(payload), null, false, null, 61439)))
                }
                return Unit
            }
            // Calls runner.handler with target and ignores what it produces. The branch always
            // ends with Unit.
            1 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = subject as ActionRunner
                    flag = true
                    if (runner.handler.invoke(target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // items is the value that create stored for this run. The resumed entry does not read
            // it.
            2 -> {
                val items = subject as List<*>
                val outcome: Result<Any?>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result as Result<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = (target as LibraryItemSource).api
                    val request = BatchRequest(items)
                    // subject is cleared before suspending, so the list is not held while the
                    // batch request waits. After the request completes, only its Result is used.
                    subject = null
                    flag = true
                    val returned = api.batchRequest(request, this)
                    if (returned === suspended) {
                        return suspended
                    }
                    outcome = returned as Result<Any?>
                }
                // A success is mapped to the response's items. A failure Result passes through
                // unchanged.
                return outcome.map { (it as BatchResponse).items }
            }
            // Returns repository.fetch's Result exactly as received, with no mapping.
            3 -> {
                val outcome: Result<Any?>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result as Result<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = subject as LibraryItemSource
                    val id = target as String
                    flag = true
                    val returned = repository.fetch(id, this)
                    if (returned === suspended) {
                        return suspended
                    }
                    outcome = returned as Result<Any?>
                }
                return outcome
            }
            // Returns whatever callback.invoke returns, including the suspend marker. On re-entry
            // it returns the resumed result unchanged.
            4 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val callback = subject as Callback2
                flag = true
                return callback.invoke(target, this)
            }
            // model.select(0) runs only after saveSelection has completed, whether it completed at
            // once or after a resume.
            5 -> {
                val model = subject as SelectionViewModel
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = model.store
                    val code = (target as SelectionChanged).option.code
                    flag = true
                    if (store.saveSelection(code, this) === suspended) {
                        return suspended
                    }
                }
                model.select(0)
                return Unit
            }
            // Kind 7 starts one of these per user id. It returns Pair(userId, stats) when stats
            // are present and null otherwise. Example: a failed Result gives stats null, so the
            // error is logged and null is returned.
            6 -> {
                val userId = target as String
                val outcome: Result<Any?>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result as Result<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = (subject as UserRepository).api as ServerApi
                    flag = true
                    // The getListeningStats call is started directly on this continuation, so its
                    // result comes back as result on the flag path.
                    val returned = suspend { api.getListeningStats(userId) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Any?>)
                    if (returned === suspended) {
                        return suspended
                    }
                    outcome = returned as Result<Any?>
                }
                val stats = outcome.getOrNull()
                if (outcome.isFailure) {
                    Log.e("ListeningStatsRepository", "refreshListeningStats: " + outcome.exceptionOrNull())
                }
                if (stats != null) {
                    return Pair(userId, stats)
                }
                return null
            }
            // Reads all user ids with a synchronous query and starts a kind 6 task for each id on
            // IoDispatcher.io. It then awaits all of them and saves the non-null pairs in one
            // transaction.
            7 -> {
                val repository = target as UserRepository
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = subject as CoroutineScope
                    val queries = repository.userQueries as DatabaseQueries
                    val tables = arrayOf("UserEntity")
                    val driver = queries.driver as SqlDriver
                    @Suppress("UNCHECKED_CAST")
                    val mapper = UserIdMapper(24) as (app.cash.sqldelight.db.SqlCursor) -> String
                    val ids = Query(1824122127, tables, driver, "UserEntity.sq", "allIds",
                            "SELECT id FROM UserEntity", mapper).executeAsList()
                    val jobs = ArrayList<Any?>(KotlinUtils.sizeOrDefault(ids, 10))
                    // refresh each user's stats in parallel
                    for (id in ids) {
                        // The kind 6 task gets the repository as subject and the id as target, and
                        // it has no completion of its own.
                        jobs.add(Coroutines.async(scope, IoDispatcher.io, CoroutineTask2(repository, id, null, 6), 2))
                    }
                    // The scope is not needed after the jobs are started, so it is dropped before
                    // suspending.
                    subject = null
                    flag = true
                    outcome = Awaits.awaitAll(jobs, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Null entries, from users whose refresh failed or returned no stats, are left
                // out. If none remain, no transaction runs.
                val refreshed = ArrayList<Any?>()
                for (item in outcome as Iterable<*>) {
                    if (item != null) {
                        refreshed.add(item)
                    }
                }
                if (!refreshed.isEmpty()) {
                    Transactions.transaction(repository.statsQueries as DatabaseQueries, SaveStatsAction(refreshed, repository, 13))
                }
                return Unit
            }
            // Takes the first current user and returns Pair(username, label). Example: a null user
            // gives username "", which is blank, so the result is Pair("", ""). A user "ann" gives
            // Pair("ann", target).
            8 -> {
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val currentUser = (subject as ProfileViewModel).repository.currentUser
                    flag = true
                    outcome = FlowUtils.firstOrNull(currentUser, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val user = outcome as UserInfo?
                val username = user?.username ?: ""
                val label = if (!StringChecks.isBlank(username)) target as String else ""
                return Pair(username, label)
            }
            // loadStats receives model.filter's value as it is at call time. A later filter change
            // does not affect this call.
            9 -> {
                val model = subject as StatsViewModel
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = model.repository
                    val filter = model.filter.value
                    val events = model.events
                    val period = (target as StatsPeriodSelected).period
                    flag = true
                    if (repository.loadStats(filter, events, period, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects source through an adapter around target. When collect returns normally,
            // FlowErrors.collectReturned() is called. invoke reports kind 10 as suspended in any
            // case.
            10 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = subject as ObservableState
                    val collector = CollectorAdapter(target, 5)
                    flag = true
                    if (source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                FlowErrors.collectReturned()
                return null
            }
            // Kind 11 never suspends, and here flag is the captured replace choice, not a resume
            // marker.
            11 -> {
                ResultChecks.throwOnFailure(result)
                val backStack = subject as BackStack
                val replace = flag
                val destination = target as ScreenDestination
                val entries = backStack.entries
                // With replace set and a ScreenDestination on top, the stack becomes a single
                // RootDestination(true). Without replace, the stack becomes just destination
                // unless the top already equals it. Example: replace unset and the top equal to
                // destination leaves the stack unchanged. Example: replace set and a
                // non-ScreenDestination on top also leaves it unchanged.
                if (replace && ListUtils.lastEntry(entries) is ScreenDestination) {
                    entries.clear()
                    entries.addAll(listOf(RootDestination(true)))
                } else if (!replace && (ListUtils.lastEntry(entries) !is ScreenDestination || ListUtils.lastEntry(entries) != destination)) {
                    entries.clear()
                    entries.addAll(listOf(destination))
                }
                return Unit
            }
            // Reads a fetched body into a SourceHandle. It then returns it with a MIME type taken
            // from the fetcher's url and the reply's Content-Type header.
            12 -> {
                val fetcher = target as RemoteFetcher
                val response: HttpReply
                val outcome: Any?
                if (flag) {
                    response = subject as HttpReply
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    response = subject as HttpReply
                    val body = response.body
                    // A reply without a body goes to Checks.illegalState, and null is returned if
                    // that call returns.
                    if (body == null) {
                        Checks.illegalState("body == null")
                        return null
                    }
                    // The reply is stored back in subject so that the resumed entry can still read
                    // its headers.
                    subject = response
                    flag = true
                    outcome = fetcher.readBody(body, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val source = outcome as SourceHandle
                val mimeType = RemoteFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                return FetchedSource(source, mimeType, LoadSource.NETWORK)
            }
            // Runs the target block through scrollHandle.scroll with UserInput priority and
            // returns Unit once it completes.
            13 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollHandle = (subject as ScrollController).scrollHandle
                    val priority = MutationPriority.UserInput
                    val block = target as Callback2
                    flag = true
                    if (scrollHandle.scroll(priority, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Starts a BackgroundBlock job in the scope, runs loader.load and cancels the job
            // whether the load succeeds or throws.
            14 -> {
                val job: TaskJob
                var loaded: Any? = null
                if (flag) {
                    job = subject as TaskJob
                    try {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    job = Coroutines.launch(subject as CoroutineScope, null, BackgroundBlock(2, null), 3)
                    try {
                        val loader = target as Loader
                        // The job replaces the scope in subject, so the resumed entry can reach it
                        // to cancel it.
                        subject = job
                        flag = true
                        loaded = loader.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // the helper job only lives as long as the load
                job.cancel(null)
                return loaded
            }
            // Passes the intent's data string, the callback prefix and the current time to the
            // coordinator. After that call completes it opens the main activity and finishes this
            // one.
            15 -> {
                val activity = subject as OpenIdCallbackActivity
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val coordinator = activity.openIdCallbackCoordinator
                    val dataString = (target as Intent).dataString
                    flag = true
                    if (coordinator.handleCallback(dataString, "audiobookshelf://oauth", System.currentTimeMillis(), this) === suspended) {
                        return suspended
                    }
                }
                // NEW_TASK together with CLEAR_TASK starts the main activity in a fresh task, so
                // the callback activity is not left below it.
                activity.startActivity(Intent().setClassName(activity, "dev.halim.shelfdroid.core.ui.screen.MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
                return Unit
            }
            // A null classifier gives null without calling the block. Otherwise the block's
            // result, or the suspend marker, is returned directly.
            16 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val classifier = subject as TextClassifier?
                if (classifier != null) {
                    val block = target as Callback2
                    flag = true
                    return block.invoke(classifier, this)
                }
                return null
            }
            // This branch has no flag path. After each delay resumes, the branch starts again from
            // the top, sends once more and delays again, so it ends only by an exception.
            17 -> {
                val player = subject as Player
                ResultChecks.throwOnFailure(result)
                // publish the position every 500 ms, counting earlier windows of the timeline
                do {
                    var position = player.currentPosition
                    // With a single window, or on the first item, the position is currentPosition
                    // unchanged. Otherwise the converted durations of all earlier windows are
                    // added, so the position counts from the start of the whole timeline.
                    if (player.currentTimeline.windowCount > 1 && player.currentMediaItemIndex != 0) {
                        val timeline = player.currentTimeline
                        val index = player.currentMediaItemIndex
                        val window = Timeline.Window()
                        var offset = 0L
                        for (i in 0 until index) {
                            timeline.getWindow(i, window)
                            offset += TimeUnits.usToMs(window.durationUs)
                        }
                        position = player.currentPosition + offset
                    }
                    (target as ProducerScope<Any?>).trySend(PlaybackProgress(position, player.duration))
                    flag = true
                } while (KotlinUtils.delay(500L, this) !== suspended)
                return suspended
            }
            // subject is the producer channel stored by create and target is the player. A
            // listener and a progress job share progressJob through the reference, and the cleanup
            // action receives the same reference.
            18 -> {
                val player = target as Player
                val channel = subject as ProducerScope<Any?>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val progressJob = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val listener = ProgressListener(progressJob, channel, player)
                    player.addListener(listener)
                    // If the player is already playing, any job held in the reference is cancelled
                    // and a kind 17 progress task is launched in the channel's scope in its place.
                    if (player.isPlaying()) {
                        val running = progressJob.element as TaskJob?
                        running?.cancel(null)
                        progressJob.element = Coroutines.launch(channel, null, CoroutineTask2(player, channel, null, 17), 3)
                    }
                    val cleanup = RemoveListenerAction(player, listener, progressJob, 25)
                    // The channel stays reachable through the listener and the cleanup action.
                    // awaitClose runs the cleanup when the channel closes.
                    subject = null
                    flag = true
                    if (Channels.awaitClose(channel, cleanup, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Saves the entry's key and value through the store and returns Unit after the save
            // completes.
            19 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = (subject as EntryViewModel).store
                    val entry = target as KeyValueEntry
                    val entryKey = entry.key
                    val entryValue = entry.value
                    flag = true
                    if (store.save(entryKey, entryValue, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // A resume of this branch is not treated as a normal value. The flag path throws the
            // error built by ResultErrors.nothingReturned.
            20 -> {
                if (flag) {
                    throw ResultErrors.nothingReturned(result)
                }
                ResultChecks.throwOnFailure(result)
                val scope = subject as ChannelScope
                val block = target as Callback2
                flag = true
                // The return value of invokeWith is ignored, and the branch always reports
                // suspension.
                ScopedCalls.invokeWith(scope, block, this)
                return suspended
            }
            // Calls loader.load with the request and 1 and returns its result or the suspend
            // marker directly.
            21 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val loader = subject as PagedLoader
                val request = target as LoadRequest
                flag = true
                return loader.load(request, 1, this)
            }
            // Awaits the request's deferred value and passes the mapped outcome to the callback.
            // Any Exception in the try, including one from the first onResult, leads to a second
            // report as a success that wraps RequestFailure. A Throwable that is not an Exception
            // is not caught.
            22 -> {
                val callback = target as PendingRequestCallback
                val request = subject as PendingRequest
                try {
                    val outcome: Any?
                    if (flag) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val deferred = request.deferred
                        flag = true
                        outcome = Deferreds.await(deferred, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    callback.onResult(request, RequestOutcome.of(RequestOutcomes.map(outcome as RequestOutcome, request.context)))
                } catch (e: Exception) {
                    callback.onResult(request, RequestOutcome.of(Result.success(RequestFailure(e))))
                }
                return Unit
            }
            // Collects the event bus flow with a collector built from the state and the value
            // stored by create. The branch reports suspension whatever collect returns, and a
            // resume returns Unit.
            23 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val state = target as AppState
                val events = state.eventBus.flow
                val collector = EventCollector(state, subject, 7)
                flag = true
                events.collect(collector, this)
                return suspended
            }
            // Sets RemovingStatus, calls repository.remove, then updates the list according to the
            // Result.
            24 -> {
                val itemId = (target as RemoveItemEvent).id
                val model = subject as ItemListViewModel
                val state = model.state
                val outcome: Result<Any?>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result as Result<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    var value: Any?
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, ItemListState.copyWith(value as ItemListState, RemovingStatus, null, 5)))
                    val repository = model.repository
                    flag = true
                    val returned = repository.remove(itemId, this)
                    if (returned === suspended) {
                        return suspended
                    }
                    outcome = returned as Result<Any?>
                }
                // Each attempt starts from the latest state, so items added while the removal was
                // pending are kept. On success, every item whose id matches is removed: ids [a, b,
                // c] with b removed give [a, c]. On failure, the items are kept and
                // RemoveFailedStatus gets the error message.
                while (true) {
                    val value = state.value
                    val current = value as ItemListState
                    val error = outcome.exceptionOrNull()
                    val updated: ItemListState
                    if (error == null) {
                        val remaining = ArrayList<Any?>()
                        for (item in current.items) {
                            if ((item as ListItem).id != itemId) {
                                remaining.add(item)
                            }
                        }
                        updated = ItemListState.copyWith(current, RemovedStatus, remaining, 1)
                    } else {
                        updated = ItemListState.copyWith(current, RemoveFailedStatus(error.message), null, 5)
                    }
                    if (state.compareAndSet(value, updated)) {
                        return Unit
                    }
                }
            }
            // Scrolls by the packed offset, using direction -1 when the delta is reversed and 1
            // otherwise.
            25 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delta = subject as ScrollDelta
                    val direction = if (delta.reversed) -1.0f else 1.0f
                    val scrollHandle = (target as ScrollNode).scrollHandle
                    val offset = Offsets.pack(direction, delta.amount)
                    flag = true
                    if (scrollHandle.scrollByOffset(offset, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same pattern as kind 23, but the events come from the EventSource in subject and go
            // through a CollectorAdapter around target.
            26 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val events = (subject as EventSource).events
                val collector = CollectorAdapter(target, 8)
                flag = true
                events.collect(collector, this)
                return suspended
            }
            // The message is converted before suspending, so only the display form is shown by the
            // host.
            27 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val message = Messages.toDisplay(target as UiMessage)
                    flag = true
                    if (suspend { (subject as MessageHost).show(message) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return Unit
            }
            // Connects using the SessionToken held in target. The branch returns Unit after
            // connect completes.
            28 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val connector = subject as PlayerConnector
                    val token = (target as ValueHolder).value as SessionToken
                    flag = true
                    if (connector.connect(token, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // This is the kind 29 path. Only pair.second is read; it must be a Boolean and is
                // copied into target's enabled field before the worker runs.
                val pair = subject as Pair<*, *>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val enabled = pair.second as Boolean
                    (target as PendingSync).enabled = enabled
                    val worker = (target as PendingSync).worker
                    // subject is cleared before suspending, so the pair is not held while the
                    // worker runs.
                    subject = null
                    flag = true
                    if (worker.run(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
