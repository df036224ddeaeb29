package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The device sheet's buttons: dismissed (kind 23) or cancelled (24) send ClearDraft, saved (25) SaveShare.
public final class s50 implements Function0<Object> {
    private final Function1 onEvent;
    private final byte kind;

    public s50(Function1 onEvent, byte kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onEvent.invoke(kind == 25 ? SaveShare.INSTANCE : ClearDraft.INSTANCE);
        return Unit.INSTANCE;
    }
}
