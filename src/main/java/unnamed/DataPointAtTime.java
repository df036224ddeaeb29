/*
 * Holds a float sample and its long timestamp, with value equality over both fields.
 */
package unnamed;

public final class DataPointAtTime {
    public float dataPoint;
    public long time;

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof DataPointAtTime) {
                // Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, which matches
                // Float.hashCode.
                if (this.time != ((DataPointAtTime) other).time || Float.compare(this.dataPoint, ((DataPointAtTime) other).dataPoint) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are public and mutable, so changing one changes the hash of an instance
        // already stored in a hash-based collection.
        int v = Long.hashCode(this.time);
        int v1 = v * 0x1F;
        return Float.hashCode(this.dataPoint) + v1;
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
    }
}
