/*
 * Routes one incoming value to one of about thirty handlers, chosen by the caseIndex fixed when
 * the object is built. Each branch casts the receiver held by the superclass to a specific screen
 * model, repository or handler. It then either forwards the argument to a method on that object,
 * rewrites the object's MutableStateFlow through compareAndSet retry loops, or launches coroutines
 * in the object's scope. Most branches return Unit. The extractor branch returns the extracted
 * value, and the continuation branches return a suspend result. The receiver type and caseIndex
 * must be paired correctly at construction, because a mismatch only shows up as a
 * ClassCastException when b runs.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.collections.SetsKt;
import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Each instance acts as exactly one handler: the six leading constructor arguments go to the
 * superclass unchanged and only caseIndex is kept here. Two instances built with different
 * caseIndex values therefore behave as unrelated functions over different receiver types.
 */
public final class UiEventHandler extends og2 implements pf2 {
    /**
     * Selects the branch taken by b. Values 0 through 28 each have their own case, and every other
     * byte value, including negative ones, falls into the default SyncEvent branch.
     */
    public final byte caseIndex;

    public UiEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }


    /**
     * Runs the branch for caseIndex against the argument o. The argument's expected type differs
     * per case (Boolean, an event or action, a String, a Throwable or a Continuation), and a wrong
     * type fails at the cast on the first line of the branch.
     */
    @Override
    public final Object b(Object o) {
        byte caseIndex = this.caseIndex;
        // Only the continuation-based branches compare against this marker, to tell a suspended
        // call from a finished one.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Used only by the MoveSelection branch as the forward step.
        int one = 1;
        // Stays null on the paths that end in KindDispatcher.throwUnsupportedOperation, so null is
        // returned there if that call returns normally; it is set to Unit only after a
        // multi-branch case finishes.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        // Read once per call and cast inside each case to the type that case needs.
        Object viewModel = l;
        switch (caseIndex) {
            case 0:
                {
                    // Unboxing makes a null argument fail with NullPointerException before any
                    // state is touched.
                    boolean booleanValue = ((Boolean) o).booleanValue();
                    SessionHost host = (SessionHost) viewModel;
                    HandleMap jobs = host.jobs;
                    if (booleanValue) {
                        // A true value only notifies the host; the job map and pending handle are
                        // left untouched.
                        host.onConnected();
                    } else {
                        // Coroutines for open handles are launched only while a session exists,
                        // but the map is cleared and pending reset on every false value, with or
                        // without a session.
                        if (host.session != null) {
                            // The job map keeps its entries in a flat array and a parallel array
                            // of 64-bit control words, each word holding eight one-byte control
                            // entries for eight consecutive slots.
                            Object[] keys = jobs.values;
                            long[] control = jobs.control;
                            int last = control.length - 2;
                            // With fewer than two control words, last is negative and the scan is
                            // skipped entirely.
                            if (last >= 0) {
                                int slot = 0;
                                while (true) {
                                    long group = control[slot];
                                    // The left side has bit 7 of a byte set only where that byte
                                    // has its top bit set and its lowest bit clear. The constant
                                    // on the right is the signed value of 0x8080808080808080L, so
                                    // a word whose eight bytes all match that pattern is skipped
                                    // without inspecting each slot.
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        // The shifted term is 1 only when slot equals last,
                                        // because ~(slot - last) is negative then. For example,
                                        // with last = 2, slots 0 and 1 give count 8 and slot 2
                                        // gives 7, so the final word's eighth byte is never
                                        // treated as a slot.
                                        int count = 8 - ((slot - last ^ -1) >>> 31);
                                        for (int bit = 0; bit < count; bit++) {
                                            // A control byte below 128 marks an occupied slot;
                                            // shifting the word right by 8 after each byte brings
                                            // the next slot's byte into the low position.
                                            if ((group & 0xffL) < 128L) {
                                                // Slot position is word index times eight plus byte
                                                // offset, e.g. word 2, byte 3 reads values[19].
                                                ConnectionHandle handle = (ConnectionHandle) keys[(slot << 3) + bit];
                                                // Each occupied handle gets its own
                                                // ConnectionCoroutine in mode 0, launched in the
                                                // host's scope, so they run independently of this
                                                // loop.
                                                CoroutineLauncher.launch(host.scope(), null, new ConnectionCoroutine(host, handle, null, (byte) 0), 3);
                                            }
                                            group >>= 8;
                                        }
                                        // A count below 8 only happens on the last word, so this
                                        // ends the scan there.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (slot == last) {
                                        break;
                                    }
                                    slot++;
                                }
                            }
                            // The pending handle is not stored in the map and needs its own
                            // launch, using mode 1 instead of 0.
                            ConnectionHandle handle = host.pending;
                            if (handle != null) {
                                CoroutineLauncher.launch(host.scope(), null, new ConnectionCoroutine(host, handle, null, (byte) 1), 3);
                            }
                        }
                        // Clearing comes after every launch, since each coroutine is handed its
                        // handle before the map drops it.
                        jobs.clear();
                        host.pending = null;
                        host.onDisconnected();
                    }
                    return unit;
                }
            case 1:
                {
                    MessageEnvelope message = (MessageEnvelope) o;
                    // getClass() here serves only to dereference the argument, so a null event
                    // fails with NullPointerException in this method rather than inside the
                    // delegate.
                    message.getClass();
                    ((MessageHandler) viewModel).deliver(message);
                    return unit;
                }
            case 2:
                {
                    SessionEvent event = (SessionEvent) o;
                    event.getClass();
                    StoreHost host = (StoreHost) viewModel;
                    // Every SessionEvent branch below except Connected writes to this one flow.
                    MutableStateFlow stateFlow = host.stateFlow;
                    if (event instanceof Connected) {
                        // Connected does not touch state directly; the launched SessionCoroutine
                        // does its work asynchronously.
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(host), null, new SessionCoroutine(host, null, (byte) 1), 3);
                    } else if (event instanceof UsernameChanged) {
                        Object value;
                        // The field-change branches share one pattern: read the current state,
                        // build a copy with one argument filled, and retry compareAndSet until no
                        // other writer has replaced the value in between. The other copy arguments
                        // are passed as null or false.
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, ((UsernameChanged) event).username, null, null, null, null, null, null, null, false, 8189))) {}
                    } else if (event instanceof HostChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, ((HostChanged) event).host, null, null, null, null, null, null, false, 8187))) {}
                    } else if (event instanceof PortChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, ((PortChanged) event).port, null, null, null, null, null, false, 8183))) {}
                    } else if (event instanceof TokenChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, ((TokenChanged) event).token, null, null, false, 7935))) {}
                    } else if (event instanceof SecureChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, ((SecureChanged) event).secure, null, null, null, false, 8127))) {}
                    } else if (event instanceof ServerChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, null, null, ((ServerChanged) event).server, false, 6143))) {}
                    } else if (event instanceof ProfileChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, null, null, null, ((ProfileChanged) event).profile, 4095))) {}
                    } else if (event instanceof ModeChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, null, ((ModeChanged) event).mode, null, false, 7167))) {}
                    } else if (event instanceof ListAdded) {
                        Object previous;
                        SessionState state;
                        List list;
                        // The appended items are derived from the state read in the same
                        // iteration, so a retry after a concurrent change recomputes them against
                        // the newer list.
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (SessionState) value;
                            list = state.list;
                        } while (!stateFlow.compareAndSet(previous, SessionState.copy(state, null, null, null, CollectionsKt.plus((Collection) list, (Iterable) Lists.toList(Lists.distinct(Lists.minus(((ListAdded) event).items, list)))), null, null, null, null, false, 8175)));
                    } else {
                        // Any SessionEvent subtype not matched above ends here and returns null
                        // instead of Unit if the call returns.
                        if (!(event instanceof ListRemoved)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        Object previous;
                        SessionState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (SessionState) value;
                        } while (!stateFlow.compareAndSet(previous, SessionState.copy(state, null, null, null, CollectionsKt.minus((Iterable) state.list, ((ListRemoved) event).item), null, null, null, null, false, 8175)));
                    }
                    result = unit;
                    return result;
                }
            case 3:
                {
                    SyncAction syncEvent = (SyncAction) o;
                    // Same null dereference check before handing the action to the sync handler.
                    syncEvent.getClass();
                    ((SyncHandler) viewModel).handle(syncEvent);
                    return unit;
                }
            case 4:
                {
                    SettingsAction action = (SettingsAction) o;
                    action.getClass();
                    ((HomeViewModel) viewModel).handleAction(action);
                    return unit;
                }
            case 5:
                {
                    RedirectAction redirect = (RedirectAction) o;
                    redirect.getClass();
                    ((AuthSettingsViewModel) viewModel).onRedirect(redirect);
                    return unit;
                }
            case 6:
                {
                    BackupAction backup = (BackupAction) o;
                    backup.getClass();
                    ((FeedViewModel) viewModel).onAction(backup);
                    return unit;
                }
            case 7:
                {
                    ConnectionAction action = (ConnectionAction) o;
                    action.getClass();
                    ConnectionScreenModel model = (ConnectionScreenModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    // The transform is applied inside the retry loop, so it may run more than once
                    // for one action when writes collide.
                    if (action instanceof TransformAction) {
                        Object previous;
                        ConnectionState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (ConnectionState) value;
                        } while (!stateFlow.compareAndSet(previous, (ConnectionState) ((TransformAction) action).transform.b(state)));
                    } else {
                        // ConnectAction is compared by equals against its singleton; anything else
                        // is unsupported.
                        if (!action.equals(ConnectAction.INSTANCE)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        // Both values are read from separate getValue calls, so a write between
                        // the two reads can make them come from different states.
                        if (!Objects2.equal(((ConnectionState) stateFlow.getValue()).username, ((ConnectionState) stateFlow.getValue()).password)) {
                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new StateActionCoroutine(model, null, (byte) 1), 3);
                            Object value;
                            // The error state is written after the coroutine launch, with an
                            // ErrorMessage built from null.
                            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ConnectionState.copy((ConnectionState) value, new ErrorMessage(null), null, null, null, 14))) {}
                        } else {
                            // When the two fields are equal, two coroutines start in this order
                            // and nothing is written to the flow here.
                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SubmitCoroutine(model, null, (byte) 4), 3);
                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MultiStepCoroutine(model, null, (byte) 1), 3);
                        }
                    }
                    result = unit;
                    return result;
                }
            case 8:
                {
                    BookSearchEvent event = (BookSearchEvent) o;
                    event.getClass();
                    ((BookSearchHandler) viewModel).handle(event);
                    return unit;
                }
            case 9:
                {
                    BookSearchEvent event = (BookSearchEvent) o;
                    event.getClass();
                    ((BookSearchHandler) viewModel).handle(event);
                    return unit;
                }
            case 10:
                {
                    // Unlike the other cases, the result here is the extracted value itself rather
                    // than Unit.
                    RequiredField required = (RequiredField) viewModel;
                    Object extracted = required.extractor.extract(o);
                    if (extracted != null) {
                        result = extracted;
                    } else {
                        // A null extraction produces the message "Field <fieldName> is not set";
                        // the method returns null if fail returns.
                        IllegalState.fail(StringBuilders.appendAndBuild(new StringBuilder("Field "), required.fieldName, " is not set"));
                    }
                    return result;
                }
            case 11:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    // The item's own libraryId is passed alongside it, so the same item always
                    // goes to the library it names.
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 12:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 13:
                {
                    MatchEvent matchEvent = (MatchEvent) o;
                    matchEvent.getClass();
                    MatchScreenModel model = (MatchScreenModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    // Every MatchEvent branch works on this model's single state flow.
                    if (matchEvent instanceof UpdateHeader) {
                        Object previous;
                        MatchScreenState state;
                        MatchOptions options;
                        MatchDetails details;
                        // The transform runs on the current details, and the options text follows
                        // the new details' extra field only when it still equals the old one. For
                        // example, text "abc" with old extra "abc" and new extra "xyz" becomes
                        // "xyz", while text "user" stays "user".
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (MatchScreenState) value;
                            pf2 transform = ((UpdateHeader) matchEvent).transform;
                            MatchDetails current = state.details;
                            options = state.options;
                            details = (MatchDetails) transform.b(current);
                        } while (!stateFlow.compareAndSet(previous, MatchScreenState.copy(state, null, details, null, MatchOptions.copy(options, Objects2.equal(options.text, state.details.extra) ? details.extra : options.text, 30), false, 351)));
                    } else if (matchEvent instanceof SetIndex) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MatchScreenState.copy((MatchScreenState) value, ((SetIndex) matchEvent).index, null, null, null, false, 495))) {}
                    } else if (matchEvent instanceof UpdateBody) {
                        Object previous;
                        MatchScreenState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            // Only the options are replaced, by the transform's result on the
                            // current options.
                            state = (MatchScreenState) value;
                        } while (!stateFlow.compareAndSet(previous, MatchScreenState.copy(state, null, null, null, (MatchOptions) ((UpdateBody) matchEvent).transform.b(state.options), false, 383)));
                    } else {
                        boolean equals = matchEvent.equals(ClearSelection.INSTANCE);
                        // Blocks the three actions below unless the state's index equals this
                        // value.
                        EmptyString emptySet = EmptyString.value;
                        if (equals) {
                            MatchScreenState value = (MatchScreenState) stateFlow.getValue();
                            // Clearing needs an index equal to EmptyString.value, a state that is
                            // not loading, and options text that is not blank after trimming;
                            // otherwise nothing changes.
                            if (Objects2.equal(value.index, emptySet)) {
                                if (!value.loading) {
                                    String trimmed = Strings.trimmed(value.options.text).toString();
                                    if (!Strings.isNullOrBlank(trimmed)) {
                                        Object previous;
                                        MatchScreenState state;
                                        do {
                                            Object value1;
                                            previous = value1 = stateFlow.getValue();
                                            state = (MatchScreenState) value1;
                                            // Repeated on each retry, so a state whose options
                                            // became null fails here instead of in the copy.
                                            state.options.getClass();
                                        } while (!stateFlow.compareAndSet(previous, MatchScreenState.copy(state, null, null, null, new MatchOptions(trimmed, EmptyList.INSTANCE, true, false, null), false, 383)));
                                        // Navigation starts only after the new options are stored,
                                        // so the coroutine sees the cleared state.
                                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MatchNavigationCoroutine(model, null, (byte) 1), 3);
                                    }
                                }
                            }
                        } else if (matchEvent instanceof SelectMatch) {
                            int index = ((SelectMatch) matchEvent).index;
                            MatchScreenState value = (MatchScreenState) stateFlow.getValue();
                            if (Objects2.equal(value.index, emptySet)) {
                                if (!value.loading) {
                                    MatchOptions options = value.options;
                                    if (!options.selected) {
                                        // getOrNull returns null for an out-of-range index, e.g.
                                        // index 5 with three candidates, so such a selection is
                                        // ignored.
                                        if (Lists.getOrNull(index, options.candidates) != null) {
                                            Object value1;
                                            // The flag in copy's boolean argument is set before
                                            // the coroutine starts, and the coroutine receives the
                                            // index from the event, not from state.
                                            while (!stateFlow.compareAndSet(value1 = stateFlow.getValue(), MatchScreenState.copy((MatchScreenState) value1, null, null, null, null, true, 255))) {}
                                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SelectMatchCoroutine(model, index, null, (byte) 0), 3);
                                        }
                                    }
                                }
                            }
                        } else {
                            // DismissMatch uses the same index and loading guards as selection,
                            // without the candidate check.
                            if (!matchEvent.equals(DismissMatch.INSTANCE)) {
                                KindDispatcher.throwUnsupportedOperation();
                                return result;
                            }
                            MatchScreenState value = (MatchScreenState) stateFlow.getValue();
                            if (Objects2.equal(value.index, emptySet)) {
                                if (!value.loading) {
                                    Object value1;
                                    while (!stateFlow.compareAndSet(value1 = stateFlow.getValue(), MatchScreenState.copy((MatchScreenState) value1, null, null, null, null, true, 255))) {}
                                    // Mode 2 of the navigation coroutine, where clearing uses mode
                                    // 1.
                                    CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MatchNavigationCoroutine(model, null, (byte) 2), 3);
                                }
                            }
                        }
                    }
                    result = unit;
                    return result;
                }
            case 14:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 15:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 16:
                // A new EditItemEventHandler wraps the view model on every call, and its result is
                // returned unchanged.
                return new EditItemEventHandler((EditItemViewModel) viewModel).b(o);
            case 17:
                {
                    DeviceEvent deviceEvent = (DeviceEvent) o;
                    deviceEvent.getClass();
                    DeviceViewModel model = (DeviceViewModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    if (deviceEvent instanceof TransformEvent) {
                        Object previous;
                        DeviceState state;
                        // Only the token is passed through the transform; the rest of the state is
                        // copied.
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (DeviceState) value;
                        } while (!stateFlow.compareAndSet(previous, DeviceState.copy(state, null, (Token) ((TransformEvent) deviceEvent).transform.b(state.token), null, 29)));
                    } else if (deviceEvent instanceof StateTransform) {
                        Object previous;
                        DeviceState state;
                        // Here the transform receives and returns the whole state.
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (DeviceState) value;
                        } while (!stateFlow.compareAndSet(previous, (DeviceState) ((StateTransform) deviceEvent).transform.b(state)));
                    } else {
                        if (!deviceEvent.equals(NoOp.INSTANCE)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        // NoOp is the only DeviceEvent that launches a coroutine, and it writes
                        // nothing to the flow here.
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SyncStateCoroutine(model, null), 3);
                    }
                    result = unit;
                    return result;
                }
            case 18:
                {
                    PodcastEditAction action = (PodcastEditAction) o;
                    action.getClass();
                    ((PodcastEditViewModel) viewModel).onAction(action);
                    return unit;
                }
            case 19:
                {
                    PodcastEditAction action = (PodcastEditAction) o;
                    action.getClass();
                    ((PodcastEditViewModel) viewModel).onAction(action);
                    return unit;
                }
            case 20:
                {
                    // No null check here, so a null Throwable reaches report as is.
                    Throwable error = (Throwable) o;
                    ((FlowErrorHandler) viewModel).report(error);
                    return unit;
                }
            case 21:
                {
                    LibraryAction action = (LibraryAction) o;
                    action.getClass();
                    ((LibraryEditViewModel) viewModel).handleAction(action);
                    return unit;
                }
            case 22:
                {
                    String folder = (String) o;
                    folder.getClass();
                    LibraryItemsFetcher fetcher = (LibraryItemsFetcher) viewModel;
                    fetcher.getClass();
                    // The folder string is emitted into the fetcher's scope flow rather than
                    // processed here.
                    fetcher.scope.emit(folder);
                    return unit;
                }
            case 23:
                {
                    LibraryEvent event = (LibraryEvent) o;
                    event.getClass();
                    ((LibraryViewModel) viewModel).onEvent(event);
                    return unit;
                }
            case 24:
                {
                    Continuation continuation = (Continuation) o;
                    Object result2 = ((LibraryItemsFetcher) viewModel).syncItems(continuation);
                    // A finished result is boxed with Result.box_impl, while the suspension marker
                    // is returned unboxed so the caller suspends instead.
                    return result2 != suspended ? Result.box_impl(result2) : result2;
                }
            case 25:
                {
                    Continuation continuation = (Continuation) o;
                    // Unlike cases 24 and 28, the repository's return value is passed through with
                    // no boxing.
                    return ((LibraryRepository) viewModel).loadLibraryIds(continuation);
                }
            case 26:
                {
                    MetaEvent metaEvent = (MetaEvent) o;
                    metaEvent.getClass();
                    LibraryFilterModel model = (LibraryFilterModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    if (metaEvent.equals(NoneEvent.INSTANCE)) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MultiStepCoroutine(model, null, (byte) 2), 3);
                    } else if (metaEvent instanceof MoveSelection) {
                        // Selection moves from the step of the store's current range, e.g. step 4
                        // becomes 5 forward or 3 backward; no bounds are applied here.
                        model.select(((LibraryState) model.store.state.getValue()).range.step + (((MoveSelection) metaEvent).forward ? one : -1));
                    } else if (metaEvent instanceof SelectIndex) {
                        model.select(((SelectIndex) metaEvent).index);
                    } else if (metaEvent instanceof RequestScan) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new CoroutineTask2(model, metaEvent, null, (byte) 5), 3);
                    } else if (metaEvent instanceof SetRange) {
                        Object previous;
                        LibraryState state;
                        int start;
                        int end;
                        int count;
                        int step;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (LibraryState) value;
                            // The range comes from a second getValue read rather than from state,
                            // so the old range's start, count and step are combined with the event
                            // index in the RangeState constructor.
                            RangeState current = ((LibraryState) stateFlow.getValue()).range;
                            start = ((SetRange) metaEvent).index;
                            end = current.start;
                            count = current.count;
                            step = current.step;
                        } while (!stateFlow.compareAndSet(previous, LibraryState.copy(state, null, null, new RangeState(end, count, step, start), null, null, 55)));
                    } else if (metaEvent instanceof SetFilters) {
                        Object value;
                        // Filters are replaced first, and select(0) runs only after the write
                        // succeeds.
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), LibraryState.copy((LibraryState) value, null, null, null, FilterState.copy(((LibraryState) stateFlow.getValue()).filters, ((SetFilters) metaEvent).filters, 0, 6), null, 47))) {}
                        model.select(0);
                    } else if (metaEvent instanceof Refresh) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SelectionCoroutine(model, metaEvent, null, (byte) 3), 3);
                    } else if (metaEvent instanceof ToggleSet) {
                        Object previous;
                        LibraryState state;
                        SelectionState selection;
                        String name;
                        boolean contains;
                        Set set;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (LibraryState) value;
                            selection = state.selection;
                            Set names = selection.names;
                            name = ((ToggleSet) metaEvent).name;
                            // Presence is tested against the set read in this iteration. A present
                            // name goes through SetUtils.minusOne and an absent one through
                            // SetUtils.plusOne.
                            contains = names.contains(name);
                            set = selection.names;
                        } while (!stateFlow.compareAndSet(previous, LibraryState.copy(state, null, null, null, null, SelectionState.copy(selection, contains ? SetUtils.minusOne(set, name) : SetUtils.plusOne(set, name)), 31)));
                    } else {
                        if (!(metaEvent instanceof SetSelection)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        Object previous;
                        LibraryState state;
                        SelectionState selection;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (LibraryState) value;
                            SetSelection setSelection = (SetSelection) metaEvent;
                            // With all set, the selection holds the event's names converted to a
                            // set and a true flag; otherwise it is reset to an empty set with a
                            // false flag.
                            if (setSelection.all) {
                                SelectionState current = state.selection;
                                Set set = SetUtils.toSet(setSelection.names);
                                current.getClass();
                                selection = new SelectionState(set, true);
                            } else {
                                state.selection.getClass();
                                selection = new SelectionState(SetsKt.emptySet(), false);
                            }
                        } while (!stateFlow.compareAndSet(previous, LibraryState.copy(state, null, null, null, null, selection, 31)));
                    }
                    result = unit;
                    return result;
                }
            case 27:
                {
                    ServerEvent serverEvent = (ServerEvent) o;
                    serverEvent.getClass();
                    ((ConnectionViewModel) viewModel).onServerEvent(serverEvent);
                    return unit;
                }
            case 28:
                {
                    Continuation continuation = (Continuation) o;
                    Object result2 = ((LoadableSource) viewModel).load(continuation);
                    return result2 != suspended ? Result.box_impl(result2) : result2;
                }
            default:
                {
                    // Every caseIndex without its own case, including 29, expects a SyncEvent
                    // here.
                    SyncEvent syncEvent = (SyncEvent) o;
                    syncEvent.getClass();
                    SyncController controller = (SyncController) viewModel;
                    controller.getClass();
                    if (syncEvent instanceof SyncStarted) {
                        // SyncStarted only launches a task in the controller's scope; it writes
                        // nothing to the flow directly.
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(controller), null, new CoroutineTask2(controller, syncEvent, null, (byte) 9), 3);
                    } else {
                        if (!(syncEvent instanceof UpdateEvent)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        MutableStateFlow stateFlow = controller.stateFlow;
                        Object previous;
                        SyncSnapshot snapshot;
                        // The transform may run several times if another writer changes the
                        // snapshot between read and compareAndSet.
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            snapshot = (SyncSnapshot) value;
                        } while (!stateFlow.compareAndSet(previous, (SyncSnapshot) ((UpdateEvent) syncEvent).transform.b(snapshot)));
                    }
                    result = unit;
                    return result;
                }
        }
    }
}
