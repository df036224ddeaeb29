/*
 * Static forwarder to Compose's single-key pointerInput; when the key changes between
 * compositions, the running gesture handling is cancelled and started again.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

// Modifier.pointerInput with one key under a renamed holder.
public final class PointerHelpers {
    private PointerHelpers() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }
}
