package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// LazyListScope's item and items with their default key and content type.
public final class h73 {
    private h73() {
    }

    public static void j0(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item(key, null, content);
    }

    public static void l0(LazyListScope scope, int count, Function4 content) {
        scope.items(count, null, index -> null, content);
    }
}
