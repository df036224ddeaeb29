/*
 * Implements one invokable callback whose behavior is chosen by the tag byte. Up to three captured
 * objects are held in first, second and third, and their types depend on the tag. invoke switches
 * on tag, casts the captured objects and runs that case. Many cases forward an event to a callback
 * and clear a MutableState flag; others launch coroutines, adjust a shared counter, settle layout
 * requests or build result objects. Each tag must be paired with captured objects of the types its
 * case casts to, otherwise invoke fails with ClassCastException. Tags outside 0 to 28 run the
 * default navigation case.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingTask implements ComposerRef {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value runs
     * the default case.
     */
    public final byte tag;

    public final Object first;

    public final Object second;

    public final Object third;

    public SwitchingTask(Object first, Object second, Object third, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Tag 0 form. first receives a FlowItem wrapping the Flow in third, and afterwards second is
     * told false.
     */
    public SwitchingTask(Function2 first, Flow third, Function2 second) {
        this.tag = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Same as the four-argument constructor, but with the tag first and first typed as Function2.
     */
    public SwitchingTask(byte tag, Function2 first, Object second, Object third) {
        this.tag = tag;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Tag 28 form. The ResultState in third decides whether first receives the value or second
     * receives the error.
     */
    public SwitchingTask(ResultState third, Function2 first, Function2 second) {
        this.tag = 28;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Most cases return Unit. Cases 7, 8, 16, 17 and 24 return computed values, and cases 14 and
     * 22 return Boolean.TRUE.
     */
    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                Function2 f0 = (Function2) first;
                Flow f1 = (Flow) third;
                Function2 f2 = (Function2) second;
                // The wrapped flow is emitted before the second callback is told false.
                f0.invoke(new FlowItem(f1));
                f2.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 f0 = (Function2) first;
                ItemRef f1 = (ItemRef) second;
                ((MutableState) third).setValue(null);
                // By the time this event goes out, the state in third has been cleared to null.
                f0.invoke(new ElementEvent(f1));
                return Unit.INSTANCE;
            }
            case 2: {
                Task f0 = (Task) first;
                ModuleRegistry f1 = (ModuleRegistry) second;
                Slot f2 = (Slot) third;
                // The task runs first, so the counter only changes after it completes.
                f0.run();
                AtomicInteger h = (AtomicInteger) f1.state;
                int n = f2.index;
                // Decrement the counter only while its bits 27..30 hold this slot's index
                while (true) {
                    int m = h.get();
                    // For example, with n = 2 and m = (2 << 27) | 5, bits 27..30 read 2, so m
                    // becomes m - 1 with the index bits unchanged. With any other index there, m
                    // is written back as is, which still ends the loop.
                    if (!h.compareAndSet(m, ((m >>> 27) & 0xF) == n ? m - 1 : m)) {
                        continue;
                    }
                    return Unit.INSTANCE;
                }
            }
            case 3: {
                Gate f0 = (Gate) first;
                CoroutineScope f1 = (CoroutineScope) second;
                MutableState f2 = (MutableState) third;
                // Nothing happens unless the gate is open. Only then is the check coroutine
                // launched and the flag in third set false.
                boolean g = f0.isOpen();
                if (!g) {
                    return Unit.INSTANCE;
                }
                Coroutines.launch(f1, null, new GateCheckContinuation(f0, null, (byte) 3), 3);
                f2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                Function2 f0 = (Function2) first;
                MutableState f1 = (MutableState) second;
                NodeRef f2 = (NodeRef) third;
                // The flag is set false before the callback receives the node's state.
                f1.setValue(Boolean.FALSE);
                f0.invoke(new ItemState(f2.getState()));
                return Unit.INSTANCE;
            }
            case 5: {
                Function2 f0 = (Function2) first;
                CoroutineScope f1 = (CoroutineScope) second;
                PlayerHost f2 = (PlayerHost) third;
                // Cleared is reported first, then variant 0 of PlayerContinuation is launched in
                // the given scope.
                f0.invoke(Cleared.INSTANCE);
                Coroutines.launch(f1, null, new PlayerContinuation(f2, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                Function2 f0 = (Function2) first;
                LabeledItem f4 = (LabeledItem) second;
                MutableState f1 = (MutableState) third;
                // Pairs the item's label with the position read from the player state in third at
                // the moment of the call.
                f0.invoke(new NamedLongValue(f4.label, ((PlayerStateHolder) f1.getValue()).state.position));
                return Unit.INSTANCE;
            }
            case 7: {
                BringIntoViewHost f4 = (BringIntoViewHost) first;
                NodeState f0 = (NodeState) second;
                DispatchTask f1 = (DispatchTask) third;
                // Returns null when no target rect is found. Otherwise it returns the rect
                // translated by the negated local offset; for example, an offset packing (10f,
                // 20f) becomes (-10f, -20f).
                Rect h = BringIntoViewHost.findTarget(f4, f0, f1);
                Object o = null;
                if (h != null) {
                    LayoutNode i = f4.node;
                    if (Floats.isSame(i.measuredSize, -1L)) {
                        StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping the sign bits of both packed floats negates the offset
                    o = h.translate(i.toLocal(h, i.getPosition(), 0L) ^ 0x8000000080000000L);
                }
                return o;
            }
            case 8: {
                ListOwner f4 = (ListOwner) first;
                ListSource f0 = (ListSource) second;
                ListHost f1 = (ListHost) third;
                ListAdapter h = f4.adapter;
                h.getClass();
                List items = f0.getItems();
                // Submits the source's current items against the host's current state and returns
                // whatever submitList returns.
                return h.submitList(f1.state.current, items);
            }
            case 9: {
                LayoutNode f0 = (LayoutNode) first;
                ResultHolder f1 = (ResultHolder) second;
                ZeroAnimatable f2 = (ZeroAnimatable) third;
                ItemVector i = f0.pendingQueue;
                // Pops requests from the end of the pending queue and resumes each one whose
                // bounds are null or already ready. The loop stops at the first request whose
                // bounds are not ready, or when the queue is empty.
                while (true) {
                    ItemList m = i.list;
                    int n = m.size;
                    if (n == 0) {
                        break;
                    }
                    if (n == 0) {
                        ElementChecks.fail("MutableVector is empty.");
                        return null;
                    }
                    n--;
                    Rect boundsAtDefaultPositionInRoot = (Rect) ((CancellableRequest) m.items[n]).bounds.resolve();
                    if (boundsAtDefaultPositionInRoot == null
                            ? false
                            : !LayoutNode.isReady(f0, boundsAtDefaultPositionInRoot, 0L, 0L, 3)) {
                        break;
                    }
                    ItemList list = i.list;
                    CancellableRequest cancellableRequest = (CancellableRequest) list.removeAt(list.size - 1);
                    cancellableRequest.continuation.resume(Result.constructor_impl(Unit.INSTANCE));
                }
                // needsRemeasure is cleared only once measured bounds exist and are ready.
                if (f0.needsRemeasure) {
                    Rect bounds = (Rect) f0.measureRef.resolve();
                    if (bounds != null && LayoutNode.isReady(f0, bounds, 0L, 0L, 3)) {
                        f0.needsRemeasure = false;
                    }
                }
                // The computed delta is stored in the result holder on every call, after the queue
                // pass.
                f1.value = f0.computeDelta(f2, 0L);
                return Unit.INSTANCE;
            }
            case 10: {
                NumberSource f4 = (NumberSource) second;
                Function2 f0 = (Function2) first;
                MutableState f1 = (MutableState) third;
                Number l = f4.getNumber();
                // A null number skips the callback, but the flag in third is still set false.
                if (l != null) {
                    f0.invoke(l.longValue());
                }
                f1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                Long f4 = (Long) first;
                ClockSource f3 = (ClockSource) second;
                MutableState f0 = (MutableState) third;
                // A null Long falls back to the current wall-clock time in milliseconds, and the
                // flag is then set true.
                long epochMillis = f4 != null ? f4.longValue() : System.currentTimeMillis();
                f3.update(epochMillis);
                f0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 12: {
                Function2 f0 = (Function2) first;
                ComposableRef f1 = (ComposableRef) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                // The flag in third is already false when the callback receives the reference.
                f0.invoke(f1);
                return Unit.INSTANCE;
            }
            case 13: {
                ComposableAction f0 = (ComposableAction) first;
                String f1 = (String) second;
                WrapperHolder wrapper = (WrapperHolder) third;
                String f2 = wrapper.name;
                SourceKind f3 = wrapper.source.kind;
                f3.getClass();
                // The last argument is true only when the source kind is a Direct. The getClass
                // call above throws if the kind is null.
                f0.invoke(f1, f2, f3 instanceof Direct);
                return Unit.INSTANCE;
            }
            case 14: {
                Stoppable f4 = (Stoppable) first;
                String f0 = (String) second;
                ClosableTarget f1 = (ClosableTarget) third;
                f4.run();
                // The target is closed only for exactly "PrimaryEditable" and only when it is
                // present. Boolean.TRUE is returned either way.
                if (f0.equals("PrimaryEditable")) {
                    if (f1 != null) {
                        ((ClosableTargetImpl) f1).close();
                    }
                }
                return Boolean.TRUE;
            }
            case 15: {
                Function2 f0 = (Function2) first;
                PendingMessage f1 = (PendingMessage) second;
                MutableState f2 = (MutableState) third;
                // The callback runs only when both the message and its text are non-null. The flag
                // is cleared regardless.
                if (f1 != null) {
                    String f3 = f1.text;
                    if (f3 != null) {
                        f0.invoke(f3);
                    }
                }
                f2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 16: {
                MutableState f0 = (MutableState) first;
                MutableState f1 = (MutableState) second;
                ComposerRef f2 = (ComposerRef) third;
                Object f10 = f0.getValue();
                Object f20 = f1.getValue();
                // Both states and the number are read at call time, so each holder reflects the
                // current values.
                int n = ((Number) f2.run()).intValue();
                return new ConfigHolder((ActionHandler) f10, (Function2) f20, n);
            }
            case 17: {
                State f0 = (State) first;
                PagerState f1 = (PagerState) second;
                InteractionAnimator f2 = (InteractionAnimator) third;
                PagerLayout f3 = (PagerLayout) f0.getValue();
                // The DrmOwner pairs the session held in the pager's measure state with the
                // current layout value.
                Session f4 = (Session) f1.measureState.sessionState.getValue();
                DrmOwner h = new DrmOwner(f4, f3);
                return new PagerResult(f1, f3, f2, h);
            }
            case 18: {
                Function2 f0 = (Function2) first;
                SelectTarget f4 = (SelectTarget) second;
                MutableState f1 = (MutableState) third;
                // Sends the provider selection and then clears the flag. Case 19 does the same
                // with a TrackProvider.
                f0.invoke(new SelectProvider(f4.providerId));
                f1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                Function2 f0 = (Function2) first;
                TrackTarget f4 = (TrackTarget) second;
                MutableState f1 = (MutableState) third;
                f0.invoke(new TrackProvider(f4));
                f1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 20: {
                Context f4 = (Context) first;
                MutableState f0 = (MutableState) second;
                PermissionRequester f1 = (PermissionRequester) third;
                // On SDK 37 and above, a nonzero checkSelfPermission result (not granted) leads to
                // a permission request. Otherwise, the stored callback receives (true, false).
                if (Build.VERSION.SDK_INT >= 37
                        && PermissionChecks.checkSelfPermission(f4, "android.permission.ACCESS_LOCAL_NETWORK") != 0) {
                    f1.requestPermission("android.permission.ACCESS_LOCAL_NETWORK");
                } else {
                    FlowFunction2 f22 = (FlowFunction2) f0.getValue();
                    f22.invoke(Boolean.TRUE, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                FlowFunction2 f0 = (FlowFunction2) first;
                Holder f1 = (Holder) second;
                LookupKey f2 = (LookupKey) third;
                Object f10 = f1.element;
                LookupHolder h = (LookupHolder) f10;
                ChunkTable tab = h.cache;
                // The cache table is created on first use and stored back in the holder, so later
                // calls reuse it.
                if (tab == null) {
                    long[] keys = androidx.collection.internal.ContainerHelpersKt.EMPTY_LONGS;
                    ChunkTable created = new ChunkTable();
                    h.cache = created;
                    tab = created;
                }
                // Each key keeps one ViewRef. Every call marks it disabled before passing it and
                // the key to the callback.
                Object impl = tab.get(f2);
                if (impl == null) {
                    impl = new ViewRef(h);
                    tab.put(f2, impl);
                }
                ViewRef f3 = (ViewRef) impl;
                f3.enabled = false;
                f0.invoke(f3, f2);
                return Unit.INSTANCE;
            }
            case 22: {
                PlayerHost f4 = (PlayerHost) first;
                CoroutineScope f0 = (CoroutineScope) second;
                PlayerHost f2 = (PlayerHost) third;
                SheetState sheetState = f4.sheetState;
                SheetValue value = SheetValue.Expanded;
                // Variant 22 of PlayerContinuation is launched only when the anchors map holds
                // TRUE for Expanded. A missing entry does not launch it.
                Boolean m = (Boolean) sheetState.anchors.get(value);
                if (Boolean.TRUE.equals(m)) {
                    Coroutines.launch(f0, null, new PlayerContinuation(f2, null, (byte) 22), 3);
                }
                return Boolean.TRUE;
            }
            case 23: {
                Function2 f0 = (Function2) first;
                NodeState f4 = (NodeState) second;
                ResultFlag h = (ResultFlag) third;
                LayoutData data = NodeState.DEFAULT;
                // The callback fills the static default LayoutData, and the values it produces are
                // compared with those last recorded in the node state.
                f0.invoke(data);
                boolean sameSource = Objects2.areEqual(f4.lastSource, data.source);
                boolean clipChanged = f4.lastClip != data.clip;
                CallEngine engine = data.source.create(data.size, data.direction, data.density);
                data.engine = engine;
                boolean sameBounds = Objects2.areEqual(f4.lastBounds, engine != null ? engine.getBounds() : null);
                // The result flag reports only whether the bounds changed, not whether the source
                // or clip changed.
                h.value = !sameBounds;
                if (!sameSource || clipChanged || !sameBounds) {
                    f4.lastSource = data.source;
                    f4.lastClip = data.clip;
                    CallEngine f100 = data.engine;
                    Rect outRect = Rect.EMPTY;
                    Rect b;
                    // With no engine, or an engine without bounds, lastBounds and lastRect both
                    // become Rect.EMPTY.
                    if (f100 == null || (b = f100.getBounds()) == null) {
                        b = outRect;
                    }
                    f4.lastBounds = b;
                    CallEngine f102 = data.engine;
                    if (f102 != null) {
                        Rect b2 = f102.getBounds();
                        if (b2 != null) {
                            RectValues r = ZoneProvider.fromRect(b2);
                            outRect = new Rect(r.left, r.top, r.right, r.bottom);
                        }
                    }
                    f4.lastRect = outRect;
                    // The first call only records values. Later calls request layout when the clip
                    // flag changed, or when clipping is on and the source changed.
                    if (f4.started && (clipChanged || f4.lastClip && !sameSource)) {
                        f4.scope.requestLayout();
                    }
                }
                f4.started = true;
                return Unit.INSTANCE;
            }
            case 24: {
                Anchor f4 = (Anchor) first;
                StageSink f0 = (StageSink) second;
                TrackProvider2 f1 = (TrackProvider2) third;
                // A non-null anchor first moves the sink's offset to the anchor's index. For
                // example, index 7 with offset 4 advances by 3.
                if (f4 != null) {
                    int idx = f0.indexOf(f4);
                    int delta = idx - f0.offset;
                    f0.advance(delta);
                }
                List list = Coroutines.readRange(f0, null, f0.offset, null);
                Segment f50 = (Segment) CollectionUtils.firstOrNull(list);
                Integer mediaItemIndex = f50 != null ? f50.index : null;
                List tracks = f1.getTracks(mediaItemIndex);
                // With a media item index and at least one track, the first track is replaced by a
                // Segment that keeps its id but carries that index. The remaining tracks follow
                // unchanged.
                if (mediaItemIndex != null && !tracks.isEmpty()) {
                    Segment entry = (Segment) CollectionUtils.first(tracks);
                    List rest = CollectionUtils.drop(tracks, 1);
                    int baseId = entry.id;
                    Segment file = new Segment(baseId, null, mediaItemIndex);
                    List single = Builders.listOf(file);
                    tracks = CollectionUtils.plus(single, rest);
                }
                list = CollectionUtils.plus(list, tracks);
                boolean available = f1.isAvailable();
                return new Segments(list, available);
            }
            case 25: {
                Store f4 = (Store) first;
                Item f0 = (Item) second;
                Holder f1 = (Holder) third;
                // Removes the item, then cancels the job held in the holder if one is set.
                f4.remove(f0);
                Object f10 = f1.element;
                Job job = (Job) f10;
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                MutableState f4 = (MutableState) first;
                DeleteTarget f0 = (DeleteTarget) second;
                MutableState f1 = (MutableState) third;
                String id = (String) f4.getValue();
                // Deletion is launched only for a non-null id. The id state and the flag in third
                // are reset either way.
                if (id != null) {
                    DeleteRequest req = new DeleteRequest(id);
                    Coroutines.launch(ViewModelScopes.of(f0), null, new CoroutineTask2(f0, req, null, (byte) 24), 3);
                }
                f4.setValue(null);
                f1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27: {
                Function2 f0 = (Function2) first;
                Exporter f2 = (Exporter) second;
                MutableState f1 = (MutableState) third;
                // The export event is sent before the flag is cleared.
                f0.invoke(new ExportEvent(f2));
                f1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 28: {
                ResultState f22 = (ResultState) third;
                Function2 f0 = (Function2) first;
                Function2 f3 = (Function2) second;
                boolean success = f22.success;
                // Exactly one callback runs: first with the value on success, or second with the
                // error otherwise.
                if (success) {
                    Object value = f22.value;
                    f0.invoke(value);
                } else {
                    Object error = f22.error;
                    f3.invoke(error);
                }
                return Unit.INSTANCE;
            }
            default: {
                String f4 = (String) second;
                Function2 f0 = (Function2) first;
                Navigator f1 = (Navigator) third;
                // A blank string does nothing. Otherwise the navigation event is sent and then the
                // navigator is closed.
                boolean blank = Strings.isBlank(f4);
                if (!blank) {
                    f0.invoke(new NavigateTo(f4));
                    Navigator.close(f1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
