package unnamed;

import java.util.List;
import java.util.Objects;

// The tag list editor's state: the tag filter and the tags selected so far.
public final class ListState {
    public final TagFilter filter;
    public final List selectedTags;

    public ListState(TagFilter filter, List selectedTags) {
        this.filter = filter;
        this.selectedTags = selectedTags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListState && Objects.equals(filter, ((ListState) other).filter)
                && Objects.equals(selectedTags, ((ListState) other).selectedTags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filter, selectedTags);
    }
}
