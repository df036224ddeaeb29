package unnamed;

import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

// material3 LocalMinimumInteractiveComponentSize as callers reach it through this renamed holder.
public final class InteractionDefaults {
    public static final ProvidableCompositionLocal minimumSize =
            InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize();

    private InteractionDefaults() {
    }
}
