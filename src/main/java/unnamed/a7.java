package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A dropdown's expanded-change callback (kind 22): the expanded state takes the new value.
public final class a7 implements Function1<Object, Object> {
    private final MutableState expanded;

    public a7(MutableState expanded, byte kind) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object value) {
        expanded.setValue(value);
        return Unit.INSTANCE;
    }
}
