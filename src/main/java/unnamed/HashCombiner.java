/*
 * Three hash steps with identical bodies: each adds the value's hash to the running total and
 * multiplies by m, and a null value contributes 0.
 */
package unnamed;

import java.util.Objects;

/** R8-merged data-class hashCode steps (acc + hash(v)) * m. */
public final class HashCombiner {
    public static int combineObject(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineBoolean(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineString(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }
}
