package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

// Box's default measure policy (top-start, min constraints not propagated).
public final class DefaultPolicies {
    public static final MeasurePolicy boxPolicy = BoxPolicies.policy(Alignment.Companion.getTopStart(), false);

    private DefaultPolicies() {
    }
}
