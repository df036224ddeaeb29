/*
 * Modifier element that carries three animation specs (fade-in, placement and fade-out) onto a
 * LazyLayoutAnimateItemNode. create builds a fresh node that holds the specs, and update copies
 * them onto an existing node in place. equals and hashCode compare all three specs, so the
 * modifier system can tell whether a new element differs from the previous one.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.animation.core.AnimationSpec;

public final class LazyLayoutAnimateItemElement extends ModifierNodeElement<ModifierNode> {

    public final AnimationSpec fadeInSpec;
    public final AnimationSpec placementSpec;
    public final AnimationSpec fadeOutSpec;

    public LazyLayoutAnimateItemElement(AnimationSpec fadeInSpec,
            AnimationSpec placementSpec, AnimationSpec fadeOutSpec) {
        this.fadeInSpec = fadeInSpec;
        this.placementSpec = placementSpec;
        this.fadeOutSpec = fadeOutSpec;
    }

    @Override
    public ModifierNode create() {
        LazyLayoutAnimateItemNode node = new LazyLayoutAnimateItemNode();
        node.fadeInSpec = fadeInSpec;
        node.placementSpec = placementSpec;
        node.fadeOutSpec = fadeOutSpec;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        // The cast assumes the node was built by create; any other ModifierNode type throws
        // ClassCastException.
        LazyLayoutAnimateItemNode animNode = (LazyLayoutAnimateItemNode) node;
        animNode.fadeInSpec = fadeInSpec;
        animNode.placementSpec = placementSpec;
        animNode.fadeOutSpec = fadeOutSpec;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier combination, in the same field order as equals. All
        // three specs must be non-null, or hashCode and equals throw NullPointerException.
        int result = fadeInSpec.hashCode();
        result = 31 * result + placementSpec.hashCode();
        result = 31 * result + fadeOutSpec.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // A failed instanceof check also covers null, so a null argument returns false.
        if (this == other) return true;
        if (!(other instanceof LazyLayoutAnimateItemElement)) return false;
        LazyLayoutAnimateItemElement that = (LazyLayoutAnimateItemElement) other;
        return fadeInSpec.equals(that.fadeInSpec)
                && placementSpec.equals(that.placementSpec)
                && fadeOutSpec.equals(that.fadeOutSpec);
    }

    @Override
    public String toString() {
        return "LazyLayoutAnimateItemElement(fadeInSpec=" + fadeInSpec
                + ", placementSpec=" + placementSpec
                + ", fadeOutSpec=" + fadeOutSpec + ")";
    }
}
