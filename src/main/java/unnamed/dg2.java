package unnamed;

import kotlin.jvm.functions.Function2;

// kotlin.jvm.functions.Function2 in the short names of another build: h is invoke.
public interface dg2 extends Function2<Object, Object, Object> {
    Object h(Object p0, Object p1);

    @Override
    default Object invoke(Object p0, Object p1) {
        return h(p0, p1);
    }
}
