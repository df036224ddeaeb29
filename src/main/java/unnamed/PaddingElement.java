/*
 * Compose modifier element describing padding on four sides. create builds a PaddingNode from the
 * four values and update copies them into an existing node, and both set rtlAware to true. equals
 * and hashCode let Compose tell whether a new element differs from the previous one before it
 * calls update.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Any width is kept; only the four sides and a fixed flag matter.
 */
final class PaddingElement extends ModifierNodeElement<ModifierNode> {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    @Override
    public final boolean equals(Object obj) {
        PaddingElement paddingElement = obj instanceof PaddingElement ? (PaddingElement) obj : null;
        // Sides are compared with ComposeBridgej.equalDp in the order left, top, right, bottom. A
        // non-PaddingElement argument yields false.
        return paddingElement != null && ComposeBridgej.equalDp(this.left, paddingElement.left) && ComposeBridgej.equalDp(this.top, paddingElement.top) && ComposeBridgej.equalDp(this.right, paddingElement.right) && ComposeBridgej.equalDp(this.bottom, paddingElement.bottom);
    }

    @Override
    public final ModifierNode create() {
        PaddingNode paddingNode = new PaddingNode();
        paddingNode.left = this.left;
        paddingNode.top = this.top;
        paddingNode.right = this.right;
        paddingNode.bottom = this.bottom;
        paddingNode.rtlAware = true;
        return paddingNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        PaddingNode paddingNode = (PaddingNode) modifierNode;
        paddingNode.left = this.left;
        paddingNode.top = this.top;
        paddingNode.right = this.right;
        paddingNode.bottom = this.bottom;
        paddingNode.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        int withLeft = Float.hashCode(this.left) * 31;
        int withTop = StringFormat.hashFloat(this.top, withLeft, 31);
        int withRight = StringFormat.hashFloat(this.right, withTop, 31);
        int withBottom = StringFormat.hashFloat(this.bottom, withRight, 31);
        // rtlAware is always true, so its hash contributes a constant Boolean.hashCode(true) at
        // the end of the chain.
        return Boolean.hashCode(true) + withBottom;
    }

    public PaddingElement(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        // Each side must be at least zero or NaN, so NaN is accepted. The non-short-circuit &
        // evaluates all four tests. Example: (0, 4, -1, 0) fails on the third side and goes to
        // InlineClassHelper.throwIllegalArgumentException. The fields are assigned before this
        // check.
        if (!((f >= 0.0f || Float.isNaN(f)) & (f2 >= 0.0f || Float.isNaN(f2)) & (f3 >= 0.0f || Float.isNaN(f3)) & (f4 >= 0.0f || Float.isNaN(f4)))) {
            InlineClassHelper.throwIllegalArgumentException("Padding must be non-negative");
        }
    }
}
