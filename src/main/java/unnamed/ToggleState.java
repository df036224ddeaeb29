package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// A switch's checked state together with the function that works it out afresh.
public final class ToggleState {
    public final MutableState state;
    public final Function0 source;

    public ToggleState(MutableState state, Function0 source) {
        this.state = state;
        this.source = source;
    }

    public Object compute() {
        return source.invoke();
    }
}
