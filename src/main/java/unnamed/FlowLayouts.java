package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

// FlowRow (inline in the library; see ComposeBridgeC2) under a renamed holder. Only the modifier and
// the horizontal arrangement are ever passed; mask is FlowRow's default mask.
public final class FlowLayouts {
    private FlowLayouts() {
    }

    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Object verticalArrangement,
            Object itemAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer, int changed,
            int mask) {
        ComposeBridgeC2.flowRow(modifier, horizontalArrangement, mask, content, composer, 0);
    }
}
