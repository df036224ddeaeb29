/*
 * A UI event naming which BookField to toggle, compared by that field, so two toggles of one field
 * are equal values.
 */
package unnamed;

// Toggles one field of the book match review.
public final class ToggleBookField implements UiEvent {
    public final BookField field;

    public ToggleBookField(BookField field) {
        this.field = field;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleBookField)) {
            return false;
        }
        ToggleBookField other = (ToggleBookField) obj;
        // Objects.equals treats two null fields as equal, so events with no field compare equal
        // instead of throwing.
        return java.util.Objects.equals(this.field, other.field);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field);
    }

    @Override
    public String toString() {
        return "ToggleBookField(" + "field=" + this.field + ")";
    }
}
