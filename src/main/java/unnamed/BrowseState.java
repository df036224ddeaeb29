/*
 * Holds one folder path with value equality, so two states with the same path compare equal.
 */
package unnamed;

// The folder being browsed in the library edit form.
public final class BrowseState {
    public final String path;

    public BrowseState(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseState)) {
            return false;
        }
        BrowseState other = (BrowseState) obj;
        // Objects.equals lets a null path equal another null path instead of throwing.
        return java.util.Objects.equals(this.path, other.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(path);
    }

    @Override
    public String toString() {
        return "BrowseState(" + "path=" + this.path + ")";
    }
}
