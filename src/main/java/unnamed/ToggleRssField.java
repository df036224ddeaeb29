/*
 * A UI event naming which PodcastField to toggle in the podcast match review, equal to any other
 * event for the same field.
 */
package unnamed;

// Toggles one field of the podcast match review.
public final class ToggleRssField implements UiEvent {
    public final PodcastField field;

    public ToggleRssField(PodcastField field) {
        this.field = field;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleRssField)) {
            return false;
        }
        ToggleRssField other = (ToggleRssField) obj;
        return java.util.Objects.equals(this.field, other.field);
    }

    @Override
    public int hashCode() {
        // Hashes only the field, matching equals, so a hash set of these events keeps one entry
        // per field.
        return java.util.Objects.hash(field);
    }

    @Override
    public String toString() {
        return "ToggleRssField(" + "field=" + this.field + ")";
    }
}
