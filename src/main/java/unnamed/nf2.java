package unnamed;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0 in the short names of another build: a is invoke.
public interface nf2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
