package unnamed;

// Dp arithmetic on raw floats, as Compose's Dp value class does it.
public final class DpMath {
    // Dp.equals: the floats compare equal (NaN equals NaN, 0.0 differs from -0.0).
    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
