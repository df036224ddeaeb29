package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

// The PaddingKt, ComposableLambdaKt and LazyListScope members that callers reach through this renamed holder.
public final class ComposeDsl {
    private ComposeDsl() {
    }

    // The device sheet's button labels.
    public static final Function3 SAVE_LABEL = DeviceMenusKt.getSaveLabel();
    public static final Function3 CANCEL_LABEL = MatchReviewRows.getCancelLabel();

    public static Modifier padding(Modifier modifier, float all) {
        return ComposeBridgeK.padding(modifier, all);
    }

    // padding(horizontal, vertical); a set mask bit means 0.dp.
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    // padding(start, top, end, bottom); a set mask bit means 0.dp.
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // LazyListScope.item(key, content) with the default content type; mask bit 0 means key = null.
    public static void addContent$default(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }
}
