package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

// R8-merged helpers under another name (Helpers'): a list of the elements, and a modifier materialized for a node.
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static List listOf(Object[] elements) {
        return Helpers.listOf(elements);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return Helpers.materialize(composer, modifier);
    }
}
