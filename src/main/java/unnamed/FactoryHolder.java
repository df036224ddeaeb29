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

    public FactoryHolder(Object value) {
        this(value, (byte) 0);
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
