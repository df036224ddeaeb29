package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

// The app's text styles' composition local under the name the schedule editor reads it by.
public final class TypeScaleKey {
    public static final ProvidableCompositionLocal local = TypeScaleLocals.localTypeScale;

    private TypeScaleKey() {
    }
}
