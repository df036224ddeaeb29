/*
 * Wraps a byte code and a payload in a no-argument ComposerRef. Each invoke() switches on the
 * code, casts payload to the class that case expects, and then either changes that object, builds
 * a new value from it, or returns it unchanged. A wrong pairing fails with ClassCastException only
 * when invoke() runs, not at construction. Side-effect cases return Unit.INSTANCE, the two
 * teardown cases return Boolean.TRUE, case 7 may return null, and the rest return a computed or
 * passed-through object. Codes without their own case, including 6, 13 and anything above 22, fall
 * to the default store lookup.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;

import java.util.Arrays;
import java.util.LinkedHashMap;
import kotlin.Unit;
import app.cash.sqldelight.db.SqlDriver;

/**
 * Runs one of several unrelated jobs, chosen by type, on payload. Each case casts payload to its
 * own class, so type and payload must be paired when the task is built.
 * Case 13 (the names list's refresh) is moved out into NamesRefresh.
 */
public final class ActionTask implements ComposerRef {
    /**
     * Case selector read on every invoke(); values with no case of their own go to the default
     * branch.
     */
    public final byte type;
    public final Object payload;

    /**
     * Arguments come payload first and code second, the reverse of the field order above.
     */
    public ActionTask(Object obj, byte b) {
        this.type = b;
        this.payload = obj;
    }

    @Override // unnamed.ComposerRef
    public final Object invoke() {
        Object invoke;
        switch (this.type) {
            case 0:
                return Helpers.unwrap((SourceHolder) this.payload);
            case 1:
                {
                    final Scheduler scheduler = (Scheduler) this.payload;
                    // The work is posted to the scheduler's handler instead of running here, so
                    // invoke() returns at once and the posted action runs later on that handler.
                    scheduler.getHandler().post(new ScheduleAction(scheduler, (byte) 0));
                    return Unit.INSTANCE;
                }
            case 2:
                final Session session = (Session) this.payload;
                // The resolved config is stored even when null, and the handle below is then also
                // set to null, so no handle built from an earlier config survives.
                Object resolve = Helpers.resolve(session, SessionTags.DEFAULT);
                session.config = (SessionConfig) resolve;
                SessionHandle sessionHandle = null;
                if (resolve != null) {
                    Context context = session.config.context;
                    EndpointSpec endpoint = session.config.endpoint;
                    long j = session.config.timeout;
                    ShadowSpec shadowSpec = session.config.shadow;
                    sessionHandle = new SessionHandle(context, endpoint, j, shadowSpec);
                }
                session.handle = sessionHandle;
                return Unit.INSTANCE;
            case 3:
                Timeline timeline = (Timeline) this.payload;
                LongState longState = timeline.state;
                // With no state attached the duration falls back to 0.
                timeline.durationMs = longState != null ? ((Number) longState.valueState.getValue()).longValue() : 0L;
                return Unit.INSTANCE;
            case 4:
                ViewParent viewParent = (ViewParent) this.payload;
                return viewParent;
            case 5:
                final ItemBinding itemBinding = (ItemBinding) this.payload;
                return ZoneProvider.resolve(itemBinding, itemBinding.key);
            case 7:
                final GradientTextStyle gradientTextStyle = (GradientTextStyle) this.payload;
                ValueHolder valueHolder = gradientTextStyle.shaderCache;
                long j2 = ((SizeValue) valueHolder.getValue()).packed;
                // A shader is built only when the packed size differs from that fixed constant and
                // SizeValue.isUnspecified also reports it as specified; otherwise this case
                // returns null.
                if (j2 != 9205357640488583168L && !SizeValue.isUnspecified(((SizeValue) valueHolder.getValue()).packed)) {
                    invoke = gradientTextStyle.brush.createShader(((SizeValue) valueHolder.getValue()).packed);
                    return invoke;
                }
                invoke = null;
                return invoke;
            case 8:
                final ValueWrapper valueWrapper = (ValueWrapper) this.payload;
                return valueWrapper.wrapped;
            case 9:
                // The single item goes into a new ItemList inside an ImmutableListHolder, giving a
                // one-element list.
                ItemBase[] items = new Item[]{(Item) this.payload};
                Object[] copy = Arrays.copyOf(items, items.length);
                ItemList itemList = new ItemList();
                itemList.addAll(ArraysHelper.asList(copy));
                return new ImmutableListHolder<>(itemList);
            case 10:
                final Subscription subscription = (Subscription) this.payload;
                // The subscription's callback runs only while enabledState is false; a null ref is
                // skipped, and both paths return Unit.
                if (!((Boolean) subscription.enabledState.getValue()).booleanValue()) {
                    ComposerRef composerRef = subscription.ref;
                    if (composerRef != null) {
                        composerRef.invoke();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 11:
                final Pool pool = (Pool) this.payload;
                // Drain again for as long as the pool reports pending work.
                do {
                    // The draining flag is checked under pool.lock, and Java locks are reentrant,
                    // so a nested call on the same thread cannot start a second drain; it skips
                    // straight to the needsDrain check.
                    synchronized (pool.lock) {
                        if (!pool.draining) {
                            pool.draining = true;
                            try {
                                TableSnapshot tableSnapshot = pool.table;
                                Object[] entries = tableSnapshot.keys;
                                int count = tableSnapshot.count;
                                // For each entry, every occupied slot's key is handed to that
                                // entry's action, and then the entry's table is cleared.
                                for (int index = 0; index < count; index++) {
                                    final Entry entry = (Entry) entries[index];
                                    final TableEntry tableEntry = entry.table;
                                    final Action action = entry.action;
                                    final Object[] objArr = tableEntry.keys;
                                    final long[] jArr = tableEntry.control;
                                    // length is the index of the last control word scanned. For
                                    // example, a 3-word control array gives length 1, so words 0
                                    // and 1 are read and the final word never is; an array shorter
                                    // than 2 scans nothing.
                                    int length = jArr.length - 2;
                                    if (length >= 0) {
                                        int i = 0;
                                        while (true) {
                                            long j3 = jArr[i];
                                            // A word that matches the constant under this masked
                                            // test has its eight slots skipped without a
                                            // byte-by-byte scan.
                                            if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Eight slots are scanned per word except on the
                                                // last one. When i equals length, ~0 >>> 31 is 1,
                                                // giving 7 slots; for any i below length the shift
                                                // yields 0 and all 8 are scanned.
                                                int i2 = 8 - ((~(i - length)) >>> 31);
                                                for (int i3 = 0; i3 < i2; i3++) {
                                                    // Each control byte covers one slot, and a byte
                                                    // below 128 marks a slot whose key is visited. The
                                                    // key index is the word index times 8 plus the byte
                                                    // position, so word 2, byte 3 gives key 19.
                                                    if ((255 & j3) < 128) {
                                                        int i4 = (i << 3) + i3;
                                                        action.invoke(objArr[i4]);
                                                    }
                                                    j3 >>= 8;
                                                }
                                                // Fewer than 8 slots are scanned only on the last
                                                // word, so this ends the walk.
                                                if (i2 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i == length) {
                                                break;
                                            }
                                            i++;
                                        }
                                    }
                                    // Clearing after the walk means each key reaches the action
                                    // once per drain.
                                    tableEntry.clear();
                                }
                            } catch (Throwable th) {
                                // On any exception the flag is reset before rethrowing, so later
                                // drains are not locked out.
                                pool.draining = false;
                                throw th;
                            }
                            pool.draining = false;
                        }
                    }
                } while (pool.needsDrain());
                return Unit.INSTANCE;
            case 12:
                // Nothing happens when the node's current count equals lastCount. Otherwise every
                // occupied chunk is marked dirty, walking the control words the same way as in
                // case 11.
                final NodeState nodeState = ((NodeStateSource) this.payload).get();
                q33 layoutNode = nodeState.node;
                int size = ((TableSnapshot) ((Wrapper) layoutNode.o()).value).count;
                if (nodeState.lastCount != size) {
                    ChunkTable chunkTable = nodeState.chunks;
                    Object[] objArr2 = chunkTable.values;
                    final long[] jArr2 = chunkTable.control;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i5 = 0;
                        while (true) {
                            long j4 = jArr2[i5];
                            if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                for (int i7 = 0; i7 < i6; i7++) {
                                    if ((255 & j4) < 128) {
                                        ((ChildNode) objArr2[(i5 << 3) + i7]).dirty = true;
                                    }
                                    j4 >>= 8;
                                }
                                if (i6 != 8) {
                                    break;
                                }
                            }
                            if (i5 == length2) {
                                break;
                            }
                            i5++;
                        }
                    }
                    // Which of the two static calls on the node's class runs depends on whether
                    // layoutNode.s is set and on the flag checked in that branch; when the flag
                    // blocks it, no call is made.
                    if (layoutNode.s != null) {
                        if (!layoutNode.Q.e) {
                            q33.W(layoutNode, false, 7);
                        }
                    } else if (!layoutNode.q()) {
                        q33.Y(layoutNode, false, 7);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                final PlaybackSession playbackSession = (PlaybackSession) this.payload;
                // The session reference is dropped first, then the session is unregistered, closed
                // and released in that order; TRUE comes back after all four steps.
                playbackSession.sessionHandle = null;
                Plugins.unregister(playbackSession);
                Cleanup.closeResources(playbackSession);
                Cleanup.release(playbackSession);
                return Boolean.TRUE;
            case 15:
                // Starts the intent carried by the RemoteAction through IntentLauncher.
                IntentLauncher.startIntent(((RemoteAction) this.payload).getActionIntent());
                return Unit.INSTANCE;
            case 16:
                final MeasurableNode measurableNode = (MeasurableNode) this.payload;
                // A node not yet measured yields the shared EmptyResult instead of a list.
                if (!measurableNode.measured) {
                    return EmptyResult.INSTANCE;
                }
                return ListUtils.asList(measurableNode);
            case 17:
                View view = ((ViewHolder) this.payload).view;
                // Passing false makes the connection a non-full editor, as defined by the Android
                // BaseInputConnection constructor.
                return new BaseInputConnection(view, false);
            case 18:
                // The clock's nanosecond reading is put into a new TimeValue on each call.
                final long nanos = ((ElapsedClock) this.payload).nanos();
                return new TimeValue(nanos);
            case 19:
                final SelectionSession selectionSession = (SelectionSession) this.payload;
                // Same teardown order as case 14, applied to a selection session.
                selectionSession.selection = null;
                Plugins.unregister(selectionSession);
                Cleanup.closeResources(selectionSession);
                Cleanup.release(selectionSession);
                return Boolean.TRUE;
            case 20:
                final ToggleHolder toggleHolder = (ToggleHolder) this.payload;
                // Writes the opposite of isOpen and never reads toggle itself, so two calls in a
                // row write the same value unless isOpen changes between them.
                toggleHolder.toggle.setValue(!toggleHolder.isOpen);
                return Unit.INSTANCE;
            case 21:
                final ResultHolder resultHolder = (ResultHolder) this.payload;
                return resultHolder;
            case 22:
                final ResettableState resettableState = (ResettableState) this.payload;
                Unit unit = Unit.INSTANCE;
                // Publishes Unit into stateFlow and returns that same Unit.
                resettableState.stateFlow.setValue(unit);
                return unit;
            default:
                // Returns the ViewModelInstance cached under keyHolder.key in the store's map,
                // creating and storing one on first request. With no store, each call returns a
                // new instance and nothing is cached.
                final StoreKeyHolder keyHolder = (StoreKeyHolder) this.payload;
                InstanceStore instanceStore = keyHolder.store;
                if (instanceStore != null) {
                    Long l = keyHolder.key;
                    LinkedHashMap map = instanceStore.map;
                    Object instance = map.get(l);
                    // A key mapped to null counts as absent and gets a fresh instance.
                    if (instance == null) {
                        instance = new ViewModelInstance();
                        map.put(l, instance);
                    }
                    invoke = (ViewModelInstance) instance;
                } else {
                    invoke = new ViewModelInstance();
                }
                return invoke;
        }
    }
}
