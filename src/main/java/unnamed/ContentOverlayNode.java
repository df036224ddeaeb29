/*
 * Modifier node that delegates drawing to a wc0 layer built around a draw block bound to this
 * node, and reports overlayShape to semantics.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ContentOverlayNode extends SurfaceBase implements PlaybackHandle2 {
    public ZContent overlayOffset;
    public float overlayAlpha;
    public ag6 overlayBrush;
    public Shape overlayShape;
    public final wc0 overlayLayer;

    public ContentOverlayNode(float alpha, ag6 brush, Shape shape) {
        this.overlayAlpha = alpha;
        this.overlayBrush = brush;
        this.overlayShape = shape;
        s drawBlock = new s(this, (byte) 23);
        wc0 layer = new wc0(new xc0(), drawBlock);
        // delegate registers the layer with this node, and overlayLayer keeps that same instance.
        delegate(layer);
        this.overlayLayer = layer;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Returning false means Compose does not invalidate this node on update, so changes to the
        // overlay fields need explicit invalidation.
        return false;
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver handle) {
        PlaybackUtils.n(handle, this.overlayShape);
    }
}
