package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

// The EffectsKt member of this holder of another build (k = LaunchedEffect over one key).
public final class i27 {
    private i27() {
    }

    public static void k(Callback2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
