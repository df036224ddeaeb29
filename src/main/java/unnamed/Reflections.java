package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// The Kotlin class of a Java class (what `X::class` compiles to).
public final class Reflections {
    private Reflections() {
    }

    public static KClass classOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
