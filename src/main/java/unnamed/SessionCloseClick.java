package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * SuspendActionLambda kind 14, moved out unchanged of that grab-bag (left out): the click of the open sessions sheet's
 * close item (SessionSheetContent). It hides the sheet (SheetCoroutine kind 24) and sends the picked session's id
 * (the sheet's data, a MediaItem) as MediaSelected to the screen's events.
 */
public final class SessionCloseClick implements ComposerRef {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SessionCloseClick(CoroutineScope handleProvider, Action action, MutableState mutableValue, SheetState sheetHolder) {
        // Slot layout for kind 14: action in first, handle provider in second, the media-item
        // holder in third, the sheet holder in fourth.
        this.kind = (byte) 14;
        this.second = handleProvider;
        this.first = action;
        this.fourth = sheetHolder;
        this.third = mutableValue;
    }

    @Override
    public final Object invoke() {
        CoroutineScope handleProvider6 = (CoroutineScope) this.second;
        Action action6 = (Action) this.first;
        SheetState sheetHolder5 = (SheetState) this.fourth;
        MutableState mutableValue8 = (MutableState) this.third;
        CoroutineBuilders.launch(handleProvider6, null, new SheetCoroutine(sheetHolder5, null, (byte) 24), 3);
        action6.invoke(new MediaSelected(((MediaItem) mutableValue8.getValue()).id));
        return Unit.INSTANCE;
    }
}
