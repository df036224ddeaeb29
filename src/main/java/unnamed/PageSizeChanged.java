/*
 * Carries the new page size as a value object. Two events with the same size are equal and hash
 * alike.
 */
package unnamed;

// The page size setting changed.
public final class PageSizeChanged {
    public final int size;

    public PageSizeChanged(int size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSizeChanged)) {
            return false;
        }
        PageSizeChanged other = (PageSizeChanged) obj;
        return this.size == other.size;
    }

    @Override
    public int hashCode() {
        // Hashes size alone through Objects.hash, matching equals, which compares only size.
        return java.util.Objects.hash(size);
    }

    @Override
    public String toString() {
        return "PageSizeChanged(" + "size=" + this.size + ")";
    }
}
