/*
 * Implements DrawScope by forwarding its drawing and unit-conversion calls to one owned
 * CanvasDrawScope, while tracking which DrawNode is currently drawing. draw() points the shared
 * config at a canvas, size, density source, layout direction and params. It then runs the node's
 * draw and puts the previous values back, so one instance can serve nested draws. drawContent() is
 * called from inside a node's draw. It finds the next draw node further down the modifier chain
 * and draws it through the owner's shared scope. If no such node remains, it draws the wrapped
 * layout coordinator's content into the current canvas.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.runtime.collection.MutableVector;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Draw scope shared by draw nodes; forwards drawing to the wrapped canvas scope.
 */
public final class DelegatingDrawScope implements DrawScope {
    /**
     * The node whose draw is running. drawContent() treats null as a call made outside a draw
     * pass. draw() swaps this value in and reinstates the earlier one afterwards.
     */
    public DrawNode drawNode;
    /**
     * Owned canvas scope that receives the forwarded calls. Its config holds the canvas, size,
     * density, direction and params that draw() swaps for each node.
     */
    public final CanvasDrawScope drawScope;

    public DelegatingDrawScope() {
        CanvasDrawScope canvasDrawScope = new CanvasDrawScope();
        drawScope = canvasDrawScope;
    }

    @Override
    public final float toPx(float dp) {
        // Computed from the wrapped scope's density rather than forwarded: at density 2.5, 10 dp
        // becomes 25 px.
        return drawScope.getDensity() * dp;
    }

    @Override
    public final float toDp(int px) {
        return drawScope.toDp(px);
    }

    @Override
    public final float toDp(float px) {
        // Inverse of toPx(float): 25 px at density 2.5 gives 10 dp.
        return px / drawScope.getDensity();
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        drawScope.drawRect(color, topLeft, size, alpha, style, blendMode);
    }

    @Override
    public final DrawConfig getDrawConfig() {
        // Returns the live config that draw() mutates, not a snapshot of it.
        return drawScope.config;
    }

    @Override
    public final int roundToPx(long sp) {
        return drawScope.roundToPx(sp);
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawStyle style) {
        drawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style);
    }

    @Override
    public final float toPx(long sp) {
        return drawScope.toPx(sp);
    }

    @Override
    public final void drawImage(ImageRef image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int quality) {
        drawScope.drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter, quality);
    }

    @Override
    public final int roundToPx(float dp) {
        return drawScope.roundToPx(dp);
    }

    /**
     * Draws whatever sits below the current node: the next draw node in its modifier chain, or the
     * wrapped coordinator's content when there is none. It reads the canvas and params from the
     * config that draw() installed, so it works only while draw() is running.
     */
    public final void drawContent() {
        CanvasDrawScope drawScope = this.drawScope;
        DrawConfig config = drawScope.config;
        Canvas canvas = drawScope.config.getCanvas();
        DrawNode drawNode = this.drawNode;
        // drawNode is non-null only between draw()'s swap-in and swap-out, so null here means the
        // call came from outside a draw pass.
        if (drawNode == null) {
            throw ObjectUtils.newException("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ModifierNode modifierNode = (ModifierNode) drawNode;
        // The search starts after this node's underlying node, so the current node is never drawn
        // again by itself.
        ModifierNode target = modifierNode.node.next;
        // Find the next draw node further down this node's chain.
        search:
        {
            // The walk is skipped when childKindMask shows no node below with bit 4. During the
            // walk, a node with bit 2 set ends the search empty-handed before any later bit-4 node
            // can be taken.
            if (target != null && (target.childKindMask & 4) != 0) {
                for (; target != null; target = target.next) {
                    int kindMask = target.kindMask;
                    if ((kindMask & 2) != 0) {
                        break;
                    }
                    if ((kindMask & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when the mask rules out a match or the walk finds none. Leaving target null
            // sends control to the coordinator fallback below.
            target = null;
        }
        if (target != null) {
            // Holds pending branches when a delegating node has several matching children. It is
            // created with 16 slots, and only once a second match appears.
            MutableVector mutableVector = null;
            while (target != null) {
                if (target instanceof DrawNode) {
                    DrawNode nextDrawNode = (DrawNode) target;
                    // Each found draw node gets its own coordinator's measured size but the canvas
                    // and params of the current pass. It is drawn through the owner's shared
                    // scope, whose draw() then calls the node's draw.
                    DurationSource params = (DurationSource) config.params;
                    LayoutCoordinator coordinator = NodeChainUtils.findCoordinator(nextDrawNode, 4);
                    long size = DurationUtil.toSize(coordinator.measuredSize);
                    LayoutNode layoutNode = coordinator.layoutNode;
                    layoutNode.getClass();
                    ((Owner) LayoutNodeUtils.requireOwner(layoutNode)).getSharedDrawScope().draw(canvas, size, coordinator, nextDrawNode, params);
                } else if ((target.kindMask & 4) != 0 && target instanceof SurfaceBase) {
                    // A SurfaceBase with bit 4 is not drawn itself; its child list is searched for
                    // children with bit 4 instead.
                    ModifierNode child = ((SurfaceBase) target).child;
                    int count = 0;
                    for (; child != null; child = child.next) {
                        if ((child.kindMask & 4) != 0) {
                            // The first match becomes the next target directly. A second match
                            // moves that first child and itself onto the vector. Example: for
                            // children A (bit 4), B (none), C (bit 4), A becomes target; then C
                            // pushes A and C and clears target, and count ends at 2.
                            if (++count == 1) {
                                target = child;
                            } else {
                                if (mutableVector == null) {
                                    mutableVector = new MutableVector(new ModifierNode[16]);
                                }
                                if (target != null) {
                                    mutableVector.add(target);
                                    target = null;
                                }
                                mutableVector.add(child);
                            }
                        }
                    }
                    // With exactly one match, the loop continues straight on that child without
                    // using the vector.
                    if (count == 1) {
                        continue;
                    }
                }
                // After drawing a node, or after a delegating node with zero or several matches,
                // the next target comes from the pending vector.
                target = NodeChainUtils.popNext(mutableVector);
            }
            return;
        }
        // No further draw node was found, so drawing falls back to the coordinator found for this
        // node with mask 4.
        LayoutCoordinator coordinator = NodeChainUtils.findCoordinator(drawNode, 4);
        // When that coordinator's node owner is this node's underlying node, drawing moves to the
        // wrapped coordinator. getClass() then throws NullPointerException if there is no wrapped
        // coordinator.
        if (coordinator.nodeOwner() == modifierNode.node) {
            coordinator = coordinator.wrapped;
            coordinator.getClass();
        }
        // Draws into the same canvas with the params installed by the enclosing draw().
        coordinator.drawInLayer(canvas, (DurationSource) config.params);
    }

    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle style, int blendMode) {
        drawScope.drawCircle(color, radius, center, style, blendMode);
    }

    @Override
    public final float getDensity() {
        return drawScope.getDensity();
    }

    /**
     * Saving every previous value lets a node's draw call drawContent(), which calls draw() again
     * for a lower node. The outer node still finds its own canvas, size and params when that
     * nested call returns.
     */
    public final void draw(Canvas canvas, long size, LayoutCoordinator coordinator, DrawNode node, DurationSource params) {
        DrawNode previousNode = this.drawNode;
        this.drawNode = node;
        LayoutDirection layoutDirection = coordinator.layoutNode.layoutDirection;
        DrawConfig config = drawScope.config;
        Density previousDensity = config.getDensity();
        LayoutDirection previousDirection = config.getLayoutDirection();
        Canvas previousCanvas = config.getCanvas();
        long previousSize = config.getSize();
        DurationSource previousParams = (DurationSource) config.params;
        // The coordinator itself serves as the density source for this node's unit conversions.
        config.setDensity(coordinator);
        config.setLayoutDirection(layoutDirection);
        config.setCanvas(canvas);
        config.setSize(size);
        config.params = params;
        // save/restore brackets the node's draw so that clips or transforms it applies don't reach
        // later nodes. The restore and the config resets run in finally, even if the draw throws.
        canvas.save();
        try {
            node.draw(this);
        } finally {
            canvas.restore();
            config.setDensity(previousDensity);
            config.setLayoutDirection(previousDirection);
            config.setCanvas(previousCanvas);
            config.setSize(previousSize);
            config.params = previousParams;
        }
        // Restored after the finally block, so on a normal return nested draws unwind back to the
        // outer node.
        this.drawNode = previousNode;
    }

    @Override
    public final long getSize() {
        return drawScope.getSize();
    }

    @Override
    public final long getCenter() {
        return drawScope.getCenter();
    }

    @Override
    public final void drawPath(Path path, Brush brush, float alpha, DrawStyle style, int blendMode) {
        drawScope.drawPath(path, brush, alpha, style, blendMode);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return drawScope.drawParams.layoutDirection;
    }

    @Override
    public final void drawPath(Path path, long color, float alpha, DrawStyle style) {
        drawScope.drawPath(path, color, alpha, style);
    }

    @Override
    public final long toDpSize(long size) {
        return drawScope.toDpSize(size);
    }

    @Override
    public final float toDp(long sp) {
        return drawScope.toDp(sp);
    }

    @Override
    public final float getFontScale() {
        return drawScope.getFontScale();
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap, int blendMode) {
        drawScope.drawLine(color, start, end, strokeWidth, cap, blendMode);
    }

    @Override
    public final long pxToSp(float px) {
        return drawScope.pxToSp(px);
    }

    @Override
    public final long dpToSp(float dp) {
        return drawScope.dpToSp(dp);
    }

    @Override
    public final long toSize(long dpSize) {
        return drawScope.toSize(dpSize);
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style);
    }
}
