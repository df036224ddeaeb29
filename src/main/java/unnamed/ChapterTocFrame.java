/*
 * Holds a CTOC frame with an element id, ordered and top-level flags, child element ids and nested
 * frames, and gives it value equality over all of them.
 */
package unnamed;

import java.util.Arrays;

/**
 * Chapter Table of Contents frame (CTOC).
 */
public final class ChapterTocFrame extends LabeledValue {
    public final String elementId;
    public final boolean ordered;
    public final boolean topLevel;
    public final String[] childElementIds;
    public final LabeledValue[] subFrames;

    public ChapterTocFrame(
            String elementId,
            boolean ordered,
            boolean topLevel,
            String[] childElementIds,
            LabeledValue[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.ordered = ordered;
        this.topLevel = topLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    /**
     * Compares the arrays element by element with Arrays.equals, so frames built from separate but
     * equal arrays are equal. elementId must be non-null here and in hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChapterTocFrame other = (ChapterTocFrame) obj;
        return ordered == other.ordered
                && topLevel == other.topLevel
                && elementId.equals(other.elementId)
                && Arrays.equals(childElementIds, other.childElementIds)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // Hashes only the flags and elementId and leaves the arrays out. Equal frames still get
        // equal hashes, because equals checks these same fields.
        int result = 17;
        result = 31 * result + (ordered ? 1 : 0);
        result = 31 * result + (topLevel ? 1 : 0);
        result = 31 * result + elementId.hashCode();
        return result;
    }
}
