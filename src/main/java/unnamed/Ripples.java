package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;

// material3 ripple under a renamed holder (mangled name; see ComposeBridgeC2). mask is ripple's default mask.
public final class Ripples {
    private Ripples() {
    }

    public static IndicationNodeFactory ripple(float radius, int mask, long color, boolean bounded) {
        return ComposeBridgeC2.ripple(bounded, radius, color, mask);
    }
}
