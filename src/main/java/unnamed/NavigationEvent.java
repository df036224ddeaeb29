/*
 * Immutable value holding a touch position, a progress, a swipe edge and a frame time, compared,
 * hashed and printed over all five fields.
 */
package unnamed;

public final class NavigationEvent {
    public final long frameTimeMillis;
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof; since the class is final, the two
        // behave alike here.
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent progressEvent = (NavigationEvent) obj;
        // Floats are compared with Float.compare and no tolerance, consistent with Float.hashCode.
        return Float.compare(this.touchX, progressEvent.touchX) == 0 && Float.compare(this.touchY, progressEvent.touchY) == 0 && Float.compare(this.progress, progressEvent.progress) == 0 && this.swipeEdge == progressEvent.swipeEdge && this.frameTimeMillis == progressEvent.frameTimeMillis;
    }

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode matches Float.compare in equals: 0.0f and -0.0f hash apart and NaN hashes
        // equal to NaN. The remaining fields are folded in with multiplier 31, and the frame time
        // is added last.
        int result = Float.hashCode(this.touchX) * 31;
        result = StringFormat.mixFloat(this.touchY, result, 31);
        result = StringFormat.mixFloat(this.progress, result, 31);
        result = StringFormat.mixInt(this.swipeEdge, result, 31);
        return Long.hashCode(this.frameTimeMillis) + result;
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
