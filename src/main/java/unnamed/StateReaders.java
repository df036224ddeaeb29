/*
 * Reads the value a CompositionLocal provides at the composer's current position. Call it only
 * during composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

// CompositionLocal.current (Composer.consume) under a renamed holder.
public final class StateReaders {
    private StateReaders() {
    }

    /**
     * The cast is unchecked, so a wrong T fails at the caller's use of the value.
     */
    @SuppressWarnings("unchecked")
    public static <T> T read(CompositionLocal local, Composer composer) {
        return (T) composer.consume(local);
    }
}
