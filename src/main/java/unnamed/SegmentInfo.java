/*
 * Immutable record of a segment's index, offset and length, together with the source it belongs
 * to.
 */
package unnamed;

public final class SegmentInfo {
    public final int index;
    public final int offset;
    public final int length;
    public final SegmentSource source;

    public SegmentInfo(int index, int offset, int length, SegmentSource source) {
        this.index = index;
        this.offset = offset;
        this.length = length;
        this.source = source;
    }
}
