/*
 * Holds one target object and a kind byte, and invoke(obj, obj2) switches on the kind to run one
 * of many unrelated two-argument bodies against that target. Many kinds render composables: they
 * pass the composer and a flag to a render function on or for the target. Kinds 4, 8, 22 and 23
 * react to a set of changed objects and wake a waiting continuation or post a task. The others are
 * a bottom sheet anchor calculation (2), a flow-context check (9), a layout-order comparator (14),
 * and small text, selection and event helpers. Each body casts its arguments and target to the
 * types its kind expects, so a mismatch fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;
import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import dev.halim.shelfdroid.core.ui.screen.MainActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// DispatchLambda's kinds 1 to 29: R8-merged lambdas of other origins, moved out of MainActivity's root content.
public final class DispatchLambdaKinds implements FlowFunction2 {
    /**
     * Chooses which body invoke runs; it is set once, in the constructor.
     */
    public final byte kind;
    /**
     * The object the chosen body works on; its runtime type depends on kind.
     */
    public final Object target;

    public DispatchLambdaKinds(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            // Like kinds 7, 11, 15 to 20, 27 and the default, this case unboxes the incoming
            // Integer but ignores it, and passes Actions.flagOf(1) as the flag instead (kind 11
            // passes flagOf(7)).
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Panel panel = (Panel) this.target;
                panel.render(Actions.flagOf(1), composer);
                return Unit.INSTANCE;
            }
            // Builds the sheet's anchor offsets from the available height and the sheet's measured
            // height. It then picks which anchor the current value maps to and returns both as a
            // Pair. Offsets are measured from the top, so Hidden sits at the full height and a
            // smaller offset shows more of the sheet.
            case 2: {
                SheetValue sheetValue = SheetValue.PartiallyExpanded;
                SheetValue sheetValue2 = SheetValue.Expanded;
                SheetState sheetState = (SheetState) this.target;
                LayoutSize size = (LayoutSize) obj;
                float maxHeight = Height.toPixels(((Height) obj2).value);
                Map linkedHashMap = new LinkedHashMap();
                SheetValue sheetValue3 = SheetValue.Hidden;
                linkedHashMap.put(sheetValue3, maxHeight);
                // The low 32 bits of the packed size hold the sheet's height.
                float sheetHeight = (int) (size.packed & 0xffffffffL);
                float halfHeight = maxHeight / 2.0f;
                // PartiallyExpanded is added only when the sheet is taller than half the space and
                // partial expansion is not skipped. With maxHeight 2000 and a sheet 1500 tall, it
                // sits at 1000; a sheet 800 tall gets no such anchor.
                if (sheetHeight > halfHeight && !sheetState.skipPartiallyExpanded) {
                    linkedHashMap.put(sheetValue, halfHeight);
                }
                int height = (int) (size.packed & 0xffffffffL);
                // A zero-height sheet gets no Expanded anchor. Otherwise Expanded sits at
                // maxHeight minus the height, floored at 0: 2000 − 1500 = 500, or 0 for a sheet
                // taller than the space.
                if (height != 0) {
                    linkedHashMap.put(sheetValue2, Math.max(0.0f, maxHeight - height));
                }
                AnchorMap anchorMap = new AnchorMap(linkedHashMap);
                // The current value's ordinal picks the target. Ordinal 0 maps to Hidden. Ordinal
                // 1 keeps Expanded if that anchor exists, else Hidden. Ordinal 2 keeps
                // PartiallyExpanded if it exists, falls back to Expanded, then to Hidden. Any
                // other ordinal throws.
                int ordinal = ((SheetValue) sheetState.anchorState.valueFlow.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            KindDispatcher.throwUnsupportedOperation();
                            return null;
                        }
                        if (!linkedHashMap.containsKey(sheetValue)) {
                            if (linkedHashMap.containsKey(sheetValue2)) {
                                sheetValue = sheetValue2;
                            } else {
                                sheetValue = sheetValue3;
                            }
                        }
                        sheetValue2 = sheetValue;
                    } else if (!linkedHashMap.containsKey(sheetValue2)) {
                        sheetValue2 = sheetValue3;
                    }
                } else {
                    sheetValue2 = sheetValue3;
                }
                return new Pair(anchorMap, sheetValue2);
            }
            case 3: {
                TextEditState editable = (TextEditState) obj;
                ((Boolean) obj2).booleanValue();
                SelectAllRequest selection = (SelectAllRequest) this.target;
                // The whole text is selected either way. With reverse set, the range runs from the
                // end back to 0; the Boolean argument is not used.
                if (selection.reverse) {
                    return editable.selectRange(editable.state.field.value.text.length(), 0);
                }
                return editable.selectRange(0, editable.state.field.value.text.length());
            }
            // Under the tracker's lock, this hands every key of the observers table to a
            // SetCollector built over the changed set and ref. It then resumes each continuation
            // found in ref.value with Unit.
            case 4: {
                Set set = (Set) obj;
                SnapshotRef snapshot = (SnapshotRef) obj2;
                Ref ref = new Ref();
                Tracker tracker = (Tracker) this.target;
                synchronized (tracker.lock) {
                    ChunkTable chunkTable = tracker.observers;
                    SetCollector cancelObserver = new SetCollector(set, tracker, ref, (byte) 17);
                    ValueFactory2.execute(1, cancelObserver);
                    Object[] objArr = chunkTable.keys;
                    long[] jArr = chunkTable.metadata;
                    // length is the index of the last metadata word that is walked; a metadata
                    // array shorter than two words makes it negative and skips the walk.
                    int length = jArr.length - 2;
                    // Walk every occupied slot of the table's control-byte groups.
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            // A word for which this mask expression equals the constant is skipped
                            // whole, without looking at its eight bytes.
                            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // Every word yields 8 slots except the last, which yields 7: when
                                // i2 equals length, ~0 >>> 31 is 1, so i3 is 8 − 1.
                                int i3 = 8 - ((~(i2 - length)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    // Each slot's byte is the low byte of j, and only slots whose
                                    // byte is below 128 are visited. The key sits at i2 * 8 + i4,
                                    // so word 2, slot 3 is key 19.
                                    if ((255 & j) < 128) {
                                        cancelObserver.accept(objArr[(i2 << 3) + i4]);
                                    }
                                    // Shifts the next slot's byte into the low position.
                                    j >>= 8;
                                }
                                // A group of fewer than 8 slots is the last one, so the walk ends
                                // there.
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // The gathered continuations are resumed while the tracker's lock is still
                    // held.
                    List list = (List) ref.value;
                    if (list != null) {
                        int size2 = list.size();
                        for (int i5 = 0; i5 < size2; i5++) {
                            ((CancellableContinuation) list.get(i5)).resumeWith(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Header header = (Header) this.target;
                // shouldExecute gets whether the low two bits of changed differ from 2, and bit 0.
                // For example, changed 2 gives false and 0, while changed 3 gives true and 1. When
                // shouldExecute returns false, the header is not rendered and the group is
                // skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ScreenComposables.header(header, null, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AttachableView attachableView = (AttachableView) this.target;
                attachableView.render(Actions.flagOf(1), composer);
                return Unit.INSTANCE;
            }
            // Under the sync state's lock, and only when its phase compares at or above Idle, this
            // copies the changed objects into pendingChanges and takes the waiter. The waiter is
            // resumed only after the lock is released.
            case 8: {
                Set set3 = (Set) obj;
                SnapshotRef snapshot = (SnapshotRef) obj2;
                SyncState syncState = (SyncState) this.target;
                Object waiter = null;
                synchronized (syncState.lock) {
                    if (((SyncPhase) syncState.phaseFlow.getValue()).compareTo(SyncPhase.Idle) >= 0) {
                        TableEntry tableEntry = syncState.pendingChanges;
                        // A MapHolder is walked through its backing table, slot by slot as in kind
                        // 4; any other set is iterated directly.
                        if (set3 instanceof MapHolder) {
                            TableEntry backing = ((MapHolder) set3).backing;
                            Object[] objArr2 = backing.keys;
                            long[] jArr2 = backing.metadata;
                            int length2 = jArr2.length - 2;
                            if (length2 >= 0) {
                                int i6 = 0;
                                while (true) {
                                    long j2 = jArr2[i6];
                                    if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                        int i7 = 8 - ((~(i6 - length2)) >>> 31);
                                        for (int i8 = 0; i8 < i7; i8++) {
                                            if ((j2 & 255) < 128) {
                                                Object changed = objArr2[(i6 << 3) + i8];
                                                // A TrackedState is added only when check(1) passes;
                                                // any other object is always added.
                                                if (changed instanceof TrackedState) {
                                                    if (((TrackedState) changed).check(1)) {
                                                        tableEntry.add(changed);
                                                    }
                                                } else {
                                                    tableEntry.add(changed);
                                                }
                                            }
                                            j2 >>= 8;
                                        }
                                        if (i7 != 8) {
                                            break;
                                        }
                                    }
                                    if (i6 == length2) {
                                        break;
                                    }
                                    i6++;
                                }
                            }
                        } else {
                            for (Object next : set3) {
                                if (next instanceof TrackedState) {
                                    if (((TrackedState) next).check(1)) {
                                        tableEntry.add(next);
                                    }
                                } else {
                                    tableEntry.add(next);
                                }
                            }
                        }
                        // takeWaiter runs only in the branch for a phase at or above Idle, so an
                        // earlier phase leaves waiter null and wakes nothing.
                        waiter = syncState.takeWaiter();
                    }
                }
                if (waiter != null) {
                    ((Waiter) waiter).resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                return Unit.INSTANCE;
            }
            // One step of a fold over a collector's context elements. It returns the running count
            // plus one when the element matches the holder's, and Integer.MIN_VALUE for a non-job
            // element that differs.
            case 9: {
                int i9 = (Integer) obj;
                ContextElement ctx = (ContextElement) obj2;
                ContextKey key = ctx.getKey();
                ContextHolder holder = (ContextHolder) this.target;
                ContextElement contextElement = holder.context.get(key);
                if (key != Keys.JOB) {
                    // This is an identity comparison: a non-job element counts only when it is the
                    // very same object the holder's context has for that key.
                    i9 = ctx != contextElement ? Integer.MIN_VALUE : i9 + 1;
                } else {
                    WorkJob job = (WorkJob) contextElement;
                    WorkJob job2 = (WorkJob) ctx;
                    // Climb past scope jobs until reaching the collector's own job.
                    while (job2 != null && job2 != job && (job2 instanceof ScopeCoroutine)) {
                        // The parent handle is read with a volatile Unsafe load at
                        // JobState.parentHandleOffset. A missing handle ends the climb with null.
                        ChildHandle parent = (ChildHandle) UnsafeHolder.unsafe.getObjectVolatile((ScopeCoroutine) job2, JobState.parentHandleOffset);
                        if (parent != null) {
                            job2 = parent.getParent();
                        } else {
                            job2 = null;
                        }
                    }
                    // If the climb does not reach the holder's job, the emission came from another
                    // coroutine, and this throws.
                    if (job2 != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When both jobs are null the check passes, but the count is not increased.
                    if (job != null) {
                        i9++;
                    }
                }
                return Integer.valueOf(i9);
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                IntervalItem intervalItem = (IntervalItem) this.target;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Text gets the interval's label, with every other argument passed as zero,
                    // null or false.
                    TextComposables.Text(ScheduleEditorComposables.intervalLabel(intervalItem, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionRenderer renderer = (SectionRenderer) this.target;
                renderer.render(Actions.flagOf(7), composer);
                return Unit.INSTANCE;
            }
            case 12: {
                Event event = (Event) obj;
                KeyInput keyInput = (KeyInput) obj2;
                // The event is consumed first; the only state changed on the handler is lastCode.
                event.consume();
                KeyHandler handler = (KeyHandler) this.target;
                handler.lastCode = keyInput.code;
                return Unit.INSTANCE;
            }
            case 13: {
                Item item = (Item) obj;
                Context context = (Context) obj2;
                SelectionState selectionState = (SelectionState) this.target;
                // Without a current selection, both anchor and content are null. Otherwise they
                // are the pair's first and second.
                Pair currentState = selectionState.currentSelection();
                SelectionAnchor anchor = currentState != null ? (SelectionAnchor) currentState.getFirst() : null;
                SelectionContent content = null;
                if (currentState != null) {
                    content = (SelectionContent) currentState.getSecond();
                }
                Sheets.show(
                        item, context, false, anchor, content, selectionState.callbacks,
                        new ActionHandler3(selectionState, context, (byte) 11)
                );
                return Unit.INSTANCE;
            }
            // Orders two items by their positions inside root. An item with no layout counts as a
            // zero-size box at the origin.
            case 14: {
                BoundsPair boundsPair = (BoundsPair) obj;
                BoundsPair boundsPair2 = (BoundsPair) obj2;
                LayoutBox root = (LayoutBox) this.target;
                LayoutBox first = boundsPair.layout();
                LayoutBox second = boundsPair2.layout();
                long secondTopLeft = 0L;
                long firstTopLeft;
                long firstBottomRight;
                if (first != null) {
                    // The position packs float bits with x in the high 32 bits and y in the low 32
                    // bits; the size packs ints the same way. So right = x + width and bottom = y
                    // + height, repacked in the same layout.
                    firstTopLeft = root.positionOf(first, 0L);
                    float right = Float.intBitsToFloat((int) (firstTopLeft >> 32)) + (int) (first.size() >> 32);
                    float bottom = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL)) + (int) (first.size() & 0xffffffffL);
                    long rightBits = Float.floatToRawIntBits(right);
                    firstBottomRight = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                } else {
                    firstTopLeft = 0L;
                    firstBottomRight = 0L;
                }
                long secondBottomRight;
                if (second != null) {
                    secondTopLeft = root.positionOf(second, 0L);
                    float right2 = Float.intBitsToFloat((int) (secondTopLeft >> 32)) + (int) (second.size() >> 32);
                    float bottom2 = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL)) + (int) (second.size() & 0xffffffffL);
                    long rightBits2 = Float.floatToRawIntBits(right2);
                    secondBottomRight = Float.floatToRawIntBits(bottom2) & 0xffffffffL | rightBits2 << 32;
                } else {
                    secondBottomRight = 0L;
                }
                float firstTop = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL));
                float firstLeft = Float.intBitsToFloat((int) (firstTopLeft >> 32));
                float firstBottom = Float.intBitsToFloat((int) (firstBottomRight & 0xffffffffL));
                float firstRight = Float.intBitsToFloat((int) (firstBottomRight >> 32));
                float secondTop = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL));
                float secondLeft = Float.intBitsToFloat((int) (secondTopLeft >> 32));
                float secondBottom = Float.intBitsToFloat((int) (secondBottomRight & 0xffffffffL));
                float secondRight = Float.intBitsToFloat((int) (secondBottomRight >> 32));
                float firstHeight = firstBottom - firstTop;
                float firstWidth = firstRight - firstLeft;
                float secondHeight = secondBottom - secondTop;
                float secondWidth = secondRight - secondLeft;
                float overlapTop = Math.max(firstTop, secondTop);
                // Both overlaps are clamped at 0, so boxes that do not meet give 0 rather than a
                // negative span.
                float verticalOverlap = Math.max(0.0f, Math.min(firstBottom, secondBottom) - overlapTop);
                float overlapLeft = Math.max(firstLeft, secondLeft);
                float horizontalOverlap = Math.max(0.0f, Math.min(firstRight, secondRight) - overlapLeft);
                // Items sharing a row are ordered left to right, all others top to bottom.
                boolean horizontal = (verticalOverlap >= firstHeight * 0.5f || verticalOverlap >= secondHeight * 0.5f)
                        && horizontalOverlap < firstWidth * 0.5f && horizontalOverlap < secondWidth * 0.5f;
                // Boxes spanning 0–100 and 120–220 across the same 0–50 row overlap fully in
                // height and not at all in width, so they compare by left edge and 0 comes before
                // 120. Boxes that overlap vertically by less than half of each one's height
                // compare by top edge.
                if (horizontal) {
                    return ComposeHelpers.compareNullable(Float.valueOf(firstLeft), Float.valueOf(secondLeft));
                }
                return ComposeHelpers.compareNullable(Float.valueOf(firstTop), Float.valueOf(secondTop));
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Section section = (Section) this.target;
                FlowOps.renderSection(section, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Banner banner = (Banner) this.target;
                SealedMarkers.renderBanner(banner, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TopBar topBar = (TopBar) this.target;
                Lists.renderTopBar(topBar, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Dropdown dropdown = (Dropdown) this.target;
                DropdownComposables.render(dropdown, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TimeRangeViewModel timeRangeViewModel = (TimeRangeViewModel) this.target;
                TimeRangeComposables.render(timeRangeViewModel, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Chip chip = (Chip) this.target;
                ChipComposables.render(chip, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
            case 21: {
                Object item = obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Listeners listeners = (Listeners) this.target;
                for (Listener listener : (Set<Listener>) listeners.listeners) {
                    // Each listener's handle is set to the argument XOR whether the item's current
                    // state is TRUE: passing true flips it, and passing false leaves it as it is.
                    boolean enabled = Objects2.areEqual(listener.handle.state.get(item), Boolean.TRUE);
                    listener.handle.set(item, booleanValue != enabled);
                }
                return Unit.INSTANCE;
            }
            // Resumes the notifier, outside the lock, when the changed set touches anything
            // watched. Without a watchedSet, the watched collection is checked with containsAny.
            // With one, its table is walked and the scan stops at the first key the changed set
            // contains.
            case 22: {
                Set set5 = (Set) obj;
                SnapshotRef snapshot = (SnapshotRef) obj2;
                CancellableContinuation pending = null;
                synchronized (((Subscriptions) this.target).lock) {
                    TableEntry tableEntry2 = ((Subscriptions) this.target).watchedSet;
                    if (tableEntry2 == null) {
                        if (CollectionOps.containsAny((Iterable) set5, ((Subscriptions) this.target).watched)) {
                            pending = ((Subscriptions) this.target).notifier;
                        }
                    } else {
                        Object[] objArr3 = tableEntry2.keys;
                        long[] jArr3 = tableEntry2.metadata;
                        int length3 = jArr3.length - 2;
                        if (length3 >= 0) {
                            int i10 = 0;
                            scan:
                            while (true) {
                                long j7 = jArr3[i10];
                                if ((((~j7) << 7) & j7 & -9187201950435737472L) != -9187201950435737472L) {
                                    int i11 = 8 - ((~(i10 - length3)) >>> 31);
                                    for (int i12 = 0; i12 < i11; i12++) {
                                        if ((255 & j7) < 128 && set5.contains(objArr3[(i10 << 3) + i12])) {
                                            pending = ((Subscriptions) this.target).notifier;
                                            // break scan leaves both loops at the first hit, so
                                            // the notifier is taken at most once.
                                            break scan;
                                        }
                                        j7 >>= 8;
                                    }
                                    if (i11 != 8) {
                                        break;
                                    }
                                }
                                if (i10 == length3) {
                                    break;
                                }
                                i10++;
                            }
                        }
                    }
                }
                if (pending != null) {
                    pending.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Merges the change set into the pending value without a lock. Null becomes the set
            // itself, a set becomes a list of two sets, and a list gets the set appended; any
            // other value is reported and ends the call.
            case 23: {
                Set changes = (Set) obj;
                SnapshotRef snapshot = (SnapshotRef) obj2;
                AtomicReference atomicReference = ((Broadcaster) this.target).pending;
                retry:
                while (true) {
                    Object current = atomicReference.get();
                    Collection addition;
                    if (current == null) {
                        addition = (Collection) changes;
                    } else if (current instanceof Set) {
                        addition = Lists.listOf(new Set[]{(Set) current, changes});
                    } else {
                        if (!(current instanceof List)) {
                            Diagnostics.report("Unexpected notification");
                            Failures.unreachable();
                            return null;
                        }
                        addition = CollectionOps.plus((Collection) current, Lists.singletonList(changes));
                    }
                    // When the compare-and-set fails because another thread changed the reference,
                    // the merge is rebuilt from the new value. While the reference still holds
                    // current, only the compare-and-set is retried.
                    while (!atomicReference.compareAndSet(current, addition)) {
                        if (atomicReference.get() != current) {
                            continue retry;
                        }
                    }
                    // The ActionTask is posted to the executor only when hasPending reports work.
                    if (((Broadcaster) this.target).hasPending()) {
                        ((Broadcaster) this.target).executor.post(new ActionTask(this.target, (byte) 11));
                    }
                    return Unit.INSTANCE;
                }
            }
            case 24: {
                CharSequence sequence = (CharSequence) obj;
                int intValue = ((Integer) obj2).intValue();
                char[] chunks = (char[]) this.target;
                // getClass() here only throws NullPointerException for a null sequence before the
                // search.
                sequence.getClass();
                // Finds the first of the target characters at or after the start index, with case
                // taken into account. It returns the index with length 1, or null when none is
                // found.
                int index = StringsKt.indexOfAny(sequence, chunks, intValue, false);
                if (index >= 0) {
                    return new Pair(index, 1);
                }
                return null;
            }
            case 25: {
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                TextClassification classification = (TextClassification) this.target;
                composer.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null". The read sits inside its
                // own replace group.
                String label = String.valueOf(classification.getLabel());
                composer.endReplaceGroup();
                return label;
            }
            case 26: {
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                RemoteAction remoteAction = (RemoteAction) this.target;
                composer2.startReplaceGroup(-1376593684);
                // The title is read inside its own replace group and converted with toString().
                String label2 = remoteAction.getTitle().toString();
                composer2.endReplaceGroup();
                return label2;
            }
            case 27: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Indicator indicator = (Indicator) this.target;
                indicator.render(Actions.flagOf(1), composer);
                return Unit.INSTANCE;
            }
            case 28: {
                // The Unit argument is cast but not used; only the first argument is sent to the
                // emitter.
                Unit unit = (Unit) obj2;
                ((Emitter) this.target).send(obj);
                return Unit.INSTANCE;
            }
            // Any kind without its own case, 6 and 29 among them, lands here and renders the tabs.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Tabs tabs = (Tabs) this.target;
                Objects2.renderTabs(tabs, composer, Actions.flagOf(1));
                return Unit.INSTANCE;
            }
        }
    }
}
