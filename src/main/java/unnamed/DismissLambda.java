package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

// Shows (kind 14) or hides (every other kind) a dialog, menu or picker kept in a boolean state.
public final class DismissLambda implements ComposerRef {
    public final MutableState state;
    public final byte kind;

    public DismissLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 14);
        return Unit.INSTANCE;
    }
}
