/*
 * Applies a scroll delta in three stages around a stretch overscroll effect: stretched edges
 * facing against the delta absorb part of it first, the rest goes to the ScrollDispatcher held in
 * state.logicRef, and afterwards leftover motion may pull edges while edges the delta moves away
 * from are released. Without an effect, with overscroll disabled, or with an empty container the
 * delta is dispatched whole. The shared state's source field is overwritten on every call and read
 * back as the current source.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class OverscrollHelper
{
    /**
     * Shared dispatcher whose source, overscrollEffect, scope and logicRef fields this class
     * reads, and whose source it writes.
     */
    public final ScrollDispatcher state;
    
    public OverscrollHelper ( final ScrollDispatcher state ) {
        this.state = state;
    }
    
    // Offsets are packed: x in the high 32 bits, y in the low 32 bits.
    public final long overScroll ( final int source , final long delta ) {
        final ScrollDispatcher state = this.state;
        // Narrowing to byte keeps only the low 8 bits of source.
        state.source = (byte)source;
        final StretchOverscroll overscroll = state.overscrollEffect;
        // Both early exits dispatch through state itself with its own scope and the raw source,
        // returning that result unchanged.
        if ( overscroll == null ) {
            return state.dispatch ( state.scope , delta , source );
        }
        if ( !state.isOverscrollEnabled () ) {
            return state.dispatch ( state.scope , delta , source );
        }
        final byte currentSource = state.source;
        // Dispatches after this point go to the object in logicRef, using that object's scope and
        // source, which may differ from state.
        final ScrollDispatcher target = (ScrollDispatcher) state.logicRef.value;
        final EdgeEffects edges = overscroll.edges;
        if ( Sizes.isEmpty ( overscroll.containerSize ) ) {
            return new KeyEvent2(target.dispatch ( target.scope , delta , target.source )).packedValue;
        }
        // Runs once per effect: each edge still stretched is pulled by a zero delta, then
        // edgesReset stays true so later calls skip this block.
        if ( !overscroll.edgesReset ) {
            if ( EdgeEffects.isStretched ( edges.left ) ) {
                overscroll.pullLeft ( 0L );
            }
            if ( EdgeEffects.isStretched ( edges.right ) ) {
                overscroll.pullRight ( 0L );
            }
            if ( EdgeEffects.isStretched ( edges.top ) ) {
                overscroll.pullTop ( 0L );
            }
            if ( EdgeEffects.isStretched ( edges.bottom ) ) {
                overscroll.pullBottom ( 0L );
            }
            overscroll.edgesReset = true;
        }
        final int mode = OverscrollConfig.mode;
        final float defaultMultiplier = 1.0f;
        float multiplier;
        // Source 2 scales the delta by 4 before pulling edges: y of -10 becomes -40, and a pull's
        // return, read in scaled units, is divided by 4 again.
        if ( currentSource == 2 ) {
            multiplier = 4.0f;
        }
        else {
            multiplier = defaultMultiplier;
        }
        final long scaledDelta = KeyEvent2.scale ( multiplier , delta );
        final int yBits = (int)( delta & 0xffffffffL );
        final int xBits = (int)( delta >> 32 );
        final boolean noVertical = Float.intBitsToFloat ( yBits ) == 0.0f;
        final float zero = 0.0f;
        // Pre-scroll for y: only the top edge for a negative y or the bottom edge for a positive y
        // is pulled, and only while stretched; otherwise nothing is consumed.
        float consumedY;
        if ( noVertical ) {
            consumedY = zero;
        }
        else if ( EdgeEffects.isStretched ( edges.top ) && Float.intBitsToFloat ( yBits ) < 0.0f ) {
            final float pulled = overscroll.pullTop ( scaledDelta );
            // When the pull relaxes the edge completely, its effect is finished.
            if ( !EdgeEffects.isStretched ( edges.top ) ) {
                edges.topEffect ().finish ();
            }
            // If the pull took the entire scaled y, the original y counts as consumed; otherwise
            // the pulled amount is unscaled, so with multiplier 4 and y of -10 a return of -8
            // gives -2.
            if ( pulled == Float.intBitsToFloat ( (int)( scaledDelta & 0xffffffffL ) ) ) {
                consumedY = Float.intBitsToFloat ( yBits );
            }
            else {
                consumedY = pulled / multiplier;
            }
        }
        else if ( EdgeEffects.isStretched ( edges.bottom ) && Float.intBitsToFloat ( yBits ) > 0.0f ) {
            final float pulled = overscroll.pullBottom ( scaledDelta );
            if ( !EdgeEffects.isStretched ( edges.bottom ) ) {
                edges.bottomEffect ().finish ();
            }
            if ( pulled == Float.intBitsToFloat ( (int)( scaledDelta & 0xffffffffL ) ) ) {
                consumedY = Float.intBitsToFloat ( yBits );
            }
            else {
                consumedY = pulled / multiplier;
            }
        }
        else {
            consumedY = 0.0f;
        }
        // Same for x: the left edge takes a negative x and the right edge a positive x.
        float consumedX;
        if ( Float.intBitsToFloat ( xBits ) == 0.0f ) {
            consumedX = zero;
        }
        else if ( EdgeEffects.isStretched ( edges.left ) && Float.intBitsToFloat ( xBits ) < 0.0f ) {
            final float pulled = overscroll.pullLeft ( scaledDelta );
            if ( !EdgeEffects.isStretched ( edges.left ) ) {
                edges.leftEffect ().finish ();
            }
            if ( pulled == Float.intBitsToFloat ( (int)( scaledDelta >> 32 ) ) ) {
                consumedX = Float.intBitsToFloat ( xBits );
            }
            else {
                consumedX = pulled / multiplier;
            }
        }
        else {
            consumedX = zero;
            if ( EdgeEffects.isStretched ( edges.right ) ) {
                consumedX = zero;
                if ( Float.intBitsToFloat ( xBits ) > 0.0f ) {
                    final float pulled = overscroll.pullRight ( scaledDelta );
                    if ( !EdgeEffects.isStretched ( edges.right ) ) {
                        edges.rightEffect ().finish ();
                    }
                    if ( pulled == Float.intBitsToFloat ( (int)( scaledDelta >> 32 ) ) ) {
                        consumedX = Float.intBitsToFloat ( xBits );
                    }
                    else {
                        consumedX = pulled / multiplier;
                    }
                }
            }
        }
        // Masking y's bits to 32 stops the sign extension of a negative y from overwriting the x
        // half.
        final long consumed = (long)Float.floatToRawIntBits ( consumedX ) << 32 | ( (long)Float.floatToRawIntBits ( consumedY ) & 4294967295L );
        if ( !KeyEvent2.isEqual ( consumed , 0L ) ) {
            overscroll.invalidate ();
        }
        // What the edges did not take is dispatched; leftover is the part of that the dispatcher
        // also left unused.
        final long remaining = KeyEvent2.minus ( delta , consumed );
        final long dispatched = target.dispatch ( target.scope , remaining , target.source );
        final long consumedByScroll = new KeyEvent2(dispatched).packedValue;
        final long leftover = KeyEvent2.minus ( remaining , consumedByScroll );
        // When there was motion to dispatch and the dispatcher used some of it while any edge is
        // still stretched, the edges are animated back.
        if ( Float.intBitsToFloat ( (int)( remaining >> 32 ) ) != 0.0f || Float.intBitsToFloat ( (int)( remaining & 0xffffffffL ) ) != 0.0f ) {
            if ( Float.intBitsToFloat ( (int)( consumedByScroll >> 32 ) ) != 0.0f || Float.intBitsToFloat ( (int)( consumedByScroll & 0xffffffffL ) ) != 0.0f ) {
                if ( EdgeEffects.isStretched ( edges.left ) || EdgeEffects.isStretched ( edges.top ) || EdgeEffects.isStretched ( edges.right ) || EdgeEffects.isStretched ( edges.bottom ) ) {
                    overscroll.animateToRelease ();
                }
            }
        }
        boolean needsInvalidate;
        // Only for source 1, leftover beyond 0.5 in either direction pulls an edge: positive x the
        // left, negative x the right, positive y the top, negative y the bottom; a leftover of 0.4
        // pulls nothing.
        if ( currentSource == 1 ) {
            boolean pulledX;
            if ( Float.intBitsToFloat ( (int)( leftover >> 32 ) ) > 0.5f ) {
                overscroll.pullLeft ( leftover );
                pulledX = true;
            }
            else {
                pulledX = false;
                if ( Float.intBitsToFloat ( (int)( leftover >> 32 ) ) < -0.5f ) {
                    overscroll.pullRight ( leftover );
                    pulledX = true;
                }
            }
            boolean pulledY;
            if ( Float.intBitsToFloat ( (int)( leftover & 0xffffffffL ) ) > 0.5f ) {
                overscroll.pullTop ( leftover );
                pulledY = true;
            }
            else {
                pulledY = false;
                if ( Float.intBitsToFloat ( (int)( leftover & 0xffffffffL ) ) < -0.5f ) {
                    overscroll.pullBottom ( leftover );
                    pulledY = true;
                }
            }
            needsInvalidate = pulledX || pulledY;
        }
        else {
            needsInvalidate = false;
        }
        // Release stage, skipped when nothing remained after the pre-scroll: each showing edge
        // that the original delta moves away from (left for x below 0, right above 0, top for y
        // below 0, bottom above 0) is released.
        if ( !KeyEvent2.isEqual ( remaining , 0L ) ) {
            boolean releasedLeft;
            if ( EdgeEffects.isShowing ( edges.left ) && Float.intBitsToFloat ( xBits ) < 0.0f ) {
                final EdgeEffect leftEffect = edges.leftEffect ();
                final float amount = Float.intBitsToFloat ( xBits );
                // A ThresholdEdgeEffect adds the delta to accumulated and releases only once its
                // magnitude exceeds releaseThreshold, so with threshold 5 three deltas of -2
                // release on the third; other EdgeEffects release at once.
                if ( leftEffect instanceof ThresholdEdgeEffect ) {
                    final ThresholdEdgeEffect thresholdEffect = (ThresholdEdgeEffect)leftEffect;
                    thresholdEffect.accumulated += amount;
                    if ( Math.abs ( thresholdEffect.accumulated ) > thresholdEffect.releaseThreshold ) {
                        thresholdEffect.onRelease ();
                    }
                }
                else {
                    leftEffect.onRelease ();
                }
                // Each flag is true if an earlier handled edge or this one still shows after
                // release, so needsInvalidate ends true while any handled edge remains visible.
                releasedLeft = EdgeEffects.isShowing ( edges.left );
            }
            else {
                releasedLeft = false;
            }
            boolean releasedRight = releasedLeft;
            if ( EdgeEffects.isShowing ( edges.right ) ) {
                releasedRight = releasedLeft;
                if ( Float.intBitsToFloat ( xBits ) > 0.0f ) {
                    final EdgeEffect rightEffect = edges.rightEffect ();
                    final float amount = Float.intBitsToFloat ( xBits );
                    if ( rightEffect instanceof ThresholdEdgeEffect ) {
                        final ThresholdEdgeEffect thresholdEffect = (ThresholdEdgeEffect)rightEffect;
                        thresholdEffect.accumulated += amount;
                        if ( Math.abs ( thresholdEffect.accumulated ) > thresholdEffect.releaseThreshold ) {
                            thresholdEffect.onRelease ();
                        }
                    }
                    else {
                        rightEffect.onRelease ();
                    }
                    releasedRight = ( releasedLeft || EdgeEffects.isShowing ( edges.right ) );
                }
            }
            boolean releasedTop = releasedRight;
            if ( EdgeEffects.isShowing ( edges.top ) ) {
                releasedTop = releasedRight;
                if ( Float.intBitsToFloat ( yBits ) < 0.0f ) {
                    final EdgeEffect topEffect = edges.topEffect ();
                    final float amount = Float.intBitsToFloat ( yBits );
                    if ( topEffect instanceof ThresholdEdgeEffect ) {
                        final ThresholdEdgeEffect thresholdEffect = (ThresholdEdgeEffect)topEffect;
                        thresholdEffect.accumulated += amount;
                        if ( Math.abs ( thresholdEffect.accumulated ) > thresholdEffect.releaseThreshold ) {
                            thresholdEffect.onRelease ();
                        }
                    }
                    else {
                        topEffect.onRelease ();
                    }
                    releasedTop = ( releasedRight || EdgeEffects.isShowing ( edges.top ) );
                }
            }
            boolean releasedBottom = releasedTop;
            if ( EdgeEffects.isShowing ( edges.bottom ) ) {
                releasedBottom = releasedTop;
                if ( Float.intBitsToFloat ( yBits ) > 0.0f ) {
                    final EdgeEffect bottomEffect = edges.bottomEffect();
                    final float amount = Float.intBitsToFloat ( yBits );
                    if ( bottomEffect instanceof ThresholdEdgeEffect ) {
                        final ThresholdEdgeEffect thresholdEffect = (ThresholdEdgeEffect)bottomEffect;
                        thresholdEffect.accumulated += amount;
                        if ( Math.abs ( thresholdEffect.accumulated ) > thresholdEffect.releaseThreshold ) {
                            thresholdEffect.onRelease ();
                        }
                    }
                    else {
                        bottomEffect.onRelease ();
                    }
                    releasedBottom = ( releasedTop || EdgeEffects.isShowing ( edges.bottom ) );
                }
            }
            needsInvalidate = releasedBottom || needsInvalidate;
        }
        if ( needsInvalidate ) {
            overscroll.invalidate ();
        }
        // Reported consumption is the pre-scroll part plus what the dispatcher used; pulls made
        // with leftover afterwards are not counted.
        return KeyEvent2.plus ( consumed , consumedByScroll );
    }
}
