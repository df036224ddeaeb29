/*
 * Static helpers with no state. They forward to the padding calls in ComposeBridgeK and to
 * Compose's rememberComposableLambda, focusRequester and rememberLauncherForActivityResult.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

// The PaddingKt, ComposableLambdaKt and focusRequester members that callers reach through this renamed holder.
public final class ModifierHelpers {
    private ModifierHelpers() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return ComposeBridgeK.padding(modifier, all);
    }

    // padding(horizontal, vertical); a set mask bit means 0.dp.
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        // Bit 1 zeroes horizontal and bit 2 zeroes vertical. For example, mask 2 with 8 and 4
        // gives a horizontal padding of 8 and a vertical padding of 0.
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    // padding(start, top, end, bottom); a set mask bit means 0.dp.
    public static Modifier paddingSides(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        // Bits 1, 2, 4 and 8 zero start, top, end and bottom. For example, mask 5 with 4, 8, 12
        // and 16 gives 0, 8, 0 and 16.
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    public static Modifier paddingAxes(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridgeK.padding(modifier, horizontal, vertical);
    }

    public static ComposableLambda composableBlock(int key, Object block, Composer composer) {
        // The block is remembered under key in the given composer with tracking on. The flags
        // argument is fixed at 54.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static Modifier focusTarget(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }

    public static androidx.activity.compose.ManagedActivityResultLauncher rememberLauncher(
            androidx.activity.result.contract.ActivityResultContract contract, kotlin.jvm.functions.Function1 onResult,
            Composer composer) {
        // The changed-flags argument passed here is always 0.
        return androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult,
                composer, 0);
    }
}
