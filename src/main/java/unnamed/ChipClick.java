package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// Chip click in the two-column chip panel (kind 0 first column, 1 second): hands the chip's index to the callback.
public final class ChipClick implements ComposerRef {
    public final Function1 callback;
    public final int index;
    public final CoroutineScope scope;
    public final PanelState panelState;
    public final byte kind;

    public ChipClick(Function1 callback, int index, CoroutineScope scope, PanelState panelState, byte kind) {
        this.callback = callback;
        this.index = index;
        this.scope = scope;
        this.panelState = panelState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
