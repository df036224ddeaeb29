package unnamed;

import kotlin.jvm.functions.Function3;

// kotlin.jvm.functions.Function3 under a renamed name.
public interface ComposableAction extends Function3<Object, Object, Object, Object> {
}
