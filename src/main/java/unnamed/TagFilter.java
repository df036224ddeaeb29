package unnamed;

import java.util.Collection;
import java.util.Objects;

// The tags a user may reach, and whether the choice is inverted (all tags but these).
public final class TagFilter {
    public final Collection tags;
    public final boolean inverted;

    public TagFilter(Collection tags, boolean inverted) {
        this.tags = tags;
        this.inverted = inverted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TagFilter)) return false;
        TagFilter that = (TagFilter) other;
        return inverted == that.inverted && Objects.equals(tags, that.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tags, inverted);
    }
}
