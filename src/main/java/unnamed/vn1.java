package unnamed;

import androidx.media3.common.util.Assertions;

/** Stands for androidx.media3.common.util.Assertions (merged). */
public final class vn1 {
    public static <T> T v(T reference, Object message) {
        return Assertions.checkNotNull(reference, message);
    }

    public static void z(boolean expression) {
        Assertions.checkState(expression);
    }
}
