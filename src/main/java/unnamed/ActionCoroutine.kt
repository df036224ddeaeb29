/*
 * Runs one of many suspendable bodies, chosen by the kind byte and kept in four untyped slots
 * (captured, source, sink, payload) plus the active flag. invoke calls create to copy the slots
 * into a fresh instance, then runs invokeSuspend on that copy, so the receiver is never mutated by
 * a run. On first entry invokeSuspend sets active to true just before its one suspending call, so
 * a resume skips setup and goes straight to the follow-up work. The kinds cover drag handling,
 * animation, snackbars, state sharing, requests, plugin setup, text selection and player and
 * session work.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.SnackbarHostState
import androidx.media3.session.MediaController
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner

/**
 * Body shared by several suspend lambdas; [kind] selects which one runs.
 * [active] marks a started (suspended) body; for kind 13 it carries the enabled flag instead.
 * Kind 12 (the media controller's connection) is moved out into ControllerConnect.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ActionCoroutine : SuspendLambdaBase, Callback2 {
    /**
     * Fixed for the life of the instance; create passes it on unchanged for every kind except
     * those that reach its else branch, which builds kind 19.
     */
    val kind: Byte
    /**
     * Untyped slot whose meaning depends on kind, e.g. the PointerSource for kind 18, the ValueRef
     * for kinds 4 and 9, the MutableStateFlow for kind 10.
     */
    var sink: Any? = null
    /**
     * Untyped slot read by the follow-up work, e.g. the callback state for kind 1, the Consumer
     * for kind 3, the lifecycle observer for the else branch.
     */
    val payload: Any?
    var source: Any? = null
    /**
     * Usually holds the value passed to invoke; kind 4 also overwrites it with the current action
     * before suspending, so a resume can read it back.
     */
    var captured: Any? = null
    var active: Boolean = false

    /**
     * Kind 13 needs typed slots, so create rebuilds it through this constructor rather than the
     * generic ones.
     */
    constructor(
        config: ServerConfig,
        enabled: Boolean,
        host: PluginHost,
        onDone: ComposerRef,
        registry: ModuleRegistry,
        completion: ContinuationRef
    ) : super(2, completion) {
        kind = 13
        captured = config
        // For kind 13 the flag is only read, never set, because that body finishes without
        // suspending.
        active = enabled
        source = host
        sink = onDone
        payload = registry
    }

    /**
     * Note the slot order: the PointerSource goes to sink and the action to source; create for
     * kind 18 reads them back in the same crossed order.
     */
    constructor(pointerSource: PointerSource, onStop: Callback3, action: Action, completion: ContinuationRef) : super(2, completion) {
        kind = 18
        sink = pointerSource
        payload = onStop
        source = action
    }

    /**
     * Leaves captured and source unset; kinds 4 and 9 fill captured after construction, and kind 4
     * fills source itself before suspending.
     */
    constructor(ref: ValueRef, extra: Any?, completion: ContinuationRef, kind: Byte) : super(2, completion) {
        this.kind = kind
        sink = ref
        payload = extra
    }

    /**
     * Maps first, second and third to source, sink and payload, so create can pass (source, sink,
     * payload) and keep every slot where it was.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: ContinuationRef, kind: Byte) : super(2, completion) {
        this.kind = kind
        source = first
        sink = second
        payload = third
    }

    /**
     * Maps the four arguments to captured, source, sink and payload in that order, which lets
     * create copy all four slots one to one.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: ContinuationRef, kind: Byte) : super(2, completion) {
        this.kind = kind
        captured = first
        source = second
        sink = third
        payload = fourth
    }

    /**
     * value is the lambda's receiver and completion the caller's continuation; which slot takes
     * value is decided in create.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = Unit
        return when (kind.toInt()) {
            // These kinds have no normal result here: kinds 7 and 15 always return the suspended
            // marker, and kind 0 either suspends or ends at unreachableCompletion.
            0, 7, 15 -> {
                (create(completion as ContinuationRef, value) as ActionCoroutine).invokeSuspend(unit)
                suspended
            }
            // Unwraps the channel result box here and builds the copy directly, matching what
            // create does for kind 9.
            9 -> {
                val holder = (value as ChannelResultBox).holder
                val coroutine = ActionCoroutine(sink as ValueRef, payload, completion as ContinuationRef, 9)
                coroutine.captured = holder
                coroutine.invokeSuspend(unit)
            }
            // The kind 13 body never suspends, so Unit is returned whatever invokeSuspend
            // returned.
            13 -> {
                (create(completion as ContinuationRef, value) as ActionCoroutine).invokeSuspend(unit)
                unit
            }
            else -> (create(completion as ContinuationRef, value) as ActionCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Builds the copy that invoke runs; kinds that take no receiver ignore value.
     */
    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        return when (kind.toInt()) {
            // The three-slot constructor puts source, sink and payload back in their own slots;
            // the new receiver becomes captured.
            0, 5, 6, 10 -> {
                val coroutine = ActionCoroutine(source, sink, payload, completion, kind)
                coroutine.captured = value
                coroutine
            }
            1, 2, 3, 7, 11, 14, 15, 16, 17 -> ActionCoroutine(captured, source, sink, payload, completion, kind)
            // The receiver becomes the action applied to each drag delta.
            4 -> {
                val coroutine = ActionCoroutine(sink as ValueRef, payload, completion, 4)
                coroutine.captured = value
                coroutine
            }
            8 -> ActionCoroutine(source, sink, payload, completion, 8)
            9 -> {
                val coroutine = ActionCoroutine(sink as ValueRef, payload, completion, 9)
                coroutine.captured = (value as ChannelResultBox).holder
                coroutine
            }
            // Copies the enabled flag out of active so the copy keeps it.
            13 -> ActionCoroutine(
                captured as ServerConfig,
                active,
                source as PluginHost,
                sink as ComposerRef,
                payload as ModuleRegistry,
                completion
            )
            // Passes sink, payload and source to the parameters that store them back into those
            // same slots.
            18 -> {
                val coroutine = ActionCoroutine(sink as PointerSource, payload as Callback3, source as Action, completion)
                coroutine.captured = value
                coroutine
            }
            else -> ActionCoroutine(captured, source, sink, payload, completion, 19)
        }
    }

    /**
     * Each branch uses throwOnFailure, so a failed resume is thrown before any follow-up work.
     * Returning the suspended marker hands control back to the caller, and a later resume
     * re-enters here with active true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // The scoped task is not expected to complete normally, so both a direct return
                // and a resume fall through to the error below.
                if (active) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = captured as InputScope
                    val task = ScopedTask(scope, source, sink, payload, null, 0)
                    active = true
                    if (Scopes.runScoped(task, this) === suspended) {
                        return suspended
                    }
                }
                // null is returned only if this call returns at all.
                ScopeErrors.unreachableCompletion()
                return null
            }
            // Animates source to the target in captured, then reports the value reached.
            1 -> {
                val animatable = source as AnimatableValue
                if (active) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // If the animation already targets this value, it returns at once and the
                    // callback is not invoked.
                    if (Equality.areEqual(captured, animatable.targetState.getValue())) {
                        return Unit
                    }
                    val specState: StateRef = sink as MutableStateRef
                    val spec = specState.getValue() as AnimationSpecValue
                    active = true
                    // The spec is read from its state when the animation starts, so later changes
                    // to that state do not affect this run.
                    if (AnimatableValue.animateTo(animatable, captured, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read from its state only after the animation ends, so the latest
                // callback is used; a null callback is skipped.
                val callbackState: StateRef = payload as MutableStateRef
                val callback = callbackState.getValue() as Action?
                callback?.invoke(animatable.currentValue())
                return Unit
            }
            // Syncs one tracked item, then marks it complete. Its key is removed from pendingIds
            // whether the sync succeeds or throws.
            2 -> {
                if (!active) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (active) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val coordinator = captured as SyncCoordinator
                        val info = (source as TrackedItem).info
                        // Both the sync and markComplete prefer alternateKey and fall back to key,
                        // while pendingIds is always cleared by info.key.
                        val key = info.alternateKey ?: info.key
                        active = true
                        if (coordinator.sync(key, sink as String, payload as String, this) === suspended) {
                            return suspended
                        }
                    }
                    val info = (source as TrackedItem).info
                    (captured as SyncCoordinator).store.markComplete(info.alternateKey ?: info.key)
                } catch (e: Throwable) {
                    // Clears the pending entry before rethrowing, so the same item can be queued
                    // again after a failure.
                    val coordinator = captured as SyncCoordinator
                    val item = source as TrackedItem
                    // pendingIds is locked on every access here, so other code changing it must
                    // take the same lock.
                    synchronized(coordinator.pendingIds) {
                        coordinator.pendingIds.remove(item.info.key)
                    }
                    throw e
                }
                val coordinator = captured as SyncCoordinator
                val item = source as TrackedItem
                synchronized(coordinator.pendingIds) {
                    coordinator.pendingIds.remove(item.info.key)
                }
                return Unit
            }
            // Requests a scroll-capture image for the given Rect and reports the bounds actually
            // captured to the Consumer in payload.
            3 -> {
                val bounds: Any?
                if (active) {
                    ResultChecks.throwOnFailure(result)
                    bounds = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = captured as ScrollCaptureHandler
                    val session = source as ScrollCaptureSession
                    val rect = sink as Rect
                    // The handler takes IntBounds, so the Rect edges are copied field for field;
                    // the returned IntBounds is turned back into a Rect for the Consumer.
                    val requested = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    active = true
                    bounds = handler.requestImage(session, requested, this)
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                (payload as Consumer<Any?>).accept(BoundsConversions.toRect(bounds as IntBounds))
                return Unit
            }
            // Handles drag events one at a time until a stop or cancel event arrives; sink holds
            // the current event.
            4 -> {
                val current = sink as ValueRef
                val action: Action
                if (active) {
                    // Here source is the same ValueRef as sink, stored before suspending; the
                    // event just received becomes the current one.
                    val ref = source as ValueRef
                    action = captured as Action
                    ResultChecks.throwOnFailure(result)
                    ref.element = result as DragEvent?
                } else {
                    ResultChecks.throwOnFailure(result)
                    action = captured as Action
                }
                while (true) {
                    val event = current.element
                    // Stop and cancel end the loop without calling the action; only DragDeltaEvent
                    // values reach it, and any other event is skipped.
                    if (event is DragStopEvent || event is DragCancelEvent) {
                        return Unit
                    }
                    val delta = event as? DragDeltaEvent
                    if (delta != null) {
                        action.invoke(delta)
                    }
                    // The channel is read from payload on every pass, so the loop uses whatever
                    // channel the source holds at that moment.
                    val channel = (payload as DragEventSource).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // The action and the current ref are parked in captured and source because
                        // local variables do not survive the suspension; the resume branch reads
                        // them back.
                        captured = action
                        source = current
                        active = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    // A missing channel stores null as the next event, so the loop goes on without
                    // suspending.
                    current.element = next
                }
            }
            // Runs the inner body held in source with a DragTask as its receiver and finishes once
            // that body does.
            5 -> {
                if (active) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = captured as DragScopeRef
                    val inner = source as ActionCoroutine
                    val handler = sink as DraggableHandler
                    val axis = payload as Orientation
                    // The DragTask is built from the drag scope, handler and axis, and source is
                    // invoked with it directly rather than through a new launch.
                    val task = DragTask(scope, handler, axis, 11)
                    active = true
                    if (inner.invoke(task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Reports the drag's end velocity to the handler's onDragStopped, projected onto the
            // drag axis.
            6 -> {
                if (active) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = captured as LaunchScope
                    val handler = source as DraggableHandler
                    val onStop = handler.onDragStopped
                    val velocity = (sink as DragStopEvent).velocity
                    // The whole velocity is negated when reverseDirection is set, so a reversed
                    // vertical drag ending at 300 in y reports -300.
                    val scaled = VelocityMath.scale(if (handler.reverseDirection) -1.0f else 1.0f, velocity)
                    val axis = payload as Orientation
                    // Only the component along the axis is passed on; the other one is dropped.
                    val speed = if (axis === Orientation.Vertical) VelocityMath.vertical(scaled) else VelocityMath.horizontal(scaled)
                    active = true
                    if (onStop.invoke(scope, speed, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                // The collected stream never completes, so a resume can only carry a failure.
                if (active) {
                    throw ResultSupport.nothingResumed(result)
                }
                ResultChecks.throwOnFailure(result)
                val stream = (captured as EventHub).events
                // Each event in the stream is handled by the SnackbarTask built from the three
                // slots.
                val task = SnackbarTask(source, sink, payload, 3)
                active = true
                // The suspended marker is returned even if collect returned something else, so
                // this body ends only through a failed resume.
                stream.flow.collect(task, this)
                return suspended
            }
            // Handles one channel receive result for a collector that holds back one pending value
            // in the ref.
            9 -> {
                val holder = captured
                val ref: ValueRef
                if (active) {
                    ref = source as ValueRef
                    ResultChecks.throwOnFailure(result)
                    ref.element = FlowSymbols.DONE
                } else {
                    ResultChecks.throwOnFailure(result)
                    ref = sink as ValueRef
                    // A successful result only replaces the pending value; nothing is emitted and
                    // the body returns Unit.
                    val failed = holder is FailedResult
                    if (!failed) {
                        ref.element = holder
                    }
                    val collector = payload as FlowCollectorRef
                    if (failed) {
                        val closed = holder as? ClosedResult
                        val cause: Throwable? = closed?.cause
                        // A closed result with a cause rethrows that cause; with no cause it
                        // counts as normal closure and flushes.
                        if (cause != null) {
                            throw cause
                        }
                        // The pending value left by an earlier receive is emitted once before the
                        // ref is marked DONE.
                        val pending = ref.element
                        if (pending != null) {
                            // FlowSymbols.NULL stands in the ref for an emitted null, since a null
                            // element means nothing is pending.
                            val emitted = if (pending === FlowSymbols.NULL) null else pending
                            captured = null
                            source = ref
                            active = true
                            if (collector.emit(emitted, this) === suspended) {
                                return suspended
                            }
                        }
                        // DONE is set on both paths, directly here or after a suspended emit
                        // resumes, so the caller can tell that the flow has finished.
                        ref.element = FlowSymbols.DONE
                    }
                }
                return Unit
            }
            // Acts on a SharingCommand for a state flow fed from upstream.
            10 -> {
                val state = sink as MutableStateFlow<Any?>
                val command = captured as SharingCommand?
                if (active) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The command must not be null here, or !! throws; the branches follow kotlinx
                    // SharingCommand order: START, STOP, STOP_AND_RESET_REPLAY_CACHE.
                    when (command!!.ordinal) {
                        // START collects the upstream flow into the state flow and finishes only
                        // when that collection does.
                        0 -> {
                            val upstream = source as UpstreamFlow
                            captured = null
                            active = true
                            if (upstream.collect(state, this) === suspended) {
                                return suspended
                            }
                        }
                        // STOP leaves the current value in place.
                        1 -> {}
                        2 -> {
                            val initial = payload
                            // Resetting needs a stored initial value; without one it throws
                            // instead of emitting.
                            if (initial === StateSymbols.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            state.tryEmit(initial)
                        }
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                }
                return Unit
            }
            // Sends a request through the model's repository and writes the outcome into uiState.
            11 -> {
                val model = captured as RequestViewModel
                val state = model.uiState
                val outcome: Result<Any?>
                if (active) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result as Result<Any?>
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = model.repository
                    active = true
                    val response = repository.send(source as String, sink as RequestParams, payload as RequestMode, this)
                    if (response === suspended) {
                        return suspended
                    }
                    outcome = response as Result<Any?>
                }
                // Three outcomes are written: OutcomeSuccess sets StatusIdle with LoadedContent,
                // OutcomeError sets StatusError with its message, and a failed Result sets
                // StatusFailed.
                if (outcome.exceptionOrNull() == null) {
                    val response = outcome.getOrNull() as RequestOutcome
                    // Read, copy, compareAndSet: if another writer changes uiState in between, the
                    // loop retries on the newer value, so no concurrent update is overwritten.
                    while (true) {
                        val previous = state.value
                        val current = previous as RequestUiState
                        val updated: RequestUiState
                        if (response is OutcomeSuccess) {
                            updated = RequestUiState.copy(
                                current, false, false, null, null, null, null, null, null, null, null, false,
                                StatusIdle.INSTANCE, null, false, LoadedContent(response.data), 28671
                            )
                        } else {
                            // Any outcome other than the two handled types reaches the no-branch
                            // error.
                            if (response !is OutcomeError) {
                                WhenErrors.noBranchMatched()
                                return null
                            }
                            updated = RequestUiState.copy(
                                current, false, false, null, null, null, null, null, null, null, null, false,
                                StatusError(response.message), null, false, null, 61439
                            )
                        }
                        if (state.compareAndSet(previous, updated)) {
                            break
                        }
                    }
                } else {
                    while (true) {
                        val previous = state.value
                        if (state.compareAndSet(
                                previous,
                                RequestUiState.copy(
                                    previous as RequestUiState, false, false, null, null, null, null, null, null, null, null,
                                    false, StatusFailed(), null, false, null, 61439
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Applies server config to the plugin host in one pass and never suspends.
            13 -> {
                ResultChecks.throwOnFailure(result)
                val config = captured as ServerConfig
                val enabled = active
                val host = source as PluginHost
                val onDone = sink as ComposerRef
                val registry = payload as ModuleRegistry
                var setup: PluginSetup? = null
                // A disabled config or ConfigNone produces no setup, so the host, registry and
                // onDone are all left alone.
                if (enabled && config != ConfigNone.INSTANCE) {
                    // The default config yields an empty plugin list with reload on, so it only
                    // triggers a reload and onDone.
                    if (config == ConfigDefault.INSTANCE) {
                        setup = PluginSetup(EmptyCollections.LIST, true)
                    } else {
                        if (config !is ConfigCustom) {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                        // The spec has the form "name" or "name|key".
                        val parts = TextSplitter.split(config.spec, arrayOf("|"), 6)
                        // Any part count other than two keeps only the first part as the name,
                        // with no key.
                        val pair = if (parts.size == 2) {
                            StringPair(parts[0] as String, parts[1] as String)
                        } else {
                            StringPair(parts[0] as String, null)
                        }
                        val name = pair.first
                        val key = pair.second
                        // A key of 32 or more characters adds NamedPlugin and KeyedPlugin; for
                        // spec "demo|short" the key has 5 characters, giving CorePlugin and
                        // SimplePlugin("demo").
                        val plugins = if (key != null && key.length >= 32) {
                            ListFactory.of(arrayOf<Plugin>(CorePlugin(false), NamedPlugin(name), KeyedPlugin(name, key)))
                        } else {
                            ListFactory.of(arrayOf<Plugin>(CorePlugin(false), SimplePlugin(name)))
                        }
                        setup = PluginSetup(plugins, config.reload)
                    }
                }
                if (setup != null) {
                    val plugins = setup.plugins
                    // An empty list keeps the host's current plugins instead of clearing them; a
                    // non-empty one replaces them in full.
                    if (!plugins.isEmpty()) {
                        val target = host.plugins
                        target.clear()
                        target.addAll(plugins)
                    }
                    if (setup.reload) {
                        registry.dispatch(ReloadRequest.INSTANCE)
                    }
                    // onDone runs after the plugins and reload request are in place, but only when
                    // a setup was built.
                    onDone.execute()
                }
                return Unit
            }
            // Shows a snackbar and, if its action is taken, opens this app's system details
            // settings screen.
            14 -> {
                val appContext = payload as Context
                val outcome: Any?
                if (active) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = captured as SnackbarHostState
                    val message = source as String
                    val actionLabel = sink as String
                    active = true
                    outcome = SnackbarController.showSnackbar(controller, message, actionLabel, this, 12)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A dismissal or any other result ends the body without opening settings.
                if (outcome as SnackbarOutcome == SnackbarOutcome.ActionPerformed) {
                    appContext.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", appContext.packageName, null)
                        )
                    )
                }
                return Unit
            }
            // Builds a player from the connector's factory and hands it, with the request, item
            // and listener, to a PlayerTask.
            15 -> {
                val connector = captured as PlayerConnector
                // The player task never completes, so a resume can only carry a failure.
                if (active) {
                    throw ResultSupport.nothingResumed(result)
                }
                ResultChecks.throwOnFailure(result)
                val created = (connector.provider.get() as PlayerFactory).create().get()
                val request = source as PlaybackRequest
                val item = sink as MediaItemRef
                val listener = payload as PlaybackListener
                val player = created as PlayerRef
                val task = PlayerTask(connector, player, request, item, listener, 10)
                active = true
                // The suspended marker is returned whatever this call returns, so this body ends
                // only through a failed resume.
                SharedOps.runWithPlayer(player, task, this)
                return suspended
            }
            // Hides the sheet and clears the pending value when a value is pending but no page is
            // loaded in captured.
            16 -> {
                val sheet = source as SheetStateRef
                val pendingState = sink as MutableStateRef
                if (active) {
                    ResultChecks.throwOnFailure(result)
                    pendingState.setValue(null)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // If either check fails, nothing changes: the flag in payload, the sheet and
                    // the pending value are all left as they are.
                    if ((pendingState.getValue() as String?) != null && (captured as LoadedPage?) == null) {
                        (payload as MutableStateRef).setValue(false)
                        // An already hidden sheet is skipped, and the pending value is cleared at
                        // once without suspending.
                        if (sheet.isVisible()) {
                            active = true
                            if (sheet.hide(this) === suspended) {
                                return suspended
                            }
                        }
                        // The pending value is cleared on both paths, here or after hide resumes.
                        pendingState.setValue(null)
                    }
                }
                return Unit
            }
            // Asks the smart selector for a better text range and, if one comes back, applies it
            // as the only subselection.
            17 -> {
                val unit = Unit
                val rangeRef = sink as ValueRef
                val textRef = source as ValueRef
                val idRef = payload as Ref.LongRef
                val controller = captured as SelectionController
                val registrar = controller.registrar
                val range: TextRangeValue?
                if (active) {
                    ResultChecks.throwOnFailure(result)
                    range = result as TextRangeValue?
                } else {
                    ResultChecks.throwOnFailure(result)
                    val selector = controller.smartSelector
                    // With no selector the range stays null and nothing below runs.
                    if (selector == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val packed = (rangeRef.element as TextRangeValue).packed
                        active = true
                        // Empty text or a collapsed range is not sent to the selector.
                        val improved: Any? = if (text.length == 0 || TextRangeValue.isCollapsed(packed)) {
                            null
                        } else {
                            val request = SelectionRequest(packed, null, selector, text)
                            ContextSwitch.runIn(selector.dispatchContext, SelectionTask(selector, request, null, 8), this)
                        }
                        // When the selector runs, it does so in its own dispatch context, and the
                        // body resumes here with its result.
                        if (improved === suspended) {
                            return suspended
                        }
                        range = improved as TextRangeValue?
                    }
                }
                if (range != null) {
                    val packed = range.packed
                    // A range equal to the current one needs no update.
                    if (!TextRangeValue.packedEquals(packed, rangeRef.element)) {
                        // The item must still hold the very same text instance; text that was
                        // replaced while the selector ran is left unchanged. A missing layout
                        // skips the update as well.
                        val item = registrar.selectables.get(idRef.element) as SelectableItem?
                        if (item != null && item.text() === textRef.element) {
                            val layout = item.layoutProvider.invoke() as TextLayout?
                            if (layout != null) {
                                // The packed range holds the start offset in the high and the end offset in the low 32 bits.
                                val start = (packed shr 32).toInt()
                                // For example, start 3 and end 8 are packed as 3 shl 32 or 8,
                                // which this splits back into 3 and 8.
                                val end = (packed and 0xffffffffL).toInt()
                                val id = idRef.element
                                val selection = SelectionRange(
                                    SelectionAnchor(SharedOps.anchorDirection(layout, start), start, id),
                                    SelectionAnchor(SharedOps.anchorDirection(layout, end), end, id),
                                    false
                                )
                                // A new map with a single entry replaces all earlier subselections
                                // instead of adding to them.
                                val map = LongObjectMapRef()
                                map.set(id, selection)
                                registrar.subselections.setValue(map)
                                // Listeners are told first, then pendingSelection is cleared.
                                controller.onSelectionChange.invoke(selection)
                                controller.pendingSelection = null
                            }
                        }
                    }
                }
                return unit
            }
            // Handles each pointer event from the source with a PointerTask until the source's
            // loop ends.
            18 -> {
                val pointerSource = sink as PointerSource
                if (active) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = captured as LaunchScope
                    val wrapper = SourceWrapper(pointerSource)
                    // The stop callback and action come from payload and source, in the crossed
                    // order set by the kind 18 constructor.
                    val task = PointerTask(scope, wrapper, payload as Callback3, source as Action, null)
                    active = true
                    if (PointerOps.awaitEach(pointerSource, task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Runs a session block on the controller and removes the lifecycle observer once
                // it finishes or fails.
                val observer = payload as ObserverRef
                val owner = sink as LifecycleOwner
                val unit = Unit
                val controller = source as SessionController
                if (active) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A handle in the captured ref records the controller scope's job before the
                    // block starts.
                    val handle = (captured as ValueRef).element as SessionHandle?
                    if (handle != null) {
                        // The job is set before the block runs, so holders of the handle can reach
                        // it while the block is running.
                        handle.job = Scopes.handleOf(controller.scope)
                    }
                    try {
                        active = true
                        val block = SessionBlock(controller, null)
                        // Passes this body's job into the task, so the block inside the
                        // controller's dispatch context is tied to it.
                        val job = JobLookup.jobOf(context)
                        if (ContextSwitch.runIn(controller.dispatchContext, ScopedTask(controller, block, job, null, 6), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // Runs after a normal finish, whether the block finished directly or after a
                // resume; the catch blocks remove the observer on failure, so every exit except
                // suspension removes it.
                owner.lifecycle.removeObserver(observer)
                return unit
            }
        }
    }
}
