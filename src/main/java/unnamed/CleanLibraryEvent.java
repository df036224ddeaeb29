/*
 * Carries the id of the library to clean, with equality, hash and text all based on that one id.
 */
package unnamed;

// Clean request for a library of the libraries screen.
public final class CleanLibraryEvent implements LibraryEvent {
    public final String libraryId;

    public CleanLibraryEvent(String libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanLibraryEvent)) {
            return false;
        }
        CleanLibraryEvent other = (CleanLibraryEvent) obj;
        // Objects.equals lets two events whose ids are both null compare equal.
        return java.util.Objects.equals(this.libraryId, other.libraryId);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the id in an array, so the value is 31 plus the id's hash (31 for a
        // null id), still consistent with equals.
        return java.util.Objects.hash(libraryId);
    }

    @Override
    public String toString() {
        return "CleanLibraryEvent(" + "libraryId=" + this.libraryId + ")";
    }
}
