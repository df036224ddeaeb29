package unnamed;

import androidx.compose.ui.Modifier;

// The draw-callback modifier, out of the R8-merged ComposeHelpers.
public abstract class DrawCallbacks extends ComposeHelpers {
    /**
     * The callback element is appended after the modifiers already in the chain.
     */
    public static final Modifier attachCallback(Modifier modifier, DrawCallback callback) {
        return modifier.then(new CallbackElement(callback));
    }
}
