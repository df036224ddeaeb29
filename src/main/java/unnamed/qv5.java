package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The mini player's progress bar's stop indicator (kind 16 of the other build's lambda): none drawn. The logs' tags:
// kind 9 is a tag's distinct key (the tag itself), kind 10 tells a missing tag (null).
public final class qv5 implements Function1<Object, Object> {
    private final byte kind;

    public qv5(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
                return value;
            case 10:
                return value == null;
            default:
                return Unit.INSTANCE;
        }
    }
}
