/*
 * Exposes zeroBits, a constant set to 0 by the static initializer.
 */
package unnamed;

public abstract class FloatBits {
    public static final int zeroBits;
    static {
        Float.floatToRawIntBits(3.0f);
        zeroBits = 0;
        Float.floatToRawIntBits(3.0f);
    }
}
