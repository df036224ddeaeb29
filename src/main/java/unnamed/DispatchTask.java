/*
 * Pairs an opcode with two captured objects and, when invoked, runs the small action that opcode
 * selects. Each case casts first and second to the types it expects, so a wrong pairing of opcode
 * and arguments surfaces as a ClassCastException. The constructor only stores the three values,
 * and all behaviour lives in the switch inside invoke(). The actions range from UI state writes
 * and callback calls to database access, accessibility cleanup, intent launching and slot-table
 * searches.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Runs one of several small callbacks, chosen by the opcode, on the two captured values.
 * Opcode 25 (a metadata provider's delete button) is moved out into ProviderDeleteClick, the default (an item editor tab's button)
 * into EditTabClick, and opcode 8 (a new notification rule's form from the first event) into NewRuleForm.
 */
public final class DispatchTask implements ComposerRef {
    /**
     * Selects the case invoke() runs. A value without a case throws IllegalArgumentException.
     */
    public final byte opcode;
    /**
     * Its type depends on opcode. Cases 15 and 19 accept null here.
     */
    public final Object first;
    /**
     * Cast per opcode, like first. Cases 7 and 14 use it as the MutableState being written.
     */
    public final Object second;

    /**
     * The arguments come in the order first, second, opcode, which differs from the field order.
     */
    public DispatchTask(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE for cases run only for their side effects; cases 3, 4, 15, 19,
     * 23, 24 and 26 return a computed value instead.
     */
    @Override
    public final Object invoke() {
        // Stays null unless case 19 fills it. Case 19's disabled-coordinator path and case 9's
        // default both return it as null.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        // Case 24 returns this empty list when the captured value is not found in the slot table.
        List items = EmptyItemList.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Loop counter used only by case 15.
        int i = 0;
        switch (this.opcode) {
            case 0: {
                // Case 0 unregisters the state-change listener in every call. The
                // touch-exploration listener and, on API 33 and above, the services state callback
                // are removed only when present.
                AccessibilityListener accessibilityListener = (AccessibilityListener) first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) second;
                accessibilityListener.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
                TouchExplorationListener touchExplorationListener = accessibilityListener.touchListener;
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener);
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateCallback stateCallback = accessibilityListener.stateCallback;
                    if (stateCallback != null) {
                        ManagerHelper.removeCallback(accessibilityManager, CallbackAdapter.wrap(stateCallback));
                    }
                }
                return unit;
            }
            case 1:
                // Case 1 hands the key event to the owner and returns its result.
                return Owner.onKeyEvent((Owner) first, (KeyEvent) second);
            case 2: {
                SelectableItem selectableItem = (SelectableItem) first;
                SelectionController selectionController = (SelectionController) second;
                final ValueProvider xProvider = selectableItem.startX;
                final ValueProvider yProvider = selectableItem.startY;
                final Float lastX = selectableItem.lastX;
                final Float lastY = selectableItem.lastY;
                // Case 2 measures how far the item's start and end values moved since the last
                // call. A missing provider or a null last value counts as no movement. Example:
                // lastX 10.0 with a provider now giving 14.0 gives deltaX 4.0, so the refresh
                // below runs.
                float deltaX = (xProvider != null && lastX != null) ? ((Number) xProvider.provider.compute()).floatValue() - lastX.floatValue() : 0.0f;
                float deltaY = (yProvider != null && lastY != null) ? ((Number) yProvider.provider.compute()).floatValue() - lastY.floatValue() : 0.0f;
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int position = selectionController.findPosition(selectableItem.index);
                    final NodeEntry startEntry = (NodeEntry) selectionController.getLayoutInfo().get(selectionController.startKey);
                    if (startEntry != null) {
                        // A bounds lookup that throws IllegalStateException is ignored, so the
                        // other handle and the rest of the refresh still run.
                        try {
                            final NodeInfoHandle startHandle = selectionController.startNodeHandle;
                            if (startHandle != null) {
                                startHandle.info.setBoundsInScreen(selectionController.boundsOf(startEntry));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    final NodeEntry endEntry = (NodeEntry) selectionController.getLayoutInfo().get(selectionController.endKey);
                    if (endEntry != null) {
                        try {
                            final NodeInfoHandle endHandle = selectionController.endNodeHandle;
                            if (endHandle != null) {
                                endHandle.info.setBoundsInScreen(selectionController.boundsOf(endEntry));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    selectionController.view.invalidate();
                    final NodeEntry positionEntry = (NodeEntry) selectionController.getLayoutInfo().get(position);
                    if (positionEntry != null) {
                        final NodeSpec nodeSpec = positionEntry.node;
                        if (nodeSpec != null) {
                            final LayoutNode layoutNode = nodeSpec.layoutNode;
                            if (layoutNode != null) {
                                // Only providers that exist feed the animations; the layout node
                                // is notified afterwards.
                                if (xProvider != null) {
                                    selectionController.startAnimation.setValue(position, xProvider);
                                }
                                if (yProvider != null) {
                                    selectionController.endAnimation.setValue(position, yProvider);
                                }
                                selectionController.notifyChange(layoutNode);
                            }
                        }
                    }
                }
                // The current values are stored whether or not anything moved, and they become the
                // baseline for the next call. When the last values are null, the call only records
                // them.
                if (xProvider != null) {
                    selectableItem.lastX = (Float) xProvider.provider.compute();
                }
                if (yProvider != null) {
                    selectableItem.lastY = (Float) yProvider.provider.compute();
                }
                return unit;
            }
            case 3: {
                SqlSource sqlSource = (SqlSource) first;
                Database database = (Database) second;
                // Case 3 prefers a non-null database from the cache's state flow. The passed
                // database is the fallback, null-checked by getClass().
                CacheEntry cacheEntry = sqlSource.cache;
                if (cacheEntry != null) {
                    Database cached = ((DatabaseState) cacheEntry.stateFlow.getValue()).value();
                    if (cached != null) {
                        return cached;
                    }
                }
                database.getClass();
                return database;
            }
            case 4: {
                SqlSource sqlSource = (SqlSource) first;
                String sql = (String) second;
                // Case 4 compiles the SQL on the opened database. Objects.requireNonNull turns a
                // null statement into a NullPointerException before it is wrapped.
                Database openDatabase = sqlSource.openDatabase();
                openDatabase.getClass();
                SQLiteStatement compileStatement = openDatabase.raw.compileStatement(sql);
                return new StatementHolder(new StatementWrapper(Objects.requireNonNull(compileStatement)));
            }
            // Case 5 stores the result of invoking second into the holder.
            case 5:
                ((ValueHolder) first).value = ((ComposerRef) second).invoke();
                return unit;
            case 6:
                ((Sink) first).accept(second);
                return unit;
            // Case 7 reverses the usual roles: second is the state and first is the value written
            // into it.
            case 7:
                ((MutableState) second).setValue((StateEntry) first);
                return unit;
            case 9: {
                ToolbarState toolbarState = (ToolbarState) first;
                StateHolder stateHolder = (StateHolder) second;
                ActionKind actionKind = toolbarState.kind;
                // Case 9 maps the toolbar kind through kindIndex. A null kind does nothing, mapped
                // values 1 to 4 each apply one toolbar event, and any other mapped value goes to
                // throwUnsupportedOperation.
                switch (actionKind == null ? -1 : KindMapping.kindIndex[actionKind.ordinal()]) {
                    case -1:
                        break;
                    case 1:
                        stateHolder.applyTo(PrimaryToolbarEvent.INSTANCE);
                        break;
                    case 2:
                        stateHolder.applyTo(SecondaryToolbarEvent.INSTANCE);
                        break;
                    case 3:
                        stateHolder.applyTo(TertiaryToolbarEvent.INSTANCE);
                        break;
                    case 4:
                        stateHolder.applyTo(QuaternaryToolbarEvent.INSTANCE);
                        break;
                    default:
                        KindDispatcher.throwUnsupportedOperation();
                        return result;
                }
                return unit;
            }
            case 10:
                ((ComposerHolder) first).composer = (ComposerRef) second;
                return unit;
            case 11: {
                LayoutDelegate layoutDelegate = (LayoutDelegate) first;
                DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) second;
                // Case 11 rebuilds the layout from whatever size and layout direction the draw
                // scope holds when invoked, and passes the scope itself as the third argument.
                layoutDelegate.layout = layoutDelegate.factory.create(delegatingDrawScope.drawScope.getSize(), delegatingDrawScope.getLayoutDirection(), delegatingDrawScope);
                return unit;
            }
            case 12:
                ((Action) first).invoke((ItemRecord) second);
                return unit;
            case 14: {
                Selection selection = (Selection) first;
                MutableState mutableValue = (MutableState) second;
                // Case 14 writes the selection only when its key or value differs from the current
                // state. The comparison is null-safe equality.
                if (!Intrinsics.areEqual(selection.key, ((Selection) mutableValue.getValue()).key) || !Intrinsics.areEqual(selection.value, ((Selection) mutableValue.getValue()).value)) {
                    mutableValue.setValue(selection);
                }
                return unit;
            }
            case 15: {
                FilterChain filterChain = (FilterChain) first;
                Target target = (Target) second;
                // Case 15 returns target unchanged when the chain is null. Otherwise each filter
                // action runs in order on one Collector seeded with the chain's current value. Its
                // result becomes the new current; an empty filter list keeps current as it was. A
                // non-null current is returned in place of target.
                if (filterChain != null) {
                    ListBuilder listBuilder = filterChain.filters;
                    boolean empty = listBuilder.isEmpty();
                    Target current = filterChain.current;
                    if (!empty) {
                        Collector collector = new Collector(current);
                        int size = listBuilder.size();
                        while (i < size) {
                            ((Action) listBuilder.get(i)).invoke(collector);
                            i++;
                        }
                        current = collector.result;
                    }
                    filterChain.current = current;
                    if (current != null) {
                        target = current;
                    }
                }
                return target;
            }
            case 16:
                ((Action) first).invoke(new FloatValue(((Meter) second).getValue()));
                return unit;
            case 17:
                ((PlayerActionSlots) first).handlePlayer(new SelectAction(((StateHolderViewModel) second).id));
                return unit;
            case 18:
                ((Action) first).invoke(((StateHolderViewModel) second).id);
                return unit;
            case 19: {
                ComposerRef composerRef = (ComposerRef) first;
                LayoutCoordinator layoutCoordinator = (LayoutCoordinator) second;
                // Case 19 returns the provider's bounds when both the provider and its result are
                // non-null. Otherwise it returns a rect at offset 0 with the coordinator's
                // measured size, or null when the coordinator's node owner is disabled.
                if (composerRef != null) {
                    Rect bounds = (Rect) composerRef.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                if (!layoutCoordinator.nodeOwner().enabled) {
                    layoutCoordinator = null;
                }
                if (layoutCoordinator != null) {
                    result = RectUtils.fromOffsetAndSize(0L, DurationUtil.toSize(layoutCoordinator.measuredSize));
                }
                return result;
            }
            case 20:
                ((FlowHolder) first).subscriptions.add((Subscriber) second);
                return unit;
            case 21: {
                Closer closer = (Closer) first;
                Action action = (Action) second;
                // Case 21 closes first, then reports CloseEvent to the action.
                Closer.close(closer);
                action.invoke(CloseEvent.INSTANCE);
                return unit;
            }
            case 22: {
                EditItemUiState editItemUiState = (EditItemUiState) first;
                Context context = (Context) second;
                // Case 22 builds the item's chapters URL from the state's web base URL and item
                // id, then opens it with an ACTION_VIEW intent. startActivity throws
                // ActivityNotFoundException if no activity handles it.
                Uri uri = Uri.parse(editItemUiState.webBaseUrl + "/audiobookshelf/audiobook/" + editItemUiState.itemId + "/chapters");
                uri.getClass();
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
            case 23:
                // Case 23 builds a flow around a callable holding the factory and serializer.
                return FlowUtils.create(new FactoryCallable((ModelFactory) first, (Serializer) second));
            case 24: {
                // Case 24 finds where second is stored in the composer's slot table. It matches by
                // identity and also unwraps WrappedSlot values. It then returns the range
                // collected there, joined with the composer's roots, plus the changed flag.
                Composer composerScope = ((ScopeHolder) first).scope;
                SlotTable slotTable = composerScope.slots;
                SlotReader reader = slotTable.openReader();
                SlotLocation slotLocation = null;
                // Look for the group whose node or one of whose slots holds the captured value.
                try {
                    groupSearch:
                    for (int group = 0; group < slotTable.groupsSize; group++) {
                        // A group's node is checked before its slots. A match on the node records
                        // no slot index and stops the whole search.
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            if (node == second || (node instanceof WrappedSlot ? ((WrappedSlot) node).value : null) == second) {
                                slotLocation = new SlotLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int dataStart = GroupUtils.dataAnchor(group, groups);
                        int next = group + 1;
                        // Groups occupy five ints each, and entry 4 of the next group marks where
                        // that group's data starts. The slot count is that start minus this
                        // group's start, or the total slot size minus it for the last group.
                        // Example: starts of 12 and 15 give 3 slots.
                        int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsSize) - dataStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slot(group, slot);
                            if (value == second || (value instanceof WrappedSlot ? ((WrappedSlot) value).value : null) == second) {
                                slotLocation = new SlotLocation(group, slot);
                                break groupSearch;
                            }
                        }
                    }
                } finally {
                    // Both readers are closed in finally, so a throw during the search or
                    // collection still releases them.
                    reader.close();
                }
                if (slotLocation != null) {
                    int groupIndex = slotLocation.index;
                    Integer slotIndex = slotLocation.slot;
                    SlotReader rangeReader = slotTable.openReader();
                    ArrayList list;
                    try {
                        list = SlotUtils.collectRange(rangeReader, groupIndex, slotIndex);
                    } finally {
                        rangeReader.close();
                    }
                    // Only a match replaces the empty list; either way the snapshot carries the
                    // composer's changed flag.
                    items = CollectionUtils.concat(list, composerScope.getRoots());
                }
                boolean changed = composerScope.changed;
                return new ScopeSnapshot(items, changed);
            }
            case 26:
                // Case 26 invokes second to get layout coordinates, asks the provider for a
                // duration at those coordinates and wraps it in milliseconds.
                return new DurationValue(Plugins.toMillis(((ItemStateProvider) first).getDuration((LayoutCoordinates) ((ComposerRef) second).invoke())));
            case 27:
                ((Subscription) first).dispatcher.dispatch((Event) second);
                return unit;
            // Case 28 runs the callback, then sets the state to false. If the callback throws, the
            // state is left unchanged.
            case 28:
                ((ComposerRef) first).invoke();
                ((MutableState) second).setValue(Boolean.FALSE);
                return unit;
            // Opcodes 8, 13 and 25, and any other value without a case, end here.
            default:
                // The tab change that stood here is in EditTabClick.
                throw new IllegalArgumentException("opcode " + this.opcode);
        }
    }
}
