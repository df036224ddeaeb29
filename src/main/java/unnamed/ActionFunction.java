/*
 * Runs one of many unrelated actions through a single invoke, picked by the kind byte fixed at
 * construction. Each branch casts receiver, argument and the call's arg to the types that branch
 * expects. Some branches register something and return a BoundFunction over the same pair: kinds
 * 0, 3 and 24. Some place children or draw: kinds 10, 21, 23 and 27. Some fill a lazy list through
 * FlowScope: kinds 6, 15 and 25. Some write database rows: kinds 8, 12 and 13. The default branch
 * records a close cause and sets the coordinator's state to ShutDown under its lock.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.cash.sqldelight.QueryKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.semantics.AccessibilityAction;
import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import app.cash.sqldelight.TransactionWithoutReturn;
import app.cash.sqldelight.db.SqlDriver;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * One Action whose behaviour is chosen by kind; any kind not listed falls to the default branch.
 * The receiver, argument and arg types differ per kind and are cast without checks.
 * Kind 14 (the local-network permission's result) is moved out into PermissionResult, kind 26 (every progress row
 * replaced) into ProgressReplace.
 */
public final class ActionFunction implements Action {
    /**
     * Selects the switch branch in invoke; a value matching no case reaches the default branch.
     */
    public final byte kind;
    /**
     * Its type depends on kind; a mismatched object makes invoke throw ClassCastException at the
     * cast.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Parameters come as receiver, argument, kind, which is not the order the fields are declared
     * in.
     */
    public ActionFunction(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                OwnerState ownerState = (OwnerState) this.receiver;
                ItemRef itemRef = (ItemRef) this.argument;
                EffectScope effectScope = (EffectScope) arg;
                // The item is added and the flag set before the BoundFunction is returned, so both
                // changes exist by the time the caller holds it; the effect scope itself is not
                // used.
                ownerState.store.add(itemRef);
                ownerState.flag.setValue(Boolean.TRUE);
                return new BoundFunction(ownerState, itemRef, (byte) 2);
            }
            case 1: {
                FeedIndex feedIndex = (FeedIndex) this.receiver;
                ChapterSource chapterSource = (ChapterSource) this.argument;
                // The loaded group gives the starting index in first and the list of entries in
                // second.
                ChapterGroup chapterGroup = feedIndex.load((Integer) arg);
                int index = chapterGroup.first;
                List entries = (List) chapterGroup.second;
                ArrayList arrayList = new ArrayList<>(entries.size());
                int size = entries.size();
                int offset = 0;
                // Offset accumulates spans, so each entry's constraints start where the previous
                // one ended; for a start index of 5 and spans 2 and 3 the result is (5,
                // childConstraints(0,2)) then (6, childConstraints(2,3)).
                for (int i = 0; i < size; i++) {
                    // The entry's span is narrowed to int by the cast before use.
                    int span = (int) ((ChapterEntry) entries.get(i)).span;
                    Integer key = index;
                    long constraints = chapterSource.childConstraints(offset, span);
                    qs0 packed = new qs0(constraints);
                    arrayList.add(new Pair(key, packed));
                    index++;
                    offset += span;
                }
                return arrayList;
            }
            case 2: {
                ChapterSource chapterSource = (ChapterSource) this.receiver;
                ChapterRow chapterRow = (ChapterRow) this.argument;
                int index = (Integer) arg;
                FeedIndex feedIndex = chapterSource.index;
                int count = feedIndex.count;
                int span = feedIndex.spanOf(index);
                // A single row is built alone, so its constraints start at offset 0 with the span
                // looked up for that index.
                long constraints = chapterSource.childConstraints(0, span);
                return chapterRow.build(index, 0, span, chapterRow.config, constraints);
            }
            case 3: {
                LiveStore liveStore = (LiveStore) this.receiver;
                Object key = this.argument;
                EffectScope effectScope = (EffectScope) arg;
                // Every invocation adds the key to the store's keys before returning the
                // BoundFunction with kind 3.
                liveStore.keys.add(key);
                return new BoundFunction(liveStore, key, (byte) 3);
            }
            case 4:
                // Builds a LiveStore from the receiver scope, the map passed as arg and the stored
                // key.
                return new LiveStore((StoreScope) this.receiver, (Map) arg, (StoreKey) this.argument);
            case 6: {
                ItemListHolder itemListHolder = (ItemListHolder) this.receiver;
                Action action = (Action) this.argument;
                FlowScope flowScope = (FlowScope) arg;
                // Calling getClass throws NullPointerException when the scope is null, before any
                // list work.
                flowScope.getClass();
                ArrayList items = ((ItemListSource) itemListHolder).state.items;
                // One list instance is given to the key callback, the item accessor and the
                // content lambda, and its current size is the item count.
                flowScope.items(items.size(), new SwitchCallback(new ItemKeyLambda((byte) 16), items, (byte) 18), new ItemAccess(items, (byte) 1), new ComposableLambdaImpl(802480018, true, new Callback2Holder(items, action, (byte) 3)));
                return Unit.INSTANCE;
            }
            case 7:
                ((LibraryRepository) this.receiver).deleteItem((String) this.argument);
                return Unit.INSTANCE;
            case 8: {
                ArrayList ids = (ArrayList) this.receiver;
                LibraryRepository libraryRepository = (LibraryRepository) this.argument;
                ((TransactionWithoutReturn) arg).getClass();
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    libraryRepository.deleteItem((String) it.next());
                }
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List) this.receiver;
                ViewScope viewScope = (ViewScope) this.argument;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                // A null result places nothing.
                ArrayList placements = ComposeUtils.collectPlacements(list, (ComposerRef) viewScope.provider);
                if (placements != null) {
                    int size = placements.size();
                    for (int i = 0; i < size; i++) {
                        Pair pair = (Pair) placements.get(i);
                        Placeable placeable = (Placeable) pair.getFirst();
                        ComposerRef offsetProvider = (ComposerRef) pair.getSecond();
                        // Without an offset provider the placeable goes at packed offset 0L.
                        PlacementScopes.placeRelative(placementScope, placeable, offsetProvider != null ? ((OffsetValue) offsetProvider.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SourceList sourceList = (SourceList) this.receiver;
                Action action = (Action) this.argument;
                String key = (String) arg;
                key.getClass();
                // Linear search for the first option whose key equals arg; Intrinsics.areEqual
                // compares with equals and tolerates null.
                Iterator iterator = sourceList.options.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((SourceOption) found).key, key));
                SourceOption option = (SourceOption) found;
                // No match falls back to SourceOption.DEFAULT, so the action always receives a
                // selection.
                SourceOption selected = option == null ? SourceOption.DEFAULT : option;
                action.invoke(new SourceSelection(selected));
                return Unit.INSTANCE;
            }
            case 12: {
                ContentRow contentRow = (ContentRow) this.receiver;
                RowWriter rowWriter = (RowWriter) this.argument;
                ContentWriter contentWriter = (ContentWriter) arg;
                contentWriter.getClass();
                // bindString takes the value first and the index second, while bindLong takes the
                // index first; columns 0 to 4 are id, start, end, metadata and extras.
                contentWriter.bindString(contentRow.id, 0);
                contentWriter.bindLong(1, contentRow.start);
                contentWriter.bindLong(2, contentRow.end);
                Map map = contentRow.metadata;
                // A null map binds null; metadata is formatted by the first codec of the holder
                // and extras by the second.
                contentWriter.bindString(map == null ? null : ((ValueCodec) ((CodecHolder) rowWriter.codecs).first).format(map), 3);
                Map map2 = contentRow.extras;
                contentWriter.bindString(map2 == null ? null : ((ValueCodec) ((CodecHolder) rowWriter.codecs).second).format(map2), 4);
                return Unit.INSTANCE;
            }
            case 13: {
                ArrayList rows = (ArrayList) this.receiver;
                AppCore appCore = (AppCore) this.argument;
                ((TransactionWithoutReturn) arg).getClass();
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    ((RowWriter) appCore.writer).upsert(AppCore.toRow((String) pair.getFirst(), (RowRecord) pair.getSecond()));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                EventListState eventListState = (EventListState) this.receiver;
                Action action = (Action) this.argument;
                FlowScope flowScope = (FlowScope) arg;
                flowScope.getClass();
                // The control item, keyed "control", is emitted before any event rows.
                FlowScope.item(flowScope, "control", new ComposableLambdaImpl(-997485917, true, new DispatchingLambda(eventListState, action, (byte) 15)), 2);
                ArrayList shown = new ArrayList();
                ArrayList pending = new ArrayList();
                // Matching events wait in pending until a break or the end of the list decides
                // whether they are shown.
                String query = ij6.O0(eventListState.query).toString();
                for (EventItem eventItem : (List<EventItem>) eventListState.events) {
                    if (eventItem instanceof EventMatch) {
                        EventMatch eventMatch = (EventMatch) eventItem;
                        // The comparison uses >= 0, so an event whose time equals since still
                        // counts as recent.
                        boolean recent = eventMatch.time.compareTo(eventListState.since) >= 0;
                        // Matches when ij6.u0 holds for the query, or when ij6.l0 holds for the
                        // title and query with its flag argument true.
                        boolean matches = ij6.u0(query) || ij6.l0(eventMatch.title, query, true);
                        if (recent && matches) {
                            pending.add(eventItem);
                        }
                        continue;
                    }
                    if (!(eventItem instanceof EventBreak)) {
                        // Any item that is neither EventMatch nor EventBreak goes to
                        // throwUnsupportedOperation; the null return follows only if that call
                        // returns.
                        KindDispatcher.throwUnsupportedOperation();
                        return null;
                    }
                    // A break is only kept when matching events precede it
                    if (!pending.isEmpty()) {
                        // For match M1, break B1, break B2, match M2 the list becomes M1, B1, M2:
                        // B1 follows a match, and B2 is dropped because pending is empty.
                        shown.addAll(pending);
                        shown.add(eventItem);
                        pending.clear();
                    }
                }
                // Matches after the last break are appended with no break after them.
                shown.addAll(pending);
                flowScope.items(shown.size(), new SwitchCallback(new LabelSpec((byte) 7), shown, (byte) 23), new ItemAccess(shown, (byte) 2), new ComposableLambdaImpl(802480018, true, new ListProducer(shown, (byte) 3)));
                return Unit.INSTANCE;
            }
            case 16: {
                ClassSerialDescriptorBuilder encoderScope = (ClassSerialDescriptorBuilder) arg;
                encoderScope.getClass();
                // Elements are declared as key then value, so their element indices are 0 and 1;
                // each descriptor comes from the receiver's and the argument's serializer
                // respectively.
                ClassSerialDescriptorBuilder.element$default(encoderScope, "key", ((KSerializer) this.receiver).getDescriptor(), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(encoderScope, "value", ((KSerializer) this.argument).getDescriptor(), null, false, 12, null);
                return Unit.INSTANCE;
            }
            case 17: {
                ProgressOwner progressOwner = (ProgressOwner) this.receiver;
                TickSource tickSource = (TickSource) this.argument;
                ProgressState progressState = (ProgressState) arg;
                float extent = progressOwner.state.extent.get();
                // The low 32 bits of the packed size are read back as a float height.
                float height = Float.intBitsToFloat((int) (progressState.size & 0xffffffffL));
                // Skips all updates when either value is NaN or the height is zero, which also
                // keeps the division below from dividing by zero.
                if (!Float.isNaN(extent) && !Float.isNaN(height) && height != 0.0f) {
                    float floatValue = ((Number) tickSource.current()).floatValue();
                    progressState.setOffsetX(LayerMath.offsetX(progressState, floatValue));
                    progressState.setOffsetY(LayerMath.offsetY(progressState, floatValue));
                    // The scale is (extent + height) / height passed through coerceMin with 0.5f;
                    // for an extent of 50 and a height of 100 this gives 1.5.
                    progressState.setScale(MathUtils.coerceMin(0.5f, (extent + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                String label = (String) this.receiver;
                ComposerRef composerRef = (ComposerRef) this.argument;
                SemanticsPropertyReceiver playbackHandle = (SemanticsPropertyReceiver) arg;
                // Sets priority 1.0 and the label, then an accessibility action with a null label
                // whose lambda wraps the stored ComposerRef.
                PlaybackUtils.setPriority(playbackHandle, 1.0f);
                PlaybackUtils.setLabel(playbackHandle, label);
                Lambda2 lambda = new Lambda2(composerRef, (byte) 23);
                playbackHandle.set(PlaybackKeys.ACTION, new AccessibilityAction(null, lambda));
                return Unit.INSTANCE;
            }
            case 19:
                ((EntryCollector) this.receiver).entries.add(new PendingEntry(arg, (EntryState) this.argument));
                return Unit.INSTANCE;
            case 20: {
                ToggleState toggleState = (ToggleState) this.receiver;
                Action action = (Action) this.argument;
                Boolean bool = (Boolean) arg;
                bool.getClass();
                // The state is recomputed before the action runs, so the action sees the updated
                // value.
                toggleState.state.setValue(toggleState.compute());
                action.invoke(bool);
                return Unit.INSTANCE;
            }
            case 21: {
                OffsetSpec offsetSpec = (OffsetSpec) this.receiver;
                Placeable placeable = (Placeable) this.argument;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                boolean rtlAware = offsetSpec.rtlAware;
                float offsetX = offsetSpec.offsetX;
                // The rtlAware flag chooses placeRelative, which mirrors in right-to-left layouts;
                // otherwise place is used with a z-index of 0; both offsets are rounded to pixels.
                if (rtlAware) {
                    PlacementScopes.placeRelative(placementScope, placeable, PlacementScopes.roundToPx(placementScope, offsetX), PlacementScopes.roundToPx(placementScope, offsetSpec.offsetY));
                } else {
                    placementScope.place(placeable, PlacementScopes.roundToPx(placementScope, offsetX), PlacementScopes.roundToPx(placementScope, offsetSpec.offsetY), 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 22:
                ((Callback2) this.receiver).invoke(((TapEvent) arg).position, ((NodeOwner) this.argument).layoutInfo().bounds);
                return Unit.INSTANCE;
            case 23: {
                State stateValue = (MutableState) this.receiver;
                ArrayList items = (ArrayList) this.argument;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                PlacementLambda placement = new PlacementLambda(items, (byte) 2);
                // The motion-frame-of-reference flag is set only around this placement call.
                placementScope.withMotionFrameOfReferencePlacement((Function1) placement);
                // The value is read only so that the read happens in this placement pass; the
                // result is discarded.
                stateValue.getValue();
                return Unit.INSTANCE;
            }
            case 24: {
                RegistryState registryState = (RegistryState) this.receiver;
                Registration registration = (Registration) this.argument;
                ((EffectScope) arg).getClass();
                // Registers before returning the BoundFunction with kind 5 over the same state and
                // registration.
                registryState.register(registration);
                return new BoundFunction(registryState, registration, (byte) 5);
            }
            case 25: {
                PodcastSearchState podcastSearchState = (PodcastSearchState) this.receiver;
                Action action = (Action) this.argument;
                FlowScope flowScope = (FlowScope) arg;
                flowScope.getClass();
                // A header item with a null key comes first, then one item per search result.
                FlowScope.item(flowScope, null, new ComposableLambdaImpl(-172601721, true, new DispatchingLambda(podcastSearchState, action, (byte) 17)), 3);
                List results = podcastSearchState.results;
                flowScope.items(results.size(), new SwitchCallback(new ResultKeyLambda((byte) 14), results, (byte) 25), new ListItemAccessor(results, (byte) 18), new ComposableLambdaImpl(2039820996, true, new Callback2Holder(results, action, (byte) 2)));
                return Unit.INSTANCE;
            }
            case 27: {
                State colorState = (State) this.receiver;
                State widthState = (State) this.argument;
                CanvasScope canvasScope = (CanvasScope) arg;
                // The stroke is 2 dp in pixels; the ring radius is trackSize/2 less half the
                // stroke, so a 20 dp track at density 1 draws a 2 px stroke at radius 9 that ends
                // at 10.
                float strokeWidth = canvasScope.toPx(2.0f);
                long color = ((ColorValue) colorState.getValue()).packed;
                float radius = canvasScope.toPx(ComposeScreens.trackSize / 2.0f);
                float halfStroke = strokeWidth / 2.0f;
                CanvasScope.drawCircle(canvasScope, color, radius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 0, 108);
                // The filled circle is drawn only for a width above zero, with radius equal to the
                // width in pixels less half the stroke.
                if (DpValue.compare(((DpValue) widthState.getValue()).value, 0.0f) > 0) {
                    CanvasScope.drawCircle(canvasScope, ((ColorValue) colorState.getValue()).packed, canvasScope.toPx(((DpValue) widthState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 0, 108);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ValueSink valueSink = (ValueSink) this.receiver;
                ValueObserver valueObserver = (ValueObserver) this.argument;
                // The sink always receives the value; the observer gets it after the sink, and
                // only when the observer is non-null.
                valueSink.accept(arg);
                if (valueObserver != null) {
                    valueObserver.onValue(arg);
                }
                return Unit.INSTANCE;
            }
            default: {
                Coordinator coordinator = (Coordinator) this.receiver;
                Throwable cause = (Throwable) this.argument;
                Throwable error = (Throwable) arg;
                // Both the close cause and the ShutDown state are written under the coordinator's
                // lock, so code holding that lock sees them change together.
                synchronized (coordinator.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException is not attached to the cause; any other
                            // error is added to the cause as suppressed.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ExceptionsKt.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    coordinator.closeCause = cause;
                    MutableStateFlow stateCell = coordinator.state;
                    Recomposer.State shutDown = Recomposer.State.ShutDown;
                    stateCell.getClass();
                    stateCell.setValue(shutDown);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
