/*
 * Provides a shared default Modifier, built once when the class loads, and an accessor that
 * returns a layout node's owner or throws when the node is not attached.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class LayoutNodeUtils {
    public static final Modifier defaultModifier = PrefKeys.createModifier();

    public static final Owner requireOwner(LayoutNode layoutNode) {
        Owner owner = layoutNode.owner;
        if (owner != null) {
            return owner;
        }
        throw ObjectUtils.newException("LayoutNode should be attached to an owner");
    }
}
