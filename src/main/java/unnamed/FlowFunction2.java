package unnamed;

import kotlin.jvm.functions.Function2;

// kotlin.jvm.functions.Function2 under a renamed name.
public interface FlowFunction2 extends Function2<Object, Object, Object> {
}
