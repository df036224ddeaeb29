/*
 * Three hash steps, each computing (acc + Objects.hashCode(v)) * m with null counting as 0; mix
 * takes the value first and the other two take it last.
 */
package unnamed;

import java.util.Objects;

/** R8-merged data-class hashCode steps (acc + hash(v)) * m. */
public final class Hashing {

    public static int addString(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int addList(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mix(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }
}
