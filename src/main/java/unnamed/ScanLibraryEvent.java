/*
 * Library event that carries the id of the library to scan and compares by value, so two events
 * for the same id are equal and hash alike.
 */
package unnamed;

// Starts a scan of a library.
public final class ScanLibraryEvent implements LibraryEvent {
    public final String libraryId;

    public ScanLibraryEvent(String libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanLibraryEvent)) {
            return false;
        }
        ScanLibraryEvent other = (ScanLibraryEvent) obj;
        // Objects.equals treats two null ids as equal rather than throwing a NullPointerException.
        return java.util.Objects.equals(this.libraryId, other.libraryId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(libraryId);
    }

    @Override
    public String toString() {
        return "ScanLibraryEvent(" + "libraryId=" + this.libraryId + ")";
    }
}
