/*
 * Runs one of many UI callbacks through a single invoke, selected by kind; each case casts the
 * four Object slots to the types it expects. Most cases send an event through an Action, update
 * MutableState flags, or launch a coroutine in a given CoroutineScope. Others seek playback, build
 * a timestamp, compare range bounds, or swap composer state around a restore call. Five
 * constructors fill the slots: three set kind to 2, 5 or 10, and two take kind as an argument but
 * lay out their Object arguments differently. Every case returns Unit.INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.Calendar;
import java.util.List;
import kotlin.Unit;

/**
 * One class serves many callbacks. kind picks the branch, and the meaning of first..fourth depends
 * on kind, so each constructor must store its arguments in the slots its case reads.
 * Kind 14 (the open sessions sheet's close click) and its constructor are moved out into SessionCloseClick.
 */
public final class SuspendActionLambda implements ComposerRef {

    /**
     * Read only in invoke; a value with no case of its own falls to the default branch.
     */
    public final byte kind;
    /**
     * The slots are untyped, so storing an argument in the wrong slot compiles but fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke() {
        // resetRange and noValue are read only by case 6, and noValue is always null.
        boolean resetRange = true;
        Long noValue = null;
        switch (this.kind) {
            case 0:
                Action action = (Action) this.first;
                CoroutineScope handleProvider = (CoroutineScope) this.second;
                MutableState mutableValue = (MutableState) this.third;
                ScrollState scrollState = (ScrollState) this.fourth;
                // Text is trimmed before the blank check and before sending, so surrounding spaces
                // never reach TextChanged. Blank or all-space input leaves the field untouched and
                // launches nothing.
                String str = ((TextFieldValue) mutableValue.getValue()).getText();
                String string = Strings.trim(str).toString();
                if (!Strings.isBlank(string)) {
                    action.invoke(new TextChanged(string));
                    CoroutineBuilders.launch(handleProvider, null, new StateActionCoroutine(scrollState, null, (byte) 0), 3);
                    // The field value is replaced only after the event is sent and the scroll
                    // coroutine is launched, and only when text was sent.
                    mutableValue.setValue(TextFieldValues.textFieldValue("", 0L));
                }
                return Unit.INSTANCE;
            case 1:
                ((ActionHandler) this.first).handle((ComposerRef) this.second, (ActionArgs) this.third, (ActionContext) this.fourth);
                return Unit.INSTANCE;
            case 2:
                Details details = (Details) this.second;
                ItemHolder itemHolder = (ItemHolder) this.fourth;
                Action action2 = (Action) this.first;
                MutableState mutableValue2 = (MutableState) this.third;
                // fetch runs synchronously, before the update is sent and before the third slot's
                // flag goes to false.
                FetchResult fetchResultFetch = Fetcher.fetch(details, itemHolder.key);
                action2.invoke(new ItemUpdate(itemHolder, fetchResultFetch, (byte) 12));
                mutableValue2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                Action action3 = (Action) this.first;
                PlayerHolder playerHolder = (PlayerHolder) this.third;
                CoroutineScope handleProvider2 = (CoroutineScope) this.second;
                SheetHolder sheetHolder = (SheetHolder) this.fourth;
                // The player update is sent before the sheet coroutine is launched.
                action3.invoke(new PlayerUpdate(playerHolder.player));
                CoroutineBuilders.launch(handleProvider2, null, new SheetCoroutine(sheetHolder, null, (byte) 4), 3);
                return Unit.INSTANCE;
            case 4:
                PositionHolder positionHolder = (PositionHolder) this.first;
                PlaybackPosition playbackPosition = (PlaybackPosition) this.second;
                MutableState mutableValue3 = (MutableState) this.third;
                MutableState mutableValue4 = (MutableState) this.fourth;
                // When the holder has no position, seekTo gets the current position, so playback
                // stays where it is. In both branches the third flag then goes to false and the
                // fourth to true.
                Long lPosition = positionHolder.position();
                playbackPosition.seekTo(lPosition != null ? lPosition.longValue() : playbackPosition.currentPosition());
                mutableValue3.setValue(Boolean.FALSE);
                mutableValue4.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                Action action4 = (Action) this.first;
                TimeOfDay timeOfDay = (TimeOfDay) this.second;
                PlaybackPosition playbackPosition2 = (PlaybackPosition) this.fourth;
                MutableState mutableValue5 = (MutableState) this.third;
                // Takes the day from the current playback position, read as epoch milliseconds in
                // the default time zone, and the time of day from timeOfDay. Calendar fields 11 to
                // 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Example: a position at
                // 14:37:12.500 with timeOfDay 9:05 gives that same day at 09:05:00.000.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(playbackPosition2.currentPosition());
                calendar.set(11, timeOfDay.hour());
                calendar.set(12, timeOfDay.minute());
                calendar.set(13, 0);
                calendar.set(14, 0);
                action4.invoke(Long.valueOf(calendar.getTimeInMillis()));
                mutableValue5.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                RangeValue rangeValue = (RangeValue) this.first;
                Long startValue = (Long) this.second;
                Long endValue = (Long) this.third;
                BiCallback callback = (BiCallback) this.fourth;
                Long lUpper = rangeValue.upper();
                Long lLower = rangeValue.lower();
                // resetRange stays true only when upper, lower and start are all null and end is
                // not. Example: all null except end = 500 gives accept(null, 500). Upper = 100 and
                // lower = 200 gives accept(100, 200), upper first.
                if (lUpper != null || lLower != null || startValue != null || endValue == null) {
                    resetRange = false;
                }
                // only when nothing is picked yet and an end value exists, pass an empty start with that end
                callback.accept(resetRange ? noValue : lUpper, resetRange ? endValue : lLower);
                return Unit.INSTANCE;
            case 7:
                Composer composerScope = (Composer) this.first;
                OwnerRef ownerRef = (OwnerRef) this.second;
                ComposerRecord composerRecord = (ComposerRecord) this.third;
                PendingRequest pendingRequest = (PendingRequest) this.fourth;
                // Saves owner, record, indices, saved and guard, then installs the slot values
                // (indices and saved as null, guard false) and runs restore. Nested finally blocks
                // put each value back in reverse order, so the composer gets its state back even
                // if restore throws.
                ScopeState scopeState = composerScope.state;
                OwnerRef ownerRef2 = scopeState.owner;
                try {
                    scopeState.owner = ownerRef;
                    ComposerRecord composerRecord2 = composerScope.record;
                    int[] savedIndices = composerScope.indices;
                    SavedState savedState = composerScope.saved;
                    composerScope.indices = null;
                    composerScope.saved = null;
                    try {
                        composerScope.record = composerRecord;
                        boolean savedGuard = scopeState.guard;
                        try {
                            scopeState.guard = false;
                            composerScope.restore(pendingRequest.source, pendingRequest.target, pendingRequest.deep, true);
                        } finally {
                            scopeState.guard = savedGuard;
                        }
                    } finally {
                        composerScope.record = composerRecord2;
                        composerScope.indices = savedIndices;
                        composerScope.saved = savedState;
                    }
                } finally {
                    scopeState.owner = ownerRef2;
                }
                return Unit.INSTANCE;
            case 8:
                Action action5 = (Action) this.first;
                MutableState valueHolder = (MutableState) this.third;
                MutableState valueHolder2 = (MutableState) this.second;
                MutableState valueHolder3 = (MutableState) this.fourth;
                // The third slot's Boolean picks the source: true takes the PrimaryChoice value in
                // the second slot, false takes the SecondaryChoice value in the fourth. A null
                // Boolean throws on unboxing.
                action5.invoke(((Boolean) valueHolder.getValue()).booleanValue() ? ((PrimaryChoice) valueHolder2.getValue()).value : ((SecondaryChoice) valueHolder3.getValue()).value);
                return Unit.INSTANCE;
            case 9:
                Float newLower = (Float) this.first;
                RangeState rangeState = (RangeState) this.second;
                Float newUpper = (Float) this.third;
                RangeHost rangeHost = (RangeHost) this.fourth;
                // Float.equals counts NaN as equal to NaN but 0.0 and -0.0 as different. Only a
                // change in either bound replaces the job, raises the flow, clears changed and
                // sets pending; identical bounds do nothing.
                if (!newLower.equals(rangeState.lower) || !newUpper.equals(rangeState.upper)) {
                    rangeState.lower = newLower;
                    rangeState.upper = newUpper;
                    rangeState.job = new RangeCoroutine(rangeHost, ValueDefaults.DEFAULT, newLower, newUpper, null);
                    rangeState.stateRef.flow.setValue(Boolean.TRUE);
                    rangeState.changed = false;
                    rangeState.pending = true;
                }
                return Unit.INSTANCE;
            case 10:
                CoroutineScope handleProvider3 = (CoroutineScope) this.second;
                MutableState mutableValue6 = (MutableState) this.third;
                SheetHolder sheetHolder2 = (SheetHolder) this.first;
                MutableState mutableValue7 = (MutableState) this.fourth;
                // launch only starts the coroutine, so both flags are set to true without waiting
                // for it, fourth slot first.
                CoroutineBuilders.launch(handleProvider3, null, new SheetCoroutine(sheetHolder2, null, (byte) 13), 3);
                Boolean bool = Boolean.TRUE;
                mutableValue7.setValue(bool);
                mutableValue6.setValue(bool);
                return Unit.INSTANCE;
            case 11:
                SheetHolder sheetHolder3 = (SheetHolder) this.first;
                SheetFlow sheetFlow = (SheetFlow) this.second;
                SheetFlow sheetFlow2 = (SheetFlow) this.third;
                SheetFlow sheetFlow3 = (SheetFlow) this.fourth;
                // Only replaces the holder's three flow references; nothing is collected or
                // emitted here.
                sheetHolder3.offsetFlow = sheetFlow;
                sheetHolder3.scrollFlow = sheetFlow2;
                sheetHolder3.visibleFlow = sheetFlow3;
                return Unit.INSTANCE;
            case 12:
                SheetHolder sheetHolder4 = (SheetHolder) this.first;
                CoroutineScope handleProvider4 = (CoroutineScope) this.second;
                DelayEngine delayEngine = (DelayEngine) this.third;
                ComposerRef composerRef = (ComposerRef) this.fourth;
                // The else branch runs only when the sheet is Expanded and its snapshot has a
                // PartiallyExpanded entry; it starts two independent coroutines. In any other
                // state a single coroutine starts, and CompletionAction runs with the fourth slot
                // when that coroutine completes.
                if (((SheetValue) sheetHolder4.state.valueFlow.getValue()) != SheetValue.Expanded || !sheetHolder4.state.snapshot().map.containsKey(SheetValue.PartiallyExpanded)) {
                    CoroutineBuilders.launch(handleProvider4, null, new SheetCoroutine(sheetHolder4, null, (byte) 17), 3).invokeOnCompletion(new CompletionAction(composerRef, (byte) 9));
                } else {
                    CoroutineBuilders.launch(handleProvider4, null, new StateActionCoroutine(delayEngine, null, (byte) 19), 3);
                    CoroutineBuilders.launch(handleProvider4, null, new SheetCoroutine(sheetHolder4, null, (byte) 16), 3);
                }
                return Unit.INSTANCE;
            case 13:
                SheetCommand sheetCommand = (SheetCommand) this.first;
                CoroutineScope handleProvider5 = (CoroutineScope) this.second;
                RepoRef repoRef = (RepoRef) this.third;
                String str2 = (String) this.fourth;
                // reset runs synchronously before the save coroutine is launched with the repo and
                // the string.
                sheetCommand.reset();
                CoroutineBuilders.launch(handleProvider5, null, new SaveCoroutine(repoRef, str2, null, (byte) 16), 3);
                return Unit.INSTANCE;
            case 15:
                Action action7 = (Action) this.first;
                BiCallback saveCallback = (BiCallback) this.second;
                String str3 = (String) this.third;
                WrapperHolder wrapperHolder = (WrapperHolder) this.fourth;
                // The action receives Empty before saveCallback is called with the string and the
                // wrapper's value.
                action7.invoke(Empty.INSTANCE);
                saveCallback.accept(str3, wrapperHolder.value);
                return Unit.INSTANCE;
            default:
                StateHolder stateHolder = (StateHolder) this.first;
                ResultState resultState = (ResultState) this.second;
                List list = (List) this.third;
                List list2 = (List) this.fourth;
                // Sets result first, then items, then extras.
                stateHolder.result.setValue(resultState);
                stateHolder.items.setValue(list);
                stateHolder.extras.setValue(list2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The second Object parameter lands in third and the third in second, unlike the byte-last
     * constructor. Callers must pass the third-slot value before the second-slot value.
     */
    public SuspendActionLambda(byte b, Action action, Object obj, Object obj2, Object obj3) {
        this.kind = b;
        this.first = action;
        this.third = obj;
        this.second = obj2;
        this.fourth = obj3;
    }

    /**
     * Sets kind to 10 and stores the sheet holder in first, the scope in second, and the two
     * states in third and fourth, as case 10 reads them.
     */
    public SuspendActionLambda(CoroutineScope handleProvider, MutableState mutableValue, SheetHolder sheetHolder, MutableState mutableValue2) {
        this.kind = (byte) 10;
        this.second = handleProvider;
        this.third = mutableValue;
        this.first = sheetHolder;
        this.fourth = mutableValue2;
    }

    /**
     * Sets kind to 2 with the slot layout case 2 reads.
     */
    public SuspendActionLambda(Details details, ItemHolder itemHolder, Action action, MutableState mutableValue) {
        this.kind = (byte) 2;
        this.second = details;
        this.fourth = itemHolder;
        this.first = action;
        this.third = mutableValue;
    }

    /**
     * Sets kind to 5; the playback position goes to fourth and the state to third, matching case
     * 5.
     */
    public SuspendActionLambda(Action action, TimeOfDay timeOfDay, PlaybackPosition playbackPosition, MutableState mutableValue) {
        this.kind = (byte) 5;
        this.first = action;
        this.second = timeOfDay;
        this.fourth = playbackPosition;
        this.third = mutableValue;
    }

    /**
     * Stores the four Objects in parameter order. Putting kind last keeps this signature distinct
     * from the byte-first constructor.
     */
    public SuspendActionLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
