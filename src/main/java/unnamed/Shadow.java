/*
 * Immutable shadow description made of a packed color, a packed offset and a blur radius. equals
 * compares color and offset through their helper comparisons and the radius with float ==.
 * hashCode mixes the same three values.
 */
package unnamed;

public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;
    /**
     * Shared default with offset 0 and blur radius 0. Its color is built by ColorFactory.
     */
    public static final Shadow None = new Shadow(ColorFactory.create(4278190080L), 0L, 0.0f);

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        int marker = ColorOps.initMarker;
        return ColorEquality.equalsColor(this.color, shadow.color) && OffsetOps.equalsOffset(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        int marker = ColorOps.initMarker;
        // Multiplies the color hash by 31 and combines it with the offset through combineHash,
        // then adds the radius hash.
        return Float.hashCode(this.blurRadius) + StringFormat.combineHash(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        return StringBuilders.builderOf("Shadow(color=", ColorOps.toText(this.color), ", offset=",
                OffsetOps.toText(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
