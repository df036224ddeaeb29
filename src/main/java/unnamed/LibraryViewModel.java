/*
 * Keeps the library screen state in a MutableStateFlow of LibraryUiState and turns user events and
 * socket updates into new copies of it. uiState combines a cold LibraryFlowBlock flow with that
 * state and shares it in the view model scope while it has subscribers. Each state change reads
 * the current value and retries compareAndSet until no concurrent write has come in between, so
 * updates from coroutines and from the UI thread do not overwrite each other. Remote work such as
 * scanning, matching, removing, saving an order or reloading runs in coroutines that onEvent
 * launches after it publishes the matching state change. The revision counter tags local order
 * changes and is handed to those coroutines.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class LibraryViewModel extends BaseViewModel {
    /** Incremented for each reload request. */
    public long eventSeq;

    /** Incremented whenever the library order is changed locally. */
    public long revision;

    public long refreshSeq;

    public final CatalogRepository handle;

    public List items = EmptyList.INSTANCE;

    public SocketState connectionState = new SocketState();

    public final MutableStateFlow<LibraryUiState> stateFlow;
    public final StateFlow uiState;

    public LibraryViewModel(CatalogRepository handle) {
        this.handle = handle;

        // stateFlow starts from the same default LibraryUiState that uiState uses as its initial
        // value, so the first value seen through either flow is the same.
        stateFlow = SealedMarkers.createState(new LibraryUiState(null, null, 524287));
        LibraryFlowBlock coldFlow = new LibraryFlowBlock(this, null, (byte) 1);
        // WhileSubscribed(5000, Long.MAX_VALUE) stops the upstream 5 seconds after the last
        // collector leaves and never expires the cached value.
        uiState = RequestSender.stateIn(new CombinedFlow(coldFlow, stateFlow, (byte) 19),
                ComposeHelpers.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                new LibraryUiState(null, null, 524287));
        // Three collectors, told apart by the byte argument 0, 1 and 2, start with the view model
        // and run for as long as its scope lives.
        Launcher.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryCollector(this, null, (byte) 0), 3);
        Launcher.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryCollector(this, null, (byte) 1), 3);
        Launcher.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryCollector(this, null, (byte) 2), 3);
    }

    /**
     * Builds a map from library id to LibraryActivity out of the socket's task list, then
     * publishes it together with the connection state and the tasks.
     */
    public final void updateRuleStates(SocketState socketState, List libraries) {
        // Sizes the map for the library count, or 10 when the size is unknown, with a floor of 16.
        // LinkedHashMap keeps the libraries in their list order.
        int capacity = ListUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(libraries, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map states = new LinkedHashMap<>(initialCapacity);

        for (Library library : (List<Library>) libraries) {
            Iterable tasks = socketState.tasks;
            ArrayList matching = new ArrayList<>();

            // Tasks are matched to a library by libraryId; tasks carrying any other id are ignored
            // for this library.
            for (Object task : tasks) {
                if (Objects2.areEqual(((ServerTask) task).libraryId, library.id)) {
                    matching.add(task);
                }
            }

            // First task of this library that is still active, if any.
            int size = matching.size();
            // Scans matching in order and stops at the first ACTIVE task. found ends as null when
            // no task is ACTIVE or when matching is empty.
            int position = 0;
            Object found;
            do {
                if (position >= size) {
                    found = null;
                    break;
                }
                found = matching.get(position);
                position++;
            } while (((ServerTask) found).status != TaskStatus.ACTIVE);

            ServerTask active = (ServerTask) found;
            // The last matching task stands in when no task is ACTIVE.
            ServerTask latest = (ServerTask) ListUtils.lastEntry(matching);
            LibraryActivity ruleState;
            // Only a ready and CONNECTED socket gives real activity; otherwise every library is
            // UNKNOWN. For example, with tasks t1, t2 (ACTIVE) and t3 on a connected socket, t2 is
            // chosen and the library becomes ACTIVE. Without t2, t3 decides, and an ordinal of 1
            // to 3 keeps it IDLE.
            if (socketState.ready && socketState.status == SocketStatus.CONNECTED) {
                if (active == null) {
                    active = latest;
                }

                // IDLE also covers a library with no tasks and a chosen task whose status is null.
                ruleState = LibraryActivity.IDLE;
                if (active != null) {
                    TaskStatus status = active.status;
                    if (status != null) {
                        int ordinal = status.ordinal();
                        if (ordinal != 0) {
                            // An ordinal other than 0 to 3 goes to
                            // KindDispatcher.throwUnsupportedOperation, and the method then
                            // returns without publishing anything.
                            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                                KindDispatcher.throwUnsupportedOperation();
                                return;
                            }
                        } else {
                            ruleState = LibraryActivity.ACTIVE;
                        }
                    }
                }
            } else {
                ruleState = LibraryActivity.UNKNOWN;
            }

            states.put(library.id, ruleState);
        }

        Object oldValue;
        MutableStateFlow flow;
        LibraryUiState current;
        ServerConnection connState;
        // The connection state is derived inside the retry loop. Each attempt copies the latest
        // value of stateFlow, and only the socket-derived fields change.
        do {
            flow = this.stateFlow;
            oldValue = flow.getValue();
            current = (LibraryUiState) oldValue;
            // Ordinal 0 maps to ServerConnection.UNKNOWN, 1 to CONNECTED and 2 to DISCONNECTED;
            // other ordinals leave through throwUnsupportedOperation without publishing.
            int ordinal = socketState.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        KindDispatcher.throwUnsupportedOperation();
                        return;
                    }
                    connState = ServerConnection.DISCONNECTED;
                } else {
                    connState = ServerConnection.CONNECTED;
                }
            } else {
                connState = ServerConnection.UNKNOWN;
            }
        } while (!flow.compareAndSet(oldValue,
                LibraryUiState.copy(current, null, null, false, connState, states, socketState.tasks,
                null, null, null, null, null, null, null, null, null, null, null, null, false, 524231)));
    }

    /**
     * Handles one UI event. Most branches first check a StateUtils precondition against the
     * current state, then publish the change with a compareAndSet retry loop, and only then launch
     * any remote work.
     */
    public final void onEvent(LibraryEvent event) {
        if (event.equals(ReloadEvent.INSTANCE)) {
            // The incremented sequence and the current revision are captured at request time and
            // passed to LoadCoroutine.
            long seq = eventSeq += 1L;
            long currentRevision = this.revision;
            Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                    new LoadCoroutine(this, seq, currentRevision, null), 3);
            return;
        }
        MutableStateFlow flow = this.stateFlow;
        if (event instanceof ScanLibraryEvent) {
            String id = ((ScanLibraryEvent) event).libraryId;
            // Scan and match are ignored when StateUtils refuses them for that id.
            // RemoveItemContinuation is started with kind 3 for a scan and kind 2 for a match.
            if (StateUtils.canScan((LibraryUiState) flow.getValue(), id)) {
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, 524223))) {}
                Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                        new RemoveItemContinuation(this, id, null, (byte) 3), 3);
                return;
            }
        } else if (event instanceof MatchLibraryEvent) {
            String id = ((MatchLibraryEvent) event).libraryId;
            if (StateUtils.canMatch((LibraryUiState) flow.getValue(), id)) {
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, 524159))) {}
                Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                        new RemoveItemContinuation(this, id, null, (byte) 2), 3);
                return;
            }
        } else if (event instanceof RequestDeleteEvent) {
            String id = ((RequestDeleteEvent) event).libraryId;
            // Requesting a delete only stores the id in the state; no removal is launched from
            // this branch.
            if (StateUtils.canDelete((LibraryUiState) flow.getValue(), id)) {
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, id, null, null, null, null, false, 515583))) {}
            }
        } else if (event.equals(DismissDeleteEvent.INSTANCE)) {
            Object oldValue;
            while (!flow.compareAndSet(oldValue = flow.getValue(),
                    LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, 516095))) {}
        } else if (event.equals(ConfirmDeleteEvent.INSTANCE)) {
            LibraryUiState current = (LibraryUiState) flow.getValue();
            // canDelete is checked again at confirmation time. If the library can no longer be
            // deleted, the state gets the same copy as DismissDeleteEvent instead of a removal,
            // and nothing happens when no id is pending.
            String removingId = current.deleteConfirmId;
            if (removingId != null) {
                if (StateUtils.canDelete(current, removingId)) {
                    Object oldValue;
                    while (!flow.compareAndSet(oldValue = flow.getValue(),
                            LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null,
                            null, null, null, null, null, removingId, null, null, null, null, null, false, 508415))) {}
                    Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                            new RemoveItemContinuation(this, removingId, null, (byte) 0), 3);
                    return;
                }
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, 516095))) {}
            }
        } else if (event.equals(RequestDeleteFocusedEvent.INSTANCE)) {
            String removingId = ((LibraryUiState) flow.getValue()).focusedId;
            // Makes the same state change as RequestDeleteEvent, using the focused library's id,
            // and only when a library is focused and deletable.
            if (removingId != null && StateUtils.canDelete((LibraryUiState) flow.getValue(), removingId)) {
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, removingId, null, null, null, null, false, 515583))) {}
            }
        } else if (event.equals(SubmitFocusedEvent.INSTANCE)) {
            String hideId = ((LibraryUiState) flow.getValue()).focusedId;
            // Submitting needs a focused id, a draft and no busy id. The revision at submit time
            // goes to LibraryUpdateTask with kind 2.
            if (hideId != null && ((LibraryUiState) flow.getValue()).focusedDraft != null
                    && ((LibraryUiState) flow.getValue()).busyId == null) {
                long currentRevision = this.revision;
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, hideId, null, null, null, null, null, false, 519167))) {}
                Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                        new LibraryUpdateTask(this, currentRevision, hideId, null, (byte) 2), 3);
                return;
            }
        } else if (event instanceof CleanLibraryEvent) {
            String id = ((CleanLibraryEvent) event).libraryId;
            // Cleaning has no precondition and always launches RemoveItemContinuation with kind 1.
            Object oldValue;
            while (!flow.compareAndSet(oldValue = flow.getValue(),
                    LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, 524031))) {}
            Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                    new RemoveItemContinuation(this, id, null, (byte) 1), 3);
            return;
        } else if (event instanceof MoveLibraryEvent) {
            MoveLibraryEvent move = (MoveLibraryEvent) event;
            String id = move.libraryId;
            int targetIndex = move.targetIndex;
            LibraryUiState currentUi = (LibraryUiState) flow.getValue();
            boolean movable = StateUtils.canMove(currentUi, id);
            List libraries = currentUi.libraries;
            if (movable) {
                // Linear search for the library's position; index is -1 when the id is absent.
                Iterator iterator = libraries.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Objects2.areEqual(((Library) iterator.next()).id, id)) {
                        break;
                    }
                    index++;
                }

                if (index >= 0 && !libraries.isEmpty()) {
                    // The target is clamped into the list. Moving A in [A, B, C] to 5 clamps to 2;
                    // removing A gives [B, C], and inserting at 2 gives [B, C, A]. A move to the
                    // current position returns without any change.
                    int clampedTarget = StateUtils.clamp(targetIndex, 0, libraries.size() - 1);
                    if (index == clampedTarget) {
                        return;
                    }

                    // Works on a copy, so the list held by the current state is not modified.
                    ArrayList reordered = new ArrayList<>(libraries);
                    reordered.add(clampedTarget, reordered.remove(index));
                    // The revision is bumped before publishing, so the save coroutine carries the
                    // number of this order change.
                    long newRevision = this.revision = 1L + this.revision;
                    Object oldValue;
                    while (!flow.compareAndSet(oldValue = flow.getValue(),
                            LibraryUiState.copy((LibraryUiState) oldValue, null, reordered, false, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, true, 32765))) {}
                    Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                            new LibraryUpdateTask(this, reordered, newRevision, null), 3);
                }
            }
        } else if (event.equals(RetryOrderEvent.INSTANCE)) {
            // Retrying needs a pending order and no save in progress. The pending ids and the
            // current revision go to LibraryUpdateTask with kind 3.
            List failedIds = ((LibraryUiState) flow.getValue()).pendingOrder;
            if (failedIds != null && !((LibraryUiState) flow.getValue()).orderSaving) {
                long currentRevision = this.revision;
                Object oldValue;
                while (!flow.compareAndSet(oldValue = flow.getValue(),
                        LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, true, 196607))) {}
                Launcher.launch(ComposeHelpers.getViewModelScope(this), null,
                        new LibraryUpdateTask(this, currentRevision, failedIds, null, (byte) 3), 3);
                return;
            }
        } else {
            // Any event not handled above, other than DismissOrderErrorEvent, goes to
            // throwUnsupportedOperation.
            if (!event.equals(DismissOrderErrorEvent.INSTANCE)) {
                KindDispatcher.throwUnsupportedOperation();
                return;
            }
            Object oldValue;
            while (!flow.compareAndSet(oldValue = flow.getValue(),
                    LibraryUiState.copy((LibraryUiState) oldValue, null, null, false, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, 294911))) {}
        }
    }
}
