/*
 * Immutable LibraryEvent value that carries a library id and the list position to move it to, with
 * value-based equality, hashing and text form.
 */
package unnamed;

// Moves a library to another place in the list.
public final class MoveLibraryEvent implements LibraryEvent {
    public final String libraryId;
    public final int targetIndex;

    public MoveLibraryEvent(String libraryId, int targetIndex) {
        this.libraryId = libraryId;
        this.targetIndex = targetIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveLibraryEvent)) {
            return false;
        }
        MoveLibraryEvent other = (MoveLibraryEvent) obj;
        // Objects.equals makes two events with null ids compare equal, and hashCode hashes the
        // same two fields, so equal events always hash alike.
        return java.util.Objects.equals(this.libraryId, other.libraryId) && this.targetIndex == other.targetIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(libraryId, targetIndex);
    }

    @Override
    public String toString() {
        return "MoveLibraryEvent(" + "libraryId=" + this.libraryId + ", targetIndex=" + this.targetIndex + ")";
    }
}
