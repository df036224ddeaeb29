/*
 * A library event that carries one library id and is compared, hashed and printed by that id
 * alone.
 */
package unnamed;

// MatchLibraryEvent: UI state/event holding its fields (equal by value).
public final class MatchLibraryEvent implements LibraryEvent {
    public final String libraryId;

    public MatchLibraryEvent(String libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchLibraryEvent)) {
            return false;
        }
        MatchLibraryEvent o = (MatchLibraryEvent) other;
        // Events with the same id, or with both ids null, are equal, so two events for one library
        // can't be told apart by equals.
        return java.util.Objects.equals(libraryId, o.libraryId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(libraryId);
    }

    @Override
    public String toString() {
        return "MatchLibraryEvent(libraryId=" + libraryId + ")";
    }
}
