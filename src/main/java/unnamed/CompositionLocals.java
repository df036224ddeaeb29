/*
 * Exposes the Compose platform locals for density, layout direction and focus manager as static
 * fields.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

// androidx.compose.ui.platform.CompositionLocalsKt locals under renamed names.
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();
    /**
     * densityLocal is the same object as density, so providing or reading either one touches the
     * same local.
     */
    public static final ProvidableCompositionLocal<Density> densityLocal = density;
    public static final ProvidableCompositionLocal<LayoutDirection> layoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<FocusManager> focusManager = CompositionLocalsKt.getLocalFocusManager();
}
