package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The mini player's click: its onClick with the item's id (kind 13 of the other build's lambda).
public final class g7 implements Function0<Object> {
    private final Function1 onClick;
    private final String id;

    public g7(Function1 onClick, String id, byte kind) {
        this.onClick = onClick;
        this.id = id;
    }

    @Override
    public Object invoke() {
        onClick.invoke(id);
        return Unit.INSTANCE;
    }
}
