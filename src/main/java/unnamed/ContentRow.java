/*
 * Immutable value for one content row: an id, a start and end, and two maps; equals, hashCode and
 * toString all cover the same five fields.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

// One stored content row: id, start and end, and its metadata and extras maps (stored encoded).
public final class ContentRow {
    public final String id;
    public final long start;
    public final long end;
    public final Map metadata;
    public final Map extras;

    public ContentRow(String id, long start, long end, Map metadata, Map extras) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.metadata = metadata;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContentRow)) {
            return false;
        }
        ContentRow o = (ContentRow) other;
        // id must be non-null here, but either map may be null, and two null maps compare equal
        // through Objects.equals.
        return id.equals(o.id) && start == o.start && end == o.end && Objects.equals(metadata, o.metadata) && Objects.equals(extras, o.extras);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so rows that are equal always hash alike.
        return Objects.hash(id, start, end, metadata, extras);
    }

    @Override
    public String toString() {
        return "ContentRow(id=" + id + ", start=" + start + ", end=" + end + ", metadata=" + metadata + ", extras=" + extras + ")";
    }
}
