package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// The logs screen's small lambdas: kind 5 keeps a tag that is not blank; kind 9 (the default onEvent) and kind 10
// (the search box's expanded change, which follows the keyboard instead) do nothing.
public final class lp3 implements Function1<Object, Object> {
    private final byte kind;

    public lp3(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 5) {
            return !StringsKt.isBlank((String) value);
        }
        return Unit.INSTANCE;
    }
}
