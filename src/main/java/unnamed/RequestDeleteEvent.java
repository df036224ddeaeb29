/*
 * Event carrying the id of one library to delete; equality, hashCode and toString all come from
 * that id alone.
 */
package unnamed;

// Asks to delete a library.
public final class RequestDeleteEvent implements LibraryEvent {
    public final String libraryId;

    public RequestDeleteEvent(String libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestDeleteEvent)) {
            return false;
        }
        RequestDeleteEvent other = (RequestDeleteEvent) obj;
        // Objects.equals treats two null ids as equal, so two events built with null match each
        // other and share a hash.
        return java.util.Objects.equals(this.libraryId, other.libraryId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(libraryId);
    }

    @Override
    public String toString() {
        return "RequestDeleteEvent(" + "libraryId=" + this.libraryId + ")";
    }
}
