package unnamed;

import kotlin.jvm.functions.Function0;

/** Hands out the value it holds (kind 12: the Json of the JSON converter). */
public final class FactoryHolder implements Function0<Object> {
    public final Object value;
    public final byte kind;

    public FactoryHolder(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
