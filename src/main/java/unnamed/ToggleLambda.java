package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

// Callbacks on a boolean state: kind 7 reads it, kind 29 flips it on a change, the others close it.
public final class ToggleLambda implements ComposerRef, Action {
    public final MutableState state;
    public final byte kind;

    public ToggleLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            return state.getValue();
        }
        state.setValue(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
