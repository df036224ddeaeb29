package unnamed;

import kotlin.jvm.functions.Function1;

// kotlin.jvm.functions.Function1 in the short names of another build: b is invoke.
public interface pf2 extends Function1<Object, Object> {
    Object b(Object p0);

    @Override
    default Object invoke(Object p0) {
        return b(p0);
    }
}
