package unnamed;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0 under a renamed name.
public interface NoArgCallback extends Function0<Object> {
}
