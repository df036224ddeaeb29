/*
 * Static pass-throughs to Kotlin's lazy factory and to kotlinx.serialization's missing-field
 * helper, with no state. lazy, of and lazyOf forward mode and initializer unchanged to
 * LazyKt.lazy. throwMissingFieldException and throwMissingFields both forward their arguments
 * unchanged.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Serializer plugin helpers: kotlin's lazy and kotlinx.serialization's PluginExceptionsKt. */
public class Plugins {
    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy of(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * seen holds one bit per decoded element and goldenMask the bits that must be present; the
     * library throws for elements whose bits are in goldenMask but not in seen.
     */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
