/*
 * Forwards to Plugins: a lazy value with a chosen thread-safety mode, and the serialization error
 * for missing fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Holder over kotlin's lazy and the serialization plugin's missing-field error. */
public final class KotlinSupport {
    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return Plugins.lazy(mode, initializer);
    }

    /**
     * Passes on unchanged the mask of fields read, the mask of required fields and the class
     * descriptor.
     */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        Plugins.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
