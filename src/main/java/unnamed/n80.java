package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

// The PaddingKt, ComposableLambdaKt and focusRequester members of this holder of another build.
public final class n80 {
    private n80() {
    }

    public static b82 H(Modifier modifier, float all) {
        return new b82(ComposeBridgeK.padding(modifier, all));
    }

    // padding(horizontal, vertical); a set mask bit means 0.dp.
    public static Modifier J(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    // padding(start, top, end, bottom); a set mask bit means 0.dp.
    public static Modifier K(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    public static ComposableLambda L(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static Modifier A(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }
}
