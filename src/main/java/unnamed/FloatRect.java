package unnamed;

/**
 * Immutable rectangle given by four float edges.
 */
public final class FloatRect {

  /**
   * Left edge.
   */
  public final float left;

  public final float top;

  /**
   * Right edge.
   */
  public final float right;

  public final float bottom;

  public FloatRect(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final boolean equals(Object p0) {
    if (this == p0) {
      return true;
    }
    if ((p0 instanceof FloatRect)) {
      FloatRect o = (FloatRect) p0;
      // Equal only when all four edges match under DpMath.isEqual, checked left, top, right,
      // bottom.
      return DpMath.isEqual(this.left, o.left) && DpMath.isEqual(this.top, o.top) && DpMath.isEqual(this.right, o.right) && DpMath.isEqual(this.bottom, o.bottom);
    }
    return false;
  }

  public final int hashCode() {
    float leftValue = this.left;
    float topValue = this.top;
    // Combines the edges in the order left, top, right, bottom with multiplier 31, so two rects
    // that differ only by swapped edges hash differently.
    return Float.hashCode(this.bottom) + StringFormat.hashWith(this.right, StringFormat.hashWith(topValue, Float.hashCode(leftValue) * 31, 31), 31);
  }
}
