package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable slot of ComposeHelpers' static content fields; no screen reads those fields, so it emits nothing.
public abstract class EmptyContentSlot implements Function2<Object, Object, Object> {
    public final byte kind;

    protected EmptyContentSlot(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
