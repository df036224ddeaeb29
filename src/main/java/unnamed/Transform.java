/*
 * Mutable transform state with defaults of unit scale on both axes, maxScale 8 and startTime
 * LayerDefaults.origin.
 */
package unnamed;

public final class Transform {
    public float startX;
    public float startY;
    public float pivotX;
    public float pivotY;
    public float speed;
    public float scaleY = 1.0f;
    public float maxScale = 8.0f;
    public float scaleX = 1.0f;
    public long startTime = LayerDefaults.origin;
}
