/*
 * Compose callback whose result depends on the kind byte. Kind 0 returns the host's stored value.
 * Any other kind returns the bounds of the focused area under the host's focus target, or null.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.Modifier;

public final class FocusTargetProvider implements ComposerRef {
    public final byte kind;
    public final FocusHost owner;

    public FocusTargetProvider(FocusHost focusHost, byte b) {
        this.kind = b;
        this.owner = focusHost;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        FocusHost focusHost = this.owner;
        switch (b) {
            case 0:
                return focusHost.value;
            default: {
                // The result is null when the node is detached or nothing in its subtree has
                // focus. If the target itself is focused, it reports its own focusRect. Otherwise
                // the owner view's focus owner supplies the focused descendant, whose rectangle is
                // measured relative to this target's layout coordinates.
                FocusTargetNode focusTarget = focusHost.focusTarget;
                boolean attached = ((Modifier.Node) focusTarget).getNode().isAttached();
                Rect bounds = null;
                if (attached) {
                    FocusState focusState = focusTarget.getFocusState();
                    if (focusState.hasFocus()) {
                        if (focusState.isFocused()) {
                            bounds = focusTarget.focusRect(null);
                        } else {
                            FocusTargetNode focusedTarget = ((FocusOwner) ((OwnerView) ModifierUtils.requireOwner(focusTarget)).getFocusOwner()).focusedTarget();
                            if (focusedTarget != null) {
                                bounds = focusedTarget.focusRect(ModifierUtils.requireLayoutCoordinates(focusTarget));
                            }
                        }
                    }
                }
                return bounds;
            }
        }
    }
}
