package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import android.text.TextPaint;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DebugStringsKt;

// R8-merged holder: its kotlinx.coroutines member (DebugStringsKt.toDebugString) and the library members its callers use.
public final class xk0 {
    public static String i0(Continuation continuation) {
        return DebugStringsKt.toDebugString(continuation);
    }

    public static Modifier Y(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static void k(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        ComposeBridgeI.divider(modifier, thickness, color, composer, changed, mask);
    }

    public static int B(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    // TextPaint alpha from a float, as the Compose text spans set it; NaN leaves the paint unchanged.
    public static void e0(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255));
        }
    }

    public static List U(Object element) {
        return CollectionsKt.listOf(element);
    }

    // The match review's button labels (MatchReviewRows): leave the review (h), apply it (i).
    public static final kotlin.jvm.functions.Function3 h = MatchReviewRows.getCancelLabel();
    public static final kotlin.jvm.functions.Function3 i = MatchReviewRows.getApplyLabel();
}
