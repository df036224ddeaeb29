/*
 * Pairs a bounds source with a continuation context and renders both as debug text.
 */
package unnamed;

import kotlin.text.CharsKt;

import kotlinx.coroutines.Job;
public final class CancellableRequest {
    public final Bounds bounds;
    public final ContinuationContext continuation;

    public CancellableRequest(Bounds bounds, ContinuationContext continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    public final String toString() {
        ContinuationContext continuationContext = this.continuation;
        // The text is built only when the continuation's context holds no Job; with a Job,
        // KindDispatcher.throwClassCast is called and null is returned if it comes back. The hash
        // prints in base 16, so 255 gives Request@ff and -1 gives Request@-1.
        if (continuationContext.context.get(Job.Key) == null) {
            int hashCode = hashCode();
            CharsKt.checkRadix(16);
            String num = Integer.toString(hashCode, 16);
            num.getClass();
            return "Request@" + num + "(currentBounds()=" + this.bounds.currentBounds() + ", continuation=" + continuationContext + ")";
        }
        KindDispatcher.throwClassCast();
        return null;
    }
}
